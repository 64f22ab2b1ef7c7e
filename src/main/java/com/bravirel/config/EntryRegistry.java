/*
 * Builds one registry of named entries when the class loads. Every key of a resource bundle
 * becomes an entry holding its value, except one reserved key whose value becomes the default for
 * entries made on demand. Fixed parent-child links between named entries are then wired. Names are
 * found case-insensitively through a sorted map, while a list keeps the same entries in natural
 * order for getAll.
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

public class EntryRegistry {
    private static EntryRegistry instance;
    private static String defaultValue;
    
    /**
     * Declared before the static block, so these message parts already exist if a lookup fails
     * while the block runs.
     */
    private static final String[] labels = { decryptString(decryptChars("")),
            decryptString(decryptChars("")) };
    
    static {
        // The instance must exist before the loop, because register and linkChildren are called on
        // it.
        instance = new EntryRegistry();
        ResourceBundle bundle = ResourceBundle.getBundle(decryptString(decryptChars("")));
        Enumeration keys = bundle.getKeys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            String value = bundle.getString(key);
            if (key.equals(decryptString(decryptChars("")))) {
                defaultValue = value;
                continue;
            }
            instance.register(new RegistryEntry(key, value));
        }
        // Links go through lookup with create set, so a name absent from the bundle does not throw
        // here.
        instance.linkChildren(decryptString(decryptChars("")),
                new String[] { decryptString(decryptChars("")),
                decryptString(decryptChars("")),
                decryptString(decryptChars("")),
                decryptString(decryptChars("")) });
        instance.linkChildren(decryptString(decryptChars("")),
                new String[] { decryptString(decryptChars("")),
                decryptString(decryptChars("")) });
        instance.linkChildren(decryptString(decryptChars("")),
                new String[] { decryptString(decryptChars("")) });
        instance.linkChildren(decryptString(decryptChars("")),
                new String[] { decryptString(decryptChars("")) });
        instance.linkChildren(decryptString(decryptChars("")),
                new String[] { decryptString(decryptChars("")),
                decryptString(decryptChars("")),
                decryptString(decryptChars("")) });
    }

    public static EntryRegistry getInstance() {
        return instance;
    }
    
    private List entries = new LinkedList();
    
    /**
     * CASE_INSENSITIVE_ORDER makes names that differ only in case reach the same entry.
     */
    private Map entriesByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    
    public synchronized RegistryEntry get(String name) {
        return lookup(name, true);
    }
    
    /**
     * A known name returns its stored entry; an unknown one throws with the known names when
     * create is false, or otherwise yields a new entry carrying the bundle's default value.
     */
    public synchronized RegistryEntry lookup(String name, boolean create) {
        RegistryEntry r = (RegistryEntry)entriesByName.get(name);
        if (r != null) {
            return r; 
        } else if (!create) {
            throw new NoSuchElementException(labels[0] + name + labels[1] +
                    entriesByName.keySet() + ""); 
        }
        r = new RegistryEntry(name);
        r.value = defaultValue;
        return r;
    }
    
    public synchronized List getAll() {
        // The wrapper is a read-only view of the live list, so later registrations show through
        // it.
        return Collections.unmodifiableList(entries);
    }
    
    protected synchronized void register(RegistryEntry r) {
        String name = r.getName();
        // Removing any entry of the same name first lets a re-registered name replace the old one
        // in both the map and the list.
        unregister(name);
        entriesByName.put(name, r);
        // For a missing element binarySearch returns -(insertion point) - 1, so a result of -3
        // gives index 2 and the list stays sorted.
        int i = -Collections.binarySearch(entries, r) - 1;
        entries.add(i, r);
    }
    
    protected synchronized RegistryEntry unregister(String name) {
        RegistryEntry r = (RegistryEntry)entriesByName.remove(name);
        if (r != null) {
            entries.remove(r);
        }
        return r;
    }
    
    protected void linkChildren(String parentRef, String[] childRefs) {
        RegistryEntry p = lookup(parentRef, true);
        for (int i = 0; i < childRefs.length; i++) {
            RegistryEntry c = lookup(childRefs[i], true);
            c.parent = p;
            p.children.add(c);
        }
    }
    
    /** First decoding step: a single character is pre-masked with 0x5a. */
    private static char[] decryptChars(String s) {
        char[] cs = s.toCharArray();
        // Only one-character input gets this extra XOR; empty and longer arrays pass through
        // unchanged.
        if (cs.length == 1) {
            cs[0] ^= 0x5a;
        }
        return cs;
    }
    
    /** Second decoding step: XORs each character with a five-value cycle. */
    private static String decryptString(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int key;
            // The key repeats every five positions: index 7 gives 7 % 5 = 2 and so key 81.
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 90;
                    break;
            }
            // The caller's array is changed in place before it becomes an interned String.
            cs[i] = (char)(cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
