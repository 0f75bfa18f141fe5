package app.input;

/**
 * Declares five abstract methods, and implementers must provide each one even if it is unused.
 */
public interface LayoutChangeListener {
    void onShow();
    void onHide();
    void onReset();
    void onClear();
    void onRefresh();
}
