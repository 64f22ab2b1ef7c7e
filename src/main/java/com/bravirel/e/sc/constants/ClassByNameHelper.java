/*
 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, keeping the
 * original exception as its cause.
 */
package com.bravirel.e.sc.constants;

class ClassByNameHelper {
    static Class cachedClass;

    /** Returns the class for the specified name. */
    static Class forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
