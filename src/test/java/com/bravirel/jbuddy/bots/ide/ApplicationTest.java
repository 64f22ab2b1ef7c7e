/*
 * Runs the whole IDE in one JVM. start() creates a temporary folder holding an echo bot and starts
 * Application with that file on the event dispatch thread. It keeps the first client and the
 * initial tree selection in static fields that every test then shares. Tests post UI work to the
 * event thread with onEdt, let queued events run with settle, and poll the console or a chat
 * transcript with waitFor. Because the application, its console and its settings are shared, tests
 * clear the console before reading it and turn toggled options back off.
 */
package com.bravirel.jbuddy.bots.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravirel.ui.widgets.ConsoleStream;
import com.bravirel.util.NoticeChecker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import org.junit.BeforeClass;
import org.junit.Test;

/** The IDE as Application starts it, with a bot given on the command line. */
public class ApplicationTest {

    static Application application;
    static File folder;
    /**
     * The session's first client, the bot loaded from echo.bot on the command line.
     */
    static IdeBotClient client;
    /**
     * Captured right after start, before any test changes the selection.
     */
    static Object selectedAtStart;

    @BeforeClass
    public static void start() throws Exception {
        // Each run gets a fresh temporary folder for its bot and script files.
        folder = Files.createTempDirectory("ide").toFile();
        File bot = new File(folder, "echo.bot");
        // The bot answers every received message by sending it back prefixed with "You said: ",
        // which the chat test waits for.
        Files.write(bot.toPath(), "messageReceived(text) { client.sendMessage(\"You said: \" + text); }".getBytes());
        application = new Application();
        // Application.start builds Swing components, so it runs on the event thread and this call
        // blocks until it returns.
        onEdt(new Runnable() {
            public void run() {
                application.start(new String[] { new File(folder, "echo.bot").getPath() });
            }
        });
        settle();
        // The client at index 0 is the bot given on the command line.
        client = (IdeBotClient) Session.current().getClients().get(0);
        selectedAtStart = Application.window.tree.getSelectionPath().getLastPathComponent();
    }

    static void onEdt(Runnable task) throws Exception {
        // invokeAndWait blocks the test thread until the task has run on the event thread. It
        // throws if called from the event thread itself, so this helper is for test code only.
        SwingUtilities.invokeAndWait(task);
    }

    /** Lets the event thread run what was posted to it. */
    static void settle() throws Exception {
        // Runs three empty round trips. Work a task posts with invokeLater is queued ahead of the
        // next empty task, so chains of posted tasks get up to three rounds to finish.
        for (int i = 0; i < 3; i++) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /**
     * Searches depth first in child order: each child is tested itself, then its descendants,
     * before its next sibling. Returns null when nothing matches.
     */
    static Component find(Container in, Class type) {
        for (int i = 0; i < in.getComponentCount(); i++) {
            Component c = in.getComponent(i);
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof Container && find((Container) c, type) != null) {
                return find((Container) c, type);
            }
        }
        return null;
    }

    static ColorSettingsPanel console() {
        // The console is the ColorSettingsPanel inside the first tab of the first tabbed pane in
        // the main frame.
        return (ColorSettingsPanel) find((Container) ((JTabbedPane) find(MainFrame.getInstance().getContentPane(), JTabbedPane.class)).getComponentAt(0), ColorSettingsPanel.class);
    }

    /**
     * Polls up to 100 times, at least five seconds with the 50 ms sleeps, until text appears. It
     * returns whatever the pane holds then and never fails on its own, so callers assert on the
     * result.
     */
    static String waitFor(Component pane, String text) throws Exception {
        String now = "";
        for (int i = 0; i < 100 && now.indexOf(text) < 0; i++) {
            settle();
            // The console panel has its own getText, while other panes are read as a
            // JTextComponent.
            now = pane instanceof ColorSettingsPanel ? ((ColorSettingsPanel) pane).getText() : ((javax.swing.text.JTextComponent) pane).getText();
            Thread.sleep(50);
        }
        return now;
    }

