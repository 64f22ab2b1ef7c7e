/*
 * Swing action that shows the single main frame, creating it on first use through getInstance and
 * focusing its console.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Shows the main frame.
  */
@SuppressWarnings("serial")
class ShowWindowAction extends AbstractAction {

    private final Application app;

    ShowWindowAction(Application app) {
        this.app = app;
    }

    @Override public void actionPerformed( ActionEvent e ) {
        MainFrame.getInstance().setVisible( true );
    }

}
