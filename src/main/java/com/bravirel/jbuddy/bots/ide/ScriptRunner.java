package com.bravirel.jbuddy.bots.ide;

import bsh.Interpreter;

/**
 * Runs the script of the script panel on its own thread. The script's output
 * goes to the console, and it reads the console's input as its standard input.
 */
class ScriptRunner implements Runnable {

    private final ScriptPanel panel;
    private Thread worker;
    /** The thread of the run that was cancelled last: it ends quietly. */
    private volatile Thread cancelled;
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
            cancelled = worker;
            worker.interrupt();
            worker.stop();
        }
    }

    public void run() {
        try {
            new Interpreter().eval(script);
        } catch (Exception e) {
            if (cancelled != Thread.currentThread()) {
                e.printStackTrace();
            }
        }
    }
}
