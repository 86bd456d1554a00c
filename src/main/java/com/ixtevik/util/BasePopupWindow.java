/*
 * Wraps a PopupWindow around a given content view, taking context from it, and calls the three
 * setup hooks once in order.
 */
package com.ixtevik.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * PopupWindow over a list of items. Subclasses find their views, bind listeners and load data from
 * the constructor, after context and items are set. A tap outside dismisses it.
 */
public abstract class BasePopupWindow extends PopupWindow {
	public Context context;
	public List items;

	public BasePopupWindow(View contentView, int width, int height, boolean focusable, List items) {
		super(contentView, width, height, focusable);
		this.context = contentView.getContext();
		this.items = items;
		// Outside touches only dismiss a window that has a background; colour 0 keeps it
		// transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		// Hooks run before the subclass's own field initialisers, so they can't rely on fields set
		// there.
		initViews();
		bindListeners();
		initData();
	}

	public abstract void initViews();

	public abstract void bindListeners();

	public abstract void initData();

	protected abstract void bindData(Object... objs);

	public View findView(int id) {
		return getContentView().findViewById(id);
	}
}
