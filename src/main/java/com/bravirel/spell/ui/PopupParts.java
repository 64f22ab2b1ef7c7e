package com.bravirel.spell.ui;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

/**
 * The controls of the suggestion popup.
 */
class PopupParts
{
   /** The suggestions. */
   JList suggestionList;
   /** The button that accepts. */
   JButton okButton;
   /** The replacement. */
   JTextComponent text;
   /** What gets the focus while the replacement is empty. */
   JComponent focusTarget;
   /** Also adds the word to the dictionary. */
   JCheckBox checkBox;
}
