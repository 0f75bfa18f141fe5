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
		final boolean result = super.matches(context);
		return result || this.innerRule.test(context.getIndex());
	}
}
