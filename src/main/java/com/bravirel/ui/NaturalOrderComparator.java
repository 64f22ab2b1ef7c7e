package com.bravirel.ui;

import java.util.Comparator;

/**
 * Orders items by their own (Comparable) order.
 */
class NaturalOrderComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo(o2);
    }
}
