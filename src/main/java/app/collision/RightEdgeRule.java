/*
 * Matches when the left edge exceeds the left limit and the left edge plus width passes the right
 * limit.
 */
package app.collision;

import app.layout.RuleContext;

public class RightEdgeRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getLeftEdge() > context.getLeftLimit() &&
				context.getLeftEdge() + context.getWidth() > context.getRightLimit();
	}
}
