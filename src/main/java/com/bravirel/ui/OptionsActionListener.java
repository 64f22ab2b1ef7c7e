/*
 * Copies the state of whichever of the options frame's four check boxes fired the event into the
 * matching setter on the frame's options object, with at most one setter per event.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the state of the options frame's check boxes on to its options.
 */
class OptionsActionListener implements ActionListener {

    private final OptionsFrame optionsFrame;

    OptionsActionListener(OptionsFrame optionsFrame) {
        this.optionsFrame = optionsFrame;
    }

    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        // Events that arrive while OptionsFrame.isUpdating reports true are dropped, and so is
        // every event while ControlFlags.flag is set.
        if ((!ControlFlags.flag && OptionsFrame.isUpdating(optionsFrame)) || (ControlFlags.flag)) {
            return;
        }
        
        // Sources are compared by identity, and an event from any other source changes nothing.
        if ((!ControlFlags.flag && source == optionsFrame.firstOptionBox) || (ControlFlags.flag)) {
            optionsFrame.options.setFirstOption(optionsFrame.firstOptionBox.isSelected());
            return;
        } else if ((!ControlFlags.flag && source == optionsFrame.secondOptionBox) || (ControlFlags.flag)) {
            optionsFrame.options.setSecondOption(optionsFrame.secondOptionBox.isSelected());
            return;
        } else if ((!ControlFlags.flag && source == optionsFrame.thirdOptionBox) || (ControlFlags.flag)) {
            optionsFrame.options.setThirdOption(optionsFrame.thirdOptionBox.isSelected());
            return;
        } else if ((!ControlFlags.flag && source == optionsFrame.fourthOptionBox) || (ControlFlags.flag)) {
            optionsFrame.options.setFourthOption(optionsFrame.fourthOptionBox.isSelected());
            return;
        }
    }
}
