/*
 * Gateway for a bot running inside the IDE: connecting reports success at once, disconnecting does
 * nothing, and sent messages go to the client's output listener instead of a network.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotGateway;
import com.bravirel.jbuddy.bots.event.BotSendMessageEvent;

public class IdeBotGateway extends BotGateway {


    public void disconnect() {}


    public void connect() {

        notifyConnected();

    }


    /**
     * Assumes the gateway's client is an IdeBotClient; any other client type fails the cast.
     */
    public void sendMessage( BotSendMessageEvent event )
        throws Exception  {

        ( ( IdeBotClient ) getClient() ).outputListener.messageSent( event );

    }

}
