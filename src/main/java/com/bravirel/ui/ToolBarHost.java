package com.bravirel.ui;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * Tool bar look of a {@link FlatToolBar}: a margin border only, and buttons
 * whose border stays hidden until the mouse rolls over them.
 */
class ToolBarHost extends BasicToolBarUI {

    ToolBarHost(FlatToolBar toolBar) {
    }

    protected void installDefaults() {
        super.installDefaults();
        this.toolBar.setBorder(new ToolBarMarginBorder(this));
    }

    protected Border createNonRolloverBorder() {
        return new InvisibleBorder(this, super.createNonRolloverBorder());
    }
}
