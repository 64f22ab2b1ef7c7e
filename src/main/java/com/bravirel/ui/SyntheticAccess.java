/*
 * Empty class that some constructors in this package take as a second parameter without reading
 * it.
 */
package com.bravirel.ui;

class SyntheticAccess {
    SyntheticAccess() {
    }
}
