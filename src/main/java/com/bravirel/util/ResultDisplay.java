package com.bravirel.util;

import com.bravirel.core.Template;

/**
 * Shows the result of a check for notices.
 */
public interface ResultDisplay {

    /** Shows the result; brings its window to the front when asked to. */
    void displayResult(Template result, boolean toFront);
}
