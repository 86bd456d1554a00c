/*
 * Writes row-major Bitmaps into one folder as PNGs, then passes every path to the media scanner at
 * once.
 */
package com.ixtevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Saves cut pieces as PNG files. It only keeps the context, so it can be built before an activity
 * is attached.
 */
public class ImageCutter {
	/**
	 * dir is glued straight onto the name, so it must end in a separator; e.g. time 5, piece 4,
	 * perRow 3 gives "<dir>5_01_01.png".
	 */
	private static final String NAME = "%s%d_%02d_%02d.png";
	private final Context context;

	public ImageCutter(Context context) {
		this.context = context;
	}

	/**
	 * Writes each piece into dir as "<time>_<row>_<col>.png", row and column two digits each, so the
	 * names sort in grid order; a time already used is skipped, so no earlier cut is overwritten. Then
	 * asks the media scanner to index the files.
	 */
	public void saveSlices(List pieces, String dir, int perRow) {
		long time = System.currentTimeMillis();
		while (new File(String.format(NAME, dir, time, 0, 0)).exists()) {
			time++;
		}
		String[] paths = new String[pieces.size()];
		for (int i = 0; i < pieces.size(); i++) {
			// perRow must be above zero, or the division throws.
			paths[i] = String.format(NAME, dir, time, i / perRow, i % perRow);
			try {
				FileOutputStream out = new FileOutputStream(paths[i]);
				((Bitmap) pieces.get(i)).compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (IOException e) {
				// A piece that fails to write is logged and the loop goes on; its path still
				// reaches the scanner.
				android.util.Log.e("ImageCutter", paths[i], e);
			}
		}
		MediaScannerConnection.scanFile(context, paths, null, null);
	}
}
