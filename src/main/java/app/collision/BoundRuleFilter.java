/*
 * Widens a wrapped rule so it also matches when the predicate accepts the context index. The
 * predicate is tested before the delegate on every call.
 */
package app.collision;


import app.layout.RuleContext;

class BoundRuleFilter extends DelegatingRule {

	private IndexPredicate resultFilter;

	BoundRuleFilter(IndexPredicate resultFilter, Rule rule) {
		super(rule);
		this.resultFilter = resultFilter;
	}

	@Override
	public boolean matches(RuleContext context) {
		final boolean result = this.resultFilter.test(context.getIndex());
		return super.matches(context) || result;
	}

}
