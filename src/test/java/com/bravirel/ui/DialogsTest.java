/*
 * Tests ActionDialog, ActionRouter and ToolbarPanel on the event thread. Calls that wait for a
 * window are answered by a Gui.whenShown watcher armed before them. ToolbarPanel's openUrl is
 * overridden so that opened links are recorded rather than sent to a browser.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Test;

import com.bravirel.core.Template;

public class DialogsTest {

    /** Closes the dialog that showDialog opens through the named button. */
    private static boolean showAndPress(ActionDialog dialog, boolean ok) {
        // The watcher looks for the window holding a JLabel, which is the dialog's content here,
        // and is armed before showDialog since the test expects that call to return the answer:
        // true for OK, false for Cancel.
        Gui.whenShown(JLabel.class, w -> (ok ? dialog.okButton : dialog.cancelButton).doClick());
        return dialog.showDialog();
    }

    @Test
    public void dialogTellsOkFromCancelAndDropsItsListener() throws Exception {
        ActionDialog[] dialog = new ActionDialog[1];
        Gui.edt(() -> {
            dialog[0] = new ActionDialog(null, new JLabel("?"));
            assertTrue(showAndPress(dialog[0], true));
            assertFalse(dialog[0].isVisible());
        });
        Gui.edt(() -> {
            // In a later event-thread task, the OK button still has exactly one action listener,
            // so showing the dialog has not left a second one behind.
            assertEquals(1, dialog[0].okButton.getActionListeners().length);
            assertFalse(showAndPress(dialog[0], false));
        });
    }

    @Test
    public void routerHandsAButtonsActionOn() throws Exception {
        List<Object> handled = new ArrayList<>();
        ActionRouter router = new ActionRouter() {
            protected void handleAction(Object action) {
                handled.add(action);
            }
        };
        // createButton's second argument is what handleAction receives when the button is clicked.
        Gui.edt(() -> router.createButton("x", "first").doClick());
        assertEquals("[first]", handled.toString());
    }

    @Test
    public void noticeWindowShowsItsTemplateAndItsButtonsAndLinkAct() throws Exception {
        List<String> opened = new ArrayList<>();
        ToolbarPanel[] panel = new ToolbarPanel[1];
        Gui.edt(() -> {
            panel[0] = new ToolbarPanel() {
                void openUrl(String url) {
                    opened.add(url);
                }
            };
            panel[0].show(new Template("<html>Read <a href=\"http://host/a\">this</a></html>"));
            // The notice does not appear within the task that called show; it is visible by the
            // next task.
            assertFalse(panel[0].isVisible());
        });
        Gui.edt(() -> {
            ToolbarPanel p = panel[0];
            assertTrue(p.isVisible());
            ToolbarPanel.getCopyButton(p).doClick();
            // Copy places the rendered text on the clipboard, with the link's tags gone, so "Read
            // this" appears as plain words.
            assertTrue(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)
                    .toString().contains("Read this"));
            ToolbarPanel.getOpenButton(p).doClick();
            javax.swing.JEditorPane pane = Gui.find(p, javax.swing.JEditorPane.class, null);
            for (HyperlinkListener l : pane.getHyperlinkListeners()) {
                l.hyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED,
                        new java.net.URL("http://host/b")));
            }
            // The Open button opened the template's own link, and the activated hyperlink event
            // passed its URL to openUrl.
            assertEquals("[http://host/a, http://host/b]", opened.toString());
            ToolbarPanel.getCloseButton(p).doClick();
            assertFalse(p.isVisible());
            p.dispose();
        });
    }

    @Test
    public void failingBrowserOnlyBeeps() throws Exception {
        // java.net.URI refuses this address before any browser is asked
        Gui.edt(() -> new ToolbarPanel().openUrl("http://host/a b"));
    }
}
