package com.bravirel.jbuddy.bots;

import com.bravirel.jbuddy.bots.event.BotClientConnectionEvent;
import com.bravirel.jbuddy.bots.event.BotSendMessageEvent;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A bot on a chat network: it connects through its gateway, receives messages
 * and sends them, and counts both. Changes of its connection are reported as
 * changes of the property {@link #CONNECTION}, whose new value is a
 * {@link BotClientConnectionEvent}.
 */
public class BotClient {

    public static final String CONNECTION = "connection";

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    private final String name;
    private final BotGateway gateway;
    private final BotStatistics statistics = new BotStatistics();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private int state = DISCONNECTED;

    public BotClient(String name, BotGateway gateway) {
        this.name = name;
        this.gateway = gateway;
        gateway.client = this;
    }

    public synchronized boolean isConnecting() {
        return state == CONNECTING;
    }

    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    /** Connects through the gateway; a failure leaves the client disconnected. */
    public void connect() throws Exception {
        setState(CONNECTING);
        try {
            gateway.connect();
        } catch (Exception e) {
            setState(DISCONNECTED);
            throw e;
        }
    }

    public void disconnect() {
        gateway.disconnect();
        setState(DISCONNECTED);
    }

    void connected() {
        setState(CONNECTED);
    }

    /** Sends a message of the bot through the gateway. */
    public void sendMessage(String text) throws Exception {
        if (!isConnected()) {
            throw new IllegalStateException("not connected: " + name);
        }
        gateway.sendMessage(new BotSendMessageEvent(this, text));
        statistics.sent++;
    }

    /** Takes a message for the bot and hands it to {@link #messageReceived(String)}. */
    public void receiveMessage(String text) throws Exception {
        if (!isConnected()) {
            throw new IllegalStateException("not connected: " + name);
        }
        statistics.received++;
        messageReceived(text);
    }

    /** What the bot does with a message it received: nothing here. */
    protected void messageReceived(String text) throws Exception {
    }

    public BotStatistics getStatistics() {
        return statistics;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    public String toString() {
        return name;
    }

    private void setState(int newState) {
        synchronized (this) {
            state = newState;
        }
        listeners.firePropertyChange(CONNECTION, null, new BotClientConnectionEvent(this, newState == CONNECTED));
    }
}
