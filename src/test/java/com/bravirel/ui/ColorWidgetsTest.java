/*
 * Tests two colour pickers on the event thread. ColorSettingsPanel is a combo of named colours
 * plus a custom entry that opens a JColorChooser, and PopupMenuPanel is a popup of colour items.
 * Colour changes are collected as property change events in the shared events list and checked by
 * count and old value.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.Test;

public class ColorWidgetsTest {
    private final List<PropertyChangeEvent> events = new ArrayList<>();

    private ColorSettingsPanel combo() {
        ColorSettingsPanel combo = new ColorSettingsPanel(new ColorOption[] {
                new ColorOption("Red", Color.red), new ColorOption("Blue", Color.blue) }, Color.blue);
        // Only events whose new value is a Color are kept, so other property changes the combo
        // fires are not counted.
        combo.addPropertyChangeListener(e -> {
            if (e.getNewValue() instanceof Color) {
                events.add(e);
            }
        });
        return combo;
    }

    private static String shownText(ColorSettingsPanel combo) {
        // Rendering the selected item at index -1 gives the text the closed combo shows.
        return ((JLabel) combo.getRenderer().getListCellRendererComponent(new JList(), combo.getSelectedItem(), -1,
                false, false)).getText();
    }

    @Test
    public void pickingAListedColourFiresAChange() throws Exception {
        Gui.edt(() -> {
            ColorSettingsPanel combo = combo();
            combo.setSelectedIndex(0);
            assertEquals(Color.red, combo.getColor());
            assertEquals(1, events.size());
            assertEquals(Color.blue, events.get(0).getOldValue());
            assertEquals("Red", shownText(combo));
        });
    }

    /** Drives the chooser the custom entry opens: OK with a colour, or Cancel. */
    private void chooseCustom(ColorSettingsPanel combo, Color color) {
        // The watcher must be armed before the selection, because selecting the custom entry is
        // what opens the chooser. For a cancel, green is put into the chooser first, so the test
        // shows that this colour is dropped. The button is found by the look and feel's own OK or
        // Cancel text.
        Gui.whenShown(JColorChooser.class, w -> {
            Gui.find(w, JColorChooser.class, null).setColor(color == null ? Color.green : color);
            String buttonTextKey = color == null ? "ColorChooser.cancelText" : "ColorChooser.okText";
            Gui.find(w, AbstractButton.class, UIManager.getString(buttonTextKey)).doClick();
        });
        combo.setSelectedItem(ColorSettingsPanel.CUSTOM_ITEM);
    }

    @Test
    public void customEntryShowsTheChosenColourAsHex() throws Exception {
        Gui.edt(() -> {
            ColorSettingsPanel combo = combo();
            chooseCustom(combo, new Color(0x12AB34));
            assertEquals(new Color(0x12AB34), combo.getColor());
            // The custom entry stays selected and shows the chosen colour as uppercase hex with a
            // leading #.
            assertSame(ColorSettingsPanel.CUSTOM_ITEM, combo.getSelectedItem());
            assertEquals("#12AB34", shownText(combo));
            assertEquals(1, events.size());
        });
    }

    @Test
    public void cancelledChooserKeepsTheColourAndItsEntry() throws Exception {
        Gui.edt(() -> {
            ColorSettingsPanel combo = combo();
            chooseCustom(combo, null);
            assertEquals(Color.blue, combo.getColor());
            // Cancelling restores the previously selected Blue entry and fires no event.
            assertEquals("Blue", shownText(combo));
            assertTrue(events.isEmpty());
        });
    }

    @Test
    public void popupMarksTheCurrentColourAndAppliesAClick() throws Exception {
        Gui.edt(() -> {
            PopupMenuPanel popup = new PopupMenuPanel(new Color[] { Color.red, Color.blue }, Color.blue);
            popup.addPropertyChangeListener("color", events::add);
            // Calling each listener's popupMenuWillBecomeVisible directly marks the current colour
            // without putting the popup on screen.
            for (PopupMenuListener l : popup.getPopupMenuListeners()) {
                l.popupMenuWillBecomeVisible(new PopupMenuEvent(popup));
            }
            ColorMenuItem red = (ColorMenuItem) popup.getComponent(0);
            assertFalse(red.selected);
            assertTrue(((ColorMenuItem) popup.getComponent(1)).selected);
            // Item 2 comes after the two given colours and is not marked; clicking it later leaves
            // the colour at red.
            assertFalse(((ColorMenuItem) popup.getComponent(2)).selected);
            red.doClick();
            assertEquals(Color.red, popup.getColor());
            assertEquals(1, events.size());
            ((ColorMenuItem) popup.getComponent(2)).doClick();
            assertEquals(Color.red, popup.getColor());
        });
    }
}
