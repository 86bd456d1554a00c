/*
 * Each show call makes and shows a new toast; duration goes straight to Toast, so pass
 * Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package com.ixtevik.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts. It only keeps the context, so it can be built before an activity is attached.
 */
public class Toaster {
	private final Context context;

	public Toaster(Context context) {
		this.context = context;
	}

	public void show(String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
