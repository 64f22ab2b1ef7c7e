/*
 * File chooser filter whose description is one shared constant, set once in the static initializer
 * and returned for every instance.
 */
package com.bravirel.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ImageFileFilter extends FileFilter {
	private final AppConfig config;
	private static final String description;

	static {
		description = "".intern();
	}

	public ImageFileFilter(final AppConfig config) {
		this.config = config;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public boolean accept(final File file) {
		return true;
	}
}
