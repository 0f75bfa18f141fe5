package app.input;

/**
 * Declares five abstract methods, and implementers must provide each one even if it is unused.
 */
public interface LayoutChangeListener {
    /** The actions on the selected widget of the current design page. */
    void showContextMenu();
    void growWidget();
    void shrinkWidget();
    void confirmRemove();
    void showCustomizeDialog();
}
