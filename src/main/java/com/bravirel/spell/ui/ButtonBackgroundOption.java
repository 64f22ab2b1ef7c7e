package com.bravirel.spell.ui;

import java.awt.Color;

import javax.swing.AbstractButton;

import com.bravirel.spell.ui.option.ButtonOption;

class ButtonBackgroundOption extends ButtonOption
{
   private final SpellController owner;

   ButtonBackgroundOption(final SpellController controller, RuntimeChecks editor, final AbstractButton button, Object prefName)
   {
      super(editor, button, prefName);

      this.owner = controller;
   }

   public Color getColor()
   {
      return this.getButton().getBackground();
   }
}
