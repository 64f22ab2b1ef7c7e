package com.bravirel.config;

import com.bravirel.core.CodeFormatter;

import java.util.Iterator;

/**
 * The catalog of {@link StyledOption}s: one for each protocol code, made from
 * the {@link ResourceCatalog} option named by the code's label.
 */
public class StyledCatalog extends ResourceCatalog {
    private static final StyledCatalog catalog = new StyledCatalog();

    static {
        for (int code = 0; code < 100; code++) {
            String label = CodeFormatter.formatCode(code);
            if (label.length() > 0) {
                catalog.register(new StyledOption(ResourceCatalog.getInstance().get(label), code));
            }
        }
    }

    public static StyledCatalog getCatalog() {
        return catalog;
    }

    /** As {@link ResourceCatalog#lookup}; an option made for an unknown name has code -1. */
    public synchronized Option lookup(String name, boolean create) {
        Option option = super.lookup(name, create);
        return option instanceof StyledOption ? option : new StyledOption(option, -1);
    }

    /** Returns the option of a code, or null. */
    public StyledOption getByCode(int code) {
        for (Iterator iter = getEntries().iterator(); iter.hasNext();) {
            StyledOption option = (StyledOption) iter.next();
            if (option.getCode() == code) {
                return option;
            }
        }
        return null;
    }
}
