package listeners;

import app.input.DesignAction;

/**
 * What the host knows about unlocked games and installable designs: as a DesignAction, canApply
 * adds a page to a game and apply says whether a number of widgets may go onto a page.
 */
public interface PurchaseHost extends DesignAction {
    boolean isGameUnlocked(int game);
}
