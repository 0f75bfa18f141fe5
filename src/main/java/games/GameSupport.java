package games;

import de.brilevel.simdashboard.model.ButtonCodes;

/**
 * What a game supports beyond its telemetry.
 */
public final class GameSupport {

    private GameSupport() {
    }

    /**
     * Forwarding a game's packets in another format than the game sends needs the game unlocked.
     * Only the Forza games have forwarding formats to choose from.
     */
    public static boolean requiresUnlockForFormat(int gameId) {
        return ButtonCodes.isAxisCode(gameId);
    }
}
