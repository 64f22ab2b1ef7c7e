package com.bravirel.jbuddy.bots.ide;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * The console's input line: a line typed here and ended with Enter is shown in
 * the console and becomes the standard input. The line takes the focus
 * whenever the console window is activated, and leaves room for the window's
 * resize grip.
 */
class ConsoleInputPanel extends JPanel implements ActionListener {

    private final ColorSettingsPanel console;
    private final JPasswordField field = new JPasswordField();
    private final Timer timer = new Timer(true);

    ConsoleInputPanel(ColorSettingsPanel console) {
        super(new BorderLayout());
        this.console = console;
        field.setEchoChar((char) 0);
        field.addActionListener(this);
        add(field);
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 18));
        setOpaque(false);
        System.setIn(console.model);
    }

    public void addNotify() {
        super.addNotify();
        final Window window = SwingUtilities.getWindowAncestor(this);
        if (window instanceof MainFrame) {
            window.addWindowListener(new WindowAdapter() {
                public void windowActivated(WindowEvent e) {
                    timer.schedule(new FocusPasswordTask((MainFrame) window, field), 100);
                }
            });
        }
    }

    public void actionPerformed(ActionEvent e) {
        String line = new String(field.getPassword()) + "\n";
        field.setText("");
        console.appendText(line);
        console.model.append(line);
    }
}
