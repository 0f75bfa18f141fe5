package app.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists are raw, so callers must cast each element.
 */
public interface ListProvider {
    ArrayList getItems();
    List getOptions();

    /** The feature flags a game must support for the item to be offered; none by default. */
    default ArrayList getDependencies() {
        return new ArrayList();
    }
}
