/*
 * Window listener that treats closing the popup's window as a cancel, calling cancel on the
 * NameComparator.
 */
package com.bravirel.spell.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter
{
   private final NameComparator popup;

   private WindowCloseListener(NameComparator popup)
   {
      this.popup = popup;
   }

   public void windowClosing(WindowEvent e)
   {
      this.popup.cancel();
   }

   /**
    * The FocusRequestTask argument is ignored; this constructor only forwards to the private one.
    */
   WindowCloseListener(NameComparator popup, FocusRequestTask access)
   {
      this(popup);
   }
}
