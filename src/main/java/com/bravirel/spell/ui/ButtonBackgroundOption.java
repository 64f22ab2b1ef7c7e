/*
 * Option backed by a button, whose colour value is the button's background; the editor, button and
 * key are handed to ButtonOption.
 */
package com.bravirel.spell.ui;

import java.awt.Color;

import javax.swing.AbstractButton;

import com.bravirel.spell.ui.option.ButtonOption;

class ButtonBackgroundOption extends ButtonOption
{
   private final SpellController owner;

   ButtonBackgroundOption(final SpellController controller, RuntimeChecks editor, final AbstractButton button, Object attributeKey)
   {
      super(editor, button, attributeKey);

      this.owner = controller;
   }

   /**
    * Read live from the button on every call, never cached.
    */
   public Color getColor()
   {
      return this.getButton().getBackground();
   }
}
