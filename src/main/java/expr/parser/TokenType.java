/*
 * Kinds of token the lexer emits: operators, punctuation, literal kinds, identifiers, and the EOF
 * marker appended after scanning.
 */
package expr.parser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenType {
    MINUS,
    NOT,
    EQUAL_EQUAL,
    NOT_EQUAL,
    GREATER,
    GREATER_EQUAL,
    LESS,
    LESS_EQUAL,
    BAR_BAR,
    AMP_AMP,
    COMMA,
    LEFT_PAREN,
    RIGHT_PAREN,
    DOUBLE,
    INT,
    BOOLEAN,
    IDENTIFIER,
    STRING,
    EOF;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
