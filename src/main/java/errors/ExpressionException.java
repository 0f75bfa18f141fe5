package errors;

/** Thrown when an expression's text cannot be read: a bad token, number or string literal. */
public class ExpressionException extends RuntimeException {

    public ExpressionException(String message) {
        super(message);
    }

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }
}
