/*
 * Application subclass that holds the picked image paths in one static list shared by every
 * caller. Paths are stored as full dirPath/fileName strings, and getSelectedPaths returns the live
 * list rather than a copy.
 */
package com.ixtevik.data;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class AppData extends Application{
	/**
	 * A LinkedList permits duplicates, and remove(path) drops only the first equal entry.
	 */
	private static List selectedPaths = new LinkedList();
	
	public List getSelectedPaths(){
		return selectedPaths;
	}
	
	public void addSelectedPath(String path){
		selectedPaths.add(path);
	}
	
	public int getSelectedCount(){
		return selectedPaths.size();
	}
	
	public void removeSelectedPath(String path){
		selectedPaths.remove(path);
	}
	
	public void clearSelectedPaths(){
		selectedPaths.clear();
		
	}
	public boolean isSelected(String  path){
		return selectedPaths.contains(path);
	}

}
