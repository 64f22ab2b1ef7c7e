package com.bravirel.registry.flags;

import java.util.List;

/**
 * Group of flag details for a single code.
 */
class FlagGroup {
    
    /** List of flag names for the code. */
    final List names;
    
    /** Lazy created entry reference. */
    FlagDetails entry;
    
    /**
     * Instantiates a new FlagGroup.
     *
     * @param names  list of flag names
     */
    FlagGroup(List names) {
        this.names = names;
    }
    
    /**
     * Gets the entry.
     *
     * @return the entry
     */
    synchronized FlagDetails getEntry() {
        if (entry == null) {
            entry = new FlagDetails(names);
        }
        return entry;
    }
}
