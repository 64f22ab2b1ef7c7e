package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotClient;
import com.bravirel.jbuddy.bots.BotGateway;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bsh.Interpreter;

/**
 * A bot written as a script: its file is read anew at each connect, with the
 * client as {@code client}; each message for the bot is handed to the script's
 * {@code messageReceived(text)} on the bot's own thread.
 */
class IdeBotClient extends BotClient {

    static final String HANDLER = "messageReceived";

    final File file;
    BotView outputListener;
    BotSession session;
    private Interpreter interpreter;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    IdeBotClient(File file, BotGateway gateway) {
        super(file.getName().substring(0, file.getName().lastIndexOf('.')), gateway);
        this.file = file;
    }

    public void connect() throws Exception {
        try {
            Interpreter bot = new Interpreter();
            bot.set("client", this);
            bot.source(file.getPath());
            interpreter = bot;
            super.connect();
            Session.current().fireConnected(session);
        } catch (Exception e) {
            Session.current().fireFailed(session, e);
            throw e;
        }
    }

    public void sendMessage(String text) throws Exception {
        super.sendMessage(text);
        Session.current().fireEvent(session, new BotEvent(session));
    }

    protected void messageReceived(final String text) {
        worker.execute(new Runnable() {
            public void run() {
                try {
                    interpreter.getNameSpace().invokeMethod(HANDLER, new Object[] { text }, interpreter);
                } catch (Exception e) {
                    Session.current().fireFailed(session, e);
                }
            }
        });
    }
}
