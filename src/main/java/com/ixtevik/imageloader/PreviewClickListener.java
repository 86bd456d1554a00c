/*
 * Plays an animation on one preview image each time it is tapped.
 */
package com.ixtevik.imageloader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixtevik.imageeditor.R;

class PreviewClickListener implements android.view.View.OnClickListener {
	final PreviewAdapter adapter;
	private final ImageView imageView;

	@Override
	public void onClick(View v) {
		Animation selectAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.photo_go);
		// With fill-after on, the image stays in the animation's end state rather than snapping
		// back.
		selectAnimation.setFillAfter(true);
		imageView.startAnimation(selectAnimation);
	}

	PreviewClickListener(PreviewAdapter adapter, ImageView imageView) {
		super();
		this.adapter = adapter;
		this.imageView = imageView;
	}
}
