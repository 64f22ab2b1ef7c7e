package com.bravirel.spell.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JLabel;

/**
 * A drop-down choice of the values of a model: it shows the selected value,
 * and its menu holds one {@link ComboItem} for each value.
 */
class OptionsPanel extends ResourceManager
{
   private final ComboBoxModel model;
   private final JLabel label = new JLabel();

   OptionsPanel(ComboBoxModel model)
   {
      this.model = model;
      this.add(this.label);

      for (int i = 0; i < model.getSize(); i++)
      {
         ComboItem item = new ComboItem(model.getElementAt(i));
         item.addActionListener(new ComboSelectionListener(this, null));
         this.menu.add(item);
      }
   }

   static void applySelection(OptionsPanel panel, Object value)
   {
      panel.model.setSelectedItem(value);
   }

   /** Shows the selected value. */
   void refresh()
   {
      this.label.setText(String.valueOf(this.model.getSelectedItem()));
   }
}
