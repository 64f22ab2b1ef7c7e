package com.bravirel.ui;

import javax.swing.tree.TreeNode;

/**
 * Orders tree nodes that may hold children before those that may not, each
 * kind by text.
 */
class TypeComparator extends NameComparator {
    public int compare(Object o1, Object o2) {
        boolean folder1 = ((TreeNode) o1).getAllowsChildren();
        if (folder1 != ((TreeNode) o2).getAllowsChildren()) {
            return folder1 ? -1 : 1;
        }
        return super.compare(o1, o2);
    }
}
