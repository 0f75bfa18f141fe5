/*
 * A single yes-or-no test of a layout context, implemented by each collision rule and filter.
 */
package app.collision;

import app.layout.RuleContext;

public interface Rule {

	boolean matches(RuleContext context);

}
