/*
 * Deletes one dashboard widget by id on a GET request. The widget_id is parsed as a long and
 * passed to SimDataSource.deleteLayoutWidget. The reply is a JSON body: success true with OK, or
 * success false with BAD_REQUEST when the id is missing or non-numeric or no application context
 * exists.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;


public class WidgetDeleteHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public WidgetDeleteHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        String widgetIdString = (String) urlParams.get("widget_id");
        if (TextUtils.isEmpty(widgetIdString)) {
            return badRequestResponse();
        }
        long widgetId = -1;
        try {
            // Any text that Long.parseLong rejects, such as "12a" or an empty suffix, is answered
            // with the 400 body before the data source is touched.
            widgetId = Long.parseLong(widgetIdString);
        } catch (NumberFormatException e) {
            return badRequestResponse();
        }
        Context context = App.getAppContext();
        if (context == null) {
            return badRequestResponse();
        }
        // No existence check is made before this call, and the success body is sent as soon as it
        // returns.
        SimDataSource.getInstance(context).deleteLayoutWidget(widgetId, true);
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true}");
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // POST is not served and gets the 400 body.
        return badRequestResponse();
    }

    @Override
    public String getMimeType() {
        //a json response
        return "application/json";
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }

    private NanoHTTPD.Response badRequestResponse() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }
}
