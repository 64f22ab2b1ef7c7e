/*
 * Draws a toolbar-style button whose border shows only while it is selected, or while it is both
 * enabled and highlighted. Otherwise, when the flat look is on, the border is swapped for an empty
 * one with equal insets so the content does not shift. Every constructor ends in initialize, which
 * adds a HoverListener, turns on rollover and stops focus painting.
 */
package com.bravirel.ui;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

import com.bravirel.core.BuildFlags;

public class FlatButton
  extends JButton
{
  /**
   * This is fixed once at class load, so a later change to either check has no effect on any
   * button.
   */
  private static final boolean flatLook = (BuildFlags.isFlatLookSupported()) && (!RuntimeChecks.isFlatLookDisabled());
  
  private boolean highlighted = false;
  
  public FlatButton()
  {
    initialize();
  }
  
  public FlatButton(Action a)
  {
    super(a);
    initialize();
  }
  
  public FlatButton(Icon icon)
  {
    super(icon);
    initialize();
  }
  
  public FlatButton(String text)
  {
    super(text);
    initialize();
  }
  
  public FlatButton(String text, Icon icon)
  {
    super(text, icon);
    initialize();
  }
  
  public Border getBorder()
  {
    Border b = super.getBorder();
    if (!flatLook || isActiveState() || b == null) {
      return b;
    }
    Insets i = getInsets();
    return BorderFactory.createEmptyBorder(i.top, i.left, i.bottom, i.right);
  }
  
  public Insets getMargin()
  {
    Insets i = super.getMargin();
    if (i != null)
    {
      // The horizontal margins are made equal to the larger vertical one: top 2 and bottom 4 give
      // left and right of 4.
      i.left = i.right = Math.max(i.top, i.bottom);
    }
    return i;
  }
  
  public void paintBorder(Graphics g)
  {
    if (!isActiveState()) {
      return;
    }
    super.paintBorder(g);
  }
  
  private void initialize()
  {
    addMouseListener(new HoverListener(this, null));
    setFocusPainted(false);
    setOpaque(false);
    setRolloverEnabled(true);
  }
  
  private boolean isActiveState()
  {
    return isSelected() || (highlighted && isEnabled());
  }
  
  /**
   * Static setter for the highlight flag. It returns the value passed in and does not repaint.
   */
  static boolean setHighlighted(FlatButton button, boolean highlighted)
  {
      button.highlighted = highlighted;
      return highlighted;
  }
  
}
