/*
 * Base for wrapping rules: holds one rule and, unless a subclass overrides matches, returns its
 * result unchanged.
 */
package app.collision;

import app.layout.RuleContext;

abstract class DelegatingRule implements Rule {

	private Rule rule;

	DelegatingRule(Rule rule) {
		this.rule = rule;
	}

	@Override
	public boolean matches(RuleContext context) {
		return this.rule.matches(context);
	}
}
