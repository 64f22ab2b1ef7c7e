/*
 * Checks the flat toolbar widgets, the resize grip of IconButtonTab and LinkLabel. Each test sends
 * mouse events straight to the widgets on the event thread and reads borders, colours and the
 * frame size back.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

import org.junit.After;
import org.junit.Test;

public class FlatWidgetsTest {
    private final JFrame frame = new JFrame();

    @After
    public void dispose() throws Exception {
        Gui.edt(frame::dispose);
    }

    private static void mouse(Component c, int id, int x, int y) {
        Gui.mouse(c, id, x, y, MouseEvent.BUTTON1);
    }

    @Test
    public void flatButtonsShowABorderOnlyOnHoverOrSelection() throws Exception {
        Gui.edt(() -> {
            FlatToolBar bar = new FlatToolBar();
            FlatButton button = new FlatButton("b");
            FlatToggleButton toggle = new FlatToggleButton();
            bar.add(button);
            bar.addSeparator();
            bar.add(toggle);
            assertTrue(bar.getComponent(1) instanceof JToolBar.Separator);
            assertTrue(button.getBorder() instanceof EmptyBorder);
            mouse(button, MouseEvent.MOUSE_ENTERED, 1, 1);
            // Hovering swaps the EmptyBorder for a visible one and leaving restores it; the toggle
            // below keeps the visible border while it is selected.
            assertFalse(button.getBorder() instanceof EmptyBorder);
            mouse(button, MouseEvent.MOUSE_EXITED, -1, -1);
            assertTrue(button.getBorder() instanceof EmptyBorder);
            assertTrue(toggle.getBorder() instanceof EmptyBorder);
            toggle.setSelected(true);
            assertFalse(toggle.getBorder() instanceof EmptyBorder);
        });
    }

    @Test
    public void draggingTheGripResizesTheWindow() throws Exception {
        Gui.edt(() -> {
            IconButtonTab bar = new IconButtonTab();
            frame.add(bar, BorderLayout.SOUTH);
            frame.setSize(300, 200);
            frame.setVisible(true);
            Dimension size = frame.getSize();
            // The point 3 pixels in from the bar's bottom right corner is on the grip; the first
            // press, at x 20, is not.
            int x = bar.getWidth() - 3;
            int y = bar.getHeight() - 3;
            mouse(bar, MouseEvent.MOUSE_PRESSED, 20, y);
            mouse(bar, MouseEvent.MOUSE_DRAGGED, 60, y + 30);
            // A drag that starts off the grip leaves the frame size unchanged.
            assertEquals(size, frame.getSize());
            mouse(bar, MouseEvent.MOUSE_RELEASED, 60, y + 30);
            mouse(bar, MouseEvent.MOUSE_PRESSED, x, y);
            mouse(bar, MouseEvent.MOUSE_DRAGGED, x + 40, y + 30);
            mouse(bar, MouseEvent.MOUSE_RELEASED, x + 40, y + 30);
            // A drag that starts on the grip grows the frame by the drag distance, 40 wide and 30
            // high.
            assertEquals(new Dimension(size.width + 40, size.height + 30), frame.getSize());
        });
    }

    @Test
    public void linkLabelTurnsRedOnHoverAndRunsItsListenersOnClick() throws Exception {
        Gui.edt(() -> {
            int[] runs = new int[1];
            // The Runnable is run on each click the label acts on, so the counter shows how many
            // clicks took effect.
            LinkLabel link = new LinkLabel("a", () -> runs[0]++);
            assertEquals(Color.blue, link.getForeground());
            mouse(link, MouseEvent.MOUSE_ENTERED, 1, 1);
            assertEquals(Color.red, link.getForeground());
            mouse(link, MouseEvent.MOUSE_EXITED, -1, -1);
            assertEquals(Color.blue, link.getForeground());
            mouse(link, MouseEvent.MOUSE_CLICKED, 1, 1);
            assertEquals(1, runs[0]);
            link.setText("b");
            // Once disabled, the label ignores clicks, while setText still changes its text.
            link.setEnabled(false);
            mouse(link, MouseEvent.MOUSE_CLICKED, 1, 1);
            assertEquals(1, runs[0]);
            assertEquals("b", link.getText());
        });
    }
}
