package com.bravirel.config;

import java.util.LinkedList;
import java.util.List;

/**
 * A named entry of the {@link EntryRegistry}, with its value and its links to
 * a parent and children. Entries are ordered by name, ignoring case.
 */
public class RegistryEntry implements Comparable {
    private String name;
    protected String value;
    protected RegistryEntry parent;
    protected List children = new LinkedList();

    public static RegistryEntry lookup(String name, boolean create) {
        return EntryRegistry.getInstance().lookup(name, create);
    }

    protected RegistryEntry(String name) {
        this(name, name);
    }

    protected RegistryEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Copies an entry with its value and links. */
    protected RegistryEntry(RegistryEntry entry) {
        this(entry.name, entry.value);
        parent = entry.parent;
        children.addAll(entry.children);
    }

    public String getName() {
        return name;
    }

    public int compareTo(Object o) {
        return name.compareToIgnoreCase(((RegistryEntry) o).name);
    }

    public boolean equals(Object o) {
        return o instanceof RegistryEntry && name.equals(((RegistryEntry) o).name);
    }

    public int hashCode() {
        return name.hashCode();
    }
}
