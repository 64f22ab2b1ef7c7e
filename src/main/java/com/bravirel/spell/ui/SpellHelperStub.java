/*
 * Has no members; ComboSelectionListener takes it as a constructor argument that it ignores.
 */
package com.bravirel.spell.ui;

class SpellHelperStub
{
}
