/*
 * Tracks the smallest float given to updateMin. hasValue tells a real minimum from the initial 0;
 * the first value is always stored, and true is returned only when the minimum changes.
 */
package de.brilevel.simdashboard.data;

public class MinValueTracker {
   private float minValue = 0.0F;

   private boolean hasValue = false;

   public float getMinValue() {
      return this.minValue;
   }

   public boolean hasValue() {
      return this.hasValue;
   }

   public boolean updateMin(float value) {
      if(this.hasValue && !(value < this.minValue)) {
         return false;
      } else {
         this.minValue = value;
         this.hasValue = true;
         return true;
      }
   }
}
