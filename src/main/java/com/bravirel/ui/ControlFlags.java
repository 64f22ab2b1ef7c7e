package com.bravirel.ui;

import javax.swing.JToolBar;

/**
 * Tool bar base of the library's bars; holds two switches that stay off.
 */
public class ControlFlags extends JToolBar {
    public static boolean flag, active;
}
