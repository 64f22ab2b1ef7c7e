/*
 * Runnable that captures a toolbar panel and a Template at construction and applies the template
 * to the panel when run.
 */
package com.bravirel.ui;

import com.bravirel.core.Template;

class PostEventTask implements Runnable {
    private final Template template;
    private final ToolbarPanel panel;

    PostEventTask(ToolbarPanel toolbarPanel, Template template) {
        this.panel = toolbarPanel;
        this.template = template;
    }

    public void run() {
        this.panel.applyTemplate(this.template);
    }
}
