package app.input;

/**
 * Declares two abstract methods, so it cannot be written as a lambda.
 */
public interface EmptyTextHintListener {
    boolean isAllowed(boolean value);
    void setAllowed(boolean allowed);
}
