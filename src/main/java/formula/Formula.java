/*
 * Parses a condition once, in the constructor, by recursive descent over the Lexer's tokens into
 * an Expr tree, then evaluates that tree per item with a fresh Evaluator. Precedence rises from or
 * through and, equality, comparison and unary to primary, and each level calls the next tighter
 * one. Variables resolve through FormulaResult.getProperty. validate rejects a tree that yields a
 * non-Boolean for any sample, and compute returns the first array entry whose result is true.
 */
package formula;

import java.util.ArrayList;
import java.util.List;

import errors.ExpressionException;
import expr.parser.BooleanLiteral;
import expr.parser.Call;
import expr.parser.Comparison;
import expr.parser.DoubleLiteral;
import expr.parser.Expr;
import expr.parser.ExprVisitor;
import expr.parser.Grouping;
import expr.parser.IntLiteral;
import expr.parser.Lexer;
import expr.parser.Logical;
import expr.parser.StringLiteral;
import expr.parser.Token;
import expr.parser.TokenType;
import expr.parser.Unary;
import expr.parser.Variable;

/**
 * A filter condition over FormulaResult items, for example {@code name == "DIESEL" && level > 0}.
 * Variables are the item's properties. compute returns the first item the condition holds for.
 */
public class Formula {
    /**
     * peek stays in range only if this list ends with an EOF token, which no rule consumes.
     */
    private final List<Token> tokens;
    private final Expr expression;
    /**
     * The parser cursor. It only moves forward, and only while the constructor runs.
     */
    private int current = 0;

    public Formula(String text) {
        tokens = new Lexer(text).scanTokens();
        expression = or();
        // Rejects trailing input. For "level > 0 1", or() stops after "level > 0", then the
        // constructor sees 1 and throws.
        if (peek().getType() != TokenType.EOF) {
            throw new ExpressionException("Unexpected '" + peek().getLexeme() + "'");
        }
    }

    /** Evaluates the condition against each sample; throws if it is not a true/false condition. */
    public void validate(List<? extends FormulaResult> samples) {
        // An empty list passes. Errors from evaluation, such as an unknown variable or any call,
        // propagate to the caller.
        for (FormulaResult sample : samples) {
            if (!(expression.accept(new Evaluator(sample)) instanceof Boolean)) {
                throw new ExpressionException("The formula is not a condition");
            }
        }
    }

    /** The first value the condition holds for, or null. */
    public FormulaResult compute(FormulaResult[] values) {
        for (FormulaResult value : values) {
            // Null entries are skipped, and a non-Boolean result counts as no match instead of
            // throwing. For [null, A(level 0), B(level 2)] with "level > 0", this returns B.
            if (value != null && Boolean.TRUE.equals(expression.accept(new Evaluator(value)))) {
                return value;
            }
        }
        return null;
    }

    private Token peek() {
        return tokens.get(current);
    }

    /**
     * Consumes at most one token: the first listed type that matches.
     */
    private boolean match(TokenType... types) {
        for (TokenType type : types) {
            if (peek().getType() == type) {
                current++;
                return true;
            }
        }
        return false;
    }

    private Token previous() {
        // Only called right after a successful match, so current is at least 1.
        return tokens.get(current - 1);
    }

    private void expect(TokenType type) {
        if (!match(type)) {
            throw new ExpressionException("Expected " + type + " at '" + peek().getLexeme() + "'");
        }
    }

    private Expr or() {
        Expr expr = and();
        // The loop makes the operator left-associative: "a || b || c" becomes Logical(Logical(a,
        // b), c).
        while (match(TokenType.BAR_BAR)) {
            Token operator = previous();
            expr = new Logical(expr, operator, and());
        }
        return expr;
    }

    private Expr and() {
        Expr expr = equality();
        // Because and sits below or, "a || b && c" parses as a || (b && c).
        while (match(TokenType.AMP_AMP)) {
            Token operator = previous();
            expr = new Logical(expr, operator, equality());
        }
        return expr;
    }

    private Expr equality() {
        Expr expr = comparison();
        // Equality binds looser than ordering, so "a < b == c" parses as (a < b) == c.
        while (match(TokenType.EQUAL_EQUAL, TokenType.NOT_EQUAL)) {
            Token operator = previous();
            expr = new Comparison(expr, operator, comparison());
        }
        return expr;
    }

    private Expr comparison() {
        Expr expr = unary();
        while (match(TokenType.GREATER, TokenType.GREATER_EQUAL, TokenType.LESS, TokenType.LESS_EQUAL)) {
            Token operator = previous();
            expr = new Comparison(expr, operator, unary());
        }
        return expr;
    }

    private Expr unary() {
        // The recursion lets "!!x" nest. The operator also binds tighter than comparison, so "-x >
        // 1" is (-x) > 1.
        if (match(TokenType.NOT, TokenType.MINUS)) {
            Token operator = previous();
            return new Unary(operator, unary());
        }
        return primary();
    }

