/*
 * Runnable that calls Editor.updatePanel for one editor, so a panel refresh can be deferred to a
 * queue.
 */
package com.bravirel.jbuddy.bots.ide;

class PanelUpdateTask implements Runnable {

    private final Editor editor;


    PanelUpdateTask( Editor editor ) {

        this.editor = editor;
    }


    public void run() {

        Editor.updatePanel( editor );
    }
}
