package com.bravirel.jbuddy.bots.ide;

import java.util.EventObject;

/**
 * A message a bot sent.
 */
public class BotEvent extends EventObject {

    BotEvent(BotSession session) {
        super(session);
    }
}
