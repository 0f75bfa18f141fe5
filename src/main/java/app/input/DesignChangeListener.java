/*
 * Sets the visibility of the layout identified by a long id.
 */
package app.input;

public interface DesignChangeListener {
    void setVisibleForLayout(long layoutId, boolean visible);
}
