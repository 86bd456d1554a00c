/*
 * Restores full window opacity when the folder popup closes, undoing the 0.3 alpha set by
 * AlbumClickListener, including the dismissal done by onDirSelected.
 */
package com.ixtevik.imageloader;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MainActivity activity;

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0F;
		activity.getWindow().setAttributes(lp);
	}

	PopupDismissListener(MainActivity activity) {
		this.activity = activity;
	}
}
