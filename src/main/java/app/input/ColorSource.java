/*
 * Supplies one int color; its single abstract method lets a lambda implement it.
 */
package app.input;

public interface ColorSource {
    int getColor();
}
