/*
 * Final, package-private formatter with no additions, used by StyledOption as its default.
 */
package com.bravirel.config;

import com.bravirel.jbuddy.richcontent.RichContentFormatter;

final class PlainRichFormatter extends RichContentFormatter {
}
