/*
 * Checks the color tint filter on dark, mid-gray, white and transparent pixels, and the extension
 * file filter on matching files, other files and a folder.
 */
package com.bravirel.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;

import org.junit.Test;

public class ImageAndFileFiltersTest {

    @Test
    public void tintKeepsDarksDarkMidsTintedAndLightsLight() {
        ColorTintFilter filter = new ColorTintFilter(new Color(0, 0, 200));
        assertEquals(0xff000000, filter.filterRGB(0, 0, 0xff000000));
        // Mid-gray channels come out as the tint color itself, 0x0000c8 being blue 200.
        assertEquals(0xff0000c8, filter.filterRGB(0, 0, 0xff808080));
        assertEquals(0xffffffff, filter.filterRGB(0, 0, 0xffffffff));
        // A pixel with zero alpha is expected back unchanged.
        assertEquals(0x00123456, filter.filterRGB(0, 0, 0x00123456));
    }

    @Test
    public void extensionFilterAcceptsItsExtensionsAndFolders() {
        ExtensionFileFilter filter = new ExtensionFileFilter(null, "PNG", new String[] { "png" });
        // The extension is given in lowercase, yet the uppercase name is expected to match.
        assertTrue(filter.accept(new File("a.PNG")));
        assertFalse(filter.accept(new File("a.txt")));
        // A bare name equal to the extension, with no dot, is rejected.
        assertFalse(filter.accept(new File("png")));
        assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
    }
}
