/*
 * An empty class with no fields, constructors or methods.
 */
package com.bravirel.spell.ui;

class RuntimeChecksAccess
{
}
