/*
 * Adapts ScreenTask.close to a Runnable so the close can be handed off and run later.
 */
package com.bravirel.ui;

class ScreenCloseRunner implements Runnable {
	private final ScreenTask owner;

	ScreenCloseRunner(final ScreenTask owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.close();
	}
}
