/*
 * Passes the icon and text insertions made during flag processing back to the RichContentLoader
 * that created it, so a Flags subtype can reach that loader's protected insert methods.
 */
package com.bravirel.export.xml;

import com.bravirel.registry.flags.FlagIcon;
import com.bravirel.registry.flags.Flags;

public class RendererDelegate extends Flags {
    private final RichContentLoader renderer;

    protected RendererDelegate(RichContentLoader rcl) {
        renderer = rcl;
    }

    public void insertComponent(FlagIcon icon, String text) {
        renderer.insertComponent(icon, text);
    }

    public void insertText(String text) {
        renderer.insertText(text);
    }

}
