/*
 * Four consecutive int constants, zero to three, for implementing classes.
 */
package com.bravirel.e.sc.constants;

public interface IntOptions {
    public static final int modeA = 0;
    public static final int modeB = 1;
    public static final int modeC = 2;
    public static final int modeD = 3;
}
