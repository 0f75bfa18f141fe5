package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface OptionsMenuListener {
    /** The pager shows page position. */
    void setPageNumber(int position);
}
