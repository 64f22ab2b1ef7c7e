package com.bravirel.jbuddy.bots;

/**
 * The counts of the messages a {@link BotClient} sent and received.
 */
public class BotStatistics {

    volatile int sent;
    volatile int received;

    public int getSent() {
        return sent;
    }

    public int getReceived() {
        return received;
    }

    /** Starts both counts anew. */
    public void reset() {
        sent = 0;
        received = 0;
    }
}
