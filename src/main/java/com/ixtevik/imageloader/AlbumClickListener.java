/*
 * Click handler for the bottom bar that opens the folder popup centred over the photo grid and
 * dims the rest of the window.
 */
package com.ixtevik.imageloader;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixtevik.imageeditor.R;

class AlbumClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	@Override
	public void onClick(View v) {
		Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.widget_rotate);
		activity.albumButton.startAnimation(rotate);
		// dirPopup is first assigned when a scan finishes, in MainHandler's case 1, so a tap
		// before then only plays the rotation.
		if (activity.dirPopup == null) {
			return;
		}
		activity.dirPopup.setAnimationStyle(R.style.anim_popup_dir);
		activity.dirPopup.showAtLocation((View) activity.findViewById(R.id.id_gridView), Gravity.CENTER, 0, 0);
		activity.dirPopup.update();
		// dim the activity while the folder list is shown
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// PopupDismissListener sets alpha back to 1.0 when the popup closes.
		params.alpha = 0.3F;
		activity.getWindow().setAttributes(params);
	}

	AlbumClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
