/*
 * Raises ExpressionException naming the offending character; unexpected never returns normally.
 */
package expr.parser;

import errors.ExpressionException;

public abstract class Errors {
    public static final void unexpected(char c) {
        fail(c);
    }

    private static final void fail(char c) {
        throw new ExpressionException("Invalid token '" + c + '\'');
    }
}
