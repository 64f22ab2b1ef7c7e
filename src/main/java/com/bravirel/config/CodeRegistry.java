package com.bravirel.config;

import com.bravirel.core.CodeFormatter;

import java.util.Iterator;

/**
 * The {@link CodeEntry} of each protocol code that {@link CodeFormatter}
 * knows, named by its label and copied from the {@link EntryRegistry} entry
 * of that name.
 */
public class CodeRegistry extends EntryRegistry {
    private static final CodeRegistry instance = new CodeRegistry();

    public static CodeRegistry getInstance() {
        return instance;
    }

    private CodeRegistry() {
        for (int code = 0; code < 100; code++) {
            String label = CodeFormatter.formatCode(code);
            if (label.length() > 0) {
                register(entry(EntryRegistry.getInstance().get(label), code));
            }
        }
    }

    private static CodeEntry entry(RegistryEntry entry, int code) {
        try {
            return new CodeEntry(entry, code);
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /** As {@link EntryRegistry#lookup}; an entry made for an unknown name has code -1. */
    public synchronized RegistryEntry lookup(String name, boolean create) {
        RegistryEntry entry = super.lookup(name, create);
        return entry instanceof CodeEntry ? entry : entry(entry, -1);
    }

    /** Returns the entry of a code, or null. */
    public CodeEntry getByCode(int code) {
        for (Iterator iter = getAll().iterator(); iter.hasNext();) {
            CodeEntry entry = (CodeEntry) iter.next();
            if (entry.getCode() == code) {
                return entry;
            }
        }
        return null;
    }
}
