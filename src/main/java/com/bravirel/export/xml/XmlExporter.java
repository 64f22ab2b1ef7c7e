/*
 * Turns a Swing text document, or a character range of it, into either plain text or styled rich
 * content. Each public entry method stores the writer, document, range and target RichContent in
 * instance fields, then calls writeContent. writeContent walks the element tree, clips each
 * element to the range and hands it to writeElement. writeElement picks the text by element name
 * and passes it to writeText, which either writes it straight to the writer or applies the
 * element's style attributes to the RichContent and appends it. The entry methods are synchronized
 * because this state lives in shared fields for the whole walk.
 */
package com.bravirel.export.xml;

import com.bravirel.jbuddy.richcontent.RichContent;

import java.awt.Color;
import java.io.IOException;
import java.io.Writer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.StyleConstants;

public class XmlExporter {

    /**
     * Export state set by every entry method before writeContent runs and read throughout the
     * walk.
     */
    protected RichDocument document;
    protected RichContent richContent;
    protected String lineSeparator = "\n";
    /**
     * Null in exportDocumentRange, where the result stays in the caller's RichContent instead of
     * being written.
     */
    protected Writer writer;
    protected int length;

    /**
     * Start offset and character count of the range to export; writeContent derives the end as
     * start + length.
     */
    protected int start;
    /**
     * Four element names, indexed 0 to 3, that writeElement matches against Element.getName().
     */
    private static final String[] elementNames;

    // decodes the element names compared in writeElement
    static {
        // Each name is built by XORing every character of a literal with a key that cycles through
        // five characters by position (index mod 5), and the result is interned.
        String arr[] = new String[4];
        char cArray [];
        int i;
        int n = (cArray = "".toCharArray()).length;
        i = 0;
        while (i < n) {
            char ch =cArray [i];
            char ch2;
            switch (i % 5) {
            case 0:
                ch2 = '@';
                break;

            case 1:
                ch2 = '\'';
                break;

            case 2:
                ch2 = '?';
                break;

            case 3:
                ch2 = 'u';
                break;

            default:
                    ch2 = 't';
                    break;
            }
            cArray [i] =(char) (ch^ch2);
            i++;
        }

        arr[0] = new String(cArray).intern();

        n = (cArray = "".toCharArray()).length;
        i = 0;
        while (i < n) {
            char ch =cArray [i];
            char ch2;
            switch (i % 5) {
            case 0:
                ch2 = '@';
                break;

            case 1:
                ch2 = '\'';
                break;

            case 2:
                ch2 = '?';
                break;

            case 3:
                ch2 = 'u';
                break;

            default:
                    ch2 = 't';
                    break;
            }
            cArray [i] =(char) (ch^ch2);
            i++;
        }

        arr[1] = new String(cArray).intern();

        n = (cArray = "".toCharArray()).length;
        i = 0;
        while (i < n) {
            char ch = cArray [i];
            char ch2;
            switch (i % 5) {
            case 0:
                ch2 = '@';
                break;

            case 1:
                ch2 = '\'';
                break;

            case 2:
                ch2 = '?';
                break;

            case 3:
                ch2 = 'u';
                break;

            default:
                    ch2 = 't';
                    break;
            }
            cArray [i] =(char) (ch^ch2);
            i++;
        }

        arr[2] = new String(cArray).intern();

        n = (cArray = "".toCharArray()).length;
        i = 0;
        while (i < n) {
            char ch =cArray [i];
            char ch2;
            switch (i % 5) {
            case 0:
                ch2 = '@';
                break;

            case 1:
                ch2 = '\'';
                break;

            case 2:
                ch2 = '?';
                break;

            case 3:
                ch2= 'u';
                break;

            default:
                    ch2 = 't';
                    break;
            }
            cArray [i] =(char) (ch^ch2);
            i++;
        }

        arr[3] = new String(cArray).intern();
        elementNames = arr;
    }

    public String getLineSeparator(){
        return lineSeparator;
    }

    public void setLineSeparator(String s){
        lineSeparator = s;
    }

    /**
     * Exports the whole document, from offset 0 for getLength() characters, as rich content
     * serialized to XML on out.
     */
    public synchronized void writeDocument(Writer out, RichDocument document)
        throws BadLocationException, IOException{
        writeDocumentRange(out, document, 0, document.getLength());
    }

    public synchronized void writeDocumentRange(Writer out, RichDocument document, int start, int length)
        throws BadLocationException, IOException{
            writer = out;
            this.document = document;
            this.start = start;
            this.length = length;
            // A fresh RichContent is created for each call, and writeContent writes its XML to out
            // once the walk finishes.
            richContent = new RichContent();
            writeContent();
    }

    public synchronized void writePlainDocument(Writer out, RichDocument document)
        throws BadLocationException, IOException{
        writePlainDocumentRange(out, document, 0, document.getLength());
    }

