/*
 * Produces a pair of rules, a main rule and an edge rule, which CompositeRuleFactory wraps
 * further.
 */
package app.collision;

public interface RuleFactory {

	Rule createRule();

	Rule createEdgeRule();
}
