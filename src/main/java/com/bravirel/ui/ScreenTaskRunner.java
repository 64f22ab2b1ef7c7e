/*
 * Adapts ScreenTask.start to a Runnable so the start can be handed off and run later.
 */
package com.bravirel.ui;

class ScreenTaskRunner implements Runnable {
	private final ScreenTask owner;

	ScreenTaskRunner(final ScreenTask owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.start();
	}
}
