/*
 * Follows the store's speedometer speed and position. It keeps the lowest and highest speed seen
 * through MinValueTracker and MaxValueTracker, and update returns true when the position changed
 * or either speed extreme moved.
 */
package de.brilevel.simdashboard.data;

public class PositionSpeedTracker {
   private int position = 0;
   private final MinValueTracker minSpeedTracker = new MinValueTracker();
   private final MaxValueTracker maxSpeedTracker = new MaxValueTracker();

   public int getPosition() {
      return this.position;
   }

   public float getMaxSpeed() {
      return this.maxSpeedTracker.getMaxValue();
   }

   public float getMinSpeed() {
      return this.minSpeedTracker.getMinValue();
   }

   public boolean hasMinSpeed() {
      return this.minSpeedTracker.hasValue();
   }

   public boolean update(DataStore store) {
      if(store == null) {
         return false;
      } else {
         float speed = store.getSpeedometerSpeed();
         boolean minChanged = this.minSpeedTracker.updateMin(speed);
         boolean maxChanged = this.maxSpeedTracker.updateMax(speed);
         // A new maximum is folded into the same flag as a new minimum, so either extreme reports
         // a change.
         if(maxChanged) {
            minChanged = true;
         }

         boolean result;
         // On a position change the speed flags do not matter, since true is returned anyway.
         if(this.position != store.mCurrentPos) {
            this.position = store.mCurrentPos;
            result = true;
         } else {
            result = minChanged;
         }

         return result;
      }
   }
}
