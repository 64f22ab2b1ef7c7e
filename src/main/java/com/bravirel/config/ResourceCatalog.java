package com.bravirel.config;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

/**
 * The catalog of {@link Option}s: one for each {@link BundleEntry}, named as
 * the entry and with its title as alias.
 */
public class ResourceCatalog {
    private static final ResourceCatalog instance = new ResourceCatalog();
    private List entries = new LinkedList();
    private Map byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    static {
        for (Iterator iter = BundleEntry.all().iterator(); iter.hasNext();) {
            BundleEntry entry = (BundleEntry) iter.next();
            instance.register(new Option(entry.getName(), entry.getTitle()));
        }
    }

    public static ResourceCatalog getInstance() {
        return instance;
    }

    public Option get(String name) {
        return lookup(name, true);
    }

    /** Returns the option of a name; an unknown name gives a new option, or throws unless {@code create}. */
    public synchronized Option lookup(String name, boolean create) {
        Option option = (Option) byName.get(name);
        if (option == null) {
            if (!create) {
                throw new NoSuchElementException(name);
            }
            option = new Option(name);
        }
        return option;
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    protected synchronized void register(Option option) {
        byName.put(option.getName(), option);
        int index = Collections.binarySearch(entries, option);
        entries.add(index < 0 ? -index - 1 : index, option);
    }
}
