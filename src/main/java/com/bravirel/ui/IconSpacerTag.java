/*
 * Empty class with no members; GripIcon accepts one as a constructor argument and ignores it.
 */
package com.bravirel.ui;

class IconSpacerTag {
}
