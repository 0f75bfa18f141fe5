/*
 * Single-method contract for receiving a brightness as a float value.
 */
package app.input;

public interface BrightnessAware {
    void setBrightness(float brightness);
}
