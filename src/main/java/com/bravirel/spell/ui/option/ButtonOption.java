package com.bravirel.spell.ui.option;

import com.bravirel.spell.ui.RuntimeChecks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

/**
 * A colour option of an editor's text, shown on a button as a swatch (its
 * fore- and background); pressing the button chooses another colour. The
 * attribute key is the one it sets in the default style of the
 * editor's document.
 */
public abstract class ButtonOption implements ActionListener
{
   private final RuntimeChecks editor;
   private final AbstractButton button;
   private final Object attributeKey;

   protected ButtonOption(RuntimeChecks editor, AbstractButton button, Object attributeKey)
   {
      this.editor = editor;
      this.button = button;
      this.attributeKey = attributeKey;
      button.setPreferredSize(new Dimension(24, 24));
      button.addActionListener(this);
   }

   public AbstractButton getButton()
   {
      return this.button;
   }

   /** The colour the button shows. */
   public abstract Color getColor();

   /** Shows a colour on the button (as a plain colour, which the look and feel paints as it is). */
   public void setColor(Color color)
   {
      color = new Color(color.getRGB());
      this.button.setForeground(color);
      this.button.setBackground(color);
   }

   /** Sets the colour in the editor's default style. */
   public void apply()
   {
      this.getStyle().addAttribute(this.attributeKey, this.getColor());
   }

   /** Shows the colour of the editor's default style again, if it has one. */
   public void reset()
   {
      Color color = (Color) this.getStyle().getAttribute(this.attributeKey);

      if (color != null)
      {
         this.setColor(color);
      }
   }

   private Style getStyle()
   {
      return this.editor.getRichDocument().getStyle(StyleContext.DEFAULT_STYLE);
   }

   public void actionPerformed(ActionEvent e)
   {
      Color color = JColorChooser.showDialog(this.button, null, this.getColor());

      if (color != null)
      {
         this.setColor(color);
      }
   }
}
