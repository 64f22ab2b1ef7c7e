package com.bravirel.jbuddy.bots.ide;

import bsh.Interpreter;

/**
 * Runs the script of the script panel on its own thread. The script's output
 * goes to the console, and it reads the console's input as its standard input.
 */
class ScriptRunner implements Runnable {

    private final ScriptPanel panel;
    private Thread worker;
    private String script;

    ScriptRunner(ScriptPanel panel) {
        this.panel = panel;
    }

    /** Starts the script, unless it is running. */
    synchronized void execute() {
        if (worker != null && worker.isAlive()) {
            return;
        }
        script = panel.getScript();
        worker = new Thread(this, "script");
        worker.start();
    }

    /** Stops the running script. */
    synchronized void cancel() {
        if (worker != null && worker.isAlive()) {
            worker.interrupt();
            worker.stop();
        }
    }

    public void run() {
        try {
            new Interpreter().eval(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
