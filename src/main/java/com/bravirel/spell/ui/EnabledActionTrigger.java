/*
 * Action that calls accept on the suggestion popup, guarded by the state of the OK button.
 */
package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnabledActionTrigger extends AbstractAction
{
   private final NameComparator popup;

   EnabledActionTrigger(NameComparator popup)
   {
      this.popup = popup;
   }

   /**
    * A trigger while OK is disabled is dropped silently.
    */
   public void actionPerformed(ActionEvent e)
   {
      // only accept while the OK button is enabled
      if (this.popup.parts.okButton.isEnabled())
      {
         this.popup.accept();
      }
   }
}
