/*
 * Matches when y is below the bottom limit and y minus height is below the top limit.
 */
package app.collision;

import app.layout.RuleContext;

class TopSideRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getY() < context.getBottomLimit() &&
				context.getY() - context.getHeight() < context.getTopLimit();
	}
}
