package state;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class StateFactory {
   /**
    * Neither sentinel is read in this class.
    */
   private static final Symbol noneSentinel = new Symbol("NONE");
   private static final Symbol pendingSentinel = new Symbol("PENDING");

    /**
     * A null initial value is stored as NullSurrogateKt.NULL, and getValue returns it as null.
     */
    public static final StateValue createState( Object initialValue) {

      if (initialValue == null) {
         initialValue = NullSurrogateKt.NULL;
      }

      return new MutableStateHolder(initialValue);
   }

}
