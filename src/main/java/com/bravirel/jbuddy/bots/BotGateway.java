package com.bravirel.jbuddy.bots;

import com.bravirel.jbuddy.bots.event.BotSendMessageEvent;

/**
 * The connection of a {@link BotClient} to its chat network.
 */
public abstract class BotGateway {

    /** The client this gateway serves; set by the client. */
    BotClient client;

    /** Opens the connection; calls {@link #notifyConnected()} once it stands. */
    public abstract void connect() throws Exception;

    public abstract void disconnect();

    /** Delivers a message the bot sends. */
    public abstract void sendMessage(BotSendMessageEvent event) throws Exception;

    /** Tells the client that its connection stands. */
    protected void notifyConnected() {
        client.connected();
    }

    public BotClient getClient() {
        return client;
    }
}
