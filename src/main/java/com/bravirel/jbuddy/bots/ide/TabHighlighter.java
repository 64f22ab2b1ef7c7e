/*
 * Colours one tab of a tabbed pane blue to draw attention, and clears that colour as soon as the
 * tab is selected. It registers itself as a change listener on the pane when constructed.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.Color;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabHighlighter implements ChangeListener
{
	final JTabbedPane tabs;
	final int tabIndex;
	boolean highlighted = false;

	TabHighlighter(JTabbedPane tabs, int tabIndex)
	{
		this.tabs = tabs;
		this.tabIndex = tabIndex;
		tabs.addChangeListener(this);
	}

	public void stateChanged(ChangeEvent e)
	{
		if (highlighted && tabs.getSelectedIndex() == tabIndex)
			setHighlighted(false);
	}

	void setHighlighted(boolean on)
	{
		// the currently selected tab is never highlighted
		if (on == highlighted || (on && tabs.getSelectedIndex() == tabIndex))
			return;

		this.highlighted = on;
		// Clearing restores the pane's own foreground colour.
		tabs.setForegroundAt(tabIndex, (on) ? Color.blue : tabs.getForeground());
	}
}
