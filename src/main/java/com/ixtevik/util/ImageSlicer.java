/*
 * Decodes a photo, cuts it into an equal grid and appends the pieces to a static list shared by
 * every caller; callers start fresh with clearCache.
 */
package com.ixtevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts photos into equal pieces. The pieces of every photo cut since the last clearCache() are
 * gathered in one list.
 */
public class ImageSlicer {
	private static List cache = new ArrayList();

	/**
	 * Cuts the photo into cols×rows pieces, row by row, and returns the cache holding them. Throws
	 * when the file does not decode or outDir can't be made.
	 */
	public static List slice(String imagePath, int cols, int rows, String outDir) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		if (bitmap == null) {
			throw new IOException((new StringBuilder("not an image: ")).append(imagePath).toString());
		}
		File dir = new File(outDir);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException((new StringBuilder("can't make ")).append(outDir).toString());
		}
		// Integer division drops the remainder: a photo 100 wide in 3 columns gives 33-pixel
		// pieces, and its last column of pixels is never used.
		int width = bitmap.getWidth() / cols;
		int height = bitmap.getHeight() / rows;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				cache.add(Bitmap.createBitmap(bitmap, col * width, row * height, width, height));
			}
		}
		// Returns the live cache, so two 3×3 cuts with no clearCache between them give one list of
		// 18.
		return cache;
	}

	/**
	 * Starts a new cache. A list already returned keeps its pieces.
	 */
	public static void clearCache() {
		cache = new ArrayList();
	}
}
