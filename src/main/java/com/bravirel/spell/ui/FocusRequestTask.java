package com.bravirel.spell.ui;

class FocusRequestTask implements Runnable
{
   private final NameComparator popup;

   FocusRequestTask(NameComparator popup)
   {
      this.popup = popup;
   }

   public void run()
   {
      // focus the OK button when the text component has content, otherwise the default focus target
      if (this.popup.parts.text.getDocument().getLength() != 0)
      {
         this.popup.parts.okButton.requestFocus();
      }
      else
      {
         this.popup.parts.focusTarget.requestFocus();
      }
   }
}
