/*
 * Tracks the largest float given to updateMax. The first value is always stored, even below 0, and
 * true is returned only when the maximum is replaced.
 */
package de.brilevel.simdashboard.data;

public class MaxValueTracker {
   private float maxValue = 0.0F;

   private boolean hasValue = false;

   public float getMaxValue() {
      return this.maxValue;
   }

   public boolean updateMax(float value) {
      if(this.hasValue && !(value > this.maxValue)) {
         return false;
      } else {
         this.maxValue = value;
         this.hasValue = true;
         return true;
      }
   }
}
