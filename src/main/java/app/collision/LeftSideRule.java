/*
 * Matches when the top edge plus height passes the bottom limit and the top edge exceeds the top
 * limit.
 */
package app.collision;

import app.layout.RuleContext;

class LeftSideRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getTopEdge() + context.getHeight() > context.getBottomLimit() &&
				context.getTopEdge() > context.getTopLimit();
	}
}
