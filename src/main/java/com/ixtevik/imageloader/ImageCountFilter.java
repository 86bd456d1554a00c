/*
 * Adds no rule of its own: it takes the scan task's activity and keeps ImageNameFilter's extension
 * test unchanged.
 */
package com.ixtevik.imageloader;

/**
 * Counts a scanned folder's image files by the same rule as ImageNameFilter.
 */
class ImageCountFilter extends ImageNameFilter {

	ImageCountFilter(ScanImagesTask task) {
		super(task.activity);
	}
}
