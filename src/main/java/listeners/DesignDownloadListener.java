package listeners;

import app.input.DesignEditorHost;
import app.input.LayoutItem;

/** Download of a design from the API into a game; the design pager hands a community design on as its DesignEditorHost. */
public interface DesignDownloadListener extends DesignEditorHost {
    void confirmDesignDownload(LayoutItem design, int currentGameId, int gameId);

    @Override
    default void onLayoutItemUpdated(LayoutItem item, int currentGameId, int gameId) {
        confirmDesignDownload(item, currentGameId, gameId);
    }

    void onResult(int game, LayoutItem design, String file);
}
