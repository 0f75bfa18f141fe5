/*
 * Readable current value combined with the Emitter write operation.
 */
package state;

public interface StateValue  extends Emitter {

   Object getValue();

}
