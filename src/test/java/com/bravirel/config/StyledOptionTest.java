/*
 * Exercises StyledOption and the registries behind it: the entry counts of EntryRegistry and
 * Option, and name and alias lookup by code. It also checks the twelve boolean flags each code
 * carries and how render rewrites a RichContent under each code. Strict lookups of unknown names
 * must throw, while lenient ones fall back.
 */
package com.bravirel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bravirel.jbuddy.richcontent.RichContent;

import java.util.NoSuchElementException;

import org.junit.Test;

public class StyledOptionTest {

    @Test
    public void readsTheOptionOfACodeFromTheRegistries() {
        assertEquals(8, EntryRegistry.getInstance().getAll().size());
        assertEquals("70", CodeRegistry.getInstance().getByCode(70).getName());
        assertEquals(8, Option.all().size());
        StyledOption option = StyledOption.findByCode(40);
        assertEquals("Forty", option.getAlias());
        // Under code 40, localize is expected to lowercase the text and drop the space. The
        // lenient lookup of the unknown name "none" gives an option whose localize returns the
        // text unchanged.
        assertEquals("helloworld", option.localize("Hello World"));
        assertEquals("Hello World", StyledOption.lookupByName("none", true).localize("Hello World"));
    }

    @Test
    public void setsTheFlagsOfEachCode() {
        assertEquals("111111111111", flags(10));
        assertEquals("111001101000", flags(30));
        assertEquals("110001101101", flags(40));
        assertEquals("000000000000", flags(60));
        assertEquals("111111101101", flags(70));
    }

    /**
     * Packs the twelve flag getters into a string of '1' and '0' in a fixed order, so one
     * assertEquals checks every flag of a code. For code 30, "111001101000" means leading,
     * trailing and center are set, spaced and marked are not, hidden and locked are set, and so on
     * in getter order.
     */
    private static String flags(int code) {
        StyledOption o = StyledOption.findByCode(code);
        boolean[] flags = { o.isLeadingFlag(), o.isTrailingFlag(), o.isCenterFlag(), o.isSpacedFlag(),
                o.isMarkedFlag(), o.isHiddenFlag(), o.isLockedFlag(), o.isWideFlag(),
                o.isVisibleFlag(), o.isEnabledFlag(), o.isTrimFlag(), o.isOwnedFlag() };
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < flags.length; i++) {
            text.append(flags[i] ? '1' : '0');
        }
        return text.toString();
    }

    @Test
    public void rendersUnderEachCode() {
        RichContent content = new RichContent();
        content.setBold(true);
        content.append("Hello ");
        content.setBold(false);
        content.setUrl("http://example.org/");
        content.append("world");
        String xml = content.toXml();
        // Code 10 must hand back the very same object rather than a new one, hence assertSame.
        assertSame(content, StyledOption.findByCode(10).render(content));
        // Under code 30 the expected XML has a single bold text element holding both runs and no
        // url attribute, although only "Hello " was bold.
        assertEquals("<content><text bold=\"true\">Hello world</text></content>",
                StyledOption.findByCode(30).render(content).toXml());
        // Code 40 must leave the XML exactly as it was before any rendering, which is why xml was
        // captured first.
        assertEquals(xml, StyledOption.findByCode(40).render(content).toXml());
        // Code 60 strips every style and the link, leaving one plain text element.
        assertEquals("<content><text>Hello world</text></content>",
                StyledOption.findByCode(60).render(content).toXml());
    }

    @Test
    public void strictLookupsOfUnknownNamesThrow() {
        // The registry's get falls back to an entry whose value is "Unknown", whereas lookup with
        // false throws for the same name.
        assertEquals("Unknown", EntryRegistry.getInstance().get("none").value);
        try {
            RegistryEntry.lookup("none", false);
            fail("unknown entry");
        } catch (NoSuchElementException expected) {
        }
        try {
            Option.lookup("none", false);
            fail("unknown option");
        } catch (NoSuchElementException expected) {
        }
    }
}
