/*
 * Exercises three custom Swing components in one shared frame that is disposed after each test:
 * hover highlighting in CustomTree, auto-scrolling in PressableControl, and the right-click menu
 * from EditMenuContext.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

public class TextAndTreeTest {
    private final JFrame frame = new JFrame();

    @After
    public void dispose() throws Exception {
        Gui.edt(frame::dispose);
    }

    @Test
    public void treeHighlightsTheNodeUnderTheMouse() throws Exception {
        Gui.edt(() -> {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            DefaultMutableTreeNode fig = new DefaultMutableTreeNode("fig");
            root.add(new DefaultMutableTreeNode("apple"));
            root.add(fig);
            CustomTree tree = new CustomTree(new SortedTreeModel(root));
            List<Object> changes = new ArrayList<>();
            // Records the new value of every property change so the hover path can be found among
            // them.
            tree.addPropertyChangeListener(e -> changes.add(e.getNewValue()));
            assertTrue(tree.getCellRenderer() instanceof TreeNodeRenderer);
            frame.add(tree);
            frame.pack();
            // Row 1 is expected to be the fig node; the mouse point sits two pixels inside that
            // row's bounds.
            Rectangle row = tree.getRowBounds(1);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 2, row.y + 2, 0, false));
            assertSame(fig, tree.getSelectedNode());
            assertTrue(changes.contains(tree.getSelectedPath()));
            // Leaving the tree is expected to clear the hovered node.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_EXITED, 0, 0, -1, -1, 0, false));
            assertNull(tree.getSelectedNode());
        });
    }

    @Test
    public void appendedTextScrollsIntoViewOnlyWhenTheEndWasVisible() throws Exception {
        PressableControl text = new PressableControl();
        JScrollPane scroll = new JScrollPane(text);
        Gui.edt(() -> {
            scroll.setSize(200, 60);
            frame.add(scroll);
            frame.setSize(200, 80);
            frame.setVisible(true);
            // Twenty lines are taller than the small frame, so a view moved off the top shows that
            // appends followed the end.
            for (int i = 0; i < 20; i++) {
                text.appendText("line " + i + "\n");
            }
        });
        Gui.edt(() -> {
            assertTrue(scroll.getViewport().getViewPosition().y > 0);
            assertTrue(text.isEndVisible());
            // Scrolling to the top hides the end, so the next append must leave the view where it
            // is.
            text.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
            text.appendText("more\n");
        });
        Gui.edt(() -> assertEquals(0, scroll.getViewport().getViewPosition().y));
    }

    @Test
    public void editMenuDeletesAndSelectsAllOnTheRightClickedComponent() throws Exception {
        Gui.edt(() -> {
            JTextField field = new JTextField("hello world");
            EditMenuContext menu = new EditMenuContext();
            menu.install(field);
            frame.add(field);
            frame.pack();
            frame.setVisible(true);
            field.select(5, 11);
            // A right-button press flagged as a popup trigger opens the menu on this field.
            field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, true,
                    MouseEvent.BUTTON3));
            assertTrue(menu.isVisible());
            // The delete item is expected at index 0 and select-all at index 1.
            DeleteMenuItem delete = (DeleteMenuItem) menu.getComponent(0);
            SelectAllMenuItem selectAll = (SelectAllMenuItem) menu.getComponent(1);
            assertTrue(delete.isEnabled());
            // Deleting removes the selected range 5 to 11, the text " world", leaving hello.
            delete.doClick();
            assertEquals("hello", field.getText());
            selectAll.doClick();
            assertEquals("hello", field.getSelectedText());
            // Showing the menu again re-evaluates the items: with all text selected, select-all is
            // disabled, and on a non-editable field delete is disabled.
            menu.show(field, 2, 2);
            assertFalse(selectAll.isEnabled());
            field.setEditable(false);
            menu.show(field, 2, 2);
            assertFalse(delete.isEnabled());
            menu.setVisible(false);
        });
    }
}
