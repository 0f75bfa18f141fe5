/*
 * Supplies RightEdgeRule as the main rule and HorizontalRule as the edge rule.
 */
package app.collision;

public class ParallelRuleFactory implements RuleFactory {
	@Override
	public Rule createRule() {
		return new RightEdgeRule();
	}

	@Override
	public Rule createEdgeRule() {
		return new HorizontalRule();
	}
}
