/*
 * Checks whether it can apply to a target id, and applies with a parent id, position and preview
 * flag.
 */
package app.input;

public interface DesignAction {
    boolean canApply(int targetId);
    boolean apply(int targetId, long parentId, int position, boolean preview);
}
