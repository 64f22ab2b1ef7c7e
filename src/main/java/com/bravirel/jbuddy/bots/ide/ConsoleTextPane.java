/*
 * Console input pane bound to an editor: its length limit is set to -1, and Enter is mapped to the
 * editor's enter action.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.spell.ui.RuntimeChecks;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

class ConsoleTextPane extends RuntimeChecks {

    private final Editor editor;


    ConsoleTextPane( Editor editor ) {

        this.editor = editor;

        setLimit( -1 );
        // The new keymap has the current one as its parent, so only Enter is overridden and every
        // other key binding still resolves through the parent.
        Keymap keymap = JTextPane.addKeymap( null, getKeymap() );

        keymap.addActionForKeyStroke( KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ), Editor.getEnterAction( editor ) );

        setKeymap( keymap );

    }


    public Dimension getPreferredScrollableViewportSize() {

        // Requests a viewport only 50 pixels tall from an enclosing scroll pane; width 1 is a
        // minimal request.
        return new Dimension( 1, 50 );

    }

}
