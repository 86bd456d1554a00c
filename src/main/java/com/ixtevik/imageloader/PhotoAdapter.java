/*
 * Grid adapter for one folder's images. Each item is a file name, and dirPath/fileName serves both
 * as the image to load and as the key checked against AppData's selection. Every bind attaches a
 * new PhotoClickListener and SelectBoxClickListener that capture that name and the item's two
 * image views.
 */
package com.ixtevik.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.ixtevik.util.SimpleListAdapter;
import com.ixtevik.util.Toaster;
import com.ixtevik.util.ViewHolder;
import com.ixtevik.data.AppData;
import com.ixtevik.imageeditor.R;

import java.util.List;

public class PhotoAdapter extends SimpleListAdapter {

	Toaster toaster;
	AppData appData;
	String dirPath;

	public PhotoAdapter(Context context, List dataList, int itemId, String dirPath) {
		super(context, dataList, itemId);
		this.dirPath = dirPath;
		// AppData is reached through the application context, so all adapters share one selection.
		appData = (AppData) context.getApplicationContext();
		toaster = new Toaster(context);
	}

	@Override
	public void bindItem(ViewHolder holder, Object obj) {
		bindPhoto(holder, (String) obj);
	}

	public void bindPhoto(ViewHolder holder, final String fileName) {
		// The defaults are set first and the selected look is applied only afterwards, so an
		// unselected item always ends with the unselected icon and no filter.
		holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
		holder.loadImage(R.id.id_item_image,
				(new StringBuilder(String.valueOf(dirPath))).append("/").append(fileName).toString());
		final ImageView photoView = (ImageView) holder.getView(R.id.id_item_image);
		final ImageView selectImageView = (ImageView) holder.getView(R.id.id_item_select);
		photoView.setColorFilter(null);
		photoView.setOnClickListener(new PhotoClickListener(this, fileName, selectImageView, photoView));
		selectImageView.setOnClickListener(new SelectBoxClickListener(this, fileName));
		if (appData.isSelected((new StringBuilder(String.valueOf(dirPath))).append("/").append(fileName).toString())) {
			selectImageView.setImageResource(R.drawable.pictures_selected);
			// A translucent black filter marks the photo as picked, and PhotoClickListener clears
			// it again.
			photoView.setColorFilter(Color.parseColor("#77000000"));
		}
	}
}
