/*
 * Action listener that fetches the AboutFrame from getInstance with a null argument and makes it
 * visible on every action.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowWindowListener implements ActionListener {

    public void actionPerformed( ActionEvent e ) {

        AboutFrame.getInstance( null ).setVisible( true );

    }

}
