/*
 * Maps integer codes to groups of flag names read from resources, creating its one instance
 * lazily. CodeFormatter turns a code into part of a resource name; when that resource yields no
 * names, the code falls back to the root group read from a fixed resource. Groups, fallbacks
 * included, are cached per code, and each public accessor synchronizes on the instance, as does
 * group creation.
 */
package com.bravirel.registry.flags;

import com.bravirel.core.CodeFormatter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagCatalog {
    static final boolean DEBUG = false;

    static final String prefix;
    
    private static FlagCatalog instance;
    
    public static void main(String[] args) throws Exception {
        FlagCatalog c = getInstance();
        System.out.println(c.getNamesByCode(10));
        System.out.println(c.getNamesByCode(40));
    }
    
    public static synchronized FlagCatalog getInstance() {
        if (instance == null) {
            instance = new FlagCatalog();
        }
        return instance;
    }
    
    /**
     * Constructs a new catalog instance.
     */
    private FlagCatalog() {
    }

    /** Cache of groups by code. Guarded by this. */
    private Map cacheByCode = new HashMap();
    
    /**
     * Returns list of flag names used by a single code.
     *
     * @param code  the code
     * @return  list of flag names used by the code
     */
    public synchronized List getNamesByCode(int code) {
        // Returns the group's list itself, shared with the cache, not a copy.
        return getGroup(code).names;
    }
    
    public synchronized List getAllNames() {
        return getRootGroup().names;
    }
    
    public synchronized FlagDetails getEntryByCode(int code) {
        // Codes that fell back share the root group object and so its single lazily built
        // FlagDetails.
        return getGroup(code).getEntry();
    }
    
    public synchronized FlagDetails getRootEntry() {
        return getRootGroup().getEntry();
    }
    
    /**
     * Returns the group of all flag names, loading it on first use.
     */    
    private synchronized FlagGroup getRootGroup() {
        if (rootGroup == null) {
            List names = loadNames(labels[4]);
            rootGroup = new FlagGroup(names);
        }
        return rootGroup;
    }
    
    private FlagGroup rootGroup;  // Guarded by this.

    private synchronized FlagGroup getGroup(int code) {
        Integer key = new Integer(code);
        FlagGroup group = (FlagGroup)cacheByCode.get(key);
        if (group != null) {
            return group;
        }
        String label = CodeFormatter.formatCode(code);
        // A label equal to labels[1] is rejected before anything is read or cached, so that code
        // fails again on every call.
        if (label.equals(labels[1])) {
            throw new IllegalArgumentException(labels[2] + code);
        }
        // The resource name is labels[3], then the formatted label, then labels[0].
        String resName = new StringBuffer().append(labels[3]).append(
            label).append(labels[0]).toString();
        List list = loadNames(resName);
        if (list.isEmpty()) {
            // Fall back to the group of all names.
            group = getRootGroup();
            cacheByCode.put(key, group);
            return group;
        }
        group = new FlagGroup(list);
        cacheByCode.put(key, group);
        return group;
    }
    
    private static final String[] labels;
    
    static {
        // These fields are set when the class loads, before getInstance or main can run, so
        // getGroup sees them filled.
        prefix = decode("");
        String[] temp = new String[5];
        temp[0] = decode("");
        temp[1] = decode("");
        temp[2] = decode("");
        temp[3] = decode("");
        temp[4] = decode("");
        labels = temp;
    }

    /** Decodes an obfuscated string literal with a five-value XOR cycle. */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // Index i uses key number i % 5, so index 8 gives 8 % 5 = 3 and key 78.
            switch (i % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 39;
                    break;
            }
            cs[i] = (char)(cs[i] ^ key);
        }
        return new String(cs).intern();
    }

    private List loadNames(String resName) {
        try {
            return new ResourceReader(resName).readAll();
        } catch (IOException e) {
            // An IOException yields the shared immutable empty list, which getGroup treats as
            // having no names.
            return Collections.EMPTY_LIST;
        }
    }
}
