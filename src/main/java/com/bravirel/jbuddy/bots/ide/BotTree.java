package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotClient;
import com.bravirel.ui.CustomTree;
import com.bravirel.ui.SortedTreeModel;
import com.bravirel.ui.TreeNodeRenderer;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The tree of the open bots: a node for each bot file, with its client under
 * it. A double click on a client connects or disconnects it; the mouse resting
 * on a client shows its statistics.
 */
class BotTree extends CustomTree {

    private final SortedTreeModel model;
    private StatisticsPopup popup;
    private TreeNode popupNode;

    BotTree() {
        this(new SortedTreeModel(new DefaultMutableTreeNode()));
    }

    private BotTree(SortedTreeModel model) {
        super(model);
        this.model = model;
        setShowsRootHandles(true);
        setCellRenderer(new TreeNodeRenderer() {
            {
                accessoryLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
            }

            protected void updateText() {
                super.updateText();
                accessoryLabel.setVisible(value instanceof ClientTreeNode);
                if (value instanceof ClientTreeNode) {
                    BotClient client = ((ClientTreeNode) value).getClient();
                    accessoryLabel.setText(client.isConnected() ? "online" : client.isConnecting() ? "connecting" : "offline");
                }
            }
        });
        model.addTreeModelListener(new TreeInsertListener(this, null));
        addMouseListener(new BotTreeMouseListener(this));
    }

    /** Adds the node of a bot. */
    void addBot(IdeBotClient client) {
        client.addPropertyChangeListener(new PropertyChangeRefresher(this, null));
        model.insertSorted(new SelectableTreeNode(client), (DefaultMutableTreeNode) model.getRoot());
    }

    /** The mouse resting on a client shows its statistics. */
    protected void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(e);
        TreeNode node = getSelectedNode();
        if (node == popupNode) {
            return;
        }
        hidePopup();
        if (node instanceof ClientTreeNode) {
            popupNode = node;
            popup = new StatisticsPopup(SwingUtilities.getWindowAncestor(this), ((ClientTreeNode) node).getClient().getStatistics());
            Point point = e.getLocationOnScreen();
            popup.setLocation(point.x + 16, point.y + 16);
            popup.setVisible(true);
        }
    }

    protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_EXITED || e.getID() == MouseEvent.MOUSE_PRESSED) {
            hidePopup();
        }
    }

    private void hidePopup() {
        if (popup != null) {
            popup.dispose();
        }
        popup = null;
        popupNode = null;
    }

    /** A double click on a client is handled: it connects or disconnects it. */
    static boolean handleClick(BotTree tree, TreePath path, MouseEvent e) {
        return e.getClickCount() == 2;
    }

    /** Redraws the clients, whose state may have changed. */
    static void refresh(BotTree tree) {
        for (Enumeration e = ((DefaultMutableTreeNode) tree.model.getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
            tree.model.nodeChanged((TreeNode) e.nextElement());
        }
    }

    static void selectPath(BotTree tree, TreePath path, boolean expand) {
        if (expand) {
            tree.expandPath(path);
        }
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }
}
