package app.bytes;

import app.web.SessionUtils;

import android.text.TextUtils;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.ArrayList;
import java.util.List;

/**
 * The Studio web server: NanoHTTPD's router, to which StudioServer adds the routes of the webserver
 * handlers. It holds the studio password; routes whose handler is a RouteHandler answer only to a
 * logged-in session while a password is set.
 */
public class LoginSession extends RouterNanoHTTPD {

    /** Marks the handlers that need a login session while a password is set. */
    public interface RouteHandler {
    }

    /** Wrong passwords in a row before the login is locked, and how long it stays locked. */
    private static final int MAX_FAILED_LOGINS = 5;
    private static final long LOCKOUT_MILLIS = 60000L;

    private static LoginSession instance;

    private final List<UriResource> protectedRoutes = new ArrayList<>();
    private volatile String password;
    private int failedLogins;
    private long lockedUntil;

    public LoginSession(int port, String password) {
        super(port);
        this.password = password;
    }

    /** The running server, or null while the studio is off. */
    public static synchronized LoginSession getInstance() {
        return instance;
    }

    @Override
    public void start(int timeout, boolean daemon) throws java.io.IOException {
        super.start(timeout, daemon);
        synchronized (LoginSession.class) {
            instance = this;
        }
    }

    @Override
    public void stop() {
        super.stop();
        synchronized (LoginSession.class) {
            if (instance == this) {
                instance = null;
            }
        }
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
