/*
 * Subclasses only fill bindItem; getView inflates a row when no recycled one is given, hangs a
 * ViewHolder on it as its tag and passes that holder with the row's item.
 */
package com.ixtevik.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list whose rows are inflated from one layout and reused through a ViewHolder.
 */
public abstract class SimpleListAdapter extends BaseAdapter {
	protected Context context;
	protected List dataList;
	private int layoutId;

	public SimpleListAdapter(Context context, List dataList, int layoutId) {
		this.context = context;
		this.dataList = dataList;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as id, so ids follow the list order, not the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false: the parent only supplies layout params, and the list view
			// adds the row itself.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			convertView.setTag(new ViewHolder(convertView));
		}
		bindItem((ViewHolder) convertView.getTag(), getItem(position));
		return convertView;
	}

	public abstract void bindItem(ViewHolder holder, Object obj);
}
