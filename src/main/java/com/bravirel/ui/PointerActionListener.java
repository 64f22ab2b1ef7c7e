/*
 * Timer-driven step of a window drag. It starts the drag from the recorded press point, then moves
 * the windows to the most recent pointer position. It clears that position afterwards so each
 * recorded point is applied only once.
 */
package com.bravirel.ui;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PointerActionListener
  implements ActionListener
{
  private final DragTracker target;
  
  PointerActionListener(DragTracker parent)
  {
    target = parent;
  }
  
  public void actionPerformed(ActionEvent e)
  {
	Point currPoint = DragTracker.getLastPoint(target);
    if (currPoint != null) {
      Point pressPoint = DragTracker.getPressPoint(target);
      // Within the maximum distance, the drag starts with the existing set of windows. Farther
      // away, the set is first cut down to the drag source alone.
      if (DragTracker.pointDistance(pressPoint, DragTracker.getLastPoint(target)) < DragTracker.getMaxDistanceOf(target)) {
        DragTracker.beginDragFor(target, DragTracker.getPressPoint(target));
        currPoint = DragTracker.getLastPoint(target);
      } else {
        DragTracker.getMovingWindows(target).clear();
        DragTracker.getMovingWindows(target).add(DragTracker.getDragSource(target));
        DragTracker.beginDragFor(target, DragTracker.getPressPoint(target));
        currPoint = DragTracker.getLastPoint(target);
      }
    } else {
    	DragTracker.beginDragFor(target, DragTracker.getPressPoint(target));
        currPoint = DragTracker.getLastPoint(target);
    }
    
    if (currPoint == null) {
      return;
    }
    currPoint = DragTracker.getLastPoint(target);
    DragTracker.setLastPoint(target, null);
    DragTracker.moveWindowsFor(target, currPoint);
  }
}
