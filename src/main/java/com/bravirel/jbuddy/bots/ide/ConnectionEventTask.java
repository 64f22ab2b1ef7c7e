/*
 * Runnable that carries one bot connection event and, when run, passes it with its view to
 * BotView.handleConnection, so the handling can be handed to an executor or event queue.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.event.BotClientConnectionEvent;

class ConnectionEventTask implements Runnable {

    private final BotView view;

    private final BotClientConnectionEvent connectionEvent;


    ConnectionEventTask( BotView view, BotClientConnectionEvent e ) {

        this.view = view;
        this.connectionEvent = e;

    }


    public void run() {

        BotView.handleConnection( view, connectionEvent );

    }

}
