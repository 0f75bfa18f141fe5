/*
 * Binary comparison node holding two operand expressions and the operator token between them;
 * accept hands the whole node to visitComparison, and the visitor reads the operands and operator
 * through the getters.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Comparison extends Expr {
    private final Expr left;
    private final Token operator;
    private final Expr right;

    public Comparison(Expr left, Token operator, Expr right) {
        super(null);
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.operator = operator;
        this.right = right;
    }

    public final Expr getLeft() {
        return this.left;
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
        // visitComparison returns a primitive boolean, so the Object returned here is always a
        // boxed Boolean.
        return visitor.visitComparison(this);
    }
}
