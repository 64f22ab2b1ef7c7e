/*
 * Gives a native pointer its own JNA PointerType, so signatures can name it.
 */
package com.bravirel.e.sc.constants;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

/**
 * A native window handle.
 */
public class SurfaceHandle extends PointerType {

    public SurfaceHandle(Pointer p) {
        super(p);
    }
}
