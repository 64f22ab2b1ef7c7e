package com.bravirel.jbuddy.bots.ide;

import java.awt.EventQueue;
import java.awt.dnd.DropTarget;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The main window: the tree of the open bots. A file dropped on it is opened.
 */
class IdeWindow extends JFrame implements BotEventListener {

    final FileOpener fileOpener;
    final BotTree tree = new BotTree();

    IdeWindow(FileOpener fileOpener) {
        super("Bots");
        this.fileOpener = fileOpener;
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new MainWindowCloser(this));
        setJMenuBar(new AppMenuBar(this));
        getContentPane().add(new JScrollPane(tree));
        tree.setDropTarget(new DropTarget(tree, new FileDropHandler(this)));
        Session.current().addListener(this);
        setSize(320, 400);
    }

    void refresh() {
        BotTree.refresh(tree);
    }

    /** Disconnects every bot and ends the program. */
    void close() {
        for (Iterator i = Session.current().getClients().iterator(); i.hasNext();) {
            ((IdeBotClient) i.next()).disconnect();
        }
        dispose();
        System.exit(0);
    }

    /** Brings the window of the bots to the front. */
    void activateDocument() {
        setVisible(true);
        toFront();
    }

    public void onConnected(BotSession session) {
        EventQueue.invokeLater(new ControllerTask(this));
    }

    public void onFailed(BotSession session, Exception x) {
        x.printStackTrace();
        EventQueue.invokeLater(new ControllerTask(this));
    }

    public void onEvent(BotSession session, BotEvent e) {
        EventQueue.invokeLater(new ControllerTask(this));
    }
}
