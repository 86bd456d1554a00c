/*
 * Decides by the lower-cased name's ending alone, so "A.JPG" and "b.jpeg" pass and "c.gif" fails;
 * dir is never looked at.
 */
package com.ixtevik.imageloader;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the image files the scan asks MediaStore for: JPEG and PNG.
 */
class ImageNameFilter implements FilenameFilter {

	ImageNameFilter(MainActivity activity) {
	}

	@Override
	public boolean accept(File dir, String filename) {
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
