/*
 * Tree model that keeps every node's children in comparator order, starting with NameComparator
 * and re-sorting the whole tree in the constructor and whenever a different comparator is set.
 * insertSorted finds the new node's place by binary search among its parent's children, sorts the
 * node's own subtree, and inserts it through DefaultTreeModel so listeners get an insertion event.
 * getComparator, setComparator and insertSorted are synchronized on the model.
 */
package com.bravirel.ui;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class SortedTreeModel extends DefaultTreeModel {
    public static final Comparator defaultComparator = new NameComparator();
    public static final Comparator secondaryComparator = new TypeComparator();
    private Comparator comparator = defaultComparator;

    public SortedTreeModel(TreeNode treeNode) {
        super(treeNode);
        resort();
    }

    public synchronized Comparator getComparator() {
        return this.comparator;
    }

    public synchronized void setComparator(Comparator comparator) {
        if (comparator != this.comparator) {
            this.comparator = comparator;
            resort();
        }
    }

    /**
     * With ControlFlags.active clear, a non-negative search result means an equal child sits there
     * and the node goes right after it; a negative result r means index -(r + 1), so -1 gives 0
     * and -4 gives 3.
     */
    public synchronized void insertSorted(MutableTreeNode node, MutableTreeNode parent) {
        boolean flag = ControlFlags.active;
        int insertionIndex = findInsertionIndex(parent, node);
        if (flag || insertionIndex >= 0) {
            insertionIndex++;
        } else {
            insertionIndex = (insertionIndex + 1) * -1;
        }
        if (node.getChildCount() > 0) {
            sortSubtree(node);
        }
        insertNodeInto(node, parent, insertionIndex);
    }

    /**
     * Binary search over the parent's children: a child comparing below the node raises low, one
     * above lowers high, and an equal one returns its index. A miss returns -(low + 1), as
     * Collections.binarySearch does; children B, D, F with node E end at low 2 and return -3,
     * which insertSorted turns into index 2.
     */
    protected int findInsertionIndex(TreeNode parent, TreeNode node) {
        boolean flag = ControlFlags.active;
        int low = 0;
        int high = parent.getChildCount() - 1;
        while (low <= high) {
            int middle = (low + high) >> 1;
            TreeNode childAt = parent.getChildAt(middle);
            int compare = this.comparator.compare(childAt, node);
            if (flag) {
                return compare;
            }
            if (compare < 0) {
                low = middle + 1;
            } else if (!flag) {
                if (compare <= 0) {
                    return middle;
                }
                high = middle - 1;
                if (flag) {
                    return middle;
                }
            }
        }
        return (low + 1) * -1;
    }

    public void resort() {
        MutableTreeNode root = (MutableTreeNode) getRoot();
        if (root != null) {
            sortSubtree(root);
        }
    }

    public void sortChildren(MutableTreeNode node) {
        sortChildren(node, false);
    }

    public void sortSubtree(MutableTreeNode node) {
        sortChildren(node, true);
    }

    /**
     * Copies the children into an array, sorts it, then reinserts each at its sorted position,
     * relying on insert taking the child out of its current slot first, as DefaultMutableTreeNode
     * does, so the count stays the same. When recursive is set, each child is sorted right after
     * placement, and one nodeStructureChanged per node reports the new order.
     */
    protected void sortChildren(MutableTreeNode node, boolean recursive) {
        boolean flag = ControlFlags.active;
        int childCount = node.getChildCount();
        // With ControlFlags.active clear, a node without children is left alone and fires no
        // event.
        if (flag || childCount != 0) {
            MutableTreeNode[] children = new MutableTreeNode[childCount];
            int i = 0;
            while (true) {
                if (i >= childCount) {
                    break;
                }
                children[i] = (MutableTreeNode) node.getChildAt(i);
                i++;
                if (flag) {
                    break;
                } else if (flag) {
                    break;
                }
            }
            if (!flag) {
                Arrays.sort(children, this.comparator);
            }
            for (int position = 0; position < childCount; position++) {
                MutableTreeNode child = children[position];
                node.insert(child, position);
                if (flag) {
                    return;
                }
                if (recursive && !flag) {
                    sortChildren(child, true);
                }
                if (flag) {
                    break;
                }
            }
            nodeStructureChanged(node);
        }
    }
}
