package app.web;

import app.bytes.LoginSession;

import com.x5.template.Chunk;

import fi.iki.elonen.NanoHTTPD;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The Studio's login sessions: an id per successful login, kept in memory and handed to the
 * browser in the __SESSION_ID__ cookie.
 */
public class SessionUtils {
    public static final String SESSION_COOKIE = "__SESSION_ID__";
    private static final int SESSION_COOKIE_DAYS = 30;

    private static final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());

    /** Makes a new session and queues its cookie; the caller unloads the queue onto its response. */
    public static String createSession(NanoHTTPD.CookieHandler cookies) {
        String id = UUID.randomUUID().toString();
        sessions.add(id);
        cookies.set(SESSION_COOKIE, id, SESSION_COOKIE_DAYS);
        return id;
    }

    /** The id of the cookie's session, or null when the cookie names no known session. */
    public static String getSessionId(NanoHTTPD.CookieHandler cookies) {
        return findSession(cookies.read(SESSION_COOKIE));
    }

    public static String findSession(String id) {
        return id != null && sessions.contains(id) ? id : null;
    }

    /** Queues the cookie's deletion; the session cookie's session ends with it. */
    public static void deleteCookie(String name, NanoHTTPD.CookieHandler cookies) {
        if (SESSION_COOKIE.equals(name)) {
            String id = cookies.read(name);
            if (id != null) {
                sessions.remove(id);
            }
        }
        cookies.delete(name);
    }

    /** Tells a page template whether a password guards the studio and whether this browser is logged in. */
    public static void addSessionInfo(NanoHTTPD.IHTTPSession session, Chunk chunk) {
        LoginSession server = LoginSession.getInstance();
        boolean passwordRequired = server != null && server.isPasswordRequired();
        chunk.set("passwordrequired", passwordRequired);
        chunk.set("loggedin", !passwordRequired || getSessionId(session.getCookies()) != null ? "yes" : "no");
    }
}
