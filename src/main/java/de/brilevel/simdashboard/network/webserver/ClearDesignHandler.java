package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;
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
 * Resets design design_id to an empty layout sized for the current screen.
 */
public class ClearDesignHandler extends RouterNanoHTTPD.c_2  implements LoginSession.RouteHandler {


    private HttpResponse badRequest() {
        return HttpResponses.newResponse(HttpResponse.HttpStatus.BAD_REQUEST, g(), "{\"success\":false}");
    }

    @Override
    public HttpResponse c(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {

        String designIdText = (String) urlParams.get("design_id");
        long designId;
        if(TextUtils.isEmpty(designIdText)) {
            return badRequest();
        }

        try {
            designId = Long.parseLong(designIdText);
        } catch (NumberFormatException e) {
            return badRequest();
        }

        final Context context = App.getAppContext();
        if(context == null) {
            return badRequest();
        }

        // Uses the same screen ratio as a new page, so a cleared design matches a freshly added
        // one.
        Pair ratio = DashboardUtils.getScreenSizeRatio(context);
        SimDataSource.getInstance(context).resetLayout(designId, (Integer) ratio.first, (Float) ratio.second, true);

        return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, g(), "{\"success\": true}");
    }

    @Override
    public HttpResponse f(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {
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
