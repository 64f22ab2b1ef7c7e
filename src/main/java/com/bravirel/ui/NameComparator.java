package com.bravirel.ui;

import java.util.Comparator;

/**
 * Orders tree nodes by their text, ignoring case.
 */
class NameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return String.CASE_INSENSITIVE_ORDER.compare(o1.toString(), o2.toString());
    }
}
