package com.ixtevik.imageloader;

import com.ixtevik.util.ImageSlicer;

/**
 * Slices each selected image on a worker thread. Any exception aborts the batch and posts message
 * 3 instead of 2.
 */
class CutTask implements Runnable {
	final ProcessClickListener listener;

	@Override
	public void run() {
		try {
			for (int i = 0; i < listener.activity.selectedPaths.size(); i++) {
				listener.activity.cutResults = ImageSlicer.slice((String) listener.activity.selectedPaths.get(i),
						MainActivity.cutWidth, MainActivity.cutHeight,
						(new StringBuilder(String.valueOf(listener.activity.storageRoot))).append("/小姐慢慢切/")
								.toString());
			}

			// The cache is cleared after every batch, so a failed one leaves no pieces for the next.
			ImageSlicer.clearCache();
			listener.activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			ImageSlicer.clearCache();
			listener.activity.handler.sendEmptyMessage(3);
		}
	}

	CutTask(ProcessClickListener listener) {
		this.listener = listener;
	}
}
