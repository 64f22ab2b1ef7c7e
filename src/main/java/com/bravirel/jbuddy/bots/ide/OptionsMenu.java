/*
 * Color settings panel extended with two checkbox menu items, auto-save and line numbers, appended
 * to its inherited popup menu. Both the panel state and the checkboxes start from editor settings
 * loaded once when the class is initialized. One OptionsMenuListener handles clicks on either
 * item, and static getters expose the items and the settings to other classes in the package.
 */
package com.bravirel.jbuddy.bots.ide;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

class OptionsMenu extends ColorSettingsPanel {

    /**
     * Loaded once in the static block from the settings manager and shared by every instance.
     */
    private static EditorSettings settings;
    private JMenuItem autoSaveItem;
    private JMenuItem lineNumbersItem;
    /**
     * Passed to ResourceManager.initItem to set up the two items: index 0 for auto-save, index 1
     * for line numbers.
     */
    private static final String[] strings;

    static {

        String[] strs = new String[2];

        strs[0] = decode( "" );

        strs[1] = decode( "" );

        strings = strs;
        settings = SettingsManager.getInstance().getEditorSettings();
    }


    // Reverses the XOR obfuscation of a string literal.
    private static String decode( String text ) {

        // Each character is XORed with a key chosen by its position modulo 5, so characters 0, 5
        // and 10 use 43 and character 1 uses 56; applying the same pass twice returns the input.
        char[] chars = text.toCharArray();

        for( int i = 0; i < chars.length; i++ ) {

            int key;

            switch( i % 5 ) {
            case 0:
                key = 43;
                break;

            case 1:
                key = 56;
                break;

            case 2:
                key = 46;
                break;

            case 3:
                key = 66;
                break;

            default:
                key = 17;
            }

            chars[i] = (char) ( chars[i] ^ key );
        }

        return new String( chars ).intern();
    }


    OptionsMenu( ScriptPanel panel ) {

        super( panel );

        // The panel's auto-save and line-number state is set from the stored settings before the
        // items are built, so the panel and its checkboxes start out agreeing.
        setOptionsEnabled( true );

        boolean autoSave = settings.isAutoSave();

        setAutoSave( autoSave );

        boolean lineNumbers = settings.isLineNumbers();

        setLineNumbers( lineNumbers );

        ResourceManager manager = ResourceManager.getInstance();

        // A single listener instance is shared by both checkboxes; the null second argument is
        // passed as is.
        OptionsMenuListener listener = new OptionsMenuListener( this, null );

        autoSaveItem = new JCheckBoxMenuItem();
        manager.initItem( autoSaveItem, strings[0] );
        autoSaveItem.setSelected( autoSave );
        autoSaveItem.addActionListener( listener );

        lineNumbersItem = new JCheckBoxMenuItem();
        manager.initItem( lineNumbersItem, strings[1] );
        lineNumbersItem.setSelected( lineNumbers );
        lineNumbersItem.addActionListener( listener );

        // The separator divides the two new items from the entries the inherited popup menu
        // already holds.
        popupMenu.addSeparator();
        popupMenu.add( autoSaveItem );
        popupMenu.add( lineNumbersItem );

        addHyperlinkListener( new OptionsHyperlinkListener( this ) );
    }


    static JMenuItem getAutoSaveItem( OptionsMenu menu ) {

        return menu.autoSaveItem;
    }


    static EditorSettings getSettings() {

        return settings;
    }


    static JMenuItem getLineNumbersItem( OptionsMenu menu ) {

        return menu.lineNumbersItem;
    }
}
