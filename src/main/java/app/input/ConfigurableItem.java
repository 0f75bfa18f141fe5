/*
 * Returns a raw List of image names for a given type string.
 */
package app.input;

import java.util.List;

public interface ConfigurableItem {
    List getImageNames(String type);
}
