/*
 * An int unit property with a getter and a setter.
 */
package app.input;

public interface ConfigurableWidget {
    int getUnit();
    void setUnit(int unit);
}
