package com.bravirel.markup.html;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/**
 * Splits a chunk of text at its marker characters, as
 * {@link HtmlStyleCallback} reads them: U+FFF6 to U+FFFB switch a style and
 * carry nothing; U+FFFD carries the decimal digits after it; U+FFFC and
 * U+FFFE carry the text up to the next marker. Text that follows no marker
 * comes as U+FFFE; the end as U+FFFF.
 */
class HtmlReader {

  private final PushbackReader in;
  private String text = "";

  HtmlReader (Reader chunk) {
    in = new PushbackReader(chunk);
  }

  /** Returns the next marker; {@link #text()} then gives what it carries. */
  char next () throws IOException {
    int ch = in.read();
    if (ch < 0) return '\uffff';
    if (ch >= '\ufff6' && ch <= '\ufffb') return (char) ch;
    char marker = '\ufffe';
    StringBuffer run = new StringBuffer();
    if (ch >= '\ufffc') {
      marker = (char) ch;
    } else {
      run.append((char) ch);
    }
    while ((ch = in.read()) >= 0 && (ch < '\ufff6' || ch > '\ufffe')
        && (marker != '\ufffd' || Character.isDigit((char) ch))) {
      run.append((char) ch);
    }
    if (ch >= 0) in.unread(ch);
    text = run.toString();
    return marker;
  }

  String text () {
    return text;
  }
}
