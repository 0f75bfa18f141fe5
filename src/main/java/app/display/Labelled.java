package app.display;

/** A widget spec with its own labels: the root key of its settings and its default crop. */
public interface Labelled {
    default String getLabel() {
        return null;
    }

    String getDefaultCrop();

    /** Reloads the labels before the widget's settings are read; the specs hold none to reload. */
    default void refreshLabels() {
    }
}
