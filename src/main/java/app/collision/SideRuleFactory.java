/*
 * Supplies BottomEdgeRule as the main rule and VerticalRule as the edge rule.
 */
package app.collision;

public class SideRuleFactory implements RuleFactory {
	@Override
	public Rule createRule() {
		return new BottomEdgeRule();
	}

	@Override
	public Rule createEdgeRule() {
		return new VerticalRule();
	}
}
