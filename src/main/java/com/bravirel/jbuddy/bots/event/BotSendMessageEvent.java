/*
 * Carries the text a bot sends, with the sending client as the event source that EventObject keeps
 * and getSource returns.
 */
package com.bravirel.jbuddy.bots.event;

import com.bravirel.jbuddy.bots.BotClient;

import java.util.EventObject;

/**
 * A message a bot sends.
 */
public class BotSendMessageEvent extends EventObject {

    private final String message;

    public BotSendMessageEvent(BotClient client, String message) {
        super(client);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
