package app.input;

/**
 * Declares two abstract methods, so it cannot be written as a lambda.
 */
public interface ItemSource {
    /** A screen scale (sizing mode) was chosen. */
    void setLayoutOffset(int sizing);

    /** The scale dialog was cancelled. */
    void onServiceStarted();
}
