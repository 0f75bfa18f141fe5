/*
 * Unit-change callback; inside the app.input package its simple name hides java.lang.Runnable.
 */
package app.input;

public interface Runnable {
	void onUnitChanged();
}
