/*
 * Background task that queries the media store for JPEG and PNG images and groups them by parent
 * folder. It fills imageDirs, totalImageCount and largestDir on the activity, then posts code 1 to
 * the handler.
 */
package com.ixtevik.imageloader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ixtevik.bean.ImageDir;

import java.io.File;

class ScanImagesTask implements Runnable {
	final MainActivity activity;

	@Override
	public void run() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver resolver = activity.getContentResolver();
		// Rows are sorted by date_modified ascending, so a folder's cover is the first matching
		// image the cursor yields.
		Cursor cursor = resolver.query(mImageUri, null, "mime_type=? or mime_type=?", new String[] { "image/jpeg",
				"image/png" }, "date_modified");
		Log.e("TAG", (new StringBuilder()).append(cursor.getCount()).toString());
		String previewPath = null;
		while (cursor.moveToNext()) {
			String path = cursor.getString(cursor.getColumnIndex("_data"));
			Log.e("TAG", path);
			if (previewPath == null) {
				previewPath = path;
			}
			File parentFile = (new File(path)).getParentFile();
			if (parentFile == null) {
				continue;
			}
			String dirPath = parentFile.getAbsolutePath();
			// A folder is counted once: later images from a folder already seen are skipped.
			if (activity.scannedDirs.contains(dirPath)) {
				continue;
			}
			// The folder is marked as seen before the readability check below, so an unreadable
			// folder is skipped and never retried.
			activity.scannedDirs.add(dirPath);
			ImageDir imageDir = new ImageDir();
			imageDir.setPath(dirPath);
			imageDir.setCoverPath(path);
			if (parentFile.list() == null) {
				continue;
			}
			// The count comes from listing the folder through ImageCountFilter, not from the
			// number of cursor rows.
			int picSize = parentFile.list(new ImageCountFilter(this)).length;
			activity.totalImageCount += picSize;
			imageDir.setCount(picSize);
			activity.imageDirs.add(imageDir);
			
			// remember the folder holding the most images
			if (picSize > activity.maxDirImageCount) {
				activity.maxDirImageCount = picSize;
				activity.largestDir = parentFile;
			}
		}
		cursor.close();
		activity.handler.sendEmptyMessage(1);
	}

	ScanImagesTask(MainActivity activity) {
		this.activity = activity;
	}
}
