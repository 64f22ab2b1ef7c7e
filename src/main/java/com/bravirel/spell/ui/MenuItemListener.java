package com.bravirel.spell.ui;

import com.swabunga.spell.event.SpellCheckEvent;
import com.swabunga.spell.event.SpellCheckListener;

/**
 * Shows the suggestion popup under each misspelled word; the popup sets the
 * event's action before it closes.
 */
class MenuItemListener implements SpellCheckListener
{
   private final SpellCheckEditor checker;

   MenuItemListener(SpellCheckEditor checker, SpellHelperStub access)
   {
      this.checker = checker;
   }

   public void spellingError(SpellCheckEvent event)
   {
      this.checker.positionSuggestionPopup(event);
      this.checker.popup.setVisible(true);
   }
}
