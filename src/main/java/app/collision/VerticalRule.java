/*
 * Matches when y minus height is below the top limit while y itself is still below the bottom
 * limit.
 */
package app.collision;

import app.layout.RuleContext;

class VerticalRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getY() - context.getHeight() < context.getTopLimit() &&
				context.getY() < context.getBottomLimit();
	}
}
