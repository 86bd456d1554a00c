/*
 * Starts cutting the selected images when the cut button is pressed, or shows a toast asking for a
 * selection when none is made.
 */
package com.ixtevik.imageloader;

import android.util.Log;
import android.view.View;

class ProcessClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	ProcessClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.d("Test", activity.appData.getSelectedPaths().toString());
		// The activity now shares AppData's live list, which CutTask then reads on its own thread.
		activity.selectedPaths = activity.appData.getSelectedPaths();
		if (activity.selectedPaths.size() > 0) {
			activity.loadingDialog.setMessage("拼命处理中，等下啊亲～");
			activity.loadingDialog.show();
			(new Thread(new CutTask(this))).start();
		} else {
			activity.toaster.show("亲，先选张图片好伐？", android.widget.Toast.LENGTH_SHORT);
		}
	}
}
