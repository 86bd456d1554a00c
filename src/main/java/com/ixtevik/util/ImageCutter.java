package com.ixtevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Saves cut pieces as PNG files. It only keeps the context, so it can be built before an activity
 * is attached.
 */
public class ImageCutter {
	private final Context context;

	public ImageCutter(Context context) {
		this.context = context;
	}

	/**
	 * Writes each piece into dir as "<time>_<row>_<col>.png" (two digits each), so the names sort in grid order and a
	 * later cut does not overwrite an earlier one, then asks the media scanner to index them.
	 */
	public void saveSlices(List pieces, String dir, int perRow) {
		long time = System.currentTimeMillis();
		String[] paths = new String[pieces.size()];
		for (int i = 0; i < pieces.size(); i++) {
			paths[i] = String.format("%s%d_%02d_%02d.png", dir, time, i / perRow, i % perRow);
			try {
				FileOutputStream out = new FileOutputStream(paths[i]);
				((Bitmap) pieces.get(i)).compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (IOException e) {
				android.util.Log.e("ImageCutter", paths[i], e);
			}
		}
		MediaScannerConnection.scanFile(context, paths, null, null);
	}
}
