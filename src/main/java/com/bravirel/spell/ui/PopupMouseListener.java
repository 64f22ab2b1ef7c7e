/*
 * Mouse listener that asks the editor to show its context popup when a press or release is the
 * platform's popup trigger.
 */
package com.bravirel.spell.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseListener extends MouseAdapter
{
   private final RuntimeChecks editor;

   private PopupMouseListener(RuntimeChecks editor)
   {
      this.editor = editor;
   }

   public void mousePressed(MouseEvent e)
   {
      if (e.isPopupTrigger())
      {
         this.editor.showPopup(e);
      }
   }

   /**
    * Both press and release are checked because AWT reports the popup trigger on press on some
    * platforms and on release on others.
    */
   public void mouseReleased(MouseEvent e)
   {
      if (e.isPopupTrigger())
      {
         this.editor.showPopup(e);
      }
   }

   /**
    * The second argument is ignored; this constructor only forwards to the private one.
    */
   PopupMouseListener(RuntimeChecks editor, RuntimeChecksAccess access)
   {
      this(editor);
   }
}
