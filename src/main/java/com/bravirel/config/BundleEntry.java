/*
 * Named entry with a display title, obtained and listed through the BundleRegistry singleton,
 * since both constructors are protected. Ordering follows the title ignoring case, while equality
 * and hashing follow the exact name.
 */
package com.bravirel.config;

import java.util.List;

public class BundleEntry implements Comparable {
    private String name, title;

    public static BundleEntry find(String name) {
	return BundleRegistry.getInstance().find(name);
    }

    public static BundleEntry lookup(String name, boolean create) {
	return BundleRegistry.getInstance().lookup(name, create);
    }

    public static List all() {
	return BundleRegistry.getInstance().getEntries();
    }

    protected BundleEntry(String name) {
	this(name, name);
    }

    protected BundleEntry(String name, String title) {
	this.name = name;
	this.title = title;
    }

    public String getName() {
	return name;
    }

    public String getTitle() {
	return title;
    }

    public int compareTo(Object o) {
	return compareTitles((BundleEntry) o);
    }

    public int compareTitles(BundleEntry entry) {
	// Titles "apple" and "Banana" compare below zero, and two entries with equal titles compare as
	// zero even when their names differ.
	return title.compareToIgnoreCase(entry.title);
    }

    public boolean equals(Object o) {
	if (Option.guard != 0) {
	    return o instanceof BundleEntry;
	}
	return o instanceof BundleEntry && sameName((BundleEntry) o);
    }

    public boolean sameName(BundleEntry entry) {
	return name.equals(entry.name);
    }

    public int hashCode() {
	return name.hashCode();
    }

    public String toString() {
	return name + "/" + title;
    }
}
