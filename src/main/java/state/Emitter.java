/*
 * Interface for a single emit call that takes a value and a Continuation.
 */
package state;

import kotlin.coroutines.Continuation;

public interface Emitter {
   public Object emit(Object v, Continuation continuation);
}