    static void clickClient(int clicks, int id) throws Exception {
        final BotTree tree = Application.window.tree;
        int index = 0;
        // Walks the visible rows until one holds the ClientTreeNode of the shared client. The
        // client's row must be visible, or getPathForRow returns null and the loop fails.
        while (!(tree.getPathForRow(index).getLastPathComponent() instanceof ClientTreeNode)
                || ((ClientTreeNode) tree.getPathForRow(index).getLastPathComponent()).getClient() != client) {
            index++;
        }
        final Rectangle row = tree.getRowBounds(index);
        // Builds a button-1 event five pixels inside the row's bounds, with the click count and
        // event id the caller picks, so one helper makes both presses and moves.
        final MouseEvent e = new MouseEvent(tree, id, System.currentTimeMillis(), 0, row.x + 5, row.y + 5, clicks, false, MouseEvent.BUTTON1);
        onEdt(new Runnable() {
            public void run() {
                // dispatchEvent delivers the event straight to the tree's listeners, without a
                // real mouse.
                tree.dispatchEvent(e);
            }
        });
        settle();
    }

    @Test
    public void startsWithTheConsoleRedirectedAndTheBotSelected() throws Exception {
        assertTrue(Application.window.isShowing());
        // System.out has been replaced by a ConsoleStream since start, and the console tests
        // depend on that.
        assertTrue(System.out instanceof ConsoleStream);
        assertTrue(selectedAtStart instanceof SelectableTreeNode);
    }

    @Test
    public void consoleShowsOutputErrorsInRedAndTakesInput() throws Exception {
        System.out.print("pending");
        // The printed text has no line end, so it is flushed explicitly before polling for it.
        MainFrame.getInstance().flushConsole();
        assertTrue(waitFor(console(), "pending").endsWith("pending"));
        System.err.println("broken");
        waitFor(console(), "broken");
        // Error output is expected in red: the attributes at the first character of "broken" must
        // carry a red foreground.
        assertEquals(Color.red, StyleConstants.getForeground(console().getStyledDocument().getCharacterElement(console().getText().indexOf("broken")).getAttributes()));
        onEdt(new Runnable() {
            public void run() {
                // Cleared first so the echo of the typed line is the console's entire text.
                MainFrame.getInstance().resetConsole();
                JPasswordField field = (JPasswordField) find(MainFrame.getInstance().getContentPane(), JPasswordField.class);
                field.setText("typed line");
                // postActionEvent fires the field's action as Enter would. The line then becomes
                // readable from System.in and is echoed to the console with a newline.
                field.postActionEvent();
            }
        });
        // Reading System.in returns what was typed into the field, so input was redirected as
        // well.
        assertEquals("typed line", new BufferedReader(new InputStreamReader(System.in)).readLine());
        assertEquals("typed line\n", console().getText());
        new ShowWindowAction(application).actionPerformed(null);
        assertTrue(MainFrame.getInstance().isVisible());
        // HideDialogAction hides the frame that ShowWindowAction just showed.
        new HideDialogAction(MainFrame.getInstance()).actionPerformed(null);
        assertFalse(MainFrame.getInstance().isVisible());
    }

