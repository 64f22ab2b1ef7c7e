/*
 * Renders each JTree row as a lightweight panel holding a text label and an optional accessory
 * label laid out side by side. Swing reuses one renderer as a stamp: getTreeCellRendererComponent
 * stores the row's state in fields and refreshes the text, then the tree paints the panel.
 * Painting draws the selection fill, then the hover tint, then the labels. The repaint, revalidate
 * and property-change overrides do nothing, which spares the cost of those notifications on every
 * stamped row. Subclasses can change the text or the background painting through the protected
 * hooks.
 */
package com.bravirel.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

public class TreeNodeRenderer extends JPanel implements TreeCellRenderer {
    protected RendererLabel label;
    protected RendererLabel accessoryLabel;
    protected Color backgroundColor;
    protected Color focusColor;
    protected CustomTree tree;
    protected Object value;
    protected boolean selected;
    protected boolean expanded;
    protected boolean leaf;
    protected int row;
    protected boolean hasFocus;
    protected boolean isHovered;
    /**
     * UIManager key for the selection colour, built in the static initializer before any renderer
     * exists.
     */
    private static final String colorKey;

    public TreeNodeRenderer() {
        // A null layout manager means doLayout alone places the two labels.
        super(null);
        backgroundColor = UIManager.getColor(colorKey);
        // The hover tint uses the same colour as the selection fill, drawn at half opacity.
        focusColor = backgroundColor;
        setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 1));
        // The panel is not opaque, so Swing does not assume it fills its bounds; only selected or
        // hovered rows get a background.
        setOpaque(false);
        label = new RendererLabel();
        label.setBorder(BorderFactory.createEmptyBorder());
        label.setIconTextGap(4);
        add(label);
        accessoryLabel = new RendererLabel();
        accessoryLabel.setBorder(BorderFactory.createEmptyBorder());
        accessoryLabel.setVisible(false);
        add(accessoryLabel);
    }

    @Override
    public void revalidate() {
    }

    public void repaint(long tm, int x, int y, int width, int height) {
    }

    public void repaint(Rectangle r) {
    }

    public void repaint() {
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    }

    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
    }

    public void firePropertyChange(String propertyName, char oldValue, char newValue) {
    }

    public void firePropertyChange(String propertyName, short oldValue, short newValue) {
    }

    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
    }

    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
    }

    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
    }

    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
    }

    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
    }

    public JLabel getLabel() {
        return label;
    }

    public JLabel getAccessoryLabel() {
        return accessoryLabel;
    }

    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The cast requires a CustomTree; any other JTree throws ClassCastException here.
        this.tree = ((CustomTree) tree);
        this.value = value;
        selected = isSelected;
        this.expanded = expanded;
        this.leaf = leaf;
        this.row = row;
        this.hasFocus = hasFocus;
        // Hover is decided by identity, not equals: only the exact object returned by
        // getSelectedNode is tinted.
        isHovered = (value == this.tree.getSelectedNode());
        updateText();
        return this;
    }

    @Override
    public void doLayout() {
        Insets insets = getInsets();
        // Example: with a width of 100 after insets, a label wanting 80 and an accessory wanting
        // 40, the label gets 80 and the accessory gets the remaining 20, placed right after the
        // label.
        int width = (getWidth() - insets.left) - insets.right;
        int height = (getHeight() - insets.top) - insets.bottom;
        Dimension d = label.getPreferredSize();
        d.width = Math.min(d.width, width);
        d.height = height;
        label.setSize(d);
        label.setLocation(insets.left, insets.top);
        if (!accessoryLabel.isVisible()) {
            return;
        }
        Dimension accessorySize = accessoryLabel.getPreferredSize();
        accessorySize.width = Math.min(accessorySize.width, width - d.width);
        accessorySize.height = height;
        accessoryLabel.setSize(accessorySize);
        accessoryLabel.setLocation(insets.left + d.width, insets.top);
    }

    @Override
    public Dimension getPreferredSize() {
        // With the 1,4,1,1 border, a 60 by 16 label and a 20 by 18 accessory give a preferred size
        // of 85 by 20.
        Dimension ret = label.getPreferredSize();
        if (accessoryLabel.isVisible()) {
            Dimension d = accessoryLabel.getPreferredSize();
            ret.width += d.width;
            ret.height = Math.max(ret.height, d.height);
        }
        Insets insets = getInsets();
        ret.width += insets.left + insets.right;
        ret.height += insets.top + insets.bottom;
        return ret;
    }

    @Override
    public void paint(Graphics g) {
        paintRowBackground((Graphics2D) g);
    }

    protected void updateText() {
        // The value must not be null, since its toString supplies the label text.
        label.setText(value.toString());
    }

    protected void paintRowBackground(Graphics2D g) {
        if (selected) {
            paintSelectionBackground(g);
        }
        if (isHovered) {
            paintHoverHighlight(g);
        }
        // Children are painted last so the labels stay on top of both fills.
        super.paint(g);
    }

    protected void paintHoverHighlight(Graphics2D g) {
        Composite oldComposite = g.getComposite();
        // Half-alpha SRC_OVER blends the tint with whatever is already drawn, including the
        // selection fill. The old composite is restored so later painting is not faded.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.setColor(focusColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setComposite(oldComposite);
    }

    protected void paintSelectionBackground(Graphics2D g) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    private static char mask(int index) {
        switch (index % 5) {
            case 0:
                return 28;
            case 1:
                return 92;
            case 2:
                return 114;
            case 3:
                return 31;
            default:
                return 96;
        }
    }

    static {
        // Decodes the XOR-masked lookup key.
        char[] content = "".toCharArray();
        for (int i = 0; i < content.length; i++) {
            content[i] ^= mask(i);
        }
        colorKey = new String(content).intern();
    }
}
