package app.input;

/**
 * Shares the isEditable and getLayoutId signatures with LayoutItem, but the two types are
 * unrelated.
 */
public interface LayoutItemModel {

    boolean isReady();

    boolean isEditable();

    long getLayoutId();
}
