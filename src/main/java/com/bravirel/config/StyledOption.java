/*
 * Specializes Option with an integer code that decides all twelve inherited flags, the localized
 * text and the rendering of content. The constructor copies a base option and then overwrites
 * every flag from switch tables keyed by code, so only name, alias, index, parents and keys carry
 * over. The static finders go through StyledCatalog. Rendering picks a formatter and renderer by
 * code and otherwise falls back to the plain pair.
 */
package com.bravirel.config;

import com.bravirel.core.CodeFormatter;
import com.bravirel.jbuddy.richcontent.AlternateRichFormatter;
import com.bravirel.jbuddy.richcontent.AlternateRichRenderer;
import com.bravirel.jbuddy.richcontent.RichContent;
import com.bravirel.jbuddy.richcontent.RichContentFormatter;
import com.bravirel.jbuddy.richcontent.RichContentRenderer;
import com.bravirel.jbuddy.richcontent.RichContentStyle;
import com.bravirel.jbuddy.richcontent.StyledRichFormatter;

import java.util.List;

public class StyledOption extends Option {
    public static StyledOption findByName(String name) {
	// The cast throws ClassCastException if the catalog returns an Option that is not a
	// StyledOption.
	return (StyledOption) StyledCatalog.getCatalog().get(name);
    }

    public static StyledOption lookupByName(String name, boolean create) {
	return (StyledOption) StyledCatalog.getCatalog().lookup(name, create);
    }

    public static StyledOption findByCode(int code) {
	return StyledCatalog.getCatalog().getByCode(code);
    }

    public static List allEntries() {
	return StyledCatalog.getCatalog().getEntries();
    }

    /**
     * Codes without a case in a table get the value after the switch. For example, code 40 gives
     * true in every has-table, false for block, pre, code, list and heading, and true for link and
     * table.
     */
    private static boolean hasBoldFlag(int code) {
	switch (code) {
	case 60:
	    return false;
	}
	return true;
    }

    private static boolean hasItalicFlag(int code) {
	switch (code) {
	case 60:
	    return false;
	}
	return true;
    }

    private static boolean isBlockFlag(int code) {
	switch (code) {
	case 60:
	case 40:
	    return false;
	}
	return true;
    }

    private static boolean isPreFlag(int code) {
	switch (code) {
	case 10:
	case 20:
	case 99:
	case 50:
	case 70:
	    return true;
	}
	return false;
    }

    /**
     * Gives the same answer as isPreFlag for every code, so spacedFlag and markedFlag always
     * match.
     */
    private static boolean isCodeFlag(int code) {
	return isPreFlag(code);
    }

    private static boolean hasUnderlineFlag(int code) {
	switch (code) {
	case 60:
	    return false;
	}
	return true;
    }

    private static boolean hasStrikeFlag(int code) {
	switch (code) {
	case 60:
	    return false;
	}
	return true;
    }

    private static boolean isListFlag(int code) {
	switch (code) {
	case 10:
	case 20:
	case 99:
	case 50:
	    return true;
	}
	return false;
    }

    private static boolean hasQuoteFlag(int code) {
	switch (code) {
	case 60:
	    return false;
	}
	return true;
    }

    private static boolean isLinkFlag(int code) {
	switch (code) {
	case 60:
	case 30:
	    return false;
	}
	return true;
    }

    private static boolean isHeadingFlag(int code) {
	switch (code) {
	case 10:
	case 20:
	case 99:
	case 50:
	    return true;
	}
	return false;
    }

    private static boolean isTableFlag(int code) {
	switch (code) {
	case 10:
	case 40:
	case 20:
	case 99:
	case 50:
	case 70:
	    return true;
	}
	return false;
    }

    protected StyledOption(Option option, int code) {
	super(option);
	this.code = code;
	leadingFlag = hasBoldFlag(code);
	trailingFlag = hasItalicFlag(code);
	centerFlag = isBlockFlag(code);
	spacedFlag = isPreFlag(code);
	markedFlag = isCodeFlag(code);
	hiddenFlag = hasUnderlineFlag(code);
	lockedFlag = hasStrikeFlag(code);
	wideFlag = isListFlag(code);
	visibleFlag = hasQuoteFlag(code);
	enabledFlag = isLinkFlag(code);
	trimFlag = isHeadingFlag(code);
	ownedFlag = isTableFlag(code);
    }

    public int getCode() {
	return code;
    }

    public String localize(String name) {
	return CodeFormatter.format(code, name);
    }

    private static RichContentRenderer plainRenderer = new PlainRichRenderer();
    private static RichContentFormatter formatter = new PlainRichFormatter();

    public RichContent render(RichContent richContent) {
	if (guard == 0) {
	    // These codes return the very object passed in, not a copy.
	    switch (code) {
	    case 10:
	    case 20:
	    case 99:
	    case 50:
		return richContent;

	    case 30:
	    case 70:
		StyledRichFormatter shared = StyledRichFormatter.getInstance();
		String text = null;
		RichContentStyle style = null;
		// Formatting and reading the style in one synchronized block pairs this text with its
		// style against any other thread that also locks the shared instance.
		synchronized (shared) {
		    text = shared.format(richContent);
		    style = shared.getStyle();
		}
		RichContent combine = new RichContent();
		// The style is applied to the empty content before the text is appended.
		style.applyTo(combine);
		combine.append(text);
		return combine;
	    case 40:
		return renderWith(richContent, AlternateRichFormatter.getInstance(), AlternateRichRenderer.getInstance());
	    }
	}
	// Codes not listed above, and every code when guard is non-zero, use the plain formatter and
	// renderer held in the static fields.
	return renderWith(richContent, formatter, plainRenderer);
    }

    private RichContent renderWith(RichContent richContent,
            RichContentFormatter formatter, RichContentRenderer renderer) {
	final RichContent result;
	final String text = formatter.format(richContent);
	result = new RichContent();
	try {
	    // A failing renderer is reported on standard error, and the result built so far is still
	    // returned.
	    renderer.render(result, text);
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return result;
    }

    private int code;

}
