/*
 * Handles a click on a color menu item by applying the item's color to the target PopupMenuPanel.
 * If the item carries no color, it dismisses the panel instead.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorSelectionListener implements ActionListener {
  private final PopupMenuPanel target;

  private ColorSelectionListener( PopupMenuPanel target ) {
    this.target = target;
  }

  @Override
  public void actionPerformed( ActionEvent evt ) {
    // The cast assumes this listener is only registered on ColorMenuItem sources; any other source
    // throws ClassCastException.
    ColorMenuItem swatch = (ColorMenuItem)evt.getSource();
    Color selectedColor = swatch.color;
    if( selectedColor == null ) {
      PopupMenuPanel.dismiss( target );
      return;
    }
    target.applyColor( selectedColor );
  }

  /**
   * The tag is not used; this constructor just delegates to the private one.
   */
  ColorSelectionListener( PopupMenuPanel target, AccessTag tag ) {
    this( target );
  }
}
