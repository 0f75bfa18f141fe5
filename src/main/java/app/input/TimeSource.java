/*
 * Supplies a current time as a long through one now call.
 */
package app.input;

public interface TimeSource {
    long now();
}
