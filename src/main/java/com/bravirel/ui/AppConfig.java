package com.bravirel.ui;

/**
 * Owner of an {@link ImageFileFilter}.
 */
interface AppConfig {
}
