package app.web;

import com.x5.template.Chunk;

import fi.iki.elonen.NanoHTTPD;

/**
 * The Studio pages' desktop mode, chosen with ?desktopmode= and remembered in a cookie.
 */
public class DesktopModeUtils {
    public static final String DESKTOP_MODE_COOKIE = "desktopmode";
    private static final int DESKTOP_MODE_COOKIE_DAYS = 365;

    /** Queues the cookie (NanoHTTPD puts it on the response) and tells the page. */
    public static void setDesktopMode(NanoHTTPD.IHTTPSession session, Chunk chunk, boolean desktopMode) {
        session.getCookies().set(DESKTOP_MODE_COOKIE, Boolean.toString(desktopMode), DESKTOP_MODE_COOKIE_DAYS);
        chunk.set("desktopmode", desktopMode);
    }

    public static boolean isDesktopMode(NanoHTTPD.CookieHandler cookies) {
        return Boolean.parseBoolean(cookies.read(DESKTOP_MODE_COOKIE));
    }
}
