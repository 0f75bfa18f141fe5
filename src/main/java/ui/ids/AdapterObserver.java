package ui.ids;

import java.util.List;

// Told of the items that a ModelAdapter is about to add; DEFAULT ignores them.
public interface AdapterObserver {
    AdapterObserver DEFAULT = items -> {
    };

    void onItemsAdded(List items);
}
