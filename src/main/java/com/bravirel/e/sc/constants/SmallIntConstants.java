/*
 * Five consecutive int constants, zero to four, for implementing classes.
 */
package com.bravirel.e.sc.constants;

public interface SmallIntConstants {
    public static final int optionZero = 0;
    public static final int optionOne = 1;
    public static final int optionTwo = 2;
    public static final int optionThree = 3;
    public static final int optionFour = 4;
}
