package com.bravirel.jbuddy.bots.ide;

/**
 * An open bot: its client and the view of its chat.
 */
public class BotSession {

    final IdeBotClient client;
    final BotView view;

    BotSession(IdeBotClient client) {
        this.client = client;
        client.session = this;
        view = new BotView(client);
    }
}
