package app.display;

/** A widget spec that brings its own image and the flags it needs. */
public interface FlagProvider {
    /** The drawable resource of the image. */
    int getDrawable();

    /** The minimal SDK level that the widget's settings need. */
    int getFlags();

    /** Reloads the flags before the widget's settings are read. */
    void loadFlags();
}
