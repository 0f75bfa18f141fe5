/*
 * A yes-or-no test on an integer index, which the filters use to widen a rule's matches.
 */
package app.collision;

public interface IndexPredicate {

	boolean test(int index);
}
