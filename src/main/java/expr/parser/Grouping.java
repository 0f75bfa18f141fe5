/*
 * Wraps a single inner expression as its own node; accept routes this node to visitGrouping, which
 * can reach the inner expression through getExpression.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Grouping extends Expr {
    private final Expr expression;

    public Grouping(Expr expression) {
        super(null);
        Intrinsics.checkNotNullParameter(expression, "expression");
        this.expression = expression;
    }

    public final Expr getExpression() {
        return this.expression;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitGrouping(this);
    }
}
