/*
 * Paints a 10 by 10 swatch: a one-pixel outline in the host component's foreground colour around a
 * fill in the swatch's own colour. When the swatch's colour is null, the fill uses the owning
 * panel's current colour instead, read at each paint so it follows later changes.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ColorSwatchIcon2
  implements Icon
{
  Color color;
  private final PopupMenuPanel parent;
  
  ColorSwatchIcon2(PopupMenuPanel panel, Color initColor)
  {
    parent = panel;
    color = initColor;
  }
  
  public int getIconWidth()
  {
    return 10;
  }
  
  public int getIconHeight()
  {
    return 10;
  }
  
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    int w = getIconWidth();
    int h = getIconHeight();
    
    Color oldColor = g.getColor();
    g.translate(x, y);
    
    g.setColor(c.getForeground());
    g.drawRect(0, 0, w - 1, h - 1);
    
    Color renderColor;
    if (color != null) {
      renderColor = color;
    } else {
      renderColor = parent.currentColor;
    }
    
    g.setColor(renderColor);
    g.fillRect(1, 1, w - 2, h - 2);
    
    g.translate(-x, -y);
    g.setColor(oldColor);
  }
}
