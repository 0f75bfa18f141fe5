/*
 * Answers a GET request by adding a dashboard layout page for the game given in game_id, then
 * returns JSON that redirects the browser to the studio page. A missing or non-numeric id, a
 * missing application context or a refused page all produce a 400 response with success false.
 * POST is always refused.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;
import app.widget.render.WidgetImageProvider;
import app.util.DashboardUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class AddPageHandler  extends RouterNanoHTTPD.DefaultHandler  implements LoginSession.RouteHandler {

    private NanoHTTPD.Response badRequest() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {

        String gameIdText = (String) urlParams.get("game_id");
        int gameId;
        if(TextUtils.isEmpty(gameIdText)) {
            return badRequest();
        }

        try {
            gameId = Integer.parseInt(gameIdText);
        } catch (NumberFormatException e) {
            return badRequest();
        }

        final Context context = App.getAppContext();
        if(context == null) {
            return badRequest();
        }

        // If WidgetImageProvider does not have the flag set for this game, the game may have only
        // one page, so a count of 1 or more rejects the request.
        if(!WidgetImageProvider.getInstance().isFlagSet(gameId) && SimDataSource.getInstance(context).countLayoutPages(gameId)>=1) {
            return badRequest();
        }

        // The new page is sized from the device screen ratio, whose first value is read as an
        // Integer and second as a Float.
        Pair ratio = DashboardUtils.getScreenSizeRatio(context);

        SimDataSource.getInstance(context).addLayoutPage(gameId, (Integer) ratio.first, (Float) ratio.second, true);
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":true, \"redirect\": \"/studio/\"}");

    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {
        return badRequest();
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }


    @Override
    public String getMimeType() {
        return "application/json";
    }

    @Override
    public String getText() {
        return "";
    }
}
