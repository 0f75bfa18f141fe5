/*
 * Wraps the two rules of another factory so they also match on index tests and, when builderIndex
 * is set, once the count reaches that minimum.
 */
package app.collision;


public class CompositeRuleFactory implements RuleFactory {

	private IndexPredicate builderResult;
	private IndexPredicate builderRule;
	private Integer builderIndex;
	private RuleFactory factory;

	public CompositeRuleFactory(IndexPredicate builderResult,
	                            IndexPredicate builderRule, Integer builderIndex,
	                            RuleFactory factory) {

		this.builderResult = builderResult;
		this.builderRule = builderRule;
		this.builderIndex = builderIndex;
		this.factory = factory;
	}

	@Override
	public Rule createRule() {
		Rule result = factory.createRule();

		// The main rule also matches when the previous index passes builderRule.
		result = new DecrementFilter(builderRule, result);
		if (builderIndex != null) {
			result = new MinimumIndexFilter(builderIndex, result);
		}

		return result;
	}

	@Override
	public Rule createEdgeRule() {
		Rule result = factory.createEdgeRule();
		// The edge rule also matches when the current index passes builderResult or builderRule; a
		// null builderIndex skips the count check.
		result = new OrRuleFilter(builderRule, new BoundRuleFilter(builderResult, result));

		if (builderIndex != null) {
			result = new MinimumIndexFilter(builderIndex, result);
		}

		return result;
	}
}
