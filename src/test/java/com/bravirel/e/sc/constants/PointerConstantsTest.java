/*
 * Checks that the two JNA pointer constants hold the native addresses 65535 and -3, read back with
 * Pointer.nativeValue.
 */
package com.bravirel.e.sc.constants;

import static org.junit.Assert.assertEquals;

import com.sun.jna.Pointer;

import org.junit.Test;

public class PointerConstantsTest {

    @Test
    public void handlesHoldTheirConstantAddresses() {
        assertEquals(65535L, Pointer.nativeValue(PointerConstants.maxPointer.getPointer()));
        assertEquals(-3L, Pointer.nativeValue(PointerConstants.minusThreePointer.getPointer()));
    }
}
