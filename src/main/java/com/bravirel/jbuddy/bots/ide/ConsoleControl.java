package com.bravirel.jbuddy.bots.ide;

/**
 * A window holding a console.
 */
interface ConsoleControl {

    /** Clears the console. */
    void resetConsole();

    /** Shows what was written to the console and is still pending. */
    void flushConsole();
}
