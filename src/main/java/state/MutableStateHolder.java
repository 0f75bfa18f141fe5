/*
 * Holds one current value behind getValue, setValue and emit, and stores null as the
 * NullSurrogateKt.NULL marker so that null can be held. Writes go through compareAndSet, which
 * keeps an even/odd sequence counter under the object lock. One caller at a time walks the slot
 * array, and concurrent writes during that walk only bump the counter.
 */
package state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

final class MutableStateHolder extends AbstractSharedFlow implements StateValue {
   private int sequence;
   private volatile Object _state;

   public MutableStateHolder( Object initialValue) {
      this._state = initialValue;
   }

   /**
    * The holder offers no collect, so no slot is ever allocated from it.
    */
   @Override
   protected AbstractSharedFlowSlot createSlot() {
      throw new UnsupportedOperationException();
   }

   @Override
   protected AbstractSharedFlowSlot[] createSlotArray(int size) {
      // Slot arrays are typed SlotBase[], which the update loop casts back to.
      return new SlotBase[size];
   }

   // getter for state
   @Override
   public Object getValue() {
      // A null value is stored as NullSurrogateKt.NULL and mapped back to null here.
      Symbol nullSymbol = NullSurrogateKt.NULL;
      Object state = this._state;
      Object value;
      if (state == nullSymbol) {
         value = null;
      } else {
         value = state;
      }
      return value;
   }

   @Override
   public  Object emit(  Object value,  Continuation continuation) {
      this.setValue(value);
      return Unit.INSTANCE;
   }

   // setter for value
   public void setValue(Object value) {
      Object newState = value;
      if (value == null) {
         newState = NullSurrogateKt.NULL;
      }
      // A null expect skips the comparison, so setValue always stores the value unless it equals
      // the current one.
      this.compareAndSet((Object)null, newState);
   }

   private final boolean compareAndSet(Object expect, Object update) {
      this.getSlots();
      int expectedSequence;
      AbstractSharedFlowSlot[] slots;
      synchronized(this){
         Object oldState = this._state;
         if (expect != null && !Intrinsics.areEqual(oldState, expect)) {
            return false;
         }

         // An equal value leaves the sequence untouched and reports success.
         if (Intrinsics.areEqual(oldState, update)) {
            return true;
         }

         this._state = update;
         int current = this.sequence;
         // odd sequence: another call is already looping over the slots
         if ((current & 1) != 0) {
            // Adding 2 keeps the count odd and tells the looping caller that its pass is stale;
            // for example, 1 becomes 3.
            current += 2;
            this.sequence = current;
            return true;
         }

         expectedSequence = current + 1;
         this.sequence = expectedSequence;
         slots = this.getSlots();
      }

      while(true) {
         SlotBase[] pendingSlots = (SlotBase[]) slots;
         if (pendingSlots != null) {
            for (SlotBase slot : pendingSlots) {
               // nothing is done per slot
            }
         }
         synchronized(this){
            int current = this.sequence;
            // An unchanged count means no write arrived during the pass, so 1 becomes 2 and the
            // loop ends; after a bump to 3, it rereads the slots and passes again.
            if (current == expectedSequence) {
               this.sequence = expectedSequence + 1;
               return true;
            }

            slots = this.getSlots();
            expectedSequence = current;
         }
      }
   }

}
