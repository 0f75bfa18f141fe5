package app.input;

/**
 * Declares three abstract methods, so it cannot be a lambda target.
 */
public interface ConfigChangeHandler {
    boolean contains(String type);

    int getInt(String layer, int defaultValue);

    void remove(String layer);
}
