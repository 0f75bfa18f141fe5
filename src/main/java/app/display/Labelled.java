package app.display;

/** A widget spec with its own labels: the root key of its settings and its default crop. */
public interface Labelled {
    String getLabel();

    String getDefaultCrop();

    /** Reloads the labels before the widget's settings are read. */
    void refreshLabels();
}
