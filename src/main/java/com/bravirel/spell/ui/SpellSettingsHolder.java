/*
 * Has no members; PressStateListener takes it as a constructor argument that it ignores.
 */
package com.bravirel.spell.ui;

class SpellSettingsHolder
{
}
