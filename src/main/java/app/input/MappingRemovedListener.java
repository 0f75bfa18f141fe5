/*
 * Reports a removed mapping by index and type, or a changed mapping by id, saved state and value.
 */
package app.input;

public interface MappingRemovedListener {
    void onMappingRemoved(long index, int type);

    void onMappingChanged(long id, int savedState, long value);
}
