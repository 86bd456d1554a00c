/*
 * Lives as a row's tag; each setter casts the looked-up view, so an id must name a TextView or
 * ImageView, or a ClassCastException follows.
 */
package com.ixtevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps a row's views by id, so a reused row is not searched again.
 */
public class ViewHolder {
	private final View itemView;
	private final SparseArray views = new SparseArray();

	public ViewHolder(View itemView) {
		this.itemView = itemView;
	}

	public View getView(int id) {
		View view = (View) views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public void setText(int id, String text) {
		((TextView) getView(id)).setText(text);
	}

	public void setImageResource(int id, int resId) {
		((ImageView) getView(id)).setImageResource(resId);
	}

	/**
	 * Shows the image file at path, decoded down to about the view's size. A file that does not
	 * decode leaves the placeholder.
	 */
	public void loadImage(int id, String path) {
		ImageView view = (ImageView) getView(id);
		// Before layout the width is 0, so a third of the screen width is used as the target
		// instead.
		int want = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels / 3;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles sample while the short side would still reach want; e.g. 4000×3000 with want 360
		// stops at 8, decoding 500×375.
		while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= want) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
