/*
 * Matches when x minus width is below the left limit while x itself is still below the right
 * limit.
 */
package app.collision;

import app.layout.RuleContext;

public class HorizontalRule implements Rule {

	@Override
	public boolean matches(RuleContext context) {
		return context.getX() - context.getWidth() < context.getLeftLimit() &&
				context.getX() < context.getRightLimit();
	}
}
