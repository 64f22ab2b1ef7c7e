package com.bravirel.jbuddy.bots.ide;

import com.bravirel.ui.ToolbarPanel;
import com.bravirel.util.NoticeChecker;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Starts the development environment: the console window, the window of the
 * bots, and the files named on the command line. Files ending in
 * {@link #BOT_SUFFIX} are bots; any other file is a script.
 */
public final class Application {

    static final String BOT_SUFFIX = ".bot";

    /** The setting that holds the address the notices are read from. */
    static final String NOTICE_ADDRESS = "notice.url";

    static IdeWindow window;
    static ScriptPanel scriptPanel;

    private ToolbarPanel toolbarPanel;

    public static void main(final String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Application().start(args);
            }
        });
    }

    void start(String[] args) {
        Toolkit.getDefaultToolkit().addAWTEventListener(new FrameIconListener(), AWTEvent.WINDOW_EVENT_MASK);
        ResourceManager resources = ResourceManager.getInstance();
        FileOpener opener = new FileOpener();
        resources.registerAction(opener, "open");
        Action console = new ShowWindowAction(this);
        console.putValue(Action.NAME, "Console");
        resources.registerAction(console, "console");
        Action reset = new ResetAction(this);
        reset.putValue(Action.NAME, "Reset session");
        resources.registerAction(reset, "reset");
        scriptPanel = new ScriptPanel();
        MainFrame mainFrame = MainFrame.getInstance();
        window = new IdeWindow(opener);
        mainFrame.workspace = window;
        window.setVisible(true);
        for (int i = 0; i < args.length; i++) {
            EventQueue.invokeLater(new OpenFileTask(new File(args[i])));
        }
        String address = System.getProperty(NOTICE_ADDRESS);
        if (address != null) {
            new Thread(new NoticeChecker(address, new AppDisplayListener(this, null))).start();
        }
    }

    static JComponent createPanel(ColorSettingsPanel console) {
        return new DocumentPanel(console);
    }

    /** Opens a bot in the tree, or a script in the script panel. */
    static void openFile(File file) {
        try {
            if (file.getName().endsWith(BOT_SUFFIX)) {
                IdeBotClient client = new IdeBotClient(file, new IdeBotGateway());
                Session.current().open(client);
                window.tree.addBot(client);
            } else {
                scriptPanel.open(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static ToolbarPanel getToolbarPanel(Application application) {
        return application.toolbarPanel;
    }

    static void setToolbarPanel(Application application, ToolbarPanel panel) {
        application.toolbarPanel = panel;
    }
}
