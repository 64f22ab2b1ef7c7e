/*
 * Swing action that hands every trigger to SpellController.apply, whatever the event carries.
 */
package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ControllerApplyAction extends AbstractAction
{
   private final SpellController controller;

   ControllerApplyAction(SpellController controller)
   {
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent e)
   {
      this.controller.apply();
   }
}
