package com.bravirel.jbuddy.bots.ide;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Window adapter that closes the IDE window when the user closes it.
  */
class MainWindowCloser extends WindowAdapter {

    private final IdeWindow controller;

    MainWindowCloser(IdeWindow controller) {
        this.controller = controller;
    }

    @Override public void windowClosing(WindowEvent e) {
        controller.close();
    }

}
