package app.settings;

/**
 * A game the Studio offers for a new design because it has none yet: its id and shown name.
 */
public class OtherGameEntry {
    private int gameId;
    private String gameName;

    public OtherGameEntry(int game_id, String game_name) {
        this.gameId = game_id;
        this.gameName = game_name;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
