/*
 * Forwards a tap on a row of the folder list to the popup's DirSelectListener, passing the
 * ImageDir at that row.
 */
package com.ixtevik.imageloader;

import android.view.View;
import android.widget.AdapterView;

import com.ixtevik.bean.ImageDir;

class DirItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final DirPopupWindow popup;

	DirItemClickListener(DirPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// With no listener registered the tap is ignored; MainActivity registers itself in
		// showDirPopup.
		if (popup.dirSelectListener != null) {
			// items is the same list DirListAdapter was built with, so the position indexes the
			// row that was tapped.
			popup.dirSelectListener.onDirSelected((ImageDir) popup.items.get(position));
		}
	}
}
