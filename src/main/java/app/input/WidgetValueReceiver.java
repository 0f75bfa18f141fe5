/*
 * Receives a value change as an int id and a string value.
 */
package app.input;

public interface WidgetValueReceiver {
	void onValueChanged(int id, String value);
}
