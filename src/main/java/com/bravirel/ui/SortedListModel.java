/*
 * List model that keeps its items in comparator order, by default a NaturalOrderComparator, and
 * notifies list listeners of each change. Inserts and lookups use Collections.binarySearch, so
 * they rely on the list staying sorted under the current comparator; if an item's sort key
 * changes, resort must run before the next search. Removals fire interval-removed events for the
 * indices they cleared.
 */
package com.bravirel.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

public class SortedListModel extends AbstractListModel {
    private static Comparator defaultComparator = new NaturalOrderComparator();
    protected Comparator comparator;
    protected List items = new ArrayList(5);

    public SortedListModel() {
        this(defaultComparator);
    }

    public SortedListModel(Comparator comparator) {
        this.comparator = comparator;
    }

    public Object getElementAt(int i) {
        return this.items.get(i);
    }

    public int getSize() {
        return this.items.size();
    }

    /**
     * A negative search result encodes the insertion point p as -p - 1, so (index + 1) * -1
     * recovers it: -3 gives 2. A found index inserts the new item just before its equal, so
     * duplicates are kept.
     */
    public void add(Object obj) {
        int index = Collections.binarySearch(this.items, obj, this.comparator);
        if (!ControlFlags.active) {
            if (index < 0) {
                index = (index + 1) * -1;
            }
            this.items.add(index, obj);
            fireIntervalAddedAt(index);
        }
    }

    public void clear() {
        // The last index is read before emptying so the event can span 0 to size minus 1; an empty
        // list gives -1 and, with ControlFlags.active clear, fires nothing.
        int size = this.items.size() - 1;
        if (!ControlFlags.active) {
            this.items.clear();
            if (size < 0) {
                return;
            }
        }
        fireIntervalRemoved(this, 0, size);
    }

    /**
     * Maps the search index to 1 or 0 and tests the low bit, so any non-negative index counts as
     * found; removeElement uses the same test.
     */
    public boolean contains(Object obj) {
        int index = indexOf(obj);
        if (!ControlFlags.active) {
            index = index > -1 ? 1 : 0;
        }
        return (index & 1) != 0;
    }

    /**
     * Locates the item by binary search, so it only finds an item that still sorts where it sits;
     * a changed sort key needs resort instead.
     */
    public void elementChanged(Object obj) {
        int index = Collections.binarySearch(this.items, obj, this.comparator);
        if (index > -1) {
            fireContentsChangedAt(index);
        }
    }

    public int indexOf(Object obj) {
        return Collections.binarySearch(this.items, obj, this.comparator);
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public Iterator iterator() {
        return this.items.iterator();
    }

    public void removeAt(int index) {
        this.items.remove(index);
        fireIntervalRemovedAt(index);
    }

    public boolean removeElement(Object obj) {
        boolean flag = ControlFlags.active;
        int index = indexOf(obj);
        int found = index;
        if (!flag) {
            found = found > -1 ? 1 : 0;
        }
        if (!flag && found != 0) {
            removeAt(index);
        }
        return (found & 1) != 0;
    }

    /**
     * Removes from the top index downward so lower indices stay valid during the loop, then fires
     * one event covering from to to.
     */
    public void removeRange(int from, int to) {
        int current = to;
        boolean flag = ControlFlags.active;
        while (true) {
            if (current < from) {
                break;
            }
            this.items.remove(current);
            current--;
            if (flag) {
                return;
            } else if (flag) {
                break;
            }
        }
        fireIntervalRemoved(this, from, to);
    }

    /**
     * Sorts in place and reports the whole range 0 to size minus 1 as changed; an empty list is
     * skipped.
     */
    public void resort() {
        int size = getSize();
        if (!ControlFlags.active) {
            if (size <= 0) {
                return;
            }
            Collections.sort(this.items, this.comparator);
        }
        fireContentsChanged(this, 0, size - 1);
    }

    protected void fireContentsChangedAt(int index) {
        fireContentsChanged(this, index, index);
    }

    protected void fireIntervalAddedAt(int index) {
        fireIntervalAdded(this, index, index);
    }

    protected void fireIntervalRemovedAt(int index) {
        fireIntervalRemoved(this, index, index);
    }
}
