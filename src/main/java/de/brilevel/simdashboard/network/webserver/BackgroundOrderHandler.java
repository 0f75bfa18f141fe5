package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;
import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpRequest;
import u2.HttpResponses.HttpResponse;

/**
 * Reassigns widget layers from the order given in background_id_order.
 */
public class BackgroundOrderHandler extends RouterNanoHTTPD.c_2  implements LoginSession.RouteHandler {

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

        // Updates listeners once, after all layers are written.
        WidgetImageProvider.getInstance().notifyUpdate(designId, 8, 0L);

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
