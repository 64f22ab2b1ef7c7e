/*
 * Checks the sorted Swing models: the list keeps order and duplicates, the combo box picks a
 * selection as items come and go, and the tree model inserts by comparator and re-sorts when the
 * comparator changes.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class SortedModelsTest {

    /**
     * Drains the model's iterator into a list so its whole order can be compared as one string.
     */
    private static String items(SortedListModel model) {
        List<Object> list = new ArrayList<>();
        model.iterator().forEachRemaining(list::add);
        return list.toString();
    }

    @Test
    public void listKeepsItemsSortedOnAddAndRemove() {
        SortedListModel model = new SortedListModel();
        for (String s : new String[] { "m", "c", "x", "a", "c" }) {
            model.add(s);
        }
        assertEquals("[a, c, c, m, x]", items(model));
        assertTrue(model.removeElement("m"));
        // Removing an absent item reports false and leaves the list as it was.
        assertFalse(model.removeElement("q"));
        assertEquals("[a, c, c, x]", items(model));
    }

    @Test
    public void comboSelectsItsFirstItemAndANeighbourOfARemovedOne() {
        SortedComboBoxModel model = new SortedComboBoxModel();
        model.add("m");
        model.add("c");
        model.add("x");
        // The first item added stays selected even though c sorts before it.
        assertEquals("m", model.getSelectedItem());
        // Removing the selected item moves the selection to a neighbouring item.
        model.removeElement("m");
        assertEquals("c", model.getSelectedItem());
        model.removeElement("c");
        assertEquals("x", model.getSelectedItem());
        // An emptied model selects nothing until the next add.
        model.clear();
        assertNull(model.getSelectedItem());
        model.add("b");
        assertEquals("b", model.getSelectedItem());
    }

    @Test
    public void treeInsertsInOrderAndResortsOnANewComparator() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        root.add(new DefaultMutableTreeNode("pear", false));
        root.add(new DefaultMutableTreeNode("Apple", true));
        SortedTreeModel model = new SortedTreeModel(root);
        model.insertSorted(new DefaultMutableTreeNode("banana", false), root);
        model.insertSorted(new DefaultMutableTreeNode("zebra", true), root);
        assertEquals("[Apple, banana, pear, zebra]", children(root));
        // The second constructor argument is allowsChildren; this comparator is expected to put
        // nodes that allow children first, each group still in name order.
        model.setComparator(SortedTreeModel.secondaryComparator);
        assertEquals("[Apple, zebra, banana, pear]", children(root));
    }

    private static String children(DefaultMutableTreeNode node) {
        return java.util.Collections.list(node.children()).toString();
    }
}
