/*
 * Adapter that shows images from dirPath with no selection state. Each item is a file name joined
 * to dirPath for loading, and a tap on an image plays an animation through PreviewClickListener.
 */
package com.ixtevik.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.ixtevik.util.SimpleListAdapter;
import com.ixtevik.util.Toaster;
import com.ixtevik.util.ViewHolder;
import com.ixtevik.data.AppData;
import com.ixtevik.imageeditor.R;

import java.util.LinkedList;
import java.util.List;

public class PreviewAdapter extends SimpleListAdapter {
	public static List cachedPaths = new LinkedList();
	Toaster toaster;
	AppData appData;
	private String dirPath;
	/**
	 * Kept so PreviewClickListener can load its animation from this context.
	 */
	Context context;

	public PreviewAdapter(Context context, List dataList, int itemId, String dirPath) {
		super(context, dataList, itemId);
		this.dirPath = dirPath;
		appData = (AppData) context.getApplicationContext();
		toaster = new Toaster(context);
		this.context = context;
	}

	@Override
	public void bindItem(ViewHolder holder, Object obj) {
		bindPreview(holder, (String) obj);
	}

	/**
	 * The placeholder and unselected icon are set before loadImage, so the item shows them until
	 * the image arrives; no selection is ever checked here.
	 */
	public void bindPreview(ViewHolder holder, final String fileName) {
		holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		holder.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
		holder.loadImage(R.id.id_item_image,
				(new StringBuilder(String.valueOf(dirPath))).append("/").append(fileName).toString());
		ImageView photoView = (ImageView) holder.getView(R.id.id_item_image);
		photoView.setOnClickListener(new PreviewClickListener(this, photoView));
	}
}
