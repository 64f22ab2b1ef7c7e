/*
 * Static lookups delegate to the CodeRegistry singleton and cast its results to CodeEntry, while
 * each instance pairs a parent entry with an integer code that getCode returns.
 */
package com.bravirel.config;

import java.util.List;

public final class CodeEntry extends RegistryEntry {
    
    public static CodeEntry findByName(String name) {
        return (CodeEntry)CodeRegistry.getInstance().get(name);
    }
    
    public static CodeEntry findOrCreateByName(String name, boolean create) {
        return (CodeEntry)CodeRegistry.getInstance().lookup(name, create);
    }
    
    public static CodeEntry findByCode(int code) {
        return CodeRegistry.getInstance().getByCode(code);
    }
    
    public static List listAll() {
        return CodeRegistry.getInstance().getAll();
    }
    
    private int code;
    
    /**
     * The code is stored after the parent goes to RegistryEntry; it is private with no setter, so
     * it stays fixed.
     */
    protected CodeEntry(RegistryEntry parent, int code) throws Exception {
        super(parent);
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
}
