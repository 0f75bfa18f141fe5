/*
 * Shows the password login page and checks submitted passwords against the LoginSession singleton.
 * When no password is required, or the browser already holds a session id, the request is
 * redirected to the root; a correct password creates a session cookie and redirects there too. A
 * wrong password renders the login page again with the error flag set, and a locked-out session
 * gets a 429 before any check. With no LoginSession instance the plain login page is shown.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.web.SessionUtils;

import app.util.DashboardUtils;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import com.x5.template.Chunk;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SimDashboardLoginHandler extends RouterNanoHTTPD.DefaultHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        final Context context = App.getAppContext();
        if (context == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        try {
            // Parsing the body makes a POSTed inputPassword visible in getParms; a parse failure
            // leaves only the query parameters.
            session.parseBody(new HashMap<String, String>());
        } catch (IOException | NanoHTTPD.ResponseException e) {}

        boolean wrongpassword = false;

        WidgetImageProvider widgetImageProvider = WidgetImageProvider.getInstance();

        // A missing or empty password marks a plain visit to the page rather than a login attempt.
        String pw = session.getParms().get("inputPassword");

        LoginSession ls = LoginSession.getInstance();

        if (ls != null) {
            if (!ls.isPasswordRequired()) {
                return LoginSession.redirect("/");
            }

            final NanoHTTPD.CookieHandler cookieStore = session.getCookies();

            if (!TextUtils.isEmpty(pw)) {
                // The lockout is checked only when a password was sent, so a locked-out browser
                // can still load the login page itself.
                if (ls.isLockedOut()) {
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.TOO_MANY_REQUESTS, "text/html",
                            "Too many requests");
                }

                if (ls.checkPassword(pw)) {
                    // createSession queues the session cookie on the cookie store, and unloadQueue
                    // copies queued cookies onto the redirect as Set-Cookie headers; without that
                    // step the browser never receives the session.
                    SessionUtils.createSession(cookieStore);
                    Chunk index = widgetImageProvider.getTheme().makeChunk("index#index");
                    index.set("loggedin", "yes");
                    final String indexHtml = index.toString();
                    final NanoHTTPD.Response res = LoginSession.redirect("/");
                    cookieStore.unloadQueue(res);
                    return res;
                } else {
                    wrongpassword = true;
                }
            } else {
                // A browser that already carries a session id is sent straight to the root without
                // entering the password again.
                if (SessionUtils.getSessionId(cookieStore) != null) {
                    //have cookie and logged in
                    Chunk index = widgetImageProvider.getTheme().makeChunk("index#index");
                    index.set("loggedin", "yes");
                    final String indexHtml = index.toString();
                    return LoginSession.redirect("/");
                }
            }
        }

        Chunk login = widgetImageProvider.getTheme().makeChunk("login#login");
        // wrongpassword stays false on a first visit, an empty submission or when no LoginSession
        // exists.
        login.set("wrongpassword", wrongpassword);

        fillLoginTranslations(context, login);

        return NanoHTTPD.newFixedLengthResponse(login.toString());
    }

    /**
     * Sets the labels and the help link of the login template; get calls it for every rendering of
     * the login page.
     */
    private void fillLoginTranslations(Context context, Chunk chunk) {
        //translations for the login page
        chunk.set("trans_password", DashboardUtils.getString(context, R.string.password));
        chunk.set("trans_welcome", DashboardUtils.getString(context, R.string.welcome));
        chunk.set("trans_forgotpw", DashboardUtils.getString(context, R.string.forgotpw));
        chunk.set("trans_login", DashboardUtils.getString(context, R.string.login));
        chunk.set("trans_ok", DashboardUtils.getString(context, R.string.ok));
        chunk.set("trans_help", DashboardUtils.getString(context, R.string.action_help));
        chunk.set("help_link", DashboardUtils.buildHelpUrl(context,
                "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));
        chunk.set("trans_studio_pw_help", DashboardUtils.getString(context, R.string.studio_pw_help));
        chunk.set("trans_wrong_pw", DashboardUtils.getString(context, R.string.wrong_pw));
    }

    /**
     * DefaultHandler requires these members; get returns its own responses and does not read them.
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
