/*
 * Before the colour popup opens, this marks which colour item is selected. It walks the panel's
 * children in order and selects the first ColorMenuItem whose colour equals the panel's current
 * colour, or whose colour is null. Every later item is cleared.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupSelectionListener
  implements PopupMenuListener
{
  private final PopupMenuPanel panel;
  
  private PopupSelectionListener(PopupMenuPanel panel)
  {
    this.panel = panel;
  }
  
  public void popupMenuCanceled(PopupMenuEvent e) {}
  
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
  
  public void popupMenuWillBecomeVisible(PopupMenuEvent e)
  {
    Component[] components = panel.getComponents();
    boolean selectedFound = false;
    for (int i = 0; i < components.length; i++) {
      Component comp = components[i];
      if (comp instanceof ColorMenuItem) {
        ColorMenuItem item = (ColorMenuItem)comp;
        // Only the first matching item stays selected
        if (selectedFound) {
          item.selected = false;
          continue;
        }
        boolean isSel;
        // A null-colour item always counts as a match, so it wins if it comes before the item
        // holding the current colour.
        if (item.color == null) {
          isSel = true;
        } else {
          isSel = panel.currentColor.equals(item.color);
        }
        
        selectedFound = isSel;
        item.selected = isSel;
      }
    }
  }
  
  PopupSelectionListener(PopupMenuPanel panel, PopupAccessMarker marker)
  {
    this(panel);
  }
}
