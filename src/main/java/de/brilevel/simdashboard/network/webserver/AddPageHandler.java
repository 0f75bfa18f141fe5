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

import u2.HttpResponses;
import u2.HttpResponses.HttpRequest;
import u2.HttpResponses.HttpResponse;

/**
 * Adds a layout page for the game given by game_id. Answers in JSON with success true or false.
 */
public class AddPageHandler  extends RouterNanoHTTPD.c_2  implements LoginSession.RouteHandler {

    private HttpResponse badRequest() {
        return HttpResponses.newResponse(HttpResponse.HttpStatus.BAD_REQUEST, g(), "{\"success\":false}");
    }

    @Override
    public HttpResponse c(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {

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

        // Without the flag set for this game, only one page is allowed. A second request is
        // rejected.
        if(!WidgetImageProvider.getInstance().isFlagSet(gameId) && SimDataSource.getInstance(context).countLayoutPages(gameId)>=1) {
            return badRequest();
        }

        // The new page takes the current screen's ratio: first is an Integer, second a Float.
        Pair ratio = DashboardUtils.getScreenSizeRatio(context);

        SimDataSource.getInstance(context).addLayoutPage(gameId, (Integer) ratio.first, (Float) ratio.second, true);
        return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, g(), "{\"success\":true, \"redirect\": \"/studio/\"}");

    }

    @Override
    public HttpResponse f(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {
        // Every call through f is rejected.
        return badRequest();
    }

    @Override
    public HttpResponse.StatusType h() {
        return HttpResponse.HttpStatus.OK;
    }


    @Override
    public String g() {
        return "application/json";
    }

    @Override
    public String i() {
        return "";
    }
}
