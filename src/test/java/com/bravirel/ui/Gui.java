package com.bravirel.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helpers: run code on the event thread, find components, send mouse
 * events, and act on a window that a modal call opens.
 */
final class Gui {
    interface Block {
        void run() throws Exception;
    }

    interface WindowAction {
        void act(Window window);
    }

    static void edt(Block block) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                block.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** The first component of the type (a button: with the text, if given) inside the container. */
    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void mouse(Component c, int id, int x, int y, int button) {
        int mask = button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, id, 0, mask, x, y, 1, false, button));
    }

    /** Hands the first showing window that holds a component of the type to the action. */
    static void whenShown(Class<?> type, WindowAction action) {
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && find(w, type, null) != null) {
                    timer.stop();
                    action.act(w);
                    return;
                }
            }
        });
        timer.start();
    }
}