    @Test
    public void opensAScriptThenExecutesAndCancelsIt() throws Exception {
        final File script = new File(folder, "wait.bsh");
        // The script prints, sleeps a minute and prints again, so "finished" appears only if the
        // cancel did not stop it.
        Files.write(script.toPath(), "print(\"started\"); Thread.sleep(60000); print(\"finished\");".getBytes());
        new FileOpener().open(script);
        settle();
        // Compares only lengths, enough to see the whole file was loaded into the panel.
        assertEquals(Files.readAllBytes(script.toPath()).length, Application.scriptPanel.getScript().length());
        // Opening the script also selects its tab.
        assertSame(Application.scriptPanel, ((JTabbedPane) Application.scriptPanel.getParent()).getSelectedComponent());
        onEdt(new Runnable() {
            public void run() {
                MainFrame.getInstance().resetConsole();
            }
        });
        new ExecuteAction(Application.scriptPanel).actionPerformed(null);
        waitFor(console(), "started");
        new CancelAction(Application.scriptPanel).actionPerformed(null);
        // Gives the cancelled thread time to stop before the console is flushed and read.
        Thread.sleep(300);
        MainFrame.getInstance().flushConsole();
        settle();
        // Only the first print may have reached the console, since the script was stopped during
        // its sleep.
        assertEquals("started\n", console().getText());
        onEdt(new Runnable() {
            public void run() {
                MainFrame.getInstance().resetConsole();
            }
        });
        new ExecuteAction(Application.scriptPanel).actionPerformed(null);
        // startsWith also shows the console was cleared before this second run.
        assertTrue(waitFor(console(), "started").startsWith("started"));
        // opened again while it runs, Cancel still stops it
        new FileOpener().open(script);
        settle();
        new CancelAction(Application.scriptPanel).actionPerformed(null);
        Thread.sleep(300);
        // No live thread named "script" may remain; this is how the test sees that the second run
        // stopped.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse(thread.getName().equals("script") && thread.isAlive());
        }
        assertTrue(console().getText().indexOf("finished") < 0);
    }

    @Test
    public void aScriptThatCannotBeReadLeavesTheShownOneSavedAsItChanges() throws Exception {
        final File script = new File(folder, "kept.bsh");
        Files.write(script.toPath(), "a".getBytes());
        onEdt(new Runnable() {
            public void run() {
                // The second file does not exist, and opening it must leave kept.bsh on show, so
                // the insert below edits kept.bsh.
                Application.openFile(script);
                Application.openFile(new File(folder, "missing.bsh"));
                // autoSave is on only around the edit and is switched off in finally, so later
                // tests do not write files as they edit.
                Application.scriptPanel.autoSave = true;
                try {
                    OptionsMenu editor = (OptionsMenu) find(Application.scriptPanel, OptionsMenu.class);
                    editor.getDocument().insertString(1, "b", null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    Application.scriptPanel.autoSave = false;
                }
            }
        });
        // The inserted "b" must already be on disk, saved as the document changed.
        assertEquals("ab", new String(Files.readAllBytes(script.toPath())));
    }

    @Test
    public void clickingTheClientConnectsItAndTheChatAnswers() throws Exception {
        // A double press on the client's row connects it and opens its chat editor.
        clickClient(2, MouseEvent.MOUSE_PRESSED);
        assertTrue(client.isConnected());
        final Editor editor = client.outputListener.editor;
        assertTrue(editor.isShowing());
        final ConsoleTextPane input = (ConsoleTextPane) find(editor.getContentPane(), ConsoleTextPane.class);
        Component transcript = find(editor.getContentPane(), com.bravirel.spell.ui.RuntimeChecks.class);
        String chat = "";
        // The empty string is sent only if the enter action is enabled. The expected transcript
        // and the counts of two show it is not. For that round, waitFor finds the earlier "You
        // said: " at once.
        for (final String text : new String[] { "hello", "", "again" }) {
            onEdt(new Runnable() {
                public void run() {
                    input.setText(text);
                    if (Editor.getEnterAction(editor).isEnabled()) {
                        Editor.getEnterAction(editor).actionPerformed(new ActionEvent(input, 0, null));
                    }
                }
            });
            chat = waitFor(transcript, "You said: " + text);
        }
        // Each typed line appears after "> " and is followed by the bot's echo.
        assertEquals("> hello\nYou said: hello\n> again\nYou said: again", chat);
        assertEquals(2, client.getStatistics().getSent());
        // Two exchanges: two messages in and two echoes out.
        assertEquals(2, client.getStatistics().getReceived());

        // A move over the row, with zero clicks, must open a showing StatisticsPopup.
        clickClient(0, MouseEvent.MOUSE_MOVED);
        Window popup = null;
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof StatisticsPopup && windows[i].isShowing()) {
                popup = windows[i];
            }
        }
        assertNotNull(popup);

        // ResetAction disconnects the client and clears its statistics and its transcript.
        new ResetAction(application).actionPerformed(null);
        settle();
        assertFalse(client.isConnected());
        assertEquals(0, client.getStatistics().getSent());
        assertEquals("", ((javax.swing.text.JTextComponent) transcript).getText());
        clickClient(2, MouseEvent.MOUSE_PRESSED);
        assertTrue(client.isConnected());
        // A second double press disconnects the client again, so double presses toggle the
        // connection.
        clickClient(2, MouseEvent.MOUSE_PRESSED);
        assertFalse(client.isConnected());
    }

    @Test
    public void aFileDroppedOnTheWindowIsOpenedAndSelected() throws Exception {
        final File bot = new File(folder, "dropped.bot");
        Files.write(bot.toPath(), new byte[0]);
        final DropTarget target = Application.window.tree.getDropTarget();
        // The drop event is built by hand: getTransferable offers one file through
        // javaFileListFlavor and acceptDrop does nothing, so drop runs without a real drag.
        final DropTargetDropEvent drop = new DropTargetDropEvent(target.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_LINK, DnDConstants.ACTION_LINK) {
            public Transferable getTransferable() {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] { DataFlavor.javaFileListFlavor };
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        return DataFlavor.javaFileListFlavor.equals(flavor);
                    }

                    public Object getTransferData(DataFlavor flavor) {
                        return Collections.singletonList(bot);
                    }
                };
            }

            public void acceptDrop(int action) {
            }
        };
        onEdt(new Runnable() {
            public void run() {
                target.drop(drop);
            }
        });
        settle();
        // The dropped file is opened and selected in the tree, shown under its file name.
        assertEquals("dropped.bot", Application.window.tree.getSelectionPath().getLastPathComponent().toString());
    }

    @Test
    public void outputOnAnUnselectedTabHighlightsIt() throws Exception {
        final JTabbedPane tabs = (JTabbedPane) Application.scriptPanel.getParent();
        onEdt(new Runnable() {
            public void run() {
                // Selecting tab 1 leaves the console tab, index 0, unselected.
                tabs.setSelectedIndex(1);
            }
        });
        System.out.println("news");
        waitFor(console(), "news");
        // Output to the unselected console tab colours its title blue, and selecting the tab
        // clears that colour.
        assertEquals(Color.blue, tabs.getForegroundAt(0));
        onEdt(new Runnable() {
            public void run() {
                tabs.setSelectedIndex(0);
            }
        });
        assertFalse(Color.blue.equals(tabs.getForegroundAt(0)));
        ((DocumentPanel) tabs.getComponentAt(0)).getActionMap().get("activate").actionPerformed(null);
        // The tab's "activate" action must leave the main window showing.
        assertTrue(Application.window.isShowing());
    }

    @Test
    public void editorOptionsActAndAreKept() throws Exception {
        final OptionsMenu menu = (OptionsMenu) find(Application.scriptPanel, OptionsMenu.class);
        onEdt(new Runnable() {
            public void run() {
                // doClick runs the item's listeners as a user click would, toggling line numbers.
                OptionsMenu.getLineNumbersItem(menu).doClick();
            }
        });
        boolean on = OptionsMenu.getLineNumbersItem(menu).isSelected();
        // The toggled state is stored in the editor settings and shown as a row header view on the
        // scroll pane two parents above the editor.
        assertEquals(on, SettingsManager.getInstance().getEditorSettings().isLineNumbers());
        assertEquals(on, ((javax.swing.JScrollPane) menu.getParent().getParent()).getRowHeader() != null
            && ((javax.swing.JScrollPane) menu.getParent().getParent()).getRowHeader().getView() != null);
        onEdt(new Runnable() {
            public void run() {
                // Line numbers go back to where they were. autoSave is toggled here and toggled
                // back below, so the shared settings end as they began.
                OptionsMenu.getLineNumbersItem(menu).doClick();
                OptionsMenu.getAutoSaveItem(menu).doClick();
            }
        });
        assertEquals(!on, SettingsManager.getInstance().getEditorSettings().isLineNumbers());
        assertEquals(OptionsMenu.getAutoSaveItem(menu).isSelected(), SettingsManager.getInstance().getEditorSettings().isAutoSave());
        onEdt(new Runnable() {
            public void run() {
                OptionsMenu.getAutoSaveItem(menu).doClick();
            }
        });
    }

    @Test
    public void aboutBoxAndNoticeWindowOpen() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // ShowWindowListener is expected to open a showing AboutFrame.
                new ShowWindowListener().actionPerformed(null);
            }
        });
        Window[] windows = Window.getWindows();
        boolean about = false;
        for (int i = 0; i < windows.length; i++) {
            about |= windows[i] instanceof AboutFrame && windows[i].isShowing();
        }
        assertTrue(about);
        // NoticeChecker reads the local file URL on this thread, so no server is needed. It passes
        // non-empty contents to AppDisplayListener with toFront true, and the toolbar panel
        // showing afterwards is how the test sees the notice arrived.
        new NoticeChecker(new File("stubs/notice.html").toURI().toString(), new AppDisplayListener(application, null)).run();
        settle();
        assertTrue(Application.getToolbarPanel(application).isShowing());
    }
}
