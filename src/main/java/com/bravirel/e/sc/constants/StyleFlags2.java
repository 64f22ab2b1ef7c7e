/*
 * Int bit-mask constants meant to be combined with | and tested with &.
 */
package com.bravirel.e.sc.constants;

public interface StyleFlags2 {
    public static final int flagA = 0x00010;
    public static final int flagB = 0x40000;
    public static final int flagC = 0x00200;
    public static final int flagD = 0x2000000;
    public static final int flagE = 0x00400;
    public static final int flagF = 0x10000;
    public static final int flagG = 0x0000001;
    public static final int flagH = 0x80000;
    public static final int flagI = 0x00400000;
    /**
     * flagJ, flagL and flagT are all zero, so OR-ing them in changes nothing, and (x & flag) != 0
     * is false for any x.
     */
    public static final int flagJ = 0x00000000;
    public static final int flagK = 0x4000;
    public static final int flagL = 0x00000000;
    public static final int flagM = 0x00040;
    public static final int flagN = 0x08000000;
    public static final int flagO = 0x00100000;
    public static final int flagP = 0x00000004;
    /**
     * flagQ equals flagC | flagZ (0x200 | 0x100), and flagR equals flagZ | flagW | flagX (0x100 |
     * 0x80 | 0x08), so testing either one checks several single bits at once.
     */
    public static final int flagQ = 0x00300;
    public static final int flagR = 0x00188;
    public static final int flagS = 0x1000;
    public static final int flagT = 0x00000000;
    public static final int flagU = 0x2000;
    public static final int flagV = 0x20000;
    public static final int flagW = 0x00080;
    public static final int flagX = 0x00008;

    public static final int flagY = 0x00020;

    public static final int flagZ = 0x00100;
}
