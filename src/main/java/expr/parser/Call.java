/*
 * Expression node for a named call with a list of argument expressions; accept passes this node to
 * the visitor's visitCall, which can read the name and arguments through the getters.
 */
package expr.parser;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Call extends Expr {
    private final List<Expr> arguments;
    private final String name;

    public Call(String name, List<Expr> arguments) {
        super(null);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.name = name;
        // The list is stored as given rather than copied, so later changes to the caller's list
        // show through getArguments.
        this.arguments = arguments;
    }

    public final List<Expr> getArguments() {
        return this.arguments;
    }

    public final String getName() {
        return this.name;
    }

    @Override // expr.parser.Expr
    public Object accept(ExprVisitor visitor) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitCall(this);
    }
}
