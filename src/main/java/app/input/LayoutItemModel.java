package app.input;

/** A row of the layout list: a layout or the row that adds one. */
public interface LayoutItemModel {

    boolean isSelected();

    boolean isItem();

    long getLayoutId();
}
