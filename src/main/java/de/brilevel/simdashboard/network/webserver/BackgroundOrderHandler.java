/*
 * Re-stacks the background widgets of a design in the order the client sends, then tells
 * WidgetImageProvider that the design changed. Both design_id and background_id_order are
 * required. Without them, or without an application context, the reply is 400 with success false.
 * POST is always refused.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;
import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class BackgroundOrderHandler extends RouterNanoHTTPD.DefaultHandler  implements LoginSession.RouteHandler {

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


        String changeText = (String) urlParams.get("background_id_order");
        if(TextUtils.isEmpty(changeText)) {
            return badRequest();
        }

        final Context context = App.getAppContext();
        if(context == null) {
            return badRequest();
        }

        //apply new layer orders
        String[] orderList = changeText.split("&");
        for (int i = 0; i < orderList.length; i++) {
            try {
                long widgetId = Long.parseLong(orderList[i]);
                SimDataSource.getInstance(context).setWidgetLayer(widgetId, (i + 1));
            } catch (NumberFormatException ignored) {}
        }

        // designId is used only here, because the layer updates go by widget id alone. The
        // notification is sent even if no entry parsed.
        WidgetImageProvider.getInstance().notifyUpdate(designId, 8, 0L);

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
