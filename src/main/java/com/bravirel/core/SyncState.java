package com.bravirel.core;

/**
 * State shared under a name by the parts of a program.
 */
public class SyncState {

    /** The name the state is shared under. */
    protected final String name;

    public SyncState(String name) {
        this.name = name;
    }
}
