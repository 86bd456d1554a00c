/*
 * A modal drop-down half the screen wide; the anchor is set on every show, so one menu can drop
 * from different views.
 */
package com.ixtevik.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.ixtevik.imageeditor.R;

import java.util.List;

/**
 * Drop-down menu whose rows are maps with "title" (text) and "icon" (drawable id).
 */
public class ListPopupMenu extends ListPopupWindow {
	private final Context context;

	public ListPopupMenu(Context context) {
		super(context);
		this.context = context;
		setModal(true);
		setWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
	}

	public void setData(List items) {
		// Keys pair with ids by position: "icon" fills menu_icon and "title" fills menu_title.
		setAdapter(new SimpleAdapter(context, items, R.layout.menu_item, new String[] { "icon", "title" }, new int[] {
				R.id.menu_icon, R.id.menu_title }));
	}

	public void show(View anchor) {
		setAnchorView(anchor);
		show();
	}
}
