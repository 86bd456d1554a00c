/*
 * Popup listing the image folders found by a scan. initViews attaches a DirListAdapter over items,
 * and bindListeners routes row taps through DirItemClickListener to dirSelectListener.
 */
package com.ixtevik.imageloader;

import android.view.View;
import android.widget.ListView;

import com.ixtevik.util.BasePopupWindow;
import com.ixtevik.imageeditor.R;

import java.util.List;

public class DirPopupWindow extends BasePopupWindow {
	private ListView dirListView;
	/**
	 * Package-visible so DirItemClickListener can read it; it stays null until
	 * setDirSelectListener is called.
	 */
	DirSelectListener dirSelectListener;

	public DirPopupWindow(int width, int height, List dataList, View contentView) {
		super(contentView, width, height, true, dataList);
	}

	@Override
	public void initViews() {
		dirListView = (ListView) findView(R.id.id_list_dir);
		// This must run before bindListeners, which uses dirListView.
		dirListView.setAdapter(new DirListAdapter(this, context, items, R.layout.list_dir_item));
	}

	public void setDirSelectListener(DirSelectListener dirSelectListener) {
		this.dirSelectListener = dirSelectListener;
	}

	@Override
	public void bindListeners() {
		dirListView.setOnItemClickListener(new DirItemClickListener(this));
	}

	@Override
	protected void bindData(Object... objs) {
	}

	@Override
	public void initData() {
	}
}