    public synchronized void writePlainDocumentRange(Writer out, RichDocument document, int start, int length)
        throws BadLocationException, IOException{
            writer = out;
            this.document = document;
            this.start = start;
            this.length = length;
            // A null richContent selects plain mode, so writeText writes the raw text to out with
            // no styling.
            richContent = null;
            writeContent();
    }

    public synchronized void exportDocument(RichContent content, RichDocument document)
        throws BadLocationException, IOException{
            exportDocumentRange(content, document, 0, document.getLength());
    }

    public synchronized void exportDocumentRange(RichContent content, RichDocument document, int start, int length)
        throws BadLocationException, IOException{
            // The caller's content is filled in place; with writer set to null, writeContent skips
            // the final XML write.
            richContent = content;
            this.document = document;
            this.start = start;
            this.length = length;
            writer = null;
            writeContent();
    }

    protected void writeContent() throws BadLocationException, IOException{
        int end;
		int start;
		ElementIterator elementiterator = null;
		Element element = null;

		start = this.start;

		end = start + this.length;

		// ElementIterator visits the root and all its descendants depth-first, so branch elements
		// reach writeElement too and are filtered there by name.
		elementiterator = new ElementIterator(document
				.getDefaultRootElement());

		element = elementiterator.first();

		while (element != null) {
			int startOffset = element.getStartOffset();

			int endOffset = element.getEndOffset();

			// Elements that end at or before start, or begin at or after end, are skipped. The
			// others are clipped to the range: with start 10 and length 5, end is 15, and an
			// element spanning 8 to 20 is passed as offset 10, length 5.
			if (endOffset > start) {
				if (startOffset < end) {
					if (startOffset < start) {
						startOffset = Math.max(start, startOffset);
					}

					endOffset = Math.min(end, endOffset);

					writeElement(element, startOffset, endOffset
							- startOffset);
				}
			}

			element = elementiterator.next();

		}

		// Only the writeDocument path has both set; plain mode has already written its text, and
		// export mode leaves the result in the caller's RichContent.
		if (richContent != null && writer != null) {
			writer.write(richContent.toXml());
		}

    }

    protected void writeElement(Element element, int start, int length) throws BadLocationException, IOException{
        // Elements with names 3, 1 or 2 contribute the document text inside their clipped range.
        // Elements with any other name, apart from name 0, produce no output.
        if (element.getName().equals(elementNames[3]) || element.getName().equals(elementNames[1]) || element.getName().equals(elementNames[2])) {
            writeText(document.getText(start, length), element.getAttributes());
        }else{
            if (element.getName().equals(elementNames[0])) {
            // For name 0 the text comes from the element's ElementInfo rather than from the
            // document, so the clipped offsets are ignored. Nothing is written when
            // AttributeMapper finds no info.
            ElementInfo elementInfo = AttributeMapper.getElementInfo(element.getAttributes());
            if (elementInfo != null){
                writeText(elementInfo.getText(), element.getAttributes());
            }
            }
        }

    }

    private void writeText(String s, AttributeSet attributeset) throws IOException{
        if (richContent == null){
            writer.write(s);
        }else{
            // Every style attribute is set on richContent before each append, so each run of text
            // carries its own element's styling.
            Color foreground = (Color)attributeset.getAttribute(StyleConstants.Foreground);
            // Masking with 16777215 (0xFFFFFF) drops the alpha byte and keeps only RGB; opaque
            // red, getRGB 0xFFFF0000, becomes 0xFF0000. A missing color is passed as -1.
            richContent.setColor(foreground != null?foreground.getRGB()&16777215:-1);
            Color background = (Color)attributeset.getAttribute(StyleConstants.Background);
            richContent.setBackgroundColor(background != null?background.getRGB()&16777215:-1);
            String fontFamily = StyleConstants.getFontFamily(attributeset);
            richContent.setFont(fontFamily);
            int fontSize = StyleConstants.getFontSize(attributeset);
            richContent.setFontSize(fontSize);
            boolean bold = StyleConstants.isBold(attributeset);
            richContent.setBold(bold);
            boolean italic = StyleConstants.isItalic(attributeset);
            richContent.setItalic(italic);
            boolean strikeThrough = StyleConstants.isStrikeThrough(attributeset);
            richContent.setStrikeThrough(strikeThrough);
            boolean subscript = StyleConstants.isSubscript(attributeset);
            richContent.setSubscript(subscript);
            boolean superscript = StyleConstants.isSuperscript(attributeset);
            richContent.setSuperscript(superscript);
            boolean underline = StyleConstants.isUnderline(attributeset);
            richContent.setUnderline(underline);
            UrlInfo urlInfo = AttributeMapper.getUrlInfo(attributeset);
            // The URL is cleared to null for text without link info, so a link from the previous
            // run doesn't carry over.
            richContent.setUrl(urlInfo != null?urlInfo.getUrl():null);
            richContent.append(s);
        }
    }

}
