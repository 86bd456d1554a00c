package com.ixtevik.imageloader;

import com.ixtevik.bean.ImageDir;

/**
 * Callback fired with the folder tapped in the folder popup.
 */
public interface DirSelectListener {
	void onDirSelected(ImageDir dir);
}
