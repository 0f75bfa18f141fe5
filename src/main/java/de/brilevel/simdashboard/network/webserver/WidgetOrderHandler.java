/*
 * Stores a new stacking order for the widgets of one layout. widget_id_order is an &-separated
 * list of widget ids, and each id's position becomes its layer number through
 * SimDataSource.setWidgetLayer. WidgetImageProvider is then notified for design_id. The reply is
 * JSON: success true with OK, or success false with BAD_REQUEST for a missing or bad design_id, a
 * missing list or no context.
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


import app.widget.render.WidgetImageProvider;

public class WidgetOrderHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public WidgetOrderHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        String designIdString = (String) urlParams.get("design_id");
        if (TextUtils.isEmpty(designIdString)) {
            return badRequestResponse();
        }
        long designId = -1;
        try {
            designId = Long.parseLong(designIdString);
        } catch (NumberFormatException e) {
            return badRequestResponse();
        }
        String widgetIdList = (String) urlParams.get("widget_id_order");
        if (TextUtils.isEmpty(widgetIdList)) {
            return badRequestResponse();
        }
        Context context = App.getAppContext();
        if (context == null) {
            return badRequestResponse();
        }
        //Update layers
        final String[] elements = widgetIdList.split("&");
        // designId only reaches the update notice sent after the loop; the ids in the list are not
        // checked against it.
        int i = 0;
        while (i < elements.length) {
            long widgetId = -1;
            try {
                // A non-numeric entry is skipped but still uses up its position, so "12&x&7" gives
                // widget 7 layer 3 and no widget layer 2.
                widgetId = Long.parseLong(elements[i]);
                SimDataSource.getInstance(context).setWidgetLayer(widgetId, i + 1);
            } catch (NumberFormatException ignored) {
                //skip
            }
            ++i;
        }
        //Notify
        WidgetImageProvider.getInstance().notifyUpdate(designId, 8, 0L);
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
