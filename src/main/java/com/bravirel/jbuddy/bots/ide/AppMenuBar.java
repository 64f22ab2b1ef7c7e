/*
 * Builds a window's menu bar. The File menu lists every action registered with the resource
 * manager, in the order its collection iterates them. Window and Console menus are added only when
 * the frame implements WindowControl or ConsoleControl, and Help > About is always last. Items
 * made through addItem report to the bar itself, and actionPerformed matches the event source
 * against the stored items to call the frame's matching method.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menu bar of the IDE's windows: the registered actions, the window's own
 * commands, and the About box.
 */
class AppMenuBar extends JMenuBar implements ActionListener {

    private final JFrame frame;
    /**
     * These items stay null when the frame lacks the matching interface. A null never equals a
     * real event source, so actionPerformed never reaches those casts.
     */
    private JMenuItem minimizeItem;
    private JMenuItem zoomItem;
    private JMenuItem clearItem;
    private JMenuItem flushItem;

    AppMenuBar(JFrame frame) {
        this.frame = frame;
        JMenu file = add(new JMenu("File"));
        for (Iterator i = ResourceManager.getInstance().getActions().iterator(); i.hasNext();) {
            file.add((Action) i.next());
        }
        if (frame instanceof WindowControl) {
            JMenu window = add(new JMenu("Window"));
            minimizeItem = addItem(window, "Minimize");
            zoomItem = addItem(window, "Zoom");
        }
        if (frame instanceof ConsoleControl) {
            JMenu console = add(new JMenu("Console"));
            clearItem = addItem(console, "Clear");
            flushItem = addItem(console, "Flush");
        }
        add(new JMenu("Help")).add("About").addActionListener(new ShowWindowListener());
    }

    private JMenuItem addItem(JMenu menu, String label) {
        JMenuItem item = menu.add(label);
        item.addActionListener(this);
        return item;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == minimizeItem) {
            ((WindowControl) frame).minimize();
        } else if (source == zoomItem) {
            ((WindowControl) frame).toggleMaximize();
        } else if (source == clearItem) {
            ((ConsoleControl) frame).resetConsole();
        } else if (source == flushItem) {
            ((ConsoleControl) frame).flushConsole();
        }
    }
}
