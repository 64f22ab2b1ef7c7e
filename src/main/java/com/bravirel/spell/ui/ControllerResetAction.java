/*
 * Swing action that hands every trigger to SpellController.reset, whatever the event carries.
 */
package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ControllerResetAction extends AbstractAction
{
   private final SpellController controller;

   ControllerResetAction(SpellController controller)
   {
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent e)
   {
      this.controller.reset();
   }
}
