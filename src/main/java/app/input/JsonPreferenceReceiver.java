package app.input;

/**
 * Takes a widget's preferences as JSON; has a single abstract method, so a lambda can implement it.
 */
public interface JsonPreferenceReceiver {
	boolean applyPreferences(String preferences);
}
