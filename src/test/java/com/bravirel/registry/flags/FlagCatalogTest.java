/*
 * Checks the shared FlagCatalog: looking up emoticon names by numeric code, and one entry's
 * process method splitting text into plain runs and matched icons. Each name holds a label
 * followed by the text forms it matches, such as "smile :) :-)".
 */
package com.bravirel.registry.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class FlagCatalogTest {

    @Test
    public void looksUpEmoticonsByCodeAndFallsBackToTheEmptyRootGroup() {
        FlagCatalog catalog = FlagCatalog.getInstance();
        assertEquals("smile :) :-)", catalog.getNamesByCode(10).get(0));
        assertTrue(catalog.getNamesByCode(40).contains("tongue :-P :P"));
        // code 20 is known but ships no file; the root group has a hidden name, so it is empty
        assertTrue(catalog.getNamesByCode(20).isEmpty());
        try {
            // A code the catalog does not know throws IllegalArgumentException, unlike code 20,
            // which is known but yields an empty list.
            catalog.getNamesByCode(11);
            fail("unknown code");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void processHandsOnTheLongestMatchesAndTheTextBetween() {
        final StringBuilder out = new StringBuilder();
        FlagDetails details = FlagCatalog.getInstance().getEntryByCode(10);
        // The Flags callback gets the text between matches through insertText, and each match
        // through insertComponent together with an icon labelled by the first word of its name.
        details.process("hi :-) there ;)!", new Flags() {
            public void insertText(String text) {
                out.append(text);
            }

            public void insertComponent(FlagIcon icon, String text) {
                out.append('<').append(icon.getLabel()).append(' ').append(text).append('>');
            }
        });
        assertEquals("hi <smile :-)> there <wink ;)>!", out.toString());
    }

    @Test
    public void aNameThatNamesNoFileIsAnIOException() {
        // Both the empty name and a name with no file behind it must make readAll throw
        // IOException.
        for (String name : new String[] { "", "nothing-here" }) {
            try {
                new ResourceReader(name).readAll();
                fail(name);
            } catch (IOException expected) {
            }
        }
    }
}
