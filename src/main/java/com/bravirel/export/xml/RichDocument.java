package com.bravirel.export.xml;

import javax.swing.text.DefaultStyledDocument;

/**
 * The styled document that {@link RichContentLoader} fills and
 * {@link XmlExporter} reads.
 */
public class RichDocument extends DefaultStyledDocument {
    /** Always 0: selects the normal loading and rendering paths. */
    public static int flag;
}
