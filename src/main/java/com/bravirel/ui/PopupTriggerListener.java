/*
 * Shows the popup menu at the clicked point on the source component when a mouse press or release
 * is the platform's popup trigger. Both events are checked because platforms differ in which one
 * triggers.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class PopupTriggerListener extends MouseAdapter {
  JPopupMenu menu;

  PopupTriggerListener( JPopupMenu menu ) {
    this.menu = menu;
  }

  @Override
  public void mousePressed( MouseEvent evt ) {
    showPopupIfTriggered( evt );
  }

  @Override
  public void mouseReleased( MouseEvent evt ) {
    showPopupIfTriggered( evt );
  }

  void showPopupIfTriggered( MouseEvent evt ) {
    if( evt.isPopupTrigger() ) {
      menu.show( (Component)evt.getSource(), evt.getX(), evt.getY() );
    }
  }
}
