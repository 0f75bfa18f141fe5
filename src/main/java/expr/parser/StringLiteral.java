/*
 * Leaf expression holding a non-null string; accept returns that same string reference and calls
 * no visitor method.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class StringLiteral extends Expr {
    private final String value;

    public StringLiteral(String value) {
        super(null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return this.value;
    }
}
