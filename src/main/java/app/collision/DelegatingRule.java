package app.collision;

import app.layout.RuleContext;

abstract class BoundRuleFilterBase implements Rule {

	private Rule rule;

	BoundRuleFilterBase(Rule rule) {
		this.rule = rule;
	}

	@Override
	public boolean matches(RuleContext context) {
		return this.rule.matches(context);
	}
}
