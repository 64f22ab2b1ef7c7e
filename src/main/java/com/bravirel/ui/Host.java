package com.bravirel.ui;

/**
 * Owner of an {@link ExtensionFileFilter}.
 */
interface Host {
}
