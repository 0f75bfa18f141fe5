/*
 * Reports a widget's aspect ratio as JSON. The widget_id parameter selects a layout element
 * through SimDataSource, and its view type is looked up with ModelRegistry.getInstance(0). Only
 * GaugeSpec types yield a ratio, computed by ViewLayoutUtils.resolveValue from the widget's custom
 * data. Every other case answers NOT_FOUND with a default ratio of 1.
 */
package de.brilevel.simdashboard.network.webserver;

import app.input.GaugeSpec;

import app.bytes.LoginSession;

import app.util.ViewLayoutUtils;
import app.util.ModelRegistry;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.DashboardLayout;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;


public class WidgetDimensionsHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public WidgetDimensionsHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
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
            return notFoundResponse();
        }
        WidgetConfig viewType = ModelRegistry.getInstance(0).findById(entry.getViewType());
        if (viewType == null) {
            return notFoundResponse();
        }
        if (viewType instanceof GaugeSpec) {
            // The ratio is the second element of the pair returned by resolveValue.
            float value = ViewLayoutUtils.resolveValue(viewType, entry.getCustomData()).second;
            // The success body holds the ratio as a quoted string, for example
            // {"aspectratio":"1.5"}, while the fallback body holds the number 1, so clients must
            // accept both forms.
            String json = "{\"aspectratio\":\""+value+"\"}";
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), json);
        }
        return notFoundResponse();
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // POST is not served and gets the NOT_FOUND body.
        return notFoundResponse();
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

    private NanoHTTPD.Response notFoundResponse() {
        // This failure body still carries a usable ratio of 1 alongside the NOT_FOUND status.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, getMimeType(), "{\"aspectratio\":1}");
    }
}
