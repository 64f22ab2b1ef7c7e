/*
 * Mouse listener that records on the ResourceManager whether a mouse button is held: true on
 * press, false on release.
 */
package com.bravirel.spell.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressStateListener extends MouseAdapter
{
   private final ResourceManager panel;

   private PressStateListener(ResourceManager panel)
   {
      this.panel = panel;
   }

   public void mousePressed(MouseEvent e)
   {
      ResourceManager.setPressed(this.panel, true);
   }

   public void mouseReleased(MouseEvent e)
   {
      ResourceManager.setPressed(this.panel, false);
   }

   /**
    * The second argument is ignored; this constructor only forwards to the private one.
    */
   PressStateListener(ResourceManager panel, SpellSettingsHolder access)
   {
      this(panel);
   }
}
