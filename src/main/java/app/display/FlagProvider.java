package app.display;

/** A widget spec that brings its own image and the flags it needs. */
public interface FlagProvider {
    /** The drawable resource of the image; 0 where the spec has none. */
    default int getDrawable() {
        return 0;
    }

    /** The minimal SDK level that the widget's settings need. */
    default int getFlags() {
        return 0;
    }

    /** Reloads the flags before the widget's settings are read; the specs hold none to reload. */
    default void loadFlags() {
    }
}
