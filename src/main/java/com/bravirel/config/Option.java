/*
 * Describes a named, optionally indexed option that carries twelve boolean flags, a set of parent
 * options and an ordered set of keys fetched through RegistryEntry. Instances come from
 * ResourceCatalog through synchronized static finders. Each option is its own first parent, so
 * isChildOf(itself) is true. The natural order puts indexed options first, by index, then
 * unindexed ones by name ignoring case, and the parents TreeSet relies on that order. Subclasses
 * change behaviour by overriding localize and render, which here return their input unchanged.
 */
package com.bravirel.config;

import com.bravirel.jbuddy.richcontent.RichContent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Option implements Comparable {
    private static String[] texts;

    static {
	// The static block fills both slots before any constructor can run, which matters because
	// every constructor reads texts[0] and texts[1].
	String[] sarray = new String[2];
	sarray[0] = decode("");
	sarray[1] = decode("");
	texts = sarray;
    }

    protected Set parents = new TreeSet();
    protected Set keys = new LinkedHashSet();
    /**
     * Every flag starts as true until a subclass or the copy constructor overwrites it.
     */
    protected boolean leadingFlag = true;
    protected boolean trailingFlag = true;
    protected boolean centerFlag = true;
    protected boolean spacedFlag = true;
    protected boolean markedFlag = true;
    protected boolean hiddenFlag = true;
    protected boolean lockedFlag = true;
    protected boolean wideFlag = true;
    protected boolean visibleFlag = true;
    protected boolean enabledFlag = true;
    protected boolean trimFlag = true;
    protected boolean ownedFlag = true;
    String name;
    String alias;
    int index;
    /** Zero selects the normal comparison, equality and rendering paths. */
    public static int guard;

    /** Undoes the XOR masking of an embedded string. */
    private static String decode(String masked) {
	char[] ac = masked.toCharArray();
	for (int i = 0; i < ac.length; i++) {
	    int key;
	    switch (i % 5) {
	    case 0:
		key = 98;
		break;
	    case 1:
		key = 82;
		break;
	    case 2:
		key = 95;
		break;
	    case 3:
		key = 18;
		break;
	    default:
		key = 53;
		break;
	    }
	    ac[i] = (char) (ac[i] ^ key);
	}
	return new String(ac).intern();
    }

    public static synchronized Option find(String name) {
	return ResourceCatalog.getInstance().get(name);
    }

    public static synchronized Option lookup(String name, boolean create) {
	return ResourceCatalog.getInstance().lookup(name, create);
    }

    public static synchronized List all() {
	return ResourceCatalog.getInstance().getEntries();
    }

    protected Option(Option option) {
	this(option.name, option.alias, option.index);
	// The constructor chain has already added the copy itself to parents. With guard zero, the
	// source then compares equal to the copy (same index, or both unindexed with the same name),
	// so addAll skips it and the copy stands as its own parent.
	parents.addAll(option.parents);
	keys.addAll(option.keys);
	leadingFlag = option.leadingFlag;
	trailingFlag = option.trailingFlag;
	centerFlag = option.centerFlag;
	spacedFlag = option.spacedFlag;
	markedFlag = option.markedFlag;
	hiddenFlag = option.hiddenFlag;
	lockedFlag = option.lockedFlag;
	wideFlag = option.wideFlag;
	visibleFlag = option.visibleFlag;
	enabledFlag = option.enabledFlag;
	trimFlag = option.trimFlag;
	ownedFlag = option.ownedFlag;
    }

    protected Option(String name) {
	this(name, name);
    }

    protected Option(String name, String alias) {
	// An index of -1 marks the option as unindexed for ordering.
	this(name, alias, -1);
    }

    protected Option(String name, String alias, int index) {
	this.name = name;
	this.alias = alias;
	this.index = index;
	// TreeSet.add compares even its first element with itself, so name and index must be assigned
	// before this line.
	parents.add(this);
	// keys is a LinkedHashSet, so these entries keep insertion order and an equal second entry
	// would be dropped.
	keys.add(RegistryEntry.lookup(texts[0], true));
	keys.add(RegistryEntry.lookup(texts[1], true));
    }

    public String getName() {
	return name;
    }

    public String getAlias() {
	return alias;
    }

    public int getIndex() {
	return index;
    }

    public Set getKeys() {
	return Collections.unmodifiableSet(keys);
    }

    public boolean isLeadingFlag() {
	return leadingFlag;
    }

    public boolean isTrailingFlag() {
	return trailingFlag;
    }

    public boolean isCenterFlag() {
	return centerFlag;
    }

    public boolean isSpacedFlag() {
	return spacedFlag;
    }

    public boolean isMarkedFlag() {
	return markedFlag;
    }

    public boolean isHiddenFlag() {
	return hiddenFlag;
    }

    public boolean isLockedFlag() {
	return lockedFlag;
    }

    public boolean isWideFlag() {
	return wideFlag;
    }

    public boolean isVisibleFlag() {
	return visibleFlag;
    }

    public boolean isEnabledFlag() {
	return enabledFlag;
    }

    public boolean isTrimFlag() {
	return trimFlag;
    }

    public boolean isOwnedFlag() {
	return ownedFlag;
    }

    public String localize(String name) {
	return name;
    }

    public RichContent render(RichContent richContent) {
	return richContent;
    }

    public Set getParents() {
	return Collections.unmodifiableSet(parents);
    }

    /**
     * TreeSet membership follows compareOrder rather than equals.
     */
    public boolean isChildOf(Option option) {
	return getParents().contains(option);
    }

    public int compareTo(Object o) {
	return compareOrder((Option) o);
    }

    public int compareOrder(Option option) {
	if (guard != 0) {
	    if (index != -1) {
		return 1;
	    }
	    return name.compareToIgnoreCase(option.name);
	}
	// With guard zero, indexes 2 and 5 give -1, indexes 5 and 2 give 1, and equal indexes give 0.
	// Any indexed option sorts before an unindexed one: it returns -1 here, and the reverse pair
	// returns 1 in the next branch.
	if (index != -1) {
	    // Indexed options come first, ordered by index.
	    if (option.index != -1 && index >= option.index) {
		return index > option.index ? 1 : 0;
	    }
	    return -1;
	}
	if (option.index != -1) {
	    return 1;
	}
	return name.compareToIgnoreCase(option.name);
    }

    public boolean equals(Object o) {
	if (guard != 0) {
	    return o instanceof Option;
	}
	return o instanceof Option && sameName((Option) o);
    }

    public boolean sameName(Option option) {
	return name.equals(option.name);
    }

    public int hashCode() {
	return name.hashCode();
    }

    public String toString() {
	return name + "" + getAlias();
    }
}
