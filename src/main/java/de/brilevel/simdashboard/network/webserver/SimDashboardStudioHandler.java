/*
 * Builds the studio overview page listing the saved designs per game and the games that have none
 * yet. Layout keys from WidgetImageProvider are grouped by game id into GameEntry objects and
 * sorted by game name, and flagged games get one more key appended. Then each game index from 1 up
 * to the game count that is not already listed is offered as an OtherGameEntry, filtered by
 * preferences. A desktopmode request parameter sets desktop mode, otherwise cookies decide it.
 */
package de.brilevel.simdashboard.network.webserver;

import app.settings.GameEntry;
import app.settings.OtherGameEntry;

import app.web.DesktopModeUtils;
import app.web.SessionUtils;

import app.util.DashboardUtils;

import app.prefs.DefaultPrefsSettings;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import com.x5.template.Chunk;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.LayoutKey;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimDashboardStudioHandler extends RouterNanoHTTPD.DefaultHandler {

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        try {
            // Parsing the body lets a POSTed desktopmode field show up in getParms; a parse
            // failure leaves only the query parameters.
            session.parseBody(new HashMap<String, String>());
        } catch (IOException | NanoHTTPD.ResponseException e) {}

        String desktopModeParam = session.getParms().get("desktopmode");
        boolean desktopMode_paramExist = !TextUtils.isEmpty(desktopModeParam);
        // Any non-empty value counts as present, and only a case-insensitive "true" turns desktop
        // mode on.
        boolean desktopMode_toggle = desktopMode_paramExist && Boolean.parseBoolean(desktopModeParam);

        final Context context = App.getAppContext();
        if (context == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }
        
        WidgetImageProvider widgetImageProvider = WidgetImageProvider.getInstance();

        ArrayList<LayoutKey> layoutKeys = widgetImageProvider.getUniqueDataSources();

        Map<Integer, GameEntry> gameEntryMap = new HashMap<>();
        // Each key joins the entry of its game; the first key for a game creates the entry with
        // its name and flag, so keys for games 3, 5 and 3 give two entries, the one for game 3
        // holding two designs.
        for (LayoutKey layoutKey : layoutKeys) {
            int gameId = layoutKey.getGameId();

            GameEntry gameEntry = gameEntryMap.get(gameId);
            if (gameEntry == null) {
                gameEntry = new GameEntry(gameId, ButtonCodes.getGameName(context, gameId, DefaultPrefsSettings.defaultPlatforms),
                        widgetImageProvider.isFlagSet(gameId));
            }

            gameEntry.addDesign(layoutKey);
            gameEntryMap.put(gameId, gameEntry);
        }

        ArrayList<GameEntry> gameEntries = new ArrayList<>(gameEntryMap.values());
        // String.compareTo orders names case-sensitively, so every name starting with an uppercase
        // letter comes before one starting with lowercase.
        Collections.sort(gameEntries, new Comparator<GameEntry>() {
            @Override
            public int compare(GameEntry o1, GameEntry o2) {
                return o1.getGameName().compareTo(o2.getGameName());
            }
        });

        List<Integer> existingGames = new ArrayList<>();

        for (GameEntry gameEntry : gameEntries) {
            if (widgetImageProvider.isFlagSet(gameEntry.getGameId())) {
                // For flagged games one more LayoutKey built from -1, 0, the game id and 1f is
                // added after the saved designs.
                gameEntry.addDesign(new LayoutKey(-1,0, gameEntry.getGameId(), 1f));
            }
            // The collected ids let the loop below skip every game that already has designs.
            existingGames.add(gameEntry.getGameId());
        }

        //other games
        List<OtherGameEntry> otherGameEntries = new ArrayList<>();

        // With the preference off, which is its default, games are listed whether or not they
        // count as supported for the selected platforms.
        boolean filter_unsupported = DefaultPrefsSettings.getBooleanPref(context,
                "pref_showonlysupportedgames", false);
        boolean[] platform_filter = DefaultPrefsSettings.getSelectedPlatformFlags(context);

        // Ids start at 1, so index 0 is never listed, and the count itself is an exclusive upper
        // bound.
        for (int gid = 1; gid < ButtonCodes.getGameCount(); ++gid) {

            if (existingGames.contains(gid)) {
                continue;
            }

            if (filter_unsupported && !ButtonCodes.isSupported(gid, platform_filter)) {
                continue;
            }

            // Names here use the user's selected platforms, unlike the default platform list used
            // for games with designs; a game with no name for that selection is skipped.
            final String name = ButtonCodes.getGameName(context, gid, platform_filter);

            if (TextUtils.isEmpty(name)) {
                continue;
            }

            otherGameEntries.add(new OtherGameEntry(gid, name));
        }

        final Chunk studio = widgetImageProvider.getTheme().makeChunk("studio#index");

        SessionUtils.addSessionInfo(session, studio);

        boolean desktopMode;
        if (desktopMode_paramExist) {
            DesktopModeUtils.setDesktopMode(session, studio, desktopMode_toggle);
            desktopMode = desktopMode_toggle;
        } else { //read current status
            desktopMode = DesktopModeUtils.isDesktopMode(session.getCookies());
        }

        // designs, othergames and desktopmode are the data the studio template lists; the
        // remaining keys are translated labels and the help link.
        studio.set("designs", gameEntries);
        studio.set("othergames", otherGameEntries);
        studio.set("desktopmode", desktopMode);
        studio.set("trans_editthisdesign", DashboardUtils.getString(context, R.string.editthisdesign));

        studio.set("help_link", DashboardUtils.buildHelpUrl(context,
                "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));

        studio.set("trans_studio_short", DashboardUtils.getString(context, R.string.studio_short));
        studio.set("trans_action_help", DashboardUtils.getString(context, R.string.action_help));
        studio.set("trans_onlinehelp", DashboardUtils.getString(context, R.string.onlinehelp));
        studio.set("trans_add_design", DashboardUtils.getString(context, R.string.add_design));
        studio.set("trans_requires_desktop", DashboardUtils.getString(context, R.string.requires_desktop));

        final String html = studio.toString();

        return NanoHTTPD.newFixedLengthResponse(html);
    }


    /**
     * DefaultHandler requires these members; get returns its own OK HTML response and does not
     * read them.
     */
    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getMimeType() {
        return "text/html";
    }

}
