/*
 * Turns left-button drags on a SelectionPanel into a selection: a press records the start point
 * and clears the old selection, and a release finishes it. Follow-up work runs through single-shot
 * 100 ms Swing timers, whose actions reach the panel through getTarget.
 */
package com.bravirel.ui;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.bravirel.core.BuildFlags;

class SelectionMouseAdapter extends MouseAdapter
{
  private final SelectionPanel target;
  
  private SelectionMouseAdapter(SelectionPanel panel)
  {
    target = panel;
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    if (!SwingUtilities.isLeftMouseButton(e)) {
      return;
    }
    SelectionPanel.setStartPoint(target, e.getPoint());
    SelectionPanel.setSelection(target, null);
    target.repaint();
  }
  
  @Override
  public void mouseReleased(MouseEvent e)
  {
    Timer t;
    // A control-click with the left button counts as a right click where the platform asks for it
    if ((SwingUtilities.isRightMouseButton(e)) || (BuildFlags.isControlClickPopup() && SwingUtilities.isLeftMouseButton(e) && e.isControlDown()))
    {
      // A non-null start point means a left-button press has not yet been released, so the popup
      // release is ignored.
      if (SelectionPanel.getStartPoint(target) != null) {
        return;
      }
      target.theme.hideOverlay();
      t = new Timer(100, new ClearSelectionAction(this));
      t.setRepeats(false);
      t.start();
      return;
    }
    
    if (!SwingUtilities.isLeftMouseButton(e)) {
      return;
    }
    
    SelectionPanel.refresh(target);
    
    SelectionPanel.setStartPoint(target, null);
    Rectangle curSel = SelectionPanel.getSelection(target);
    
	// A 1 by 1 selection is a click rather than a drag, so it only repaints and schedules nothing.
	if ((curSel.width != 1) || (curSel.height != 1)) {
      target.theme.hideOverlay();
      curSel = SelectionPanel.getSelection(target);
	}else{
		target.repaint();
		return;
		
	}
    // The repaint runs once, 100 ms later on the event thread, with the selection read after the
    // overlay was hidden.
    t = new Timer(100, new SelectionRepaintAction(this, curSel));
    t.setRepeats(false);
    t.start();
  }
  
  SelectionMouseAdapter(SelectionPanel panel, SelectionAccessMarker marker)
  {
    this(panel);
  }
  
  static SelectionPanel getTarget(SelectionMouseAdapter adapter)
  {
    return adapter.target;
  }
}
