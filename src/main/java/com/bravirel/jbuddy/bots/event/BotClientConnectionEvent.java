/*
 * Carries the client as the event source and whether it is now connected.
 */
package com.bravirel.jbuddy.bots.event;

import com.bravirel.jbuddy.bots.BotClient;

import java.util.EventObject;

/**
 * A change of a client's connection.
 */
public class BotClientConnectionEvent extends EventObject {

    /**
     * False for both connecting and disconnected, since BotClient passes only newState ==
     * CONNECTED.
     */
    private final boolean connected;

    public BotClientConnectionEvent(BotClient client, boolean connected) {
        super(client);
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
