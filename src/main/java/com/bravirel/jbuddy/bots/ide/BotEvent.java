package com.bravirel.jbuddy.bots.ide;

import java.util.EventObject;

/**
 * A message a bot sent.
 */
public class BotEvent extends EventObject {

    final String message;

    BotEvent(BotSession session, String message) {
        super(session);
        this.message = message;
    }
}
