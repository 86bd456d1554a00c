/*
 * Builds a new alert on every show call, with the given message, a fixed title and one button
 * whose null listener just dismisses it.
 */
package com.ixtevik.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The about box. It only keeps the context, so it can be built before an activity is attached.
 */
public class AboutDialog {
	private final Context context;

	public AboutDialog(Context context) {
		this.context = context;
	}

	public void show(String message) {
		new AlertDialog.Builder(context).setTitle("关于").setMessage(message).setPositiveButton("知道啦", null).show();
	}
}
