/*
 * Hands an instance to the event thread, whose run builds the checker from the word list, appends
 * every file to the one shared pane and only then lays out the frame. The pane is the single
 * document that the loader fills, the checker checks and the controller below edits. One
 * actionPerformed serves both the button and the check box, telling them apart by event source.
 * The checker exists before either listener is attached, so an action never finds it unset.
 */
package com.bravirel.spell.example;

import com.bravirel.export.xml.ParserFactory;
import com.bravirel.export.xml.RichContentLoader;
import com.bravirel.markup.html.HtmlParserFactory;
import com.bravirel.registry.flags.FlagCatalog;
import com.bravirel.spell.ui.RuntimeChecks;
import com.bravirel.spell.ui.SpellCheckEditor;
import com.bravirel.spell.ui.SpellController;
import com.swabunga.spell.engine.SpellDictionaryHashMap;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A spell-checked pane loaded from files: rich-content XML (.xml), an HTML
 * fragment (.html) or plain text (any other), with the emoticons of code 10.
 * A button checks the spelling, a box checks it as you type, and the options
 * below set the text's colours and size. Arguments: the files to load
 * (default: sample.xml and sample.html beside this file); the dictionary is
 * words.txt beside this file. Run from the project's root.
 */
public class SpellExample implements Runnable, ActionListener {
    /**
     * Relative path, so the default files and the word list resolve only when run from the project
     * root.
     */
    private static final String DIR = "examples/com/bravirel/spell/example/";

    private final String[] files;
    private final RuntimeChecks pane = new RuntimeChecks();
    private final JCheckBox auto = new JCheckBox("Check as you type");
    private SpellCheckEditor checker;

    private SpellExample(String[] files) {
        this.files = files;
    }

    /**
     * invokeAndWait runs run on the event thread and waits, so a load failure reaches main wrapped
     * in an InvocationTargetException.
     */
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new SpellExample(args.length > 0 ? args
                : new String[] { DIR + "sample.xml", DIR + "sample.html" }));
    }

    public void run() {
        try {
            checker = new SpellCheckEditor(new SpellDictionaryHashMap(new File(DIR + "words.txt")));
            // Files are appended in argument order; without arguments the XML sample comes before
            // the HTML one.
            for (int i = 0; i < files.length; i++) {
                load(files[i]);
            }
        } catch (Exception e) {
            // Any failure stops here, before the frame is built, so no window appears.
            throw new RuntimeException(e);
        }
        JButton check = new JButton("Check spelling");
        check.addActionListener(this);
        auto.addActionListener(this);
        JPanel buttons = new JPanel();
        buttons.add(check);
        buttons.add(auto);
        JFrame frame = new JFrame("Spell check");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(buttons, BorderLayout.NORTH);
        frame.getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
        frame.getContentPane().add(new SpellController(pane), BorderLayout.SOUTH);
        frame.setSize(560, 360);
        frame.setVisible(true);
    }

    private void load(String file) throws Exception {
        // Only a .html name picks the HTML kit, and the kit then makes the loader that matches it.
        ParserFactory kit = file.endsWith(".html") ? new HtmlParserFactory() : new ParserFactory();
        RichContentLoader loader = kit.createTokenizer();
        loader.setTextSink(FlagCatalog.getInstance().getEntryByCode(10));
        // A newline separates files; the first file, loaded into an empty pane, gets none.
        if (pane.getDocument().getLength() > 0) {
            pane.getDocument().insertString(pane.getDocument().getLength(), "\n", null);
        }
        Reader in = new FileReader(file);
        try {
            if (file.endsWith(".xml") || file.endsWith(".html")) {
                // Names ending in .xml or .html are parsed as markup; any other name, such as
                // notes.txt, goes in as plain text.
                loader.load(in, kit, pane.getRichDocument());
            } else {
                loader.loadPlain(in, kit, pane.getRichDocument());
            }
        } finally {
            // Closed even when the load throws.
            in.close();
        }
    }

    public void actionPerformed(ActionEvent e) {
        // Any source other than the box is the check button.
        if (e.getSource() != auto) {
            System.out.println("errors: " + checker.runSpellCheck(pane));
        } else if (auto.isSelected()) {
            checker.addEditor(pane);
        } else {
            checker.removeEditor(pane);
        }
    }
}
