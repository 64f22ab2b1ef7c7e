/*
 * Lets the user pick the text colour, background and font size of a RuntimeChecks editor, and
 * writes these choices into its document's default style. The constructor seeds the colour buttons
 * from the editor's own colours, then reset overwrites them with any colours the style holds and
 * selects the style's size. apply pushes each colour option and the chosen size back into that
 * style.
 */
package com.bravirel.spell.ui;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import com.bravirel.spell.ui.option.ButtonOption;

/**
 * The options of a spell-checked editor's text: its colour, its background
 * and its font size. Apply sets the chosen ones in the default style of the
 * editor's document; reset shows that style's ones again.
 */
public class SpellController extends JPanel
{
   private final RuntimeChecks editor;
   private final ButtonOption[] colors;
   private final IntegerRangeModel sizes = new IntegerRangeModel(8, 24);
   private final OptionsPanel sizePanel = new OptionsPanel(this.sizes);

   public SpellController(RuntimeChecks editor)
   {
      this.editor = editor;
      this.colors = new ButtonOption[] {
         new ButtonForegroundOption(this, editor, new JButton(), StyleConstants.Foreground),
         new ButtonBackgroundOption(this, editor, new JButton(), StyleConstants.Background) };
      // Seeding matters because ButtonOption.reset keeps the shown colour when the style has none.
      this.colors[0].setColor(editor.getForeground());
      this.colors[1].setColor(editor.getBackground());
      this.add(this.colors[0].getButton());
      this.add(this.colors[1].getButton());
      this.add(this.sizePanel);
      this.add(button(new ControllerApplyAction(this), "Apply"));
      this.add(button(new ControllerResetAction(this), "Reset"));
      this.reset();
   }

   private static JButton button(Action action, String text)
   {
      JButton button = new JButton(action);
      button.setText(text);
      return button;
   }

   private Style getStyle()
   {
      return this.editor.getRichDocument().getStyle(StyleContext.DEFAULT_STYLE);
   }

   public void apply()
   {
      for (int i = 0; i < this.colors.length; i++)
      {
         this.colors[i].apply();
      }

      // The size model's selection is cast to Integer, so it must hold Integer values.
      StyleConstants.setFontSize(this.getStyle(), ((Integer) this.sizes.getSelectedItem()).intValue());
   }

   public void reset()
   {
      for (int i = 0; i < this.colors.length; i++)
      {
         this.colors[i].reset();
      }

      // StyleConstants.getFontSize returns a default when the style sets no size, so some size is
      // always selected. refresh is needed because the panel's label does not follow the model on
      // its own.
      this.sizes.setSelectedItem(new Integer(StyleConstants.getFontSize(this.getStyle())));
      this.sizePanel.refresh();
   }
}
