package com.bravirel.jbuddy.bots.ide;

/**
 * A window that can be maximized and minimized from its menu.
 */
interface WindowControl extends DialogWindow {

    void toggleMaximize();

    void minimize();
}
