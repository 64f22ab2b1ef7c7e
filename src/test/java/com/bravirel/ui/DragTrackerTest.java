/*
 * Places two undecorated Sticky windows side by side at y 300 and drags them with synthetic mouse
 * events. Each test checks where a DragTracker built for that class leaves them: snapped to a
 * nearby window edge, snapped to the screen edge, or moved together when they already touch.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JWindow;

import org.junit.After;
import org.junit.Test;

public class DragTrackerTest {

    static class Sticky extends JWindow {
    }

    private final Sticky a = new Sticky();
    private final Sticky b = new Sticky();
    private DragTracker tracker;

    @After
    public void dispose() throws Exception {
        Gui.edt(() -> {
            tracker.setEnabled(false);
            a.dispose();
            b.dispose();
        });
    }

    private void open(int ax, int bx) throws Exception {
        Gui.edt(() -> {
            tracker = new DragTracker(Sticky.class);
            a.setBounds(ax, 300, 100, 100);
            b.setBounds(bx, 300, 100, 100);
            a.setVisible(true);
            b.setVisible(true);
        });
    }

    /** Presses at a point inside the window, pauses, and drags by (dx, dy). */
    private static void drag(Window w, int dx, int dy, long pauseMillis) throws Exception {
        // The press at (50, 50) is the grab point and the release reuses it; only the drag event
        // carries the offset.
        Gui.edt(() -> Gui.mouse(w, MouseEvent.MOUSE_PRESSED, 50, 50, MouseEvent.BUTTON1));
        Thread.sleep(pauseMillis);
        Gui.edt(() -> {
            Gui.mouse(w, MouseEvent.MOUSE_DRAGGED, 50 + dx, 50 + dy, MouseEvent.BUTTON1);
            Gui.mouse(w, MouseEvent.MOUSE_RELEASED, 50, 50, MouseEvent.BUTTON1);
        });
    }

    @Test
    public void draggedWindowSnapsToANearbyWindowEdge() throws Exception {
        // a covers x 100 to 199, and b starts at 260.
        open(100, 260);
        // right edge 239 lies 21 from b's left edge 260, beyond the snap distance of 10
        drag(a, 40, 0, 0);
        Gui.edt(() -> assertEquals(new Point(140, 300), a.getLocation()));
        // right edge 253 lies 7 from it: a snaps so that the two share that column
        drag(a, 14, 0, 0);
        Gui.edt(() -> assertEquals(new Point(161, 300), a.getLocation()));
    }

    @Test
    public void draggedWindowSnapsToTheScreenEdge() throws Exception {
        open(100, 600);
        drag(a, -96, 0, 0);
        // Moving from 100 by -96 puts the left edge at 4, within snap range of the screen edge,
        // and the window ends at x -1.
        Gui.edt(() -> assertEquals(-1, a.getX()));
    }

    @Test
    public void attachedWindowsMoveTogether() throws Exception {
        // a ends at column 199, the same column where b starts, so the two count as attached; the
        // 400 ms pause before dragging b is part of this case.
        open(100, 199);
        drag(b, 30, 40, 400);
        Gui.edt(() -> {
            assertEquals(new Point(130, 340), a.getLocation());
            assertEquals(new Point(229, 340), b.getLocation());
        });
    }
}
