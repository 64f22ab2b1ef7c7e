/*
 * Shows a client's sent and received counts as two stacked labels; the counts are read once, when
 * the panel is built.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotStatistics;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The counts of a client's messages.
 */
class StatisticsPanel extends JPanel {

    StatisticsPanel(BotStatistics statistics) {
        super(new GridLayout(0, 1));
        add(new JLabel("Sent: " + statistics.getSent()));
        add(new JLabel("Received: " + statistics.getReceived()));
    }
}
