/*
 * Immutable record of one lexed token: its type, the exact source text it covered, and an optional
 * parsed value such as an Integer, Double, Boolean or String.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Token {
    private final String lexeme;
    private final Object literal;
    private final TokenType type;

    public Token(TokenType type, String lexeme, Object literal) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(lexeme, "lexeme");
        this.type = type;
        this.lexeme = lexeme;
        this.literal = literal;
    }

    public final String getLexeme() {
        return this.lexeme;
    }

    public final Object getLiteral() {
        return this.literal;
    }

    public final TokenType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Joins type, lexeme and literal with single spaces; a null literal prints as null, so the
        // end marker with an empty lexeme prints as "EOF  null".
        return "" + this.type + ' ' + this.lexeme + ' ' + this.literal;
    }
}
