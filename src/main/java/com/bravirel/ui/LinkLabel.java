/*
 * Label that shows clickable-style text and keeps the raw text apart from what is displayed. While
 * the label is enabled it displays the prefix plus the raw text; while disabled it shows the raw
 * text alone. Runnable listeners are stored in registration order and run by fireListeners.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JLabel;

/**
 * Fake html link-like Swing label.
 */
public class LinkLabel extends JLabel {

    /** Link activation listeners. */
    private LinkedList listeners = new LinkedList();
    
    /** Raw text (without prefix). */
    private String text;
    
    /** Prefix. */
    private final static String prefix = "".intern();

    /**
     * Constructor.
     */
    public LinkLabel() {
        this("", null);
    }
    
    /**
     * Constructor.
     */
    public LinkLabel(String text) {
        this(text, null);
    }    
    
    /**
     * Constructor.
     */
    public LinkLabel(String text, Runnable listener) {
        setText(text);
        this.text = text;
        // When ControlFlags.flag is set at construction, the given listener is not added, and
        // neither the blue color nor the hover handler is installed.
        if (!ControlFlags.flag) {
            if (listener != null) {
                addListener(listener);
            }
            setForeground(Color.blue);
            addMouseListener(new HoverLinkHandler(this));
        }
    }

    /**
     * Set enabled.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        
        // Re-enabling rebuilds the text from the stored raw text. setText, by contrast, adds the
        // prefix whatever the enabled state is.
        super.setText(enabled ? (prefix + text) : text);
    }        

    /**
     * Set text.
     */
    public void setText(String text) {
        this.text = text;
        super.setText(prefix + text);
    }
    
    
    /**
     * Add activate listener.
     */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }
    
    /**
     * Remove activate listener.
     */
    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }    
    
    /**
     * Get maximum size.
     */
    public Dimension getMaximumSize() {
        // Maximum and minimum sizes are both pinned to the preferred size, so layouts neither
        // stretch nor shrink the link.
        return getPreferredSize();
    }    

    /**
     * Get minimum size.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }    
    

    /**
     * Fire link listeners.
     */
    protected void fireListeners() {
        // Listeners run in the order they were added. An exception from one listener is printed
        // and the remaining listeners still run. With ControlFlags.flag set, the loop stops after
        // the first listener.
        Iterator it = listeners.iterator();
        while (true) {
            if (!(it.hasNext())) {
                break;
            }
            Runnable r = (Runnable)it.next();
            try {
                r.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (ControlFlags.flag) {
                break;
            }
        }
    }   
}
