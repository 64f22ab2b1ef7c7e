package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ControllerApplyAction extends AbstractAction
{
   private final SpellController controller;

   ControllerApplyAction(SpellController topLevelPane)
   {
      this.controller = topLevelPane;
   }

   public void actionPerformed(ActionEvent e)
   {
      this.controller.apply();
   }
}
