/*
 * Single application frame that builds a console panel, sends System.out to it and System.err to
 * it in red, and stacks a tabbed data area above a console input tab. Construction registers
 * actions, builds the layout, then applies the theme. The layout reads resource keys from a static
 * string table that the XOR decoder fills before any instance exists. getInstance creates the
 * frame lazily and returns that same frame afterwards.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.core.BuildFlags;
import com.bravirel.core.Verifier;
import com.bravirel.ui.widgets.ConsoleStream;
import com.bravirel.ui.IconButtonTab;
import com.bravirel.ui.ThemeSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/** Frame hosting the menu bar, the console tab and its input panel;
  * System.out and System.err are redirected to the console.
  */
class MainFrame extends JFrame implements ConsoleControl, WindowControl {

    public void resetConsole() {
        console.reset();
    }

    public void flushConsole() {
        console.flush();
    }

    private static MainFrame instance;

    static synchronized MainFrame getInstance() {
        if ( instance == null )
            instance = new MainFrame();
        return instance;
    }

    private ColorSettingsPanel    console;
    IdeWindow                     workspace;
    private Action                shortcutAction;

    /**
     * buildLayout must precede applyTheme, because it creates the console the theme is applied to.
     */
    private MainFrame() {
        initActions();
        buildLayout();
        applyTheme();
    }

    public void toggleMaximize() {
        // XOR flips the maximized bits, so a normal frame becomes maximized and a maximized one
        // returns to normal; when the check fails the frame is set to normal state.
        if ( Verifier.check( strings[4] ) ) {
            setExtendedState( getExtendedState() ^ MAXIMIZED_BOTH );
        } else {
            setState( NORMAL );
        }
    }

    public void minimize() {
        setState( Frame.ICONIFIED );
    }

    @Override public void setVisible(boolean b) {
        super.setVisible( b );
        // Focus moves to the console only when showing, so typed input reaches it.
        if ( b ) console.requestFocus();
    }

    private void initActions() {
        ResourceManager resources = ResourceManager.getInstance();
        shortcutAction = new HideDialogAction( this );
        resources.registerAction( shortcutAction, strings[5] );
    }

    private void buildLayout() {
        ResourceManager resources = ResourceManager.getInstance();
        resources.register( this, MainFrame.strings[0] );
        setJMenuBar( new AppMenuBar( this ) );
        ConsoleModel model = new ConsoleModel();
        console = new ColorSettingsPanel( model );
        console.setOpaque( false );
        // From here on, standard output and error from any code land in this console.
        System.setOut( new ConsoleStream( console ) );
        System.setErr( new ConsoleStream( console, Color.red ) );
        JTabbedPane  dataTabs = new JTabbedPane();
        JComponent dataPanel = Application.createPanel( console );
        dataTabs.add( resources.getString( MainFrame.strings[3] ), dataPanel );
        dataTabs.add( "Script", Application.scriptPanel );
        // Highlights tab 0, the console tab, whenever text is added to the console.
        new TabChangeWatcher( dataTabs, 0, console );
        IconButtonTab controlTabs = new IconButtonTab();
        if ( !BuildFlags.isDemo() )
            controlTabs.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
        else   controlTabs.setBorder( BorderFactory.createEmptyBorder( 0, 4, 4, 4 ) );
        controlTabs.add( new ConsoleInputPanel( console ) );
        JPanel statusPanel = new JPanel( new BorderLayout( 4, 4 ) );
        if ( !BuildFlags.isDemo() )
            statusPanel.setBorder( BorderFactory.createEmptyBorder( 4, 4, 0, 4 ) );
        statusPanel.add( dataTabs, BorderLayout.CENTER );
        JPanel northSide = new JPanel( new BorderLayout() );
        northSide.add( statusPanel, BorderLayout.CENTER );
        northSide.add( controlTabs, BorderLayout.SOUTH );
        setContentPane( northSide );
        // pack computes preferred sizes, then the fixed 480 by 320 size overrides them and the
        // frame is centered on screen.
        pack();
        setSize( 480, 320 );
        setLocationRelativeTo( null );
    }

    private void applyTheme() {
        ThemeSupport.apply(console);
    }

    /**
     * Filled once in the static initializer; index 0 keys the frame's resource registration, 3 the
     * console tab title, 4 the maximize check and 5 the shortcut action.
     */
    private static final    String[] strings;

    static {

        final    String[] strings_ = new String[6];

        strings_[0] = decode( "" );

        strings_[1] = decode( "" );

        strings_[2] = decode( "" );

        strings_[3] = decode( "" );

        strings_[4] = decode( "" );

        strings_[5] = decode( "" );


        strings = strings_;

    }

    /** Reverses the XOR encoding applied to the entries of the string table. */
    private static String decode(String encoded) {
        // Each character is XORed with a key chosen by its position modulo 5, so the five keys
        // repeat; index 7, for example, uses the key of case 2. The result is interned.
        char[] chars = encoded.toCharArray();
        for ( int i = 0; i < chars.length; i++ ) {
            int key;
            switch ( i % 5 ) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }


}
