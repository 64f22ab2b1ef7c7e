/*
 * Routes each button action to ActionRouter.handleAction, passing the action carried by the
 * ButtonEvent that fired it.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener {
	private final ActionRouter owner;

	ActionDispatcher(final ActionRouter owner) {
		this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e) {
		// A source of any other type throws ClassCastException here.
		final ButtonEvent source = (ButtonEvent) e.getSource();
		this.owner.handleAction(source.action);
	}
}
