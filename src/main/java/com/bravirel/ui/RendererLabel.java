/*
 * Provides a JLabel whose layout, repaint and primitive property-change calls do nothing, so
 * setting its text or icon causes no revalidation or repaint work. Object-valued property changes
 * are passed on only for two names, compared by identity.
 */
package com.bravirel.ui;

import java.awt.Rectangle;

import javax.swing.JLabel;

public class RendererLabel extends JLabel {

	/**
	 * Being protected, it is created only by subclasses or from within this package.
	 */
	protected RendererLabel() {}

    // No-op overrides
    public void validate() {}
    public void invalidate() {}
    public void revalidate() {}
    /**
     * Repaint requests are ignored, so the label is drawn only when something calls its paint
     * methods directly.
     */
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) {}
    public void repaint() {}

    /**
     * No-op override; primitive property changes are not fired.
     */
    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {}
    public void firePropertyChange(String propertyName, char oldValue, char newValue) {}
    public void firePropertyChange(String propertyName, short oldValue, short newValue) {}
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {}
    public void firePropertyChange(String propertyName, long oldValue, long newValue) {}
    public void firePropertyChange(String propertyName, float oldValue, float newValue) {}
    public void firePropertyChange(String propertyName, double oldValue, double newValue) {}
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
    
    /**
     * Fires only for the property names in propertyNames; other changes are dropped.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    	// The check uses == rather than equals, so a name fires only if it is the same interned
    	// instance held in propertyNames.
    	if (propertyName == propertyNames[1]) {
    		super.firePropertyChange(propertyName, oldValue, newValue);
    	} else if (propertyName == propertyNames[0]) {
    		super.firePropertyChange(propertyName, oldValue, newValue);
    	}
    }
    
    private static final String[] propertyNames = {
    	decode(""),
    	decode(""),
    };

    // Strings are stored XOR-encoded
    private static String decode(String s) {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int mask;
    		switch (i % 5) {
    		case 0: mask = 81; break;
    		case 1: mask = 71; break;
    		case 2: mask = 5; break;
    		case 3: mask = 110; break;
    		default: mask = 115; break;
    		}
    		chars[i] = (char) (chars[i] ^ mask);
    	}
    	// Interning makes the decoded names identical to equal literals, which the identity checks
    	// above depend on.
    	return new String(chars).intern();
    }

}
