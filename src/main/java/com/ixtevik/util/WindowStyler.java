/*
 * requestFeature throws once content has been set, hence the call order above.
 */
package com.ixtevik.util;

import android.view.Window;

/**
 * Drops the system title bar, since activity_main draws its own. Call it before setContentView.
 */
public class WindowStyler {

	public static void applyStyle(Window window) {
		window.requestFeature(Window.FEATURE_NO_TITLE);
	}
}
