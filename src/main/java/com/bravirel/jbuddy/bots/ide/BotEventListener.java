package com.bravirel.jbuddy.bots.ide;

/** Listener for bot session lifecycle events.
  */
public interface BotEventListener {

    void onConnected(BotSession session);

    void onFailed(BotSession session, Exception x);

    void onEvent(BotSession session, BotEvent e);

}
