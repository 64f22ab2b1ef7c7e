/*
 * Drives an OptionsFrame over a shared NamingPreferences and checks that each control writes
 * straight into it. Building, disposing and every Swing access in the tests go through Gui.edt.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OptionsFrameTest {
    private final NamingPreferences prefs = new NamingPreferences("Bot", 3);
    private OptionsFrame frame;

    @Before
    public void open() throws Exception {
        Gui.edt(() -> frame = new OptionsFrame(prefs));
    }

    @After
    public void dispose() throws Exception {
        Gui.edt(frame::dispose);
    }

    /**
     * Sets the text and then fires the field's action listeners, as pressing Enter would, so the
     * editor commits the value.
     */
    private static void enter(EditorPanel editor, String text) {
        editor.textField.setText(text);
        editor.textField.postActionEvent();
    }

    @Test
    public void editingTheFormUpdatesThePreferences() throws Exception {
        Gui.edt(() -> {
            enter(frame.nameEditor, "Agent");
            assertEquals("Agent", prefs.getBaseName());
            assertEquals("Agent001", frame.modeList.getModel().getElementAt(0));
            // Index 3 of the mode list is expected to mean lowercase letters; with field size 3,
            // number 1 formats as agentaab.
            frame.modeList.setSelectedIndex(3);
            assertTrue(prefs.getUseLetters() && prefs.getLowerCase());
            assertEquals("agentaab", prefs.format(1));
            frame.sizeList.setSelectedValue("5", false);
            assertEquals(5, prefs.getFieldSize());
            // Ticking the third option is expected to clear the first.
            frame.thirdOptionBox.doClick();
            assertTrue(prefs.getThirdOption());
            assertFalse(prefs.getFirstOption());
        });
    }

    @Test
    public void anInvalidSizeRevertsToTheChosenOne() throws Exception {
        Gui.edt(() -> {
            enter(frame.sizeEditor, "5");
            // Non-numeric, zero and negative sizes each leave the editor showing the last valid
            // size and leave the preference unchanged.
            for (String bad : new String[] { "x", "0", "-2" }) {
                enter(frame.sizeEditor, bad);
                assertEquals("5", frame.sizeEditor.getEditorText());
                assertEquals(5, prefs.getFieldSize());
            }
        });
    }
}
