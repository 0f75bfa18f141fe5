package listeners;

import de.brilevel.simdashboard.model.LayoutInfo;

/** Adds and tracks the layouts (designs) of a game. */
public interface LayoutHost {
    boolean canAddLayout(int game);

    boolean onAddLayout(int game);

    void onSaved();

    void onRemoveItem(int position, LayoutInfo layout);

    void onItemClick(LayoutInfo layout);
}
