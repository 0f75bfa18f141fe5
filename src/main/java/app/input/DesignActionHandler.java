/*
 * Takes a DesignAction to add and select it, returning a boolean, or to handle it.
 */
package app.input;

public interface DesignActionHandler {
    boolean addDesignAndSelect(DesignAction action);
    void onDesignAction(DesignAction action);
}
