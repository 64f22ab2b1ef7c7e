/*
 * Checks the BundleEntry catalogue. all() must return eight entries sorted by title, ignoring
 * case. A strict lookup of a known name must succeed. find() must fall back to a default entry for
 * an unknown name, while a strict lookup of that name throws NoSuchElementException.
 */
package com.bravirel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class BundleEntryTest {

    @Test
    public void listsEntriesByTitleAndGivesTheDefaultTitleForUnknownNames() {
        List all = BundleEntry.all();
        assertEquals(8, all.size());
        // Checking neighbouring pairs is enough: if each entry sorts at or after the one before
        // it, ignoring case, the whole list is in order.
        for (int i = 1; i < all.size(); i++) {
            BundleEntry before = (BundleEntry) all.get(i - 1);
            BundleEntry entry = (BundleEntry) all.get(i);
            if (before.getTitle().compareToIgnoreCase(entry.getTitle()) > 0) {
                fail("not sorted by title: " + all);
            }
        }
        assertEquals("Ten", BundleEntry.lookup("10", false).getTitle());
        assertEquals("Unknown", BundleEntry.find("nothing").getTitle());
        try {
            BundleEntry.lookup("nothing", false);
            fail("unknown name");
        } catch (NoSuchElementException expected) {
        }
    }
}
