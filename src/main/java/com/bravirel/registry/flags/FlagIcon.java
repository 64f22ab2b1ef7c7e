package com.bravirel.registry.flags;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An icon with a label, a list of names, an image URL and a flag for
 * case-sensitive name matching. The image itself is only loaded on demand.
 */
public class FlagIcon implements Comparable {
    
    /** Label associated with the image or region. */
    private String label = "";
    
    /** Names matched by {@link #matchLength(String, int)}. */
    private List names;
    
    /** Location of the image. */
    private URL url;
    
    /** When set, names are matched case-sensitively. */
    private boolean caseSensitive;
    
    /** Cache for a loaded image. */
    private Image image;
    
    /** Indicates whether loading the image was attempted. */
    private boolean imageLoaded;
    
    /**
     * Constructs a {@link FlagIcon} object with a reference to the
     * flag using a {@link URL} to the images.
     *
     * @param url  the URL
     * @param name  the name
     */
    public FlagIcon(URL url, String name, String label) {
        this.url = url;
        this.names = Collections.singletonList(name);
        this.label = label;
    }
    
    public FlagIcon(URL url, List names, String label) {
        this.url = url;
        this.names = Collections.unmodifiableList(new LinkedList(names));
        this.label = label;
    }
    
    public boolean getEnabled() {
        return caseSensitive;
    }

    public void setEnabled(boolean enable) {
        this.caseSensitive = enable;
    }
    
    public String getLabel() {
        return label;
    }
    
    /**
     * Sets label associated with the image or region.
     */    
    public void setLabel(String label) {
        this.label = label;
    }

    public synchronized Image getImage() {
        // Get image from file if not yet loaded.
        if (image == null && !imageLoaded && url != null) {
            // Load image from URL into memory.
            image = Toolkit.getDefaultToolkit().getImage(url);
            if (image != null) {
                // Wait until the image is fully loaded.
                MediaTracker mediaTracker = 
                    new MediaTracker(new TrackerComponent(this));
                mediaTracker.addImage(image, 1);
                try {
                    mediaTracker.waitForAll();
                } catch (Exception e) {
                }                        
            }
            imageLoaded = true;
        }
        return image;
    }
    
    public String getPrimaryName() {
        return names.isEmpty() ? "" : (String)names.get(0);
    }  
    
    public List getNames() {
        return names;
    }
    
    public URL getUrl() {
        return url;
    }
    
    /**
     * Returns the length of the longest name found in {@code text} at
     * {@code start}, or 0 if none matches.
     */
    public int matchLength(String text, int start) {
        int result = 0;
        for (Iterator iter = names.iterator(); iter.hasNext();) {
            String value = (String)iter.next();
            int length = value.length();
            if (value.regionMatches(!caseSensitive, 0, text, start, length) &&
                    length >= result) {
                result = length;
            }
        }
        return result;
    }
    
    public int compareTo(Object object) {
        if (!(object instanceof FlagIcon)) {
            return 1;
        }
        FlagIcon ico = (FlagIcon)object;
        return label.compareToIgnoreCase(ico.label);
    }
    
    public Object clone() {
        FlagIcon ico = new FlagIcon(url, names, label);
        ico.image = image;
        ico.caseSensitive = caseSensitive;
        return ico;
    }
    
    public String toString() {
        return label;
    }    
}
