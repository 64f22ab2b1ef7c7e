/*
 * Holds a script editor under a toolbar whose Execute and Cancel buttons drive a ScriptRunner,
 * with a line-number column that can be shown beside the editor. open reads a file into the editor
 * and remembers it, creating the runner on the first open and reusing it afterwards. Every insert
 * or removal in the editor's document renews the line numbers and, when autoSave is on and a file
 * is open, writes the whole text back. The panel must already sit in a JTabbedPane when open is
 * called, since open casts its parent to one.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.ui.FlatButton;
import com.bravirel.ui.FlatToolBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The script editor with its Execute and Cancel buttons. With auto save on,
 * each change is written to the script's file.
 */
class ScriptPanel extends JPanel implements DocumentListener {

    /**
     * Used both to read and to write the file, so a saved script reads back unchanged.
     */
    static final String ENCODING = "UTF-8";

    /** Runs the open script; null while none is open. */
    ScriptRunner runner;
    boolean autoSave;
    /**
     * The file save writes to; null until the first open, and null again for a moment while open
     * replaces the text.
     */
    private File file;
    private final JScrollPane scrollPane = new JScrollPane();
    private final JTextArea lineNumbers = new JTextArea("1");
    private final OptionsMenu editor;

    ScriptPanel() {
        super(new BorderLayout());
        lineNumbers.setEditable(false);
        lineNumbers.setBackground(Color.lightGray);
        editor = new OptionsMenu(this);
        editor.setLineCount(0);
        lineNumbers.setFont(editor.getFont());
        editor.getDocument().addDocumentListener(this);
        scrollPane.setViewportView(editor);
        Action execute = new ExecuteAction(this);
        execute.putValue(Action.NAME, "Execute");
        Action cancel = new CancelAction(this);
        cancel.putValue(Action.NAME, "Cancel");
        FlatToolBar toolBar = new FlatToolBar();
        toolBar.add(new FlatButton(execute));
        toolBar.add(new FlatButton(cancel));
        add(toolBar, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
    }

    /** Shows a script in the editor, in the console window's script tab. */
    void open(File script) throws IOException {
        String text = new String(Files.readAllBytes(script.toPath()), ENCODING);
        // Cleared before setText so the edit events that setText fires don't auto-save the new
        // script into the previously open file.
        file = null;
        editor.setText(text);
        editor.setCaretPosition(0);
        file = script;
        if (runner == null) {
            runner = new ScriptRunner(this);
        }
        MainFrame.getInstance().setVisible(true);
        ((JTabbedPane) getParent()).setSelectedComponent(this);
    }

    String getScript() {
        return editor.getText();
    }

    void save() throws IOException {
        Files.write(file.toPath(), getScript().getBytes(ENCODING));
    }

    void setLineNumbers(boolean on) {
        scrollPane.setRowHeaderView(on ? lineNumbers : null);
    }

    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    /**
     * Attribute changes leave the text and its lines as they are.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    private void changed() {
        StringBuffer numbers = new StringBuffer("1");
        // The root element has one child per line, so "a\nb" gives 2 and the column reads "1\n2";
        // an empty document still counts one line.
        int lines = editor.getDocument().getDefaultRootElement().getElementCount();
        for (int i = 2; i <= lines; i++) {
            numbers.append('\n').append(i);
        }
        lineNumbers.setText(numbers.toString());
        if (autoSave && file != null) {
            try {
                save();
            } catch (IOException x) {
                x.printStackTrace();
            }
        }
    }
}
