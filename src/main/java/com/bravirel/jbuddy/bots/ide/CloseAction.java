/*
 * Swing action that disposes the editor it was built for whenever it is triggered.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction extends AbstractAction {

    private final Editor editor;


    CloseAction( Editor editor ) {

        this.editor = editor;
    }


    public void actionPerformed( ActionEvent ae ) {

        editor.dispose();

    }

}
