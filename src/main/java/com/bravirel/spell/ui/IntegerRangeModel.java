/*
 * Combo-box model listing every integer from minValue to maxValue inclusive, computing each
 * element from its index instead of storing items.
 */
package com.bravirel.spell.ui;

import javax.swing.DefaultComboBoxModel;

class IntegerRangeModel extends DefaultComboBoxModel
{
   final int minValue;
   final int maxValue;

   IntegerRangeModel(int minValue, final int maxValue)
   {
      this.minValue = minValue;
      this.maxValue = maxValue;
   }

   public Object getElementAt(int index)
   {
      if (index < 0 || index >= this.getSize())
      {
         throw new IndexOutOfBoundsException();
      }

      // Index 0 maps to minValue; for example min 8 and max 12 give size 5, and index 3 gives 11.
      return new Integer(this.minValue + index);
   }

   public int getSize()
   {
      return (this.maxValue - this.minValue) + 1;
   }
}
