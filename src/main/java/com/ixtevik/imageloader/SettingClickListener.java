/*
 * Spins the settings button and opens the settings menu anchored to it.
 */
package com.ixtevik.imageloader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixtevik.imageeditor.R;

class SettingClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	@Override
	public void onClick(View v) {
		// Only the settings button's own id triggers the menu.
		if (v.getId() == R.id.imageView_setting) {
			Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.widget_rotate);
			// Fill-after leaves the button in its rotated end state.
			rotate.setFillAfter(true);
			v.startAnimation(rotate);
			activity.listPopupMenu.show(v);
		}
	}

	SettingClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
