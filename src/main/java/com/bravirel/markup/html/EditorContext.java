package com.bravirel.markup.html;

import java.util.Collections;
import java.util.Map;

/**
 * What {@link HtmlStyleCallback} writes into: the style it sets and the text
 * it appends, with the colour tables it looks up.
 */
class EditorContext {

  /** The colours a palette index selects. */
  private static final String[] PALETTE = { "black", "silver", "gray", "white",
      "maroon", "red", "purple", "fuchsia", "green", "lime", "olive", "yellow",
      "navy", "blue", "teal", "aqua" };

  private final HtmlStyle style = new HtmlStyle();

  static HtmlStyle styleOf (EditorContext context) {
    return context.style;
  }

  static String[] palette () {
    return PALETTE;
  }

  /** The colour a tag without end sets, by tag name: none does. */
  static Map tagColors () {
    return Collections.EMPTY_MAP;
  }
}
