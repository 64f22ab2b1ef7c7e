/*
 * Wraps fixed native addresses from JNA's Pointer.createConstant in SurfaceHandle objects, built
 * once when the interface is initialized.
 */
package com.bravirel.e.sc.constants;

import com.sun.jna.Pointer;

public interface PointerConstants {
    public static final SurfaceHandle maxPointer = new SurfaceHandle(Pointer.createConstant(65535L));
    public static final SurfaceHandle onePointer = new SurfaceHandle(Pointer.createConstant(1L));
    public static final SurfaceHandle minusTwoPointer = new SurfaceHandle(Pointer.createConstant(-2L));
    public static final SurfaceHandle nullPointer = new SurfaceHandle(Pointer.createConstant(0L));
    public static final SurfaceHandle minusOnePointer = new SurfaceHandle(Pointer.createConstant(-1L));
    /**
     * This handle and nullPointer both wrap address zero but are two separate objects, so
     * comparing them with == gives false.
     */
    public static final SurfaceHandle zeroPointer = new SurfaceHandle(Pointer.createConstant(0L));
    public static final SurfaceHandle minusThreePointer = new SurfaceHandle(Pointer.createConstant(-3L));
}
