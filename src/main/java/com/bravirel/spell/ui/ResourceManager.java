package com.bravirel.spell.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A panel that looks raised, and lowered while it is pressed; pressing it
 * drops down its menu.
 */
class ResourceManager extends JPanel
{
   protected final JPopupMenu menu = new JPopupMenu();

   ResourceManager()
   {
      super(new BorderLayout());
      this.setBorder(BorderFactory.createRaisedBevelBorder());
      this.addMouseListener(new PressStateListener(this, null));
   }

   static void setPressed(ResourceManager panel, boolean pressed)
   {
      panel.setBorder(pressed ? BorderFactory.createLoweredBevelBorder() : BorderFactory.createRaisedBevelBorder());

      if (pressed)
      {
         panel.menu.show(panel, 0, panel.getHeight());
      }
   }
}
