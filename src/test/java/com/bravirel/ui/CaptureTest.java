/*
 * Exercises screen capture from a RuntimeFlags window. Pressing Capture hides the window and
 * covers the screen with a selection panel or overlay; a drag then picks a region, and the window
 * returns with the captured image, or with none after Escape or a right-button release. Each step
 * runs on the event thread, and settle waits between steps for work the selection queues.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Test;

public class CaptureTest {
    private final RuntimeFlags frame = new RuntimeFlags();

    @After
    public void dispose() throws Exception {
        Gui.edt(frame::dispose);
    }

    /** Lets the queued runners and timers of a selection run. */
    private static void settle() throws Exception {
        // Four rounds of a 100 ms sleep, each followed by an empty event-thread task, let the
        // events and timers queued by each round be dispatched before the next check.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            Gui.edt(() -> { });
        }
    }

    private static void escape(Component c) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
    }

    private static void select(Component c) {
        Gui.mouse(c, MouseEvent.MOUSE_PRESSED, 10, 20, MouseEvent.BUTTON1);
        Gui.mouse(c, MouseEvent.MOUSE_DRAGGED, 60, 50, MouseEvent.BUTTON1);
        Gui.mouse(c, MouseEvent.MOUSE_RELEASED, 60, 50, MouseEvent.BUTTON1);
    }

    /** Presses Capture; the panel that then covers the screen. */
    private Component startSelection() throws Exception {
        Gui.edt(() -> {
            frame.setVisible(true);
            new DeviceChangeHandler(frame).actionPerformed(null);
        });
        settle();
        Component[] cover = new Component[1];
        Gui.edt(() -> {
            assertFalse(frame.isVisible());
            // The cover is taken from a showing window other than the frame; the cast makes any
            // window that is not a JFrame fail the test.
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w != frame) {
                    cover[0] = ((javax.swing.JFrame) w).getContentPane().getComponent(0);
                }
            }
        });
        assertTrue(cover[0] instanceof SelectionPanel || cover[0] instanceof SelectionOverlay);
        return cover[0];
    }

    @Test
    public void draggedAreaIsPreviewedSavedAndCopied() throws Exception {
        Component cover = startSelection();
        Gui.edt(() -> select(cover));
        settle();
        File file = File.createTempFile("capture", ".png");
        Gui.edt(() -> {
            assertTrue(frame.isVisible());
            // The drag from (10, 20) to (60, 50) counts both end pixels, so the region is 60 - 10
            // + 1 = 51 wide and 50 - 20 + 1 = 31 high.
            assertEquals(new Rectangle(0, 0, 51, 31), frame.capture.getRaster().getBounds());
            assertTrue(frame.saveButton.isEnabled());
            frame.copyButton.doClick();
            Image copied = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
            assertEquals(51, copied.getWidth(null));
            // The watcher is armed before the save click because that click is what opens the file
            // chooser. The chooser must offer an ExtensionFileFilter and is approved with the
            // temporary file, which then reads back 31 pixels high.
            Gui.whenShown(JFileChooser.class, w -> {
                JFileChooser chooser = Gui.find(w, JFileChooser.class, null);
                assertTrue(chooser.getFileFilter() instanceof ExtensionFileFilter);
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
            frame.saveButton.doClick();
        });
        assertEquals(31, ImageIO.read(file).getHeight());
        file.delete();
    }

    @Test
    public void escapeOrRightClickCancels() throws Exception {
        Component cover = startSelection();
        Gui.edt(() -> escape(cover));
        settle();
        Gui.edt(() -> assertTrue(frame.isVisible()));
        Component second = startSelection();
        // A right-button release at any point also cancels, leaving the frame shown with no
        // captured image.
        Gui.edt(() -> Gui.mouse(second, MouseEvent.MOUSE_RELEASED, 5, 5, MouseEvent.BUTTON3));
        settle();
        Gui.edt(() -> assertTrue(frame.isVisible() && frame.capture == null));
    }

    @Test
    public void overlaySelectsOnAStillImageOfTheScreen() throws Exception {
        List<Object> told = new ArrayList<>();
        CaptureSettings settings = new CaptureSettings(frame, new CaptureCallback() {
            public void overlayClosed() {
                told.add("cancel");
            }

            public void onCapture(BufferedImage image, Rectangle region) {
                told.add(region);
            }
        });
        // settings.panel gets a ScreenTask for the frame's screen device before the overlay is
        // built on these settings.
        settings.panel = new ScreenTask(settings, frame.getGraphicsConfiguration().getDevice());
        Gui.edt(() -> {
            // The overlay selects on the still image it is given, here a new 200 by 100 image, and
            // is placed first in the frame's content pane.
            SelectionOverlay overlay = new SelectionOverlay(settings, new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB));
            frame.getContentPane().add(overlay, 0);
            frame.setVisible(true);
            select(overlay);
            escape(overlay);
        });
        // The callback receives the region in overlay coordinates from the press point, 51 by 31
        // as above, and then overlayClosed once Escape is pressed.
        assertEquals("[" + new Rectangle(10, 20, 51, 31) + ", cancel]", told.toString());
    }
}
