/*
 * Builds a client's chat window: a read-only transcript above a split, with the input pane, status
 * line and document view below. Typed text goes through send to the client's receiveMessage and is
 * echoed with a "> " prefix. The bot's messages arrive through post from any thread and wait in
 * pending under its lock. updatePanel moves them into the transcript on the event thread and
 * rewrites the status line from the client's connection and statistics. send, clear and
 * updateInput each call updatePanel.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.export.xml.ParserFactory;
import com.bravirel.export.xml.RichContentLoader;
import com.bravirel.export.xml.RichDocument;
import com.bravirel.jbuddy.bots.BotStatistics;
import com.bravirel.spell.ui.RuntimeChecks;
import com.bravirel.swing.text.DocumentView;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

/**
 * The chat window of a client: what the developer types is handed to the bot
 * on Enter, and what the bot sends appears above it. Escape closes the window.
 */
class Editor extends JFrame {

    private static final ParserFactory kit = new ParserFactory();

    private final IdeBotClient client;
    private final RuntimeChecks transcript = new RuntimeChecks();
    private final ConsoleTextPane input;
    private final DocumentView documentView;
    private final JLabel status = new JLabel();
    /**
     * Guarded by its own monitor because post adds to it from the bot's thread while updatePanel
     * drains it on the event thread.
     */
    private final List pending = new ArrayList();
    private final Action enterAction = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
            send();
        }
    };

    Editor(IdeBotClient client) {
        super(client.toString());
        this.client = client;
        transcript.setEditable(false);
        input = new ConsoleTextPane(this);
        documentView = new DocumentView(input.getDocument());
        CloseAction closeAction = new CloseAction(this);
        input.getDocument().addDocumentListener(new DocumentChangeListener(this, closeAction));
        client.addPropertyChangeListener(new StatusChangeListener(this, closeAction));
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
        getRootPane().getActionMap().put("close", closeAction);
        JPanel south = new JPanel(new BorderLayout());
        south.add(status, BorderLayout.CENTER);
        south.add(documentView, BorderLayout.EAST);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(new JScrollPane(input), BorderLayout.CENTER);
        bottom.add(south, BorderLayout.SOUTH);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(transcript), bottom);
        // Weight 1 gives all extra height to the transcript, so the input area keeps its size when
        // the window grows.
        split.setResizeWeight(1);
        getContentPane().add(split);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Set up front so an empty input cannot send and a disconnected client's input starts
        // disabled.
        textChanged(this);
        updateInput(this);
        setSize(360, 320);
        setLocationByPlatform(true);
    }

    /** Hands the typed text to the bot. */
    private void send() {
        String text = input.getText();
        // Cleared before the hand-off, so the input is empty even when receiveMessage throws; that
        // exception is printed, not rethrown.
        input.setText("");
        appendMessage("> " + text);
        try {
            client.receiveMessage(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes the sent and received counts and shows any messages the bot posted meanwhile.
        updatePanel(this);
    }

    /** Adds a message to the chat, its links made links. */
    private void appendMessage(String text) {
        RichDocument document = transcript.getRichDocument();
        try {
            // The newline goes only between messages, so after "a" then "b" the text is "a\nb",
            // with no leading blank line.
            if (document.getLength() > 0) {
                document.insertString(document.getLength(), "\n", null);
            }
            new RichContentLoader().loadPlain(new StringReader(text), kit, document);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clear() {
        transcript.setText("");
        updatePanel(this);
    }

    /** Takes a message of the bot from any thread. */
    static void post(Editor editor, String message) {
        synchronized (editor.pending) {
            editor.pending.add(message);
        }
        EventQueue.invokeLater(new PanelUpdateTask(editor));
    }

    static Action getEnterAction(Editor editor) {
        return editor.enterAction;
    }

    /** Enter sends only when there is text. */
    static void textChanged(Editor editor) {
        editor.enterAction.setEnabled(editor.input.getDocument().getLength() > 0);
    }

    static boolean isViewActive(Editor editor) {
        return editor.documentView.isShowing();
    }

    static DocumentView getDocumentView(Editor editor) {
        return editor.documentView;
    }

    /** Input is open only while the client is connected. */
    static void updateInput(Editor editor) {
        // The input follows the client's current connection state, and updatePanel makes the
        // status line match.
        editor.input.setEnabled(editor.client.isConnected());
        updatePanel(editor);
    }

    /** Shows the bot's pending messages, the connection and the counts. */
    static void updatePanel(Editor editor) {
        synchronized (editor.pending) {
            // Draining and clearing under one lock keeps a concurrent post from being lost between
            // the two; messages appear in the order posted.
            for (Iterator i = editor.pending.iterator(); i.hasNext();) {
                editor.appendMessage((String) i.next());
            }
            editor.pending.clear();
        }
        BotStatistics statistics = editor.client.getStatistics();
        // For a connected client with 3 sent and 5 received this reads "connected, sent 3,
        // received 5".
        editor.status.setText((editor.client.isConnected() ? "connected" : "not connected")
            + ", sent " + statistics.getSent() + ", received " + statistics.getReceived());
    }
}
