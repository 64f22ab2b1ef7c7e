/*
 * Inserts styled content into a RichDocument at a moving offset. Each load method records its
 * source, the target document, a start offset and a copy of the ParserFactory's input attributes,
 * then calls render. render either reads raw lines through a LineParser, with a TextSink receiving
 * each parsed line, or walks the tokens of a RichContent, changing the shared attribute set for
 * style tokens and sending text through the FlagDetails with the RendererDelegate. Every insertion
 * goes through insertText, which advances offset, so pieces land in order. The load methods are
 * synchronized, since each call overwrites these shared per-call fields.
 */
package com.bravirel.export.xml;

import com.bravirel.core.ExtendedLineParser;
import com.bravirel.core.LineParser;
import com.bravirel.registry.flags.FlagDetails;
import com.bravirel.registry.flags.FlagIcon;
import com.bravirel.spell.ui.RenderConfig;
import com.bravirel.jbuddy.richcontent.RichContent;
import com.bravirel.jbuddy.richcontent.RichContentParser;
import com.bravirel.jbuddy.richcontent.RichContentTokenizer;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class RichContentLoader {
    private static final String linkAttributeKey;

    static {
        String key = "";
        char[] cs = key.toCharArray();
        char[] cs2 = cs;
        int n = cs.length;
        int n2 = 0;
        // decode the key in place
        while (n2 < n) {
            char c2 = cs2[n2];
            int c;
            switch (n2 % 5) {
                case 0: {
                    c = 121;
                    break;
                }
                case 1: {
                    c = 55;
                    break;
                }
                case 2: {
                    c = 88;
                    break;
                }
                case 3: {
                    c = 107;
                    break;
                }
                default: {
                    c = 119;
                }
            }
            cs2[n2] = (char) (c2 ^ c);
            ++n2;
        }
        linkAttributeKey = new String(cs2).intern();
    }

    /**
     * Splits text into plain text and flag icons; the getter and setter named for text sinks read
     * and replace this field, and the copying constructor shares it rather than copying it.
     */
    protected FlagDetails emoticons;

    /**
     * Current style for every insertion; style tokens change it in place, so later text keeps a
     * setting until another token changes or removes it.
     */
    protected MutableAttributeSet attributes;
    /**
     * Document position of the next insertion; insertText moves it past each inserted string.
     */
    protected int offset;

    /**
     * Made during field initialization, so both constructors get a delegate bound to this loader.
     */
    protected RendererDelegate handler = new RendererDelegate(this);
    protected LineParser lineParser;
    protected TextSink lineHandler;

    protected Reader reader;
    protected RichDocument document;
    protected RichContent content;

    public RichContentLoader() {
        emoticons = new FlagDetails();
    }

    /**
     * Shares the other loader's FlagDetails and line parser, while setLineParser gives this loader
     * its own TextSink bound to itself.
     */
    public RichContentLoader(RichContentLoader renderer) {
        this.emoticons = renderer.emoticons;
        setLineParser(renderer.lineParser);
    }

    public FlagDetails getTextSink() {
        return emoticons;
    }

    public void setTextSink(FlagDetails emoticons) {
        this.emoticons = emoticons;
    }

    public LineParser getLineParser() {
        return lineParser;
    }

    public void setLineParser(LineParser lineParser) {
        this.lineParser = lineParser;
        // With RichDocument.flag zero, a TextSink is made only on the first call and then kept
        // when the parser is replaced.
        if (RichDocument.flag != 0 || lineHandler == null) {
            lineHandler = new TextSink(this);
        }
    }

    public synchronized void load(Reader reader, ParserFactory kit, RichDocument doc)
            throws BadLocationException, IOException {
        // Passing doc.getLength() as the offset appends after the existing text.
        this.load(reader, kit, doc, doc.getLength());
    }

    public synchronized void load(Reader reader, ParserFactory kit, RichDocument doc, int offset)
            throws BadLocationException, IOException {
        int flag = RichDocument.flag;
        this.reader = reader;
        document = doc;
        this.offset = offset;
        content = new RichContent();
        // The whole reader is parsed into a new RichContent first, so with a non-null content
        // render takes the token path rather than the line path.
        RichContentParser.getInstance().parse(content, reader);
        // SimpleAttributeSet copies the kit's input attributes, so style tokens never alter the
        // kit's own set.
        this.attributes = new SimpleAttributeSet(kit.getInputAttributes());
        this.render();
        if (flag != 0) {
            RenderConfig.count++;
        }
    }

    public synchronized void loadPlain(Reader reader, ParserFactory kit, RichDocument doc)
            throws BadLocationException, IOException {
        this.loadPlain(reader, kit, doc, doc.getLength());
    }

    public synchronized void loadPlain(Reader reader, ParserFactory kit, RichDocument doc, int offset)
            throws BadLocationException, IOException {
        this.reader = reader;
        this.document = doc;
        this.offset = offset;
        // A null content with a non-null reader sends render down the line-by-line path.
        this.content = null;
        this.attributes = new SimpleAttributeSet(kit.getInputAttributes());
        this.render();
    }

    public synchronized void loadContent(RichContent content, ParserFactory kit, RichDocument doc)
            throws BadLocationException, IOException {
        this.loadContent(content, kit, doc, doc.getLength());
    }

    public synchronized void loadContent(RichContent content, ParserFactory kit, RichDocument doc, int offset)
            throws BadLocationException, IOException {
        this.content = content;
        this.document = doc;
        this.offset = offset;
        // A null reader with the given content sends render down the token path, reusing content
        // that is already parsed.
        this.reader = null;
        this.attributes = new SimpleAttributeSet(kit.getInputAttributes());
        this.render();
    }

    protected void render() throws BadLocationException, IOException {
        int flag = RichDocument.flag;
        // Picks the line path when a reader is present with no parsed content; otherwise it
        // tokenizes content.
        if (flag != 0 || reader != null && content == null) {
            // Without a configured parser, an ExtendedLineParser is installed, which also makes
            // the TextSink if none exists.
            if (flag != 0 || lineParser == null) {
                try {
                    this.setLineParser(new ExtendedLineParser());
                } catch (Error e) {
                    // fall back to the basic parser when the extended one is unavailable
                    this.setLineParser(new LineParser());
                }
            }
            // The local BufferedReader shadows the field and wraps the current source.
            BufferedReader reader = new BufferedReader(this.reader);
            String line = reader.readLine();
            // A newline goes in before each line after the first, so line breaks are kept without
            // a trailing one: "a\nb\n" yields "a", "\n", "b". An empty reader inserts nothing.
            if (line != null) {
                lineParser.parse(line, lineHandler);
                while ((line = reader.readLine()) != null) {
                    this.insertText("\n");
                    lineParser.parse(line, lineHandler);
                    if (flag != 0) {
                        break;
                    }
                }
            }
        } else {
            RichContentTokenizer tokens = new RichContentTokenizer(content);
            while (tokens.hasMoreTokens()) {
                int token = tokens.nextToken();
                if (flag != 0) {
                    // with the flag set, every step from italic onwards runs
                    token = 202;
                }
                // With the flag zero, each case sets or clears exactly one setting and breaks;
                // unknown token codes change nothing.
                switch (token) {
                    case 201: {
                        StyleConstants.setBold(attributes, tokens.isBold());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 202: {
                        StyleConstants.setItalic(attributes, tokens.isItalic());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 203: {
                        StyleConstants.setStrikeThrough(attributes, tokens.isStrikeThrough());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 204: {
                        StyleConstants.setSubscript(attributes, tokens.isSubscript());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 205: {
                        StyleConstants.setSuperscript(attributes, tokens.isSuperscript());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 206: {
                        StyleConstants.setUnderline(attributes, tokens.isUnderline());
                        if (flag == 0) {
                            break;
                        }
                    }
                    case 301: {
                        // The int is an RGB value: 16711680 becomes pure red through new
                        // Color(int), while any negative value removes the foreground so later
                        // text carries none.
                        int color = tokens.getColor();
                        if (flag == 0) {
                            if (color < 0) {
                                attributes.removeAttribute(StyleConstants.Foreground);
                            } else {
                                StyleConstants.setForeground(attributes, new Color(color));
                            }
                            break;
                        }
                    }
                    case 302: {
                        int color = tokens.getBackgroundColor();
                        if (flag == 0) {
                            if (color < 0) {
                                attributes.removeAttribute(StyleConstants.Background);
                            } else {
                                StyleConstants.setBackground(attributes, new Color(color));
                            }
                            break;
                        }
                    }
                    case 303: {
                        // An empty font name removes the family instead of setting it.
                        String font = tokens.getFont();
                        if (flag == 0) {
                            if (font.length() == 0) {
                                attributes.removeAttribute(StyleConstants.FontFamily);
                            } else {
                                StyleConstants.setFontFamily(attributes, font);
                            }
                            break;
                        }
                    }
                    case 304: {
                        int size = tokens.getFontSize();
                        if (flag == 0) {
                            if (size < 0) {
                                attributes.removeAttribute(StyleConstants.FontSize);
                            } else {
                                StyleConstants.setFontSize(attributes, size);
                            }
                            break;
                        }
                    }
                    case 305: {
                        // An empty URL ends the link by removing the same two keys that insertLink
                        // clears after its text.
                        String url = tokens.getUrl();
                        if (flag == 0) {
                            if (url.length() == 0) {
                                attributes.removeAttribute(linkAttributeKey);
                                attributes.removeAttribute(LinkKeys.URL_KEY);
                            } else {
                                AttributeMapper.apply(attributes, new UrlInfo(url));
                            }
                            break;
                        }
                    }
                    case 101: {
                        // Text tokens go through the FlagDetails, which calls back through handler
                        // to insertText or insertComponent with the current attributes.
                        emoticons.process(tokens.getText(), handler);
                        if (flag == 0) {
                            break;
                        }
                    }
                }
                if (flag != 0) {
                    break;
                }
            }
        }
    }

    /**
     * offset advances only after a successful insert; a BadLocationException is printed and
     * swallowed, so offset stays put and later insertions carry on. From offset 10, "abc" leaves
     * it at 13.
     */
    protected void insertText(String text) {
        try {
            document.insertString(offset, text, attributes);
            offset += text.length();
        } catch (BadLocationException bl) {
            bl.printStackTrace();
        }
    }

    /**
     * The component attributes ride on a single inserted space, moving offset by one, and are
     * removed right after so following text is not part of the component.
     */
    protected void insertComponent(FlagIcon icon, String text) {
        AttributeMapper.apply(attributes, new ElementInfo(icon, text));
        this.insertText(" ");
        attributes.removeAttribute(linkAttributeKey);
        attributes.removeAttribute(LinkKeys.COMPONENT_KEY);
    }

    /**
     * Link attributes apply only to this text; removing both keys afterwards keeps later
     * insertions from continuing the link.
     */
    protected void insertLink(String url, String text) {
        AttributeMapper.apply(attributes, new UrlInfo(url));
        this.insertText(text);
        attributes.removeAttribute(linkAttributeKey);
        attributes.removeAttribute(LinkKeys.URL_KEY);
    }

}
