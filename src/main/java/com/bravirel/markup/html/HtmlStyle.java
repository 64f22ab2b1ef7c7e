package com.bravirel.markup.html;

import com.bravirel.jbuddy.richcontent.RichContent;

import java.awt.Color;

import javax.swing.text.html.StyleSheet;

/**
 * The style {@link HtmlStyleCallback} sets while it reads HTML: a
 * {@link RichContent} that also takes HTML colour values and font sizes.
 */
class HtmlStyle extends RichContent {

  private static final StyleSheet css = new StyleSheet();

  /** Sets the colour from an HTML value (#rrggbb or a colour name); one it can't read leaves it. */
  void setColor (String value) {
    Color color = css.stringToColor(value);
    if (color != null) setColor(color.getRGB() & 0xffffff);
  }

  /** Sets the font size from an HTML size, 1 to 7. */
  void setSize (int size) {
    setFontSize(Math.round(css.getPointSize(size)));
  }

  /** Drops the whole style. */
  void reset () {
    setBold(false);
    setItalic(false);
    setUnderline(false);
    setColor(-1);
    setFont(null);
    setFontSize(-1);
  }
}
