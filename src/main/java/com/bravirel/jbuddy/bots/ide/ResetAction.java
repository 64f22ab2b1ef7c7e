/*
 * Swing action that resets whatever session Session.current returns at the moment it fires,
 * ignoring the event itself.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Action that resets the current session.
  */
@SuppressWarnings("serial")
class ResetAction extends AbstractAction {

    private final Application app;

    ResetAction(Application app) {
        this.app = app;
    }

    @Override public void actionPerformed( ActionEvent e ) {
        Session.current().reset();
    }

}
