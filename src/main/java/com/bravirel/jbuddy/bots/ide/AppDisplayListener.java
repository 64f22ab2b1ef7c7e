/*
 * Result display that shows templates in a toolbar panel stored on the Application, creating that
 * panel the first time a result is brought to the front. The panel is read and written only
 * through Application's static accessors. displayResult is synchronized, so concurrent calls on
 * one listener cannot both find the panel missing and each create one.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.ui.ToolbarPanel;
import com.bravirel.core.Template;
import com.bravirel.util.ResultDisplay;

class AppDisplayListener implements ResultDisplay {

    private final Application application;

    /**
     * Resource name of the icon given to a newly created toolbar panel, built once in the static
     * block.
     */
    private static final String iconName;

    static {

        // Each character is XORed with a key picked by its index modulo 5, so index 0 uses 15 and
        // index 6 uses 110; the result is interned.
        char[] chars = "".toCharArray();

        for( int i = 0; i < chars.length; i++ ) {

            int key;

            switch( i % 5 ) {
            case 0:
                key = 15;
                break;

            case 1:
                key = 110;
                break;

            case 2:
                key = 6;
                break;

            case 3:
                key = 77;
                break;

            default:
                key = 103;
            }

            chars[i] = (char) ( chars[i] ^ key );
        }

        iconName = new String(chars).intern();
    }

    private AppDisplayListener( Application application ) {

        this.application = application;

    }


    /**
     * The second argument is not used; this constructor only delegates to the private one.
     */
    AppDisplayListener( Application application, ShowWindowListener access ) {

        this( application );

    }


    public synchronized void displayResult( Template result, boolean toFront ) {

        // Results not meant to come to the front are ignored, so no panel is created for them.
        if( toFront ) {

            ToolbarPanel panel = Application.getToolbarPanel( application );

            if( !ClientTreeNode.updating && panel == null ){

                Application.setToolbarPanel( application, new ToolbarPanel() );

                Application.getToolbarPanel( application ).setIconImage( ResourceManager.getInstance().getImage( iconName ) );

            }

            // The panel is read again through the accessor so that a panel created just above is
            // the one used.
            Application.getToolbarPanel( application ).show( result );

        }

    }

}
