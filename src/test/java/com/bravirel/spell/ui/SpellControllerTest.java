/*
 * Builds a SpellController over a RuntimeChecks pane on the event thread and works two of its
 * children: the foreground button (child 0) and the size chooser (child 2), an OptionsPanel whose
 * first child is the label showing the chosen size. apply copies the button's foreground and the
 * chosen size into the document's default style, and reset sets the controls back to the values
 * last applied.
 */
package com.bravirel.spell.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import org.junit.Test;

public class SpellControllerTest {

   @Test
   public void applySetsTheChosenColourAndSizeAndResetShowsTheAppliedOnesAgain() throws Exception {
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            RuntimeChecks pane = new RuntimeChecks();
            SpellController controller = new SpellController(pane);
            JButton foregroundButton = (JButton) controller.getComponent(0);
            OptionsPanel size = (OptionsPanel) controller.getComponent(2);
            JLabel shown = (JLabel) size.getComponent(0);
            assertEquals(17, size.menu.getComponentCount());
            assertEquals("12", shown.getText());

            foregroundButton.setForeground(Color.red);
            ((ComboItem) size.menu.getComponent(10)).doClick();
            assertEquals("18", shown.getText());
            controller.apply();
            Style style = pane.getRichDocument().getStyle(StyleContext.DEFAULT_STYLE);
            assertEquals(Color.red, StyleConstants.getForeground(style));
            assertEquals(18, StyleConstants.getFontSize(style));

            // These changes are never applied, so reset brings back red and 18 rather than blue
            // and item 0's size.
            foregroundButton.setForeground(Color.blue);
            ((ComboItem) size.menu.getComponent(0)).doClick();
            controller.reset();
            assertEquals(Color.red, foregroundButton.getForeground());
            assertEquals("18", shown.getText());
         }
      });
   }
}
