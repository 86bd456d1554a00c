package com.ixtevik.imageloader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixtevik.imageeditor.R;

/**
 * Rescans the device for images when the refresh button is pressed.
 */
class RefreshClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	@Override
	public void onClick(View v) {
		Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.widget_rotate_repeat);
		activity.refreshButton.startAnimation(rotate);
		// The selection is cleared before rescanning because the grid gets rebuilt. The repeating
		// spin is cleared by MainHandler's case 1.
		activity.appData.clearSelectedPaths();
		activity.scanImages();
	}

	RefreshClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
