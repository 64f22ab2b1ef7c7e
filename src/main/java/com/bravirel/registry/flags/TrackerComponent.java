package com.bravirel.registry.flags;

import java.awt.Component;

/**
 * Component to track loading state of an image.
 */
class TrackerComponent extends Component {
    
    /** Icon whose image is tracked. */
    private final FlagIcon owner;
    
    /**
     * Instantiates a new TrackerComponent.
     */
    TrackerComponent(FlagIcon owner) {
        this.owner = owner;
    }
}
