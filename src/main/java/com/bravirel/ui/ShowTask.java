/*
 * Runnable that shows the panel held by a PanelHost by calling setShown(true).
 */
package com.bravirel.ui;

class ShowTask implements Runnable {
    private final PanelHost host;

    ShowTask(PanelHost host) {
        this.host = host;
    }

    public void run() {
        PanelHost.getPanel(this.host).setShown(true);
    }
}
