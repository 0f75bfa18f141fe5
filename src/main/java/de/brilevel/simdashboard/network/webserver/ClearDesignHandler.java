/*
 * Resets the design named by design_id through SimDataSource.resetLayout, passing the current
 * screen ratio, in answer to a GET request. A missing or non-numeric id or a missing application
 * context gives 400 with success false. POST is always refused.
 */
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

import fi.iki.elonen.NanoHTTPD;

public class ClearDesignHandler extends RouterNanoHTTPD.DefaultHandler  implements LoginSession.RouteHandler {


    private NanoHTTPD.Response badRequest() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {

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

        // The ratio's first value is read as an Integer and its second as a Float, the same way
        // the page-adding handler reads them.
        Pair ratio = DashboardUtils.getScreenSizeRatio(context);
        SimDataSource.getInstance(context).resetLayout(designId, (Integer) ratio.first, (Float) ratio.second, true);

        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true}");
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
