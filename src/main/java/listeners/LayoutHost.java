package listeners;

import de.brilevel.simdashboard.model.LayoutInfo;

/** Adds and tracks the layouts (designs) of a game. */
public interface LayoutHost {
    boolean canAddLayout(int game);

    boolean addLayout(int game);

    void onLayoutsChanged();

    void onLayoutDeleted(int game, LayoutInfo layout);

    void onLayoutUpdated(LayoutInfo layout);
}
