package app.input;

/**
 * Declares two abstract methods, so it cannot be written as a lambda.
 */
public interface ItemSource {
    void select(int i);

    void reload();
}
