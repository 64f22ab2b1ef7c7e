/*
 * Tests BotClient against Gateway, a BotGateway whose connect succeeds or throws depending on its
 * answer flag and whose sendMessage records each message. One test follows the connection state
 * through property change events, including a refused connect. The other checks that sending needs
 * a connection and that the client's statistics count sent and received messages until reset.
 */
package com.bravirel.jbuddy.bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravirel.jbuddy.bots.event.BotClientConnectionEvent;
import com.bravirel.jbuddy.bots.event.BotSendMessageEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BotClientTest {

    /** A gateway that connects when told to, and records what it delivers. */
    static class Gateway extends BotGateway {
        /**
         * When false, connect throws instead of reporting the connection.
         */
        boolean answer = true;
        final List delivered = new ArrayList();

        public void connect() throws Exception {
            if (!answer) {
                throw new Exception("refused");
            }
            notifyConnected();
        }

        public void disconnect() {
        }

        public void sendMessage(BotSendMessageEvent event) {
            delivered.add(event.getMessage());
        }
    }

    @Test
    public void connectsAndDisconnectsReportingEachChange() throws Exception {
        Gateway gateway = new Gateway();
        BotClient client = new BotClient("bot", gateway);
        final List states = new ArrayList();
        client.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                // Each event's new value is a BotClientConnectionEvent, and only its connected
                // flag is recorded. states thus lists the connection states in the order they were
                // reported.
                states.add(Boolean.valueOf(((BotClientConnectionEvent) e.getNewValue()).isConnected()));
            }
        });
        client.connect();
        assertTrue(client.isConnected());
        client.disconnect();
        assertFalse(client.isConnected() || client.isConnecting());
        // One connect and one disconnect are expected to raise three events, with connected false,
        // true, false.
        assertEquals("[false, true, false]", states.toString());
        gateway.answer = false;
        try {
            client.connect();
            fail("refused");
        } catch (Exception expected) {
        }
        // A refused connect must leave the client neither connected nor stuck connecting.
        assertFalse(client.isConnected() || client.isConnecting());
    }

    @Test
    public void countsWhatItSendsAndReceivesOnlyWhileConnected() throws Exception {
        Gateway gateway = new Gateway();
        BotClient client = new BotClient("bot", gateway);
        try {
            // Sending before connect throws IllegalStateException. The later count of 2 shows the
            // attempt is not counted.
            client.sendMessage("early");
            fail("not connected");
        } catch (IllegalStateException expected) {
        }
        client.connect();
        client.receiveMessage("hi");
        client.sendMessage("hello");
        client.sendMessage("again");
        // delivered holds only what the client sent; the received "hi" never reaches the gateway.
        assertEquals("[hello, again]", gateway.delivered.toString());
        assertEquals(2, client.getStatistics().getSent());
        assertEquals(1, client.getStatistics().getReceived());
        client.getStatistics().reset();
        // reset clears both counters.
        assertEquals(0, client.getStatistics().getSent() + client.getStatistics().getReceived());
    }
}
