/*
 * Mouse listener that accepts the suggestion popup on a left-button double click.
 */
package com.bravirel.spell.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DoubleClickListener extends MouseAdapter
{
   private final NameComparator popup;

   DoubleClickListener(NameComparator popup)
   {
      this.popup = popup;
   }

   public void mouseClicked(MouseEvent e)
   {
      // getSelectedIndex returns -1 when no suggestion is selected, so a double click on an empty
      // list does nothing.
      if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2 &&
          this.popup.parts.suggestionList.getSelectedIndex() != -1)
      {
         this.popup.accept();
      }
   }
}
