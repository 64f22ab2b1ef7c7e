package com.bravirel.spell.ui;

import javax.swing.JMenuItem;

/**
 * An entry of an {@link OptionsPanel}'s menu, standing for a value.
 */
class ComboItem extends JMenuItem
{
   final Object value;

   ComboItem(Object value)
   {
      super(String.valueOf(value));
      this.value = value;
   }
}
