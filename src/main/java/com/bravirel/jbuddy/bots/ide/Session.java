/*
 * Keeps one shared registry of the open bot sessions and of the listeners told about their
 * connections, failures and events. Every method locks the registry, so listeners are called while
 * the lock is held, and getClients hands back a fresh list.
 */
package com.bravirel.jbuddy.bots.ide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bots open in the IDE, and the listeners of their events.
 */
class Session {

    private static final Session current = new Session();

    /**
     * Sessions stay here once opened; reset disconnects them but removes none.
     */
    private final List sessions = new ArrayList();
    private final List listeners = new ArrayList();

    static Session current() {
        return current;
    }

    synchronized void addListener(BotEventListener listener) {
        listeners.add(listener);
    }

    /** Opens the session of a bot. */
    synchronized BotSession open(IdeBotClient client) {
        // Each call makes and keeps a new session, even for a client that is already open.
        BotSession session = new BotSession(client);
        sessions.add(session);
        return session;
    }

    synchronized List getClients() {
        // A new list, so callers can change it without touching the sessions.
        List clients = new ArrayList();
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            clients.add(((BotSession) i.next()).client);
        }
        return clients;
    }

    /** Disconnects every bot and clears its counts and its chat. */
    synchronized void reset() {
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            BotSession session = (BotSession) i.next();
            session.client.disconnect();
            session.client.getStatistics().reset();
            session.view.clear();
        }
    }

    /**
     * Another thread that calls addListener while this runs waits for the lock, since adding and
     * firing hold the same one.
     */
    synchronized void fireConnected(BotSession session) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((BotEventListener) i.next()).onConnected(session);
        }
    }

    synchronized void fireFailed(BotSession session, Exception x) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((BotEventListener) i.next()).onFailed(session, x);
        }
    }

    synchronized void fireEvent(BotSession session, BotEvent e) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((BotEventListener) i.next()).onEvent(session, e);
        }
    }
}
