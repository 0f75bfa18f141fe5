/*
 * Rejects every index, so a filter built on it adds no matches to its rule.
 */
package app.collision;

public class NeverAllowed implements IndexPredicate {
	@Override
	public boolean test(int index) {
		return false;
	}
}
