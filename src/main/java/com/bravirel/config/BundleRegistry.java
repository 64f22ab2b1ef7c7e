/*
 * Loads entries once, in a static initializer, from a resource bundle. It keeps them both in a
 * name map that ignores case, for lookup, and in a list kept sorted by title, for listing.
 * Registration and removal lock the registry so the map and the list change together. Looking up
 * an unknown name either builds an unregistered entry with the default title or throws, depending
 * on the create flag.
 */
package com.bravirel.config;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.TreeMap;

public class BundleRegistry {
    private static BundleRegistry instance;
    private static String defaultTitle;
    private List entries = new LinkedList();
    private Map byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final String[] texts;

    public static BundleRegistry getInstance() {
	return instance;
    }

    static {
	String[] sarray = new String[2];
	sarray[0] = decode("");
	sarray[1] = decode("");
	texts = sarray;
	instance = new BundleRegistry();
	// Load entries from bundle; one key holds the default title instead of an entry.
	ResourceBundle bundle = ResourceBundle.getBundle(decode(""));
	for (Enumeration en = bundle.getKeys(); en.hasMoreElements();) {
	    String key = (String) en.nextElement();
	    String value = bundle.getString(key);
	    // The reserved key only sets defaultTitle and is never registered; if the bundle lacks it,
	    // defaultTitle stays null and entries created by lookup get a null title.
	    if (key.equals(decode(""))) {
		defaultTitle = value;
	    } else {
		instance.register(new BundleEntry(key, value));
	    }
	}
    }

    /** Undoes the XOR masking of an embedded string. */
    private static String decode(String masked) {
	char[] ac = masked.toCharArray();
	for (int i = 0; i < ac.length; i++) {
	    int key;
	    switch (i % 5) {
	    case 0:
		key = 55;
		break;
	    case 1:
		key = 45;
		break;
	    case 2:
		key = 57;
		break;
	    case 3:
		key = 55;
		break;
	    default:
		key = 105;
		break;
	    }
	    ac[i] = (char) (ac[i] ^ key);
	}
	return new String(ac).intern();
    }

    public BundleEntry find(String name) {
	// With guard zero, find passes create as true, so an unknown name yields a fresh entry that is
	// not added to the map or the list.
	return lookup(name, true);
    }

    public BundleEntry lookup(String name, boolean create) {
	// The map's comparator ignores case, so "Foo" finds an entry registered as "foo".
	BundleEntry entry = (BundleEntry) byName.get(name);
	if (entry == null && Option.guard == 0) {
	    if (create) {
		entry = new BundleEntry(name, defaultTitle);
	    } else {
		throw new NoSuchElementException(texts[0] + name + texts[1]
		        + byName.keySet() + "");
	    }
	}
	return entry;
    }

    public List getEntries() {
	return Collections.unmodifiableList(entries);
    }

    protected synchronized void register(BundleEntry entry) {
	final String name = entry.getName();
	// Removing first means re-registering a name replaces the old entry in both the map and the
	// list, instead of leaving a second list element behind.
	remove(name);
	byName.put(name, entry);
	// Insert at the sorted position.
	int index = Collections.binarySearch(entries, entry);
	if (index < 0) {
	    // binarySearch returns -(insertion point) - 1 when no equal title exists, so -3 becomes
	    // index 2; a match on an equal title returns that position, and the new entry goes in
	    // front of it.
	    index = -index - 1;
	}
	entries.add(index, entry);
    }

    protected BundleEntry remove(String name) {
	synchronized (this) {
	    BundleEntry entry = (BundleEntry) byName.remove(name);
	    if (entry != null) {
		entries.remove(entry);
	    }
	    return entry;
	}
    }
}
