/*
 * Carries one scanned folder to the folder list; getName derives from path, so path must be set
 * first or it throws.
 */
package com.ixtevik.bean;

/**
 * One scanned image folder: its path, the first image found in it (the cover) and its image count.
 */
public class ImageDir {
	private String path;
	private String coverPath;
	private int count;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The folder's own name, e.g. "/sdcard/DCIM/Camera" gives "Camera".
	 */
	public String getName() {
		// A path with no "/" comes back whole, as lastIndexOf gives -1.
		return path.substring(path.lastIndexOf("/") + 1);
	}
}
