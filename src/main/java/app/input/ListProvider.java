package app.input;

import java.util.ArrayList;

/**
 * Both lists are raw ArrayList, so callers must cast each element.
 */
public interface ListProvider {
    ArrayList getItems();
    ArrayList getOptions();
}
