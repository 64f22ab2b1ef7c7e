/*
 * Bar that paints a corner icon in its bottom-right corner and sends its mouse button and motion
 * events to a WindowDragHandler. The static block picks the icon and insets once from BuildFlags,
 * and each instance copies them into its own fields. The icon plus its insets set both a lower
 * bound for the preferred size and the hit area tested by isOverIcon. Package-level static
 * accessors expose the hit test and the two flags read at class load.
 */
package com.bravirel.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

import com.bravirel.core.BuildFlags;
import com.bravirel.core.Verifier;

/**
 * Non-floatable bar that paints a grip icon in its bottom-right corner.
 */
public class IconButtonTab extends ControlFlags {
    
    private static Icon defaultIcon; 
    
    private static Insets defaultInsets;    
    
    /**
     * Instance fields take the static defaults at construction, so the static block has already
     * filled them.
     */
    private Icon icon = defaultIcon;
    
    private Insets insets = defaultInsets;
    
    private final static boolean lafFlag;
    
    private final static boolean compactMode;   
    
    static {
        // Grip style uses a GripIcon with 4px insets on every side; otherwise the 11x11 DotIcon is
        // used with 2px top and left insets and 1px bottom and right insets.
        if (BuildFlags.isGripStyle()) {
            defaultIcon = new GripIcon(null);
            defaultInsets = new Insets(4, 4, 4, 4);
        } else {
            defaultIcon = new DotIcon();
            defaultInsets = new Insets(2, 2, 1, 1);
        }
        lafFlag = Verifier.check("".intern());
        compactMode = BuildFlags.isCompact();
    }
    
    public IconButtonTab() {
        // One handler instance is registered for both button events and motion events.
        this.setFloatable(false);    
        WindowDragHandler dragHandler = new WindowDragHandler(this);
            
        this.addMouseListener(dragHandler);
        this.addMouseMotionListener(dragHandler);        
    }  
    
    /**
     * Preferred size, at least large enough for the icon area.
     */
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        d.width = Math.max(d.width, getIconAreaWidth());
        d.height = Math.max(d.height, getIconAreaHeight());      
            
        return d;
    }    

    public void paint(Graphics g) {
        super.paint(g);
        // The icon's right and bottom edges sit insets.right and insets.bottom inside the bar; for
        // example, a bar width of 200 with DotIcon (11) and a right inset of 1 gives x = 188.
        icon.paintIcon(this, g, getWidth() - (icon.getIconWidth() + insets.right),
            getHeight() - (icon.getIconHeight() + insets.bottom));
    }
    
    private int getIconAreaHeight() {
        return insets.top + icon.getIconHeight() + insets.bottom;
    }

    /**
     * For DotIcon this is 2 + 11 + 1 = 14 pixels, which is the width of the column that counts as
     * a hit.
     */
    private int getIconAreaWidth() {
        return insets.left + icon.getIconWidth() + insets.right;
    }

    /**
     * Whether the mouse event lies in the icon area in the bottom-right corner.
     */
    private boolean isOverIcon(MouseEvent me) {        
        int position = me.getX();
        int iconAreaStart;
       
        // Any point left of the icon-area column is a miss, whatever its Y coordinate.
        if (position < getWidth() - getIconAreaWidth()) {
            return false;
        }
        
        // Normally Y must also fall within the bottom icon-area rows. When ControlFlags.flag is
        // set, the X test is repeated instead, so the column alone decides.
        if (!ControlFlags.flag) {
            position = me.getY();
            iconAreaStart = getHeight() - getIconAreaHeight();       
        } else {
            iconAreaStart = getWidth() - getIconAreaWidth();
        }
        
        if (position >= iconAreaStart) {
            return true;
        }
        return false;
    }
    
    static boolean isCompactMode() {
		return compactMode;
    }
    
    static boolean hitsIcon(IconButtonTab tab, MouseEvent me) {
        return tab.isOverIcon(me);
    }
    
    static boolean isLafFlag() {
        return lafFlag;
    }    
}
