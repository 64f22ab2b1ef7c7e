package com.bravirel.spell.ui;

/**
 * Marks the misspelled words of an auto-checked pane afresh after a manual
 * check.
 */
class RecheckTask implements Runnable
{
   private final SpellCheckEditor checker;
   private final RuntimeChecks pane;

   RecheckTask(SpellCheckEditor checker, RuntimeChecks pane)
   {
      this.checker = checker;
      this.pane = pane;
   }

   public void run()
   {
      this.checker.removeEditor(this.pane);
      this.checker.addEditor(this.pane);
   }
}
