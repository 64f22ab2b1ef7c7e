/*
 * Action listener that applies the firing ComboItem's value to the owning OptionsPanel and then
 * refreshes that panel.
 */
package com.bravirel.spell.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener implements ActionListener
{
   private final OptionsPanel owner;

   private ComboSelectionListener(OptionsPanel owner)
   {
      this.owner = owner;
   }

   /**
    * Expects the event source itself to be a ComboItem; any other source fails the cast before the
    * panel is touched.
    */
   public void actionPerformed(ActionEvent evt)
   {
      // apply the selection using the item's stored value
      ComboItem item = (ComboItem) evt.getSource();
      OptionsPanel.applySelection(this.owner, item.value);

      // The refresh runs after applySelection, so the panel shows the value just applied.
      this.owner.refresh();
   }

   /**
    * The second argument is ignored; this constructor only forwards to the private one.
    */
   ComboSelectionListener(OptionsPanel owner, SpellHelperStub access)
   {
      this(owner);
   }
}