    private Expr primary() {
        // If the Lexer stored a literal of a different Java type, these casts would throw
        // ClassCastException.
        if (match(TokenType.BOOLEAN)) return new BooleanLiteral((Boolean) previous().getLiteral());
        if (match(TokenType.INT)) return new IntLiteral((Integer) previous().getLiteral());
        if (match(TokenType.DOUBLE)) return new DoubleLiteral((Double) previous().getLiteral());
        if (match(TokenType.STRING)) return new StringLiteral((String) previous().getLiteral());
        if (match(TokenType.IDENTIFIER)) {
            Token name = previous();
            // An identifier directly followed by "(" is a call; otherwise it is a variable.
            if (!match(TokenType.LEFT_PAREN)) {
                return new Variable(name);
            }
            List<Expr> arguments = new ArrayList<>();
            // "f()" yields a call with no arguments. Each argument is a full or() expression, and
            // the commas separate them.
            if (peek().getType() != TokenType.RIGHT_PAREN) {
                do {
                    arguments.add(or());
                } while (match(TokenType.COMMA));
            }
            expect(TokenType.RIGHT_PAREN);
            // Calls parse, but Evaluator.visitCall throws for every one when evaluated.
            return new Call(name.getLexeme(), arguments);
        }
        if (match(TokenType.LEFT_PAREN)) {
            Expr inner = or();
            expect(TokenType.RIGHT_PAREN);
            return new Grouping(inner);
        }
        // Also reached when an operand is missing, as in "a ==", where the EOF token is reported.
        throw new ExpressionException("Unexpected '" + peek().getLexeme() + "'");
    }

    /** Evaluates the tree for one item. */
    private static final class Evaluator implements ExprVisitor {
        private final FormulaResult item;

        Evaluator(FormulaResult item) {
            this.item = item;
        }

        @Override
        public boolean visitComparison(Comparison comparison) {
            Object left = comparison.getLeft().accept(this);
            Object right = comparison.getRight().accept(this);
            TokenType type = comparison.getOperator().getType();
            int order;
            if (left instanceof Number && right instanceof Number) {
                // Numbers compare as doubles, so int 1 equals double 1.0. Strings compare
                // lexicographically.
                order = Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
            } else if (left instanceof String && right instanceof String) {
                order = ((String) left).compareTo((String) right);
            } else if (type == TokenType.EQUAL_EQUAL || type == TokenType.NOT_EQUAL) {
                // Mixed types reach this branch only for == and !=. Here 1 means "unequal": "name
                // == 3" with a String name is false, while "name > 3" throws. null == null gives
                // 0.
                order = left == null ? (right == null ? 0 : 1) : (left.equals(right) ? 0 : 1);
            } else {
                throw new ExpressionException("Cannot compare " + left + " and " + right);
            }
            switch (type) {
                case EQUAL_EQUAL: return order == 0;
                case NOT_EQUAL: return order != 0;
                case GREATER: return order > 0;
                case GREATER_EQUAL: return order >= 0;
                case LESS: return order < 0;
                // The parser builds Comparison only with the six handled operators, so default
                // means LESS_EQUAL.
                default: return order <= 0;
            }
        }

        @Override
        public Object visitCall(Call call) {
            throw new ExpressionException("Unknown function " + call.getName());
        }

        @Override
        public Object visitGrouping(Grouping grouping) {
            return grouping.getExpression().accept(this);
        }

        @Override
        public Object visitUnary(Unary unary) {
            Object value = unary.getRight().accept(this);
            if (unary.getOperator().getType() == TokenType.NOT && value instanceof Boolean) {
                return !((Boolean) value);
            }
            if (unary.getOperator().getType() == TokenType.MINUS && value instanceof Number) {
                // The result is always a Double, so -3 becomes -3.0. Comparisons still work on it
                // because they use doubleValue.
                return -((Number) value).doubleValue();
            }
            throw new ExpressionException("Invalid operand for " + unary.getOperator().getLexeme());
        }

        @Override
        public boolean visitLogical(Logical logical) {
            // The left side must be a Boolean. The right side is evaluated only when needed, so
            // "false && unknown" raises no error.
            boolean left = asBoolean(logical.getLeft().accept(this));
            if (logical.getOperator().getType() == TokenType.BAR_BAR) {
                return left || asBoolean(logical.getRight().accept(this));
            }
            return left && asBoolean(logical.getRight().accept(this));
        }

        @Override
        public Object visitVariable(String name) {
            try {
                // Only IllegalArgumentException is rewrapped; other exceptions pass through. A
                // null value is allowed and is handled by the == and != branch.
                return item.getProperty(name);
            } catch (IllegalArgumentException e) {
                throw new ExpressionException(e.getMessage(), e);
            }
        }

        private static boolean asBoolean(Object value) {
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            throw new ExpressionException("Not a condition: " + value);
        }
    }
}
