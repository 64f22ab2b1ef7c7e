/*
 * Final, package-private renderer with no additions, used by StyledOption as its default.
 */
package com.bravirel.config;

import com.bravirel.jbuddy.richcontent.RichContentRenderer;

final class PlainRichRenderer extends RichContentRenderer {
}
