/*
 * Node for an operator token applied to one operand expression; accept hands the whole node to
 * visitUnary, so the operand is evaluated, if at all, by the visitor through getRight.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Unary extends Expr {
    private final Token operator;
    private final Expr right;

    public Unary(Token operator, Expr right) {
        super(null);
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(right, "right");
        this.operator = operator;
        this.right = right;
    }

    public final Token getOperator() {
        return this.operator;
    }

    public final Expr getRight() {
        return this.right;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitUnary(this);
    }
}
