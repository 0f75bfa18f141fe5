/*
 * Ends a web session and sends the browser to /login. When a LoginSession exists, the session-id
 * cookie is deleted through the request's cookie store and the deletion is written onto the
 * response. Either way the reply is a 307 redirect whose body is the rendered login template.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.web.SessionUtils;

import app.widget.render.WidgetImageProvider;

import android.content.Context;

import com.x5.template.Chunk;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

public class SimDashboardLogoutHandler extends RouterNanoHTTPD.DefaultHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        final Context context = App.getAppContext();
        if (context == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        WidgetImageProvider widgetImageProvider = WidgetImageProvider.getInstance();

        final LoginSession loginSession = LoginSession.getInstance();
        if (loginSession != null) {
            final NanoHTTPD.CookieHandler cookieStore = session.getCookies();

            // deleteCookie only queues the removal on the cookie store; unloadQueue below puts it
            // onto the response as a header.
            SessionUtils.deleteCookie("__SESSION_ID__", cookieStore);

            Chunk login = widgetImageProvider.getTheme().makeChunk("login#login");
            final String indexHtml = login.toString();
            // A 307 tells the browser to repeat the request at the Location given below, and the
            // rendered login page is also sent as the body.
            final NanoHTTPD.Response res = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.TEMPORARY_REDIRECT, "text/html", indexHtml);
            res.addHeader("Location", "/login");
            cookieStore.unloadQueue(res);

            return res;
        }

        // Without a LoginSession no cookie is touched, but the same redirect to /login is
        // returned.
        Chunk login = widgetImageProvider.getTheme().makeChunk("login#login");
        final String indexHtml = login.toString();
        final NanoHTTPD.Response res = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.TEMPORARY_REDIRECT, "text/html", indexHtml);
        res.addHeader("Location", "/login");

        return res;
    }

    /**
     * DefaultHandler requires these members; get builds both of its redirects itself.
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
