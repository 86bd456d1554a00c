/*
 * Toggles one photo in AppData's selection and updates its check icon and dark overlay to match.
 */
package com.ixtevik.imageloader;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.ixtevik.imageeditor.R;

class PhotoClickListener implements android.view.View.OnClickListener {

	final PhotoAdapter adapter;
	private final String fileName;
	private final ImageView photoView;
	private final ImageView selectImageView;

	@Override
	public void onClick(View v) {
		// The key is rebuilt as dirPath/fileName on each tap, the same form PhotoAdapter checks
		// when binding.
		if (adapter.appData.isSelected((new StringBuilder(String.valueOf(adapter.dirPath))).append("/").append(fileName)
				.toString())) {
			adapter.appData.removeSelectedPath((new StringBuilder(String.valueOf(adapter.dirPath))).append("/")
					.append(fileName).toString());
			selectImageView.setImageResource(R.drawable.picture_unselected);
			photoView.setColorFilter(null);
		} else if (adapter.appData.getSelectedCount() < 3) {
			adapter.appData.addSelectedPath((new StringBuilder(String.valueOf(adapter.dirPath))).append("/")
					.append(fileName).toString());
			selectImageView.setImageResource(R.drawable.pictures_selected);
			photoView.setColorFilter(Color.parseColor("#77000000"));
		} else {
			adapter.toaster.show("选太多啦，搞不过来啦！", android.widget.Toast.LENGTH_SHORT);
		}
	}

	PhotoClickListener(PhotoAdapter adapter, String fileName, ImageView selectImageView, ImageView photoView) {
		super();
		this.adapter = adapter;
		this.fileName = fileName;
		this.selectImageView = selectImageView;
		this.photoView = photoView;
	}
}
