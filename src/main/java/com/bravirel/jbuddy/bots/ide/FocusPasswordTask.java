/*
 * Timer task that, each time it runs, requests keyboard focus for the given password field, on
 * whatever thread runs the task.
 */
package com.bravirel.jbuddy.bots.ide;

import java.util.TimerTask;

import javax.swing.JPasswordField;

class FocusPasswordTask extends TimerTask
{
	private final MainFrame owner;
	private final JPasswordField passwordField;

	FocusPasswordTask(MainFrame owner, JPasswordField passwordField)
	{
		super();
		this.owner = owner;
		this.passwordField = passwordField;
	}

	public void run()
	{
		passwordField.requestFocus();
	}
}
