/*
 * Handles settings menu picks by row position, matching the order from createSettingItems.
 */
package com.ixtevik.imageloader;

import android.view.View;
import android.widget.AdapterView;

class SettingItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final MainActivity activity;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// The new size is stored in the static fields and applies to the next cut.
			MainActivity.cutWidth = 2;
			MainActivity.cutHeight = 2;
			activity.updateTitle("小姐，慢点剪", MainActivity.cutWidth, MainActivity.cutHeight);
			break;

		case 1:
			MainActivity.cutWidth = 3;
			MainActivity.cutHeight = 3;
			activity.updateTitle("小姐，慢点剪", MainActivity.cutWidth, MainActivity.cutHeight);
			break;

		case 2:
			activity.aboutDialog.show("版本1.0.0\n作者联系:contact@mail.example\n么么哒～");
			break;
		}
		// The menu closes after every pick, including positions the switch does not match.
		activity.listPopupMenu.dismiss();
	}

	SettingItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
