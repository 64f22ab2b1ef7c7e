/*
 * An empty class with no fields, constructors or methods.
 */
package com.bravirel.ui;

class ButtonPanelHost {
}
