/*
 * Action that cancels the suggestion popup each time it fires, whatever the event.
 */
package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PopupCancelAction extends AbstractAction
{
   private final NameComparator popup;

   PopupCancelAction(NameComparator popup)
   {
      this.popup = popup;
   }

   public void actionPerformed(ActionEvent e)
   {
      this.popup.cancel();
   }
}
