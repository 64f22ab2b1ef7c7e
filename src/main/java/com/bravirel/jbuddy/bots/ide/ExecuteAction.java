/*
 * Swing action that starts the script runner currently held by a script panel.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ExecuteAction extends AbstractAction {

    private final ScriptPanel source;


    ExecuteAction( ScriptPanel source ) {

        this.source = source;

    }


    public void actionPerformed( ActionEvent ae ) {

        // The runner is read at click time, so the one current at that moment is executed.
        ScriptRunner runner = source.runner;

        if( ClientTreeNode.updating || runner != null ) {

            runner.execute();

        }

    }

}
