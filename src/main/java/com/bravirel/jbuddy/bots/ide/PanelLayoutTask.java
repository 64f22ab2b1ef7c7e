/*
 * Runnable that calls Editor.updateInput for one editor, so an input refresh can be deferred to a
 * queue.
 */
package com.bravirel.jbuddy.bots.ide;

class PanelLayoutTask implements Runnable {

    private final Editor editor;


    PanelLayoutTask( Editor editor ) {

        this.editor = editor;

    }


    public void run() {

        Editor.updateInput( editor );

    }
}
