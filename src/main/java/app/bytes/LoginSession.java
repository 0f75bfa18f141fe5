package app.bytes;

import app.web.SessionUtils;

import android.text.TextUtils;

import de.brilevel.simdashboard.network.webserver.*;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import session.StudioServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The Studio web server: NanoHTTPD's router with the routes of the webserver handlers. StudioServer
 * starts and stops it. It holds the studio password; routes whose
 * handler is a RouteHandler answer only to a logged-in session while a password is set.
 */
public class LoginSession extends RouterNanoHTTPD {

    /** Marks the handlers that need a login session while a password is set. */
    public interface RouteHandler {
    }

    /** Wrong passwords in a row before the login is locked, and how long it stays locked. */
    private static final int MAX_FAILED_LOGINS = 5;
    private static final long LOCKOUT_MILLIS = 60000L;

    private final List<UriResource> protectedRoutes = new ArrayList<>();
    private volatile String password;
    private int failedLogins;
    private long lockedUntil;

    public LoginSession(int port, String password) {
        super(port);
        this.password = password;
        addMappings();
    }

    /** The server that StudioServer runs, or null while the studio is off. */
    public static LoginSession getInstance() {
        StudioServer studio = StudioServer.getInstance();
        return studio != null ? studio.getServer() : null;
    }

    @Override
    public void addMappings() {
        // NanoHTTPD's own index routes are left out: "/" is the studio's
        addRoute("/", SimDashboardIndexHandler.class);
        addRoute("/login", SimDashboardLoginHandler.class);
        addRoute("/logout", SimDashboardLogoutHandler.class);
        addRoute("/studio", SimDashboardStudioHandler.class);
        addRoute("/editor/design/:design_id", RemoteEditorHandler.class);
        addRoute("/favicon.ico", FaviconHandler.class);
        addRoute("/css/:file_id", CSSFilesHandler.class);
        addRoute("/js/:file_id", JsFilesHandler.class);
        addRoute("/img/:file_id", ImgFilesHandler.class);
        addRoute("/fonts/:file_id", FontsFilesHandler.class);
        addRoute("/editor/connectiontest", ConnectionTestHandler.class);
        addRoute("/editor/connectiontest/:design_id", ConnectionTestHandler.class);
        addRoute("/editor/addpage/:game_id", AddPageHandler.class);
        addRoute("/editor/cleardesign/:design_id", ClearDesignHandler.class);
        addRoute("/editor/widgettypes/:design_id", WidgetTypesHandler.class);
        addRoute("/editor/widgetgroups/:design_id/:item_type", WidgetGroupsHandler.class);
        addRoute("/editor/addwidget/:design_id/:widget_id", AddWidgetHandler.class);
        addRoute("/editor/duplicatewidget/:design_id/:widget_id", DuplicateWidgetHandler.class);
        addRoute("/editor/widgetorder/:design_id/:widget_id_order", WidgetOrderHandler.class);
        addRoute("/editor/backgroundorder/:design_id/:background_id_order", BackgroundOrderHandler.class);
        addRoute("/editor/widgetdelete/:widget_id", WidgetDeleteHandler.class);
        addRoute("/editor/widgetdimensions/:widget_id", WidgetDimensionsHandler.class);
        addRoute("/editor/widgetsettings/:widget_id", WidgetSettingsHandler.class);
        addRoute("/editor/widgetupdate/:widget_id/:action", WidgetUpdateHandler.class);
        addRoute("/editor/userimagedelete/:widget_id/:pref_key", UserImageDeleteHandler.class);
        addRoute("/editor/designpreview/:design_id", DesignPreviewHandler.class);
        addRoute("/editor/preview/:design_id/:widget_id/:selected", WidgetPreviewHandler.class);
        addRoute("/editor/widgettypepreview/:design_id/:item_type", WidgetTypePreviewHandler.class);
        addRoute("/editor/widgetpreview/:widget_type", WidgetDialogPreviewHandler.class);
        addRoute("/editor/userimagepreview/:widget_id/:pref_key", UserImagePreviewHandler.class);
        addRoute("/editor/vectorimagepreview/:img_index", VectorImagePreviewHandler.class);
        addRoute("/editor/fontpreview/:font_index", FontPreviewHandler.class);
        addRoute("/editor/needlepreview/:needle_index", NeedlePreviewHandler.class);
    }

    @Override
    public void addRoute(String url, Class<?> handler, Object... initParameter) {
        super.addRoute(url, handler, initParameter);
        if (handler != null && RouteHandler.class.isAssignableFrom(handler)) {
            protectedRoutes.add(new UriResource(url, handler));
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (isActive() && SessionUtils.getSessionId(session.getCookies()) == null) {
            String uri = normalizeUri(session.getUri());
            for (UriResource route : protectedRoutes) {
                if (route.match(uri) != null) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, "application/json",
                            "{\"success\":false, \"sessionended\":true}");
                }
            }
        }
        return super.serve(session);
    }

    public int getPort() {
        return getListeningPort();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isPasswordRequired() {
        return !TextUtils.isEmpty(password);
    }

    /** A login session is active while a password guards the server. */
    public boolean isActive() {
        return isPasswordRequired();
    }

    public synchronized boolean isLockedOut() {
        return System.currentTimeMillis() < lockedUntil;
    }

    public synchronized boolean checkPassword(String candidate) {
        if (password != null && password.equals(candidate)) {
            failedLogins = 0;
            return true;
        }
        if (++failedLogins >= MAX_FAILED_LOGINS) {
            failedLogins = 0;
            lockedUntil = System.currentTimeMillis() + LOCKOUT_MILLIS;
        }
        return false;
    }

    /** A 303 that sends the browser on to location with a GET. */
    public static Response redirect(String location) {
        Response res = newFixedLengthResponse(Response.Status.REDIRECT_SEE_OTHER, MIME_HTML, "");
        res.addHeader("Location", location);
        return res;
    }
}
