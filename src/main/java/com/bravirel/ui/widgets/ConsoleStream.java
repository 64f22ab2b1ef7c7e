package com.bravirel.ui.widgets;

import com.bravirel.ui.PressableControl;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * A stream that writes into a text pane, in a colour if one is given. What is
 * written from any thread reaches the pane on the event thread, at each line's
 * end and at each flush.
 */
public class ConsoleStream extends PrintStream {

    public ConsoleStream(PressableControl console) {
        this(console, null);
    }

    public ConsoleStream(PressableControl console, Color color) {
        super(buffer(console, color), true);
    }

    private static OutputStream buffer(final PressableControl console, Color color) {
        final SimpleAttributeSet attributes = new SimpleAttributeSet();
        if (color != null) {
            StyleConstants.setForeground(attributes, color);
        }
        return new ByteArrayOutputStream() {
            public synchronized void flush() {
                final String text = toString();
                reset();
                if (text.length() > 0) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            console.appendText(text, attributes);
                        }
                    });
                }
            }
        };
    }
}
