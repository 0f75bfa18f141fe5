package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import u2.a_2;

/**
 * Deletes one layout widget by widget_id and answers with a JSON success flag.
 */
public class WidgetDeleteHandler extends fi.iki.elonen.router.RouterNanoHTTPD.c_2 implements LoginSession.RouteHandler {
    public WidgetDeleteHandler() {
    }

    @Override
    public a_2.o_2 c(RouterNanoHTTPD.g_2 session, Map urlParams, a_2.m_2 auth) {
        String widgetIdString = (String) urlParams.get("widget_id");
        if (TextUtils.isEmpty(widgetIdString)) {
            return badRequestResponse();
        }
        long widgetId = -1;
        try {
            widgetId = Long.parseLong(widgetIdString);
        } catch (NumberFormatException e) {
            return badRequestResponse();
        }
        Context context = App.getAppContext();
        if (context == null) {
            return badRequestResponse();
        }
        // Any id that parses gets success, since this code does not check whether the widget
        // existed.
        SimDataSource.getInstance(context).deleteLayoutWidget(widgetId, true);
        return a_2.u(a_2.o_2.d_2.OK, g(), "{\"success\": true}");
    }

    @Override
    public a_2.o_2 f(RouterNanoHTTPD.g_2 session, Map urlParams, a_2.m_2 auth) {
        // Every request on this path is refused.
        return badRequestResponse();
    }

    @Override
    public String g() {
        //a json response
        return "application/json";
    }

    @Override
    public a_2.o_2.c_2 h() {
        return a_2.o_2.d_2.OK;
    }

    @Override
    public String i() {
        return "";
    }

    private a_2.o_2 badRequestResponse() {
        return a_2.u(a_2.o_2.d_2.BAD_REQUEST, g(), "{\"success\":false}");
    }
}
