/*
 * Keeps a PressableControl's mouse-down flag in step with the mouse, setting it on any button
 * press and clearing it on any release.
 */
package com.bravirel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressTrackingListener
  extends MouseAdapter
{
  private final PressableControl target;
  
  private PressTrackingListener(PressableControl control)
  {
    this.target = control;
  }
  
  public void mousePressed(MouseEvent e)
  {
    PressableControl.setMouseDown(target, true);
  }
  
  public void mouseReleased(MouseEvent e)
  {
    PressableControl.setMouseDown(target, false);
  }
  
  PressTrackingListener(PressableControl control, PressAccessMarker marker)
  {
    this(control);
  }
}
