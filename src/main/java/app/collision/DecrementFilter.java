/*
 * Matches when the delegate does or when the predicate accepts the previous index. At index 0
 * there is no previous index, so only the delegate decides.
 */
package app.collision;

import app.layout.RuleContext;

class DecrementFilter extends DelegatingRule {

	private IndexPredicate predicate;

	DecrementFilter(IndexPredicate predicate, Rule rule) {
		super(rule);
		this.predicate = predicate;
	}

	@Override
	public boolean matches(RuleContext context) {
		return super.matches(context) || (
				context.getIndex() != 0 && this.predicate.test(context.getIndex() - 1)
		);
	}
}
