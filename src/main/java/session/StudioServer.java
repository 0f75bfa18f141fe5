/*
 * Keeps at most one running Studio web server in a static field that start and stop change under
 * the class lock. start reads the studio password, then tries each candidate port in order. For
 * each port it builds a fresh LoginSession, registers every handler route on it and starts it. The
 * first port that starts becomes the instance. getInstance returns null until a start succeeds and
 * after stop, and setPassword acts on the running server.
 */
package session;

import app.bytes.LoginSession;
import app.prefs.DefaultPrefsSettings;

import de.brilevel.simdashboard.network.webserver.*;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/**
 * Starts and stops the Studio web server (LoginSession) with the routes of the webserver handlers,
 * on the first free port of DefaultPrefsSettings.getCandidatePorts and with the password of the studio
 * settings.
 */
public class StudioServer {
    /**
     * Null when no server runs. It is read and written only inside the synchronized static
     * methods, so callers see one consistent value.
     */
    private static StudioServer instance;

    private final LoginSession server;

    private StudioServer(LoginSession server) {
        this.server = server;
    }

    /**
     * Returns null before any successful start, after stop, and when every candidate port failed.
     */
    public static synchronized StudioServer getInstance() {
        return instance;
    }

    /** Starts the server unless it runs already; restart stops a running one first. */
    public static synchronized void start(Context context, boolean restart) {
        if (instance != null) {
            if (!restart) {
                return;
            }
            // Stopping clears instance first, so if no port then starts, a restart leaves no
            // server running.
            stop();
        }
        // Read once here and passed to every port attempt.
        String password = DefaultPrefsSettings.getStudioPassword(context);
        for (Integer port : DefaultPrefsSettings.getCandidatePorts(context)) {
            // Each port gets a new server with its own full route table, and a server that fails
            // to start is dropped.
            LoginSession server = new LoginSession(port, password);
            addRoutes(server);
            try {
                // The second argument runs the server on a daemon thread. A bind failure throws
                // IOException and the loop moves on to the next port.
                server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                // Assigned only after start succeeds, so instance never holds a server that failed
                // to bind.
                instance = new StudioServer(server);
                return;
            } catch (IOException e) {
                // port in use: try the next one
            }
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop();
            // Clearing the field lets a later start bind again instead of returning early.
            instance = null;
        }
    }

    /** The pages, static files, JSON routes and PNG previews of the Studio. */
    static void addRoutes(LoginSession server) {
        server.addRoute("/", SimDashboardIndexHandler.class);
        server.addRoute("/login", SimDashboardLoginHandler.class);
        server.addRoute("/logout", SimDashboardLogoutHandler.class);
        server.addRoute("/studio", SimDashboardStudioHandler.class);
        server.addRoute("/editor/design/:design_id", RemoteEditorHandler.class);
        server.addRoute("/favicon.ico", FaviconHandler.class);
        server.addRoute("/css/:file_id", CSSFilesHandler.class);
        server.addRoute("/js/:file_id", JsFilesHandler.class);
        server.addRoute("/img/:file_id", ImgFilesHandler.class);
        server.addRoute("/fonts/:file_id", FontsFilesHandler.class);
        server.addRoute("/editor/connectiontest", ConnectionTestHandler.class);
        // The same handler serves the test both with and without a design id.
        server.addRoute("/editor/connectiontest/:design_id", ConnectionTestHandler.class);
        server.addRoute("/editor/addpage/:game_id", AddPageHandler.class);
        server.addRoute("/editor/cleardesign/:design_id", ClearDesignHandler.class);
        server.addRoute("/editor/widgettypes/:design_id", WidgetTypesHandler.class);
        server.addRoute("/editor/widgetgroups/:design_id/:item_type", WidgetGroupsHandler.class);
        server.addRoute("/editor/addwidget/:design_id/:widget_id", AddWidgetHandler.class);
        server.addRoute("/editor/duplicatewidget/:design_id/:widget_id", DuplicateWidgetHandler.class);
        server.addRoute("/editor/widgetorder/:design_id/:widget_id_order", WidgetOrderHandler.class);
        server.addRoute("/editor/backgroundorder/:design_id/:background_id_order", BackgroundOrderHandler.class);
        server.addRoute("/editor/widgetdelete/:widget_id", WidgetDeleteHandler.class);
        server.addRoute("/editor/widgetdimensions/:widget_id", WidgetDimensionsHandler.class);
        server.addRoute("/editor/widgetsettings/:widget_id", WidgetSettingsHandler.class);
        server.addRoute("/editor/widgetupdate/:widget_id/:action", WidgetUpdateHandler.class);
        server.addRoute("/editor/userimagedelete/:widget_id/:pref_key", UserImageDeleteHandler.class);
        server.addRoute("/editor/designpreview/:design_id", DesignPreviewHandler.class);
        server.addRoute("/editor/preview/:design_id/:widget_id/:selected", WidgetPreviewHandler.class);
        server.addRoute("/editor/widgettypepreview/:design_id/:item_type", WidgetTypePreviewHandler.class);
        server.addRoute("/editor/widgetpreview/:widget_type", WidgetDialogPreviewHandler.class);
        server.addRoute("/editor/userimagepreview/:widget_id/:pref_key", UserImagePreviewHandler.class);
        server.addRoute("/editor/vectorimagepreview/:img_index", VectorImagePreviewHandler.class);
        server.addRoute("/editor/fontpreview/:font_index", FontPreviewHandler.class);
        server.addRoute("/editor/needlepreview/:needle_index", NeedlePreviewHandler.class);
    }

    /**
     * Changes the password of the running server only; nothing here writes the stored studio
     * setting.
     */
    public void setPassword(String password) {
        server.setPassword(password);
    }
}
