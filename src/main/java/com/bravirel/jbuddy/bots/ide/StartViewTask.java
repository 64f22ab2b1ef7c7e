/*
 * Runnable that starts one bot view through BotView.start when run.
 */
package com.bravirel.jbuddy.bots.ide;

class StartViewTask implements Runnable {

    private final BotView view;


    StartViewTask( BotView view ) {

        this.view = view;

    }


    public void run() {

        BotView.start( view );

    }

}
