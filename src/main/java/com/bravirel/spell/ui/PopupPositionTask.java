package com.bravirel.spell.ui;

import java.awt.Rectangle;

/**
 * Scrolls the word under the suggestion popup back into view once the
 * markup of an auto-checked pane has settled.
 */
class PopupPositionTask implements Runnable
{
   private final SpellCheckEditor checker;
   private final int wordStart;

   PopupPositionTask(SpellCheckEditor checker, int wordStart)
   {
      this.checker = checker;
      this.wordStart = wordStart;
   }

   public void run()
   {
      Rectangle rc = SpellCheckEditor.modelRangeToView(this.checker.editor, this.wordStart, this.wordStart);

      if (rc != null)
      {
         this.checker.editor.scrollRectToVisible(rc);
      }
   }
}
