package de.brilevel.simdashboard.network.webserver;

import app.input.GaugeSpec;

import app.bytes.LoginSession;

import app.util.ViewLayoutUtils;
import app.util.ModelRegistry;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ViewType;
import de.brilevel.simdashboard.model.DashboardLayout;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import u2.a_2;

/**
 * Reports a gauge widget's aspect ratio as JSON. Anything else gets a 404 that carries a default
 * ratio of 1.
 */
public class WidgetDimensionsHandler extends fi.iki.elonen.router.RouterNanoHTTPD.c_2 implements LoginSession.RouteHandler {
    public WidgetDimensionsHandler() {
    }

    @Override
    public a_2.o_2 c(RouterNanoHTTPD.g_2 session, Map urlParams, a_2.m_2 auth) {
        String widgetIdString = (String) urlParams.get("widget_id");
        if (TextUtils.isEmpty(widgetIdString)) {
            return notFoundResponse();
        }
        long widgetId = -1;
        try {
            widgetId = Long.parseLong(widgetIdString);
        } catch (NumberFormatException e) {
            return notFoundResponse();
        }
        Context context = App.getAppContext();
        if (context == null) {
            return notFoundResponse();
        }
        DashboardLayout.LayoutElement entry = SimDataSource.getInstance(context).getLayoutWidgetData(widgetId);
        if (entry == null) {
            return null;
        }
        ViewType viewType = ModelRegistry.getInstance(0).findById(entry.getViewType());
        if (viewType == null) {
            return null;
        }
        if (viewType instanceof GaugeSpec) {
            // resolveValue must yield a Float for gauge types. The number is sent as a quoted
            // string, so 1.5 becomes "1.5".
            float value = (Float) ViewLayoutUtils.resolveValue(viewType, entry.getCustomData()).value;
            String json = "{\"aspectratio\":\""+value+"\"}";
            return a_2.u(a_2.o_2.d_2.OK, g(), json);
        }
        return notFoundResponse();
    }

    @Override
    public a_2.o_2 f(RouterNanoHTTPD.g_2 session, Map urlParams, a_2.m_2 auth) {
        return notFoundResponse();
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

    /**
     * Even on failure the body holds a usable ratio, so a caller can fall back to a square.
     */
    private a_2.o_2 notFoundResponse() {
        return a_2.u(a_2.o_2.d_2.NOT_FOUND, g(), "{\"aspectratio\":1}");
    }
}
