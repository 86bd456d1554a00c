/*
 * Back key and outside taps can't close it; its owner must dismiss it.
 */
package com.ixtevik.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Modal spinner shown while a scan or a cut runs.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setCancelable(false);
	}
}
