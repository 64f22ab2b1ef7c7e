/*
 * start builds one window whose panels share a single text area and a line counter. Every button
 * is made through button, which hands createButton a Runnable as its action; handleAction, when
 * called with that action, casts it back and runs it. The frame field exists before start runs, so
 * the dialog and the sticky windows can take it as their owner. The sorted list and the combo box
 * hold the same items because each button updates both of them.
 */
package com.bravirel.ui.example;

import java.awt.*;
import java.awt.image.BufferedImage;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;

import com.bravirel.core.Template;
import com.bravirel.ui.*;

/**
 * One window that reaches every part of the widget library.
 */
public class WidgetExample extends ActionRouter {
    private final JFrame frame = new JFrame("Widget library");
    private final PressableControl text = new PressableControl();
    private int lines;

    /** A window that snaps to the screen edges and to the other ones. */
    static class Sticky extends JWindow {
        /**
         * Fixed at y 400 with a size of 120 by 80; only x varies.
         */
        Sticky(Window owner, int x, Color color) {
            super(owner);
            JLabel label = new JLabel("drag me", SwingConstants.CENTER);
            label.setOpaque(true);
            label.setBackground(color);
            add(label);
            setBounds(x, 400, 120, 80);
        }
    }

    public static void main(String[] args) {
        // invokeLater builds the window on the event thread.
        SwingUtilities.invokeLater(() -> new WidgetExample().start());
    }

    private JButton button(String label, Runnable action) {
        // Every action passed here is a Runnable, which handleAction relies on.
        return createButton(label, action);
    }

    /**
     * A non-Runnable action would throw ClassCastException here.
     */
    protected void handleAction(Object action) {
        ((Runnable) action).run();
    }

    private void start() {
        JPanel center = new JPanel(new GridLayout(2, 3, 4, 4));

        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        String[] names = { "pear", "Apple", "fig", "banana" };
        for (int i = 0; i < names.length; i++) {
            // Even indexes allow children: pear and fig do, Apple and banana do not.
            root.add(new DefaultMutableTreeNode(names[i], i % 2 == 0));
        }
        SortedTreeModel treeModel = new SortedTreeModel(root);
        CustomTree tree = new CustomTree(treeModel);
        center.add(new JScrollPane(tree));

        SortedListModel listModel = new SortedListModel();
        SortedComboBoxModel comboModel = new SortedComboBoxModel();
        JTextField item = new JTextField("cherry");
        JPanel sorted = new JPanel(new BorderLayout());
        sorted.add(new JScrollPane(new JList(listModel)), BorderLayout.CENTER);
        JPanel edit = new JPanel(new GridLayout(0, 1));
        edit.add(new JComboBox(comboModel));
        edit.add(item);
        // Adds the field text to both models alike.
        edit.add(button("Add", () -> {
            listModel.add(item.getText());
            comboModel.add(item.getText());
        }));
        edit.add(button("Remove selected", () -> {
            // Both removals read the combo selection, so the list goes first, while the combo
            // still holds the item.
            listModel.removeElement(comboModel.getSelectedItem());
            comboModel.removeElement(comboModel.getSelectedItem());
        }));
        sorted.add(edit, BorderLayout.SOUTH);
        center.add(sorted);

        JScrollPane textScroll = new JScrollPane(text);
        new EditMenuContext().install(text);
        JPanel textPanel = new JPanel(new BorderLayout());
        textPanel.add(textScroll, BorderLayout.CENTER);
        textPanel.add(button("Append", () -> text.appendText("Line " + ++lines + "\n")), BorderLayout.SOUTH);
        center.add(textPanel);

        // Untinted source, kept so that each new colour tints the original rather than an earlier
        // result.
        BufferedImage image = new BufferedImage(96, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Horizontal gradient from black at x 0 to white at x 96.
        g.setPaint(new GradientPaint(0, 0, Color.black, 96, 0, Color.white));
        g.fillRect(0, 0, 96, 48);
        g.dispose();
        JLabel tinted = new JLabel(new ImageIcon(new ColorTintFilter(Color.blue).filterImage(image)));
        ColorSettingsPanel colors = new ColorSettingsPanel(new ColorOption[] {
                new ColorOption("Red", Color.red), new ColorOption("Green", Color.green),
                new ColorOption("Blue", Color.blue) }, Color.blue);
        colors.addPropertyChangeListener(e -> {
            // Only Color values retint; other property changes are ignored.
            if (e.getNewValue() instanceof Color) {
                tinted.setIcon(new ImageIcon(new ColorTintFilter((Color) e.getNewValue()).filterImage(image)));
            }
        });
        JPanel tint = new JPanel(new BorderLayout());
        tint.add(colors, BorderLayout.NORTH);
        tint.add(tinted, BorderLayout.CENTER);
        center.add(tint);

        PopupMenuPanel popup = new PopupMenuPanel(new Color[] { Color.black, Color.red, Color.green,
                Color.blue, Color.magenta, Color.orange, Color.gray }, Color.black);
        // Each colour picked in the popup becomes the text area's foreground.
        popup.addPropertyChangeListener("color", e -> text.setForeground(popup.getColor()));
        FlatToolBar bar = new FlatToolBar();
        FlatButton textColor = new FlatButton("Text colour");
        // Opens below the button, offset by the button's height.
        textColor.addActionListener(e -> popup.show(textColor, 0, textColor.getHeight()));
        bar.add(textColor);
        FlatToggleButton byType = new FlatToggleButton();
        byType.setText("Folders first");
        // Selected picks secondaryComparator; cleared restores defaultComparator.
        byType.addActionListener(e -> treeModel.setComparator(byType.isSelected()
                ? SortedTreeModel.secondaryComparator : SortedTreeModel.defaultComparator));
        bar.add(byType);
        bar.addSeparator();
        // Appends the value that showDialog returns.
        bar.add(button("Dialog", () -> text.appendText("Dialog: " + new ActionDialog(frame,
                new JLabel("OK or Cancel?")).showDialog() + "\n")));
        bar.add(button("Notice", () -> new ToolbarPanel().show(new Template(
                "<html><h3>Notice</h3><p>See <a href=\"https://example.com/\">example.com</a>.</p></html>"))));
        bar.add(button("Capture", () -> new RuntimeFlags().setVisible(true)));
        bar.add(button("Options", () -> new OptionsFrame(new NamingPreferences("Bot", 3)).setVisible(true)));
        bar.add(button("Sticky", () -> {
            try {
                // If this throws CloneNotSupportedException, no sticky window is opened.
                new DragTracker(Sticky.class);
            } catch (CloneNotSupportedException e) {
                return;
            }
            Color[] c = { Color.pink, Color.cyan, Color.yellow };
            for (int i = 0; i < c.length; i++) {
                // Three windows, at x 100, 260 and 420.
                new Sticky(frame, 100 + 160 * i, c[i]).setVisible(true);
            }
        }));

        IconButtonTab status = new IconButtonTab();
        status.add(new LinkLabel("Clear the text", () -> text.setText("")));
        ThemeSupport.apply(text);

        frame.add(bar, BorderLayout.NORTH);
        frame.add(center, BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(760, 420);
        frame.setVisible(true);
    }
}
