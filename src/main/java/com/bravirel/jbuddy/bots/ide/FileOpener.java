package com.bravirel.jbuddy.bots.ide;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

/**
 * Opens bots and scripts: the menu's Open action, and the target of dropped files.
 */
class FileOpener extends AbstractAction {

    FileOpener() {
        super("Open...");
    }

    /** Opens the file on the event thread. */
    void open(File file) {
        EventQueue.invokeLater(new OpenFileTask(file));
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser(new File("."));
        if (chooser.showOpenDialog(Application.window) == JFileChooser.APPROVE_OPTION) {
            open(chooser.getSelectedFile());
        }
    }
}
