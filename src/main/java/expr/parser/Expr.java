/*
 * Base of the expression tree; each subclass's accept returns its result as Object, either
 * directly or through an ExprVisitor callback.
 */
package expr.parser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Expr {
    private Expr() {
    }

    public Expr(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract Object accept(ExprVisitor visitor);
}
