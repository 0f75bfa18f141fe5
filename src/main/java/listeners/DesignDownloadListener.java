package listeners;

import app.input.LayoutItem;

/** Download of a design from the API into a game. */
public interface DesignDownloadListener {
    void confirmDesignDownload(LayoutItem design, int currentGameId, int gameId);

    void onResult(int game, LayoutItem design, String file);
}
