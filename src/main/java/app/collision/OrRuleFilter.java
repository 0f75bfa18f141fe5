/*
 * Matches when the delegate matches or the predicate accepts the current index. The predicate runs
 * only when the delegate fails.
 */
package app.collision;

import app.layout.RuleContext;

class OrRuleFilter extends DelegatingRule {

	private IndexPredicate innerRule;

	OrRuleFilter(IndexPredicate innerRule, Rule rule) {
		super(rule);
		this.innerRule = innerRule;
	}

	@Override
	public boolean matches(RuleContext context) {
		return super.matches(context) || this.innerRule.test(context.getIndex());
	}
}
