/*
 * Seven negative int constants, grouped in an interface so that implementing classes can use them
 * unqualified.
 */
package com.bravirel.e.sc.constants;

public interface NegativeCodes {
    public static final int codeA = -20;
    public static final int codeB = -16;
    public static final int codeC = -4;
    public static final int codeD = -6;
    public static final int codeE = -8;
    public static final int codeF = -12;
    public static final int codeG = -21;
}
