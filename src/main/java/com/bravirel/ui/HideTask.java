/*
 * Runnable that hides the panel held by a PanelHost by calling setShown(false).
 */
package com.bravirel.ui;

class HideTask implements Runnable {
    private final PanelHost host;

    HideTask(PanelHost host) {
        this.host = host;
    }

    public void run() {
        PanelHost.getPanel(this.host).setShown(false);
    }
}
