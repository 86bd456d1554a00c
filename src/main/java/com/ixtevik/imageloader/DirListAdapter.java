/*
 * Adapter for the folder popup's list that fills each row with the folder's name, cover image and
 * image count.
 */
package com.ixtevik.imageloader;

import android.content.Context;

import com.ixtevik.bean.ImageDir;
import com.ixtevik.util.SimpleListAdapter;
import com.ixtevik.util.ViewHolder;
import com.ixtevik.imageeditor.R;

import java.util.List;

class DirListAdapter extends SimpleListAdapter {
	final DirPopupWindow popup;

	DirListAdapter(DirPopupWindow popup, Context context, List dataList, int layoutId) {
		super(context, dataList, layoutId);
		this.popup = popup;
	}

	@Override
	public void bindItem(ViewHolder holder, Object obj) {
		// Each element of the data list is assumed to be an ImageDir; anything else fails the
		// cast.
		bindDirItem(holder, (ImageDir) obj);
	}

	public void bindDirItem(ViewHolder holder, ImageDir item) {
		holder.setText(R.id.id_dir_item_name, item.getName());
		holder.loadImage(R.id.id_dir_item_image, item.getCoverPath());
		// The count is followed by a fixed suffix character.
		holder.setText(R.id.id_dir_item_count, (new StringBuilder(String.valueOf(item.getCount()))).append("\u5F20").toString());
	}
}
