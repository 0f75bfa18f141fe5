package app.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists are raw, so callers must cast each element.
 */
public interface ListProvider {
    ArrayList getItems();
    List getOptions();
}
