package com.bravirel.ui;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * Edit menu with Delete and Select All, shown on a right-click on the text
 * components it is installed on; it acts on the component it was shown on.
 */
public class EditMenuContext extends JPopupMenu {
    private final FocusedComponentAction focusAction = new FocusedComponentAction();
    private final DeleteMenuItem deleteItem = new DeleteMenuItem(this);
    private final SelectAllMenuItem selectAllItem = new SelectAllMenuItem(this);

    public EditMenuContext() {
        add(this.deleteItem);
        add(this.selectAllItem);
    }

    /** Shows this menu on a right-click on the component. */
    public void install(JTextComponent component) {
        component.addMouseListener(new PopupTriggerListener(this));
    }

    /** Enables the items for the component, then shows the menu on it. */
    public void show(Component invoker, int x, int y) {
        setInvoker(invoker);
        this.deleteItem.updateEnabled();
        this.selectAllItem.updateEnabled();
        super.show(invoker, x, y);
    }

    /** The text component the item's menu was shown on, else the focused one. */
    JTextComponent getTextComponent(JMenuItem item) {
        Component invoker = getInvoker();
        return invoker instanceof JTextComponent ? (JTextComponent) invoker : this.focusAction.currentTextComponent();
    }

    static KeyStroke getSelectAllAccelerator() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    }
}
