/*
 * Matches when the delegate does or when the context count, not its index, reaches the minimum;
 * with minimum 3, any count of 3 or more matches.
 */
package app.collision;

import app.layout.RuleContext;

public class MinimumIndexFilter extends DelegatingRule {

	private int minimumIndex;

	MinimumIndexFilter(int minimumIndex, Rule rule) {
		super(rule);
		this.minimumIndex = minimumIndex;
	}

	@Override
	public boolean matches(RuleContext context) {
		return super.matches(context) || context.getCount() >= this.minimumIndex;
	}
}
