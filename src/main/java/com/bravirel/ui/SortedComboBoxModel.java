/*
 * Combo box model built on SortedListModel that adds a selected item and keeps it valid as the
 * list changes. Adding the first item selects it when nothing is selected, removing the selected
 * item moves the selection to a neighbour, and clearing drops it. Each selection change fires
 * contents-changed with indices -1 to -1, the ComboBoxModel signal for a new selection.
 */
package com.bravirel.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.ComboBoxModel;

public class SortedComboBoxModel extends SortedListModel implements ComboBoxModel {
    protected List pendingItems = new ArrayList(5);
    protected Object selectedItem;

    public SortedComboBoxModel() {
    }

    public SortedComboBoxModel(Comparator comparator) {
        super(comparator);
    }

    public Object getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * With ControlFlags.active clear, an event fires only on a real change: an equal object is
     * ignored, and setting null when nothing is selected does nothing.
     */
    public void setSelectedItem(Object obj) {
        boolean flag = ControlFlags.active;
        if (!flag) {
            if (this.selectedItem != null) {
                if (!this.selectedItem.equals(obj)) {
                    this.selectedItem = obj;
                    fireContentsChanged(this, -1, -1);
                }
                return;
            }
            if (obj == null) {
                return;
            }
        } else if (this.selectedItem == null) {
            return;
        }
        this.selectedItem = obj;
        fireContentsChanged(this, -1, -1);
    }

    /**
     * The item is inserted first, so a size of 1 means it was the first; with ControlFlags.active
     * clear, only then, with no current selection and a non-null item, does it become selected.
     */
    public void add(Object obj) {
        boolean flag = ControlFlags.active;
        super.add(obj);
        if (!flag && getSize() != 1) {
            return;
        }
        if (!flag && this.selectedItem != null) {
            return;
        }
        if (flag ? this.pendingItems != null : obj != null) {
            setSelectedItem(obj);
        }
    }

    public void clear() {
        if (!ControlFlags.active && getSize() > 0) {
            this.selectedItem = null;
        }
        super.clear();
    }

    /**
     * The new selection is picked before the item leaves: removing the selected index 0 of three
     * selects the old index 1, removing the only item clears it, and removing selected index 2
     * selects index 1.
     */
    public void removeAt(int index) {
        boolean flag = ControlFlags.active;
        if (!flag && getElementAt(index) == this.selectedItem) {
            if (index == 0) {
                Object elementAt = !flag ? getSize() == 1 ? null : getElementAt(index + 1) : getElementAt(index + 1);
                setSelectedItem(elementAt);
                if (flag) {
                    setSelectedItem(getElementAt(index - 1));
                }
            } else {
                setSelectedItem(getElementAt(index - 1));
            }
        }
        super.removeAt(index);
    }

    /**
     * The selected index is found before removal. If it lay in from to to, the selection becomes
     * null when the list is now empty, the new item at from when from is 0, else the item at from
     * minus 1; items A to E with C selected, removing 1 to 3, selects A.
     */
    public void removeRange(int from, int to) {
        boolean flag = ControlFlags.active;
        boolean stepBack = false;
        int selectedIndex = indexOf(this.selectedItem);
        boolean selectionRemoved = selectedIndex >= from && selectedIndex <= to;
        if (!flag) {
            super.removeRange(from, to);
            if (!selectionRemoved) {
                return;
            }
        }
        if (flag ? from == 0 : getSize() == 0) {
            setSelectedItem(null);
        } else {
            if (flag || from != 0) {
                stepBack = true;
            }
            setSelectedItem(getElementAt(stepBack ? from - 1 : from));
        }
    }
}
