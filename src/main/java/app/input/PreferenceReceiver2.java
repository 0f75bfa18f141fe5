package app.input;

/**
 * Takes a widget's preferences as JSON; has a single abstract method, so a lambda can implement it.
 */
public interface PreferenceReceiver2 {
	boolean applyPreferences(String preferences);
}
