/*
 * Turns worker-thread codes into UI updates on the thread that built it. ScanImagesTask sends 1,
 * and CutTask sends 2 on success or 3 on failure.
 */
package com.ixtevik.imageloader;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // scan finished
			activity.loadingDialog.dismiss();
			activity.refreshButton.clearAnimation();
			// The set of seen folders is only needed while a scan runs.
			activity.scannedDirs = null;
			activity.showDirPhotos();
			activity.showDirPopup();
			break;

		case 2: // cutting finished
			activity.loadingDialog.dismiss();
			// Saves the pieces that CutTask left in cutResults into the same output folder under
			// storageRoot, passing cutHeight along.
			activity.imageCutter.saveSlices(activity.cutResults,
					(new StringBuilder(String.valueOf(activity.storageRoot))).append("/小姐慢慢切/").toString(),
					MainActivity.cutHeight);
			activity.toaster.show((new StringBuilder("已经切好啦，刚把碟～，图片就放在这里哦：")).append(activity.storageRoot)
					.append("/小姐慢慢切/").toString(), android.widget.Toast.LENGTH_SHORT);
			break;

		case 3: // cutting failed
			activity.loadingDialog.dismiss();
			activity.toaster.show("切图切出问题了唉亲，不切了么么哒", android.widget.Toast.LENGTH_SHORT);
			break;
		}
	}
}
