/*
 * Leaf expression for a floating-point constant; accept only null-checks the visitor and returns
 * the value boxed as Double.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleLiteral extends Expr {
    private final double value;

    public DoubleLiteral(double value) {
        super(null);
        this.value = value;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return this.value;
    }
}
