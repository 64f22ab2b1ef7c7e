/*
 * Property change listener that refreshes its bot tree on every property change, whatever the
 * property name or values.
 */
package com.bravirel.jbuddy.bots.ide;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRefresher implements PropertyChangeListener {

    private final BotTree owner;


    private PropertyChangeRefresher( BotTree owner ) {

        this.owner = owner;

    }


    /**
     * The BotTreeAccess argument is ignored; only the owner is kept.
     */
    PropertyChangeRefresher( BotTree owner, BotTreeAccess access ) {

        this( owner );

    }


    public void propertyChange( PropertyChangeEvent event ) {

        BotTree.refresh( owner );

    }

}
