/*
 * Holds one running app's entry for a list: its icon, process id, package name, title, memory size
 * and whether the user has ticked it.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.graphics.drawable.Drawable;

public class RAM_Apps {
	public Drawable icon;
	public int pId;
	private String packageName;
	private String title;
	private int size;
	/**
	 * Starts false, so an entry is unticked until setSelected(true) is called.
	 */
	private boolean selected;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// Total PSS of the app's process, in kB
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
