/*
 * Supplies the HTML versions of the two objects a ParserFactory creates: an HtmlTokenizer as the
 * loader and an HtmlTagHandler as the exporter.
 */
package com.bravirel.markup.html;

import com.bravirel.export.xml.ParserFactory;
import com.bravirel.export.xml.RichContentLoader;
import com.bravirel.export.xml.XmlExporter;

public class HtmlParserFactory extends ParserFactory {

  public RichContentLoader createTokenizer () {
    return new HtmlTokenizer();
  }

  public XmlExporter createTagHandler () {
    return new HtmlTagHandler();
  }
}
