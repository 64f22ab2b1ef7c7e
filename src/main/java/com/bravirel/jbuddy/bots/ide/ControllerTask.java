/*
 * Runnable wrapper that calls refresh on the given IDE window each time it runs.
 */
package com.bravirel.jbuddy.bots.ide;

/** Runnable that refreshes the IDE window.
  */
class ControllerTask implements Runnable {

    private final IdeWindow controller;

    ControllerTask(IdeWindow controller) {
        this.controller = controller;
    }

    @Override public void run() {
        controller.refresh();
    }

}
