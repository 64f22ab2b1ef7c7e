package com.bravirel.jbuddy.bots.ide;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

/**
 * The IDE's texts, images and actions by key. The IDE ships no texts or images,
 * so a key gives an empty text and a blank image; the actions registered here
 * make up the menu of every window.
 */
class ResourceManager {

    private static ResourceManager instance;

    private final Image blank = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    private final Map actions = new LinkedHashMap();

    static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    String getString(String key) {
        return "";
    }

    Image getImage(String key) {
        return blank;
    }

    Icon getIcon(String key) {
        return new ImageIcon(getImage(key));
    }

    void setupFrame(JFrame frame, String key) {
        frame.setTitle(getString(key));
    }

    void register(JFrame frame, String key) {
        setupFrame(frame, key);
    }

    void initItem(JMenuItem item, String key) {
        item.setText(getString(key));
    }

    void registerAction(Action action, String key) {
        actions.put(key, action);
    }

    Collection getActions() {
        return actions.values();
    }
}
