/*
 * Property change listener for an editor that refreshes the editor's panel when one named property
 * changes and its input area when another does. The two property names are built in the static
 * block; events with any other name are ignored.
 */
package com.bravirel.jbuddy.bots.ide;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StatusChangeListener implements PropertyChangeListener {

    private final Editor editor;
    /**
     * Property names compared against each event: index 0 triggers a panel update, index 1 an
     * input update.
     */
    private static final String[] strings;

    static {

        String[] strs = new String[2];

        strs[0] = decode( "" );

        strs[1] = decode( "" );

        strings = strs;
    }


    // Reverses the XOR obfuscation of a string literal.
    private static String decode( String text ) {

        // Each character is XORed with a key that cycles with its index modulo 5, so index 3 uses
        // 124 and index 4 uses 55.
        char[] chars = text.toCharArray();

        for( int i = 0; i < chars.length; i++ ) {

            int key;

            switch( i % 5 ) {
            case 0:
                key = 111;
                break;

            case 1:
                key = 28;
                break;

            case 2:
                key = 34;
                break;

            case 3:
                key = 124;
                break;

            default:
                key = 55;
            }

            chars[i] = (char) ( chars[i] ^ key );
        }

        return new String( chars ).intern();
    }


    private StatusChangeListener( Editor editor ) {

        this.editor = editor;

    }


    /**
     * The CloseAction argument is unused; this constructor only delegates to the private one.
     */
    StatusChangeListener( Editor editor, CloseAction access ) {

        this( editor );

    }


    public void propertyChange( PropertyChangeEvent e ) {

        boolean updating = ClientTreeNode.updating;

        String name = e.getPropertyName();

        boolean matches = name.equals( strings[0] );

        if( !updating ) {

            // A match on the first name updates the panel and returns, so the second name is not
            // tested.
            if( matches ) {

                Editor.updatePanel( editor );

                return;
            }

            // The same flag is reused for the second name; if it matches, only the input area is
            // updated.
            matches = name.equals( strings[1] );
        }
        if( matches ) {

            Editor.updateInput( editor );
        }

    }

}
