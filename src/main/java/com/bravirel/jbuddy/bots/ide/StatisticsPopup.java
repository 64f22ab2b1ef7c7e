/*
 * Undecorated window showing a StatisticsPanel for one bot's statistics, styled with a background
 * color and border looked up from UIManager by two keys built in the static block. The window is
 * set always-on-top where the runtime supports it, sized by pack, and kept at least 125 pixels
 * wide.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotStatistics;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JWindow;
import javax.swing.UIManager;

class StatisticsPopup extends JWindow {

    /**
     * UIManager keys: index 0 names the border, index 1 the background color.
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

        // Each character is XORed with a key chosen by its index modulo 5; for index 7, 7 % 5 is
        // 2, so key 76 is used.
        char[] chars = text.toCharArray();

        for( int i = 0; i < chars.length; i++ ) {

            int key;

            switch( i % 5 ) {
            case 0:
                key = 79;
                break;

            case 1:
                key = 5;
                break;

            case 2:
                key = 76;
                break;

            case 3:
                key = 126;
                break;

            default:
                key = 87;
            }

            chars[i] = (char) ( chars[i] ^ key );
        }

        return new String( chars ).intern();
    }


    StatisticsPopup( Window owner, BotStatistics statistics ) {

        super( owner );

        StatisticsPanel panel = new StatisticsPanel( statistics );

        panel.setOpaque( true );
        panel.setBackground( UIManager.getColor( strings[1] ) );
        // The 4-pixel empty border sits inside the looked-up border, padding the statistics away
        // from its edge.
        panel.setBorder( BorderFactory.createCompoundBorder( UIManager.getBorder( strings[0] ),
                                                          BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) ) );

        setContentPane( panel );

        // setAlwaysOnTop is absent on older Java runtimes; catching NoSuchMethodError lets the
        // popup still open there, just not pinned on top.
        try{

            setAlwaysOnTop( true );
        }
        catch( NoSuchMethodError ex ) {

        }

        pack();
        pack();
    }


    public Dimension getPreferredSize() {

        // Raises the preferred width to at least 125 pixels, so a panel 90 wide becomes 125 while
        // one 200 wide is kept; the height is left unchanged.
        Dimension size = super.getPreferredSize();

        size.width = Math.max( size.width, 125 );

        return size;
    }
}
