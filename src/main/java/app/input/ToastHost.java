/*
 * Shows a toast message for the given int duration.
 */
package app.input;

public interface ToastHost {
    void showToast(String message, int duration);
}
