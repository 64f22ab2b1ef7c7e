package com.bravirel.markup.html;

import com.bravirel.export.xml.ParserFactory;
import com.bravirel.export.xml.RichContentLoader;
import com.bravirel.export.xml.RichDocument;

import java.io.IOException;
import java.io.Reader;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * Loads an HTML fragment: bold, italic, underline and font colour, face and
 * size become the styles of the text.
 */
public class HtmlTokenizer extends RichContentLoader {

  public synchronized void load (Reader reader, ParserFactory kit, RichDocument doc, int offset)
      throws BadLocationException, IOException {
    EditorContext context = new EditorContext();
    new ParserDelegator().parse(reader, new HtmlStyleCallback(context), true);
    loadContent(EditorContext.styleOf(context), kit, doc, offset);
  }
}
