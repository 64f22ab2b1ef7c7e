package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.event.BotClientConnectionEvent;
import com.bravirel.jbuddy.bots.event.BotSendMessageEvent;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows a client: its chat window opens when it connects, and what the bot
 * sends appears there.
 */
class BotView implements PropertyChangeListener {

    final IdeBotClient client;
    Editor editor;

    BotView(IdeBotClient client) {
        this.client = client;
        client.outputListener = this;
        client.addPropertyChangeListener(this);
        EventQueue.invokeLater(new StartViewTask(this));
    }

    public void propertyChange(PropertyChangeEvent e) {
        EventQueue.invokeLater(new ConnectionEventTask(this, (BotClientConnectionEvent) e.getNewValue()));
    }

    /** Takes a message of the bot, on the bot's thread. */
    void messageSent(BotSendMessageEvent event) {
        Editor.post(editor, event.getMessage());
    }

    void clear() {
        editor.clear();
    }

    static void start(BotView view) {
        view.editor = new Editor(view.client);
    }

    static void handleConnection(BotView view, BotClientConnectionEvent e) {
        if (e.isConnected()) {
            view.editor.setVisible(true);
        }
        EventQueue.invokeLater(new PanelLayoutTask(view.editor));
    }
}
