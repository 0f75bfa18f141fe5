/*
 * Reference to a named value; accept passes only the token's lexeme to visitVariable, so the
 * visitor sees the name string rather than the Token.
 */
package expr.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Variable extends Expr {
    private final Token name;

    public Variable(Token name) {
        super(null);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitVariable(this.name.getLexeme());
    }
}
