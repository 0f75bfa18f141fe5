package app.input;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface PreferenceReceiver2 {
	boolean accept(String sourceType);
}
