/*
 * Callbacks for node kinds needing outside evaluation; literal nodes bypass it, and comparison and
 * logical visits return primitive booleans.
 */
package expr.parser;

public interface ExprVisitor {
    boolean visitComparison(Comparison comparison);

    Object visitCall(Call call);

    Object visitGrouping(Grouping grouping);

    Object visitUnary(Unary unary);

    boolean visitLogical(Logical logical);

    Object visitVariable(String name);
}
