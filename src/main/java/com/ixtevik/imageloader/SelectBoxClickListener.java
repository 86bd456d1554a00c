/*
 * Clears the whole selection when the check box of an already selected photo is tapped; a tap on
 * an unselected box does nothing.
 */
package com.ixtevik.imageloader;

import android.view.View;

class SelectBoxClickListener implements android.view.View.OnClickListener {

	final PhotoAdapter adapter;
	private final String fileName;

	@Override
	public void onClick(View v) {
		// tapping the box of a selected photo clears the whole selection
		if (adapter.appData.isSelected((new StringBuilder(String.valueOf(adapter.dirPath))).append("/").append(fileName)
				.toString())) {
			adapter.appData.clearSelectedPaths();
			// The grid is redrawn so every visible item drops its selected icon and overlay.
			adapter.notifyDataSetChanged();
		}
	}

	SelectBoxClickListener(PhotoAdapter adapter, String fileName) {
		super();
		this.adapter = adapter;
		this.fileName = fileName;
	}
}
