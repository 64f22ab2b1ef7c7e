package com.bravirel.export.xml;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;

/**
 * Puts links and emoticons into attribute sets and reads them back. Each
 * goes under its own {@link LinkKeys} key only, which the loader removes
 * again after the insert.
 */
public class AttributeMapper {

    private AttributeMapper() {
    }

    public static void apply(MutableAttributeSet attributes, UrlInfo url) {
        attributes.addAttribute(LinkKeys.URL_KEY, url);
    }

    public static void apply(MutableAttributeSet attributes, ElementInfo element) {
        attributes.addAttribute(LinkKeys.COMPONENT_KEY, element);
    }

    /** Returns the emoticon of the attributes, or null. */
    public static ElementInfo getElementInfo(AttributeSet attributes) {
        return (ElementInfo) attributes.getAttribute(LinkKeys.COMPONENT_KEY);
    }

    /** Returns the link of the attributes, or null. */
    public static UrlInfo getUrlInfo(AttributeSet attributes) {
        return (UrlInfo) attributes.getAttribute(LinkKeys.URL_KEY);
    }
}
