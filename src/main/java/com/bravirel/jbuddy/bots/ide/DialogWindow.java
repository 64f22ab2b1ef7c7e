package com.bravirel.jbuddy.bots.ide;

/**
 * A window that can be hidden.
 */
interface DialogWindow {

    void setVisible(boolean visible);
}
