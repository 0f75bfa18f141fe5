package expr.parser;

import errors.ExpressionException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Lexer {
    private int start;
    private int current;
    private final String source;
    private final List<Token> tokens;

    public Lexer(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.tokens = new ArrayList();
    }

    private final void addToken(TokenType type) {
        addToken(type, null);
    }

    private final void addToken(TokenType type, Object literal) {
        String text = this.source.substring(this.start, this.current);
        Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
        this.tokens.add(new Token(type, text, literal));
    }

    private final char advance() {
        String str = this.source;
        int index = this.current;
        this.current = index + 1;
        return str.charAt(index);
    }

    private final void identifier() {
        while (isAlphaNumeric(peek())) {
            advance();
        }
        String text = this.source.substring(this.start, this.current);
        Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
        String[] booleanWords = {"true", "false"};
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (ArraysKt.contains(booleanWords, lowerCase)) {
            addToken(TokenType.BOOLEAN, Boolean.valueOf(Boolean.parseBoolean(text)));
        } else {
            addToken(TokenType.IDENTIFIER);
        }
    }

    private final boolean isAlpha(char c) {
        if ('a' <= c && c < '{') {
            return true;
        }
        return ('A' <= c && c < '[') || c == '_';
    }

    private final boolean isAlphaNumeric(char c) {
        return isAlpha(c) || isDigitOrDot(c);
    }

    private final boolean isAtEnd() {
        return this.current >= this.source.length();
    }

    private final boolean isDigit(char c) {
        if ('0' <= c && c < ':') {
            return true;
        }
        return false;
    }

    private final boolean isDigitOrDot(char c) {
        if (c == '.') {
            return true;
        }
        return '0' <= c && c < ':';
    }

    private final boolean isNumberPart(char c, char previous, char next) {
        if (isDigitOrDot(c)) {
            return true;
        }
        if (c != '+') {
            if (c != 'E' && c != 'e') {
                if (c != '-') {
                    return c == '.';
                }
            } else {
                return isDigitOrDot(previous) && (isDigitOrDot(next) || next == '+' || next == '-');
            }
        }
        return (previous == 'e' || previous == 'E') && isDigitOrDot(next);
    }

    private final boolean isZero(char c) {
        return c == '0';
    }

    private final boolean match(char c) {
        if (isAtEnd()) {
            return false;
        }
        if (this.source.charAt(this.current) != c) {
            return false;
        }
        this.current++;
        return true;
    }

    private final void number() {
        while (isDigitOrDot(peek())) {
            advance();
        }
        if (isNumberPart(peek(), peekPrevious(), peekNext())) {
            advance();
            while (isNumberPart(peek(), peekPrevious(), peekNext())) {
                advance();
            }
        }
        String text = this.source.substring(this.start, this.current);
        Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
        boolean allDigits = true;
        for (int i = 0; i < text.length(); i++) {
            if (!isDigit(text.charAt(i))) {
                allDigits = false;
                break;
            }
        }
        // A single digit or an integer without a leading zero becomes INT; everything else is read as a double
        if (allDigits && (text.length() == 1 || !isZero(text.charAt(0)))) {
            try {
                addToken(TokenType.INT, Integer.valueOf(Integer.parseInt(text)));
            } catch (NumberFormatException e) {
                // an integer out of int range is read as a double
                addToken(TokenType.DOUBLE, Double.valueOf(Double.parseDouble(text)));
            }
            return;
        }
        try {
            addToken(TokenType.DOUBLE, Double.valueOf(Double.parseDouble(text)));
        } catch (NumberFormatException e) {
            throw new ExpressionException("Invalid number: " + text, e);
        }
    }

    private final char peek() {
        return isAtEnd() ? '\u0000' : this.source.charAt(this.current);
    }

    private final char peekNext() {
        return this.current + 1 >= this.source.length() ? '\u0000' : this.source.charAt(this.current + 1);
    }

    private final char peekPrevious() {
        int index = this.current;
        if (index == 0) {
            return (char) 0;
        }
        return this.source.charAt(index - 1);
    }

    private final void scanToken() {
        this.start = this.current;
        char c = advance();
        if (c == '\t' || c == '\n' || c == '\r' || c == ' ') {
            return;
        }
        if (c == '\"') {
            string('\"');
            return;
        }
        if (c != '\'') {
            if (c == ',') {
                addToken(TokenType.COMMA);
                return;
            }
            if (c == '-') {
                addToken(TokenType.MINUS);
                return;
            }
            if (c != '|') {
                if (c == '(') {
                    addToken(TokenType.LEFT_PAREN);
                    return;
                }
                if (c == ')') {
                    addToken(TokenType.RIGHT_PAREN);
                    return;
                }
                switch (c) {
                    case '<':
                        addToken(match('=') ? TokenType.LESS_EQUAL : TokenType.LESS);
                        return;
                    case '=':
                        if (match('=')) {
                            addToken(TokenType.EQUAL_EQUAL);
                            return;
                        }
                        Errors.unexpected(c);
                        return;
                    case '>':
                        addToken(match('=') ? TokenType.GREATER_EQUAL : TokenType.GREATER);
                        return;
                    default:
                        switch (c) {
                            case '!':
                                addToken(match('=') ? TokenType.NOT_EQUAL : TokenType.NOT);
                                return;
                            case '&':
                                if (match('&')) {
                                    addToken(TokenType.AMP_AMP);
                                    return;
                                }
                                Errors.unexpected(c);
                                return;
                            default:
                                if (isDigitOrDot(c)) {
                                    number();
                                    return;
                                } else if (isAlpha(c)) {
                                    identifier();
                                    return;
                                } else {
                                    Errors.unexpected(c);
                                    return;
                                }
                        }
                }
            }
            if (match('|')) {
                addToken(TokenType.BAR_BAR);
                return;
            } else {
                Errors.unexpected(c);
                return;
            }
        }
        string('\'');
    }

    private final void string(char quote) {
        this.start++;
        while (!checkNext(quote)) {
            advance();
        }
        if (isAtEnd()) {
            String text = this.source.substring(this.start, this.current);
            Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
            throw new ExpressionException("String literal: " + text + " is not properly closed with " + quote + " character");
        }
        TokenType tokenType = TokenType.STRING;
        String value = this.source.substring(this.start, this.current);
        Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
        addToken(tokenType, value);
        this.current++;
    }

    private final boolean checkNext(char c) {
        if (isAtEnd()) {
            return true;
        }
        return this.source.charAt(this.current) == c;
    }

    public final List<Token> scanTokens() {
        while (!isAtEnd()) {
            scanToken();
        }
        this.tokens.add(new Token(TokenType.EOF, "", null));
        return this.tokens;
    }
}
