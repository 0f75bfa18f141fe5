/*
 * Supplies TopSideRule as the main rule and LeftSideRule as the edge rule.
 */
package app.collision;

public class EdgeRuleFactory implements RuleFactory {
	@Override
	public Rule createRule() {
		return new TopSideRule();
	}

	@Override
	public Rule createEdgeRule() {
		return new LeftSideRule();
	}
}
