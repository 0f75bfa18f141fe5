/*
 * Matches when the top edge exceeds the top limit and the top edge plus height passes the bottom
 * limit.
 */
package app.collision;

import app.layout.RuleContext;

class BottomEdgeRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getTopEdge() > context.getTopLimit() &&
				context.getTopEdge() + context.getHeight() > context.getBottomLimit();
	}
}
