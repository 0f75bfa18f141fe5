package ui.ids;

import java.util.List;

// One section of an ItemRecyclerAdapter: its order there, and identifiers for new items.
public abstract class BaseItemAdapter implements ItemProvider {
    private static long nextIdentifier = -2;
    private ItemRecyclerAdapter baseAdapter;
    private int order = -1;

    public ItemRecyclerAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public int getOrder() {
        return order;
    }

    // Items without an identifier (-1) get a negative one of their own.
    protected void prepareItems(List items) {
        for (Object item : items) {
            ListItem listItem = (ListItem) item;
            if (listItem.getIdentifier() == -1) {
                listItem.withIdentifier(nextIdentifier--);
            }
        }
    }
}
