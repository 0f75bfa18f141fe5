/*
 * Lists the widget groups that can be added to a layout, as JSON. design_id picks the layout and,
 * through it, the game id. item_type indexes the game's available sources in ModelRegistry, and
 * the groups filtered for that source are written with each widget's name, description, preview
 * image path and id. Failures and refusals answer with status OK and success false, and add an
 * error message when the layout has no free slots.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.ModelRegistry;
import app.util.DashboardUtils;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.AbstractListSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.widget.render.WidgetImageProvider;

public class WidgetGroupsHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public WidgetGroupsHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        String designIdString = (String) urlParams.get("design_id");
        String widgetTypeString = (String) urlParams.get("item_type");
        if (TextUtils.isEmpty(designIdString) || TextUtils.isEmpty(widgetTypeString)) {
            return failedResponse();
        }
        long designId = -1;
        int widgetType = -1;
        try {
            designId = Long.parseLong(designIdString);
        } catch (NumberFormatException e) {
            return failedResponse();
        }
        try {
            widgetType = Integer.parseInt(widgetTypeString);
        } catch (NumberFormatException e) {
            return failedResponse();
        }
        Context context = App.getAppContext();
        if (context == null) {
            return failedResponse();
        }
        final int gameId = SimDataSource.getInstance(context).getLayoutGameId(designId);
        // The game id must not be -1 and must map to a resource through ButtonCodes; otherwise the
        // plain failure body is sent.
        if (gameId != -1 && ButtonCodes.toResourceId(gameId) != -1) {//Check valid game
            // Without the game's flag, a layout that already has 3 or more items gets the
            // localized no-slots message instead of the groups.
            if (!WidgetImageProvider.getInstance().isFlagSet(gameId) && SimDataSource.getInstance(context).countLayoutItems(designId) >= 3) {
                return errorResponse(DashboardUtils.getStringOrEmpty(context, R.string.addwidget_source_no_slots));
            }
            ArrayList<AbstractListSource> data = ModelRegistry.getInstance(gameId).getAvailable();
            // item_type is a position in the available list, for example 0 for its first entry;
            // out-of-range values give the failure body.
            if (widgetType >= 0 && widgetType < data.size()) {
                AbstractListSource item = data.get(widgetType);
                final ArrayList<ItemCollection> groups = ModelRegistry.getInstance(gameId).filterEntries(item, true);
                String result = "";
                JSONArray array = new JSONArray();
                try {
                    JSONObject object;
                    for (ItemCollection group : groups) {
                        object = new JSONObject();
                        // A group's name is the string resource given by getCount.
                        object.put("name", DashboardUtils.getStringOrEmpty(context, group.getCount()));
                        final ArrayList<WidgetConfig> widgets = group.getItems();
                        JSONArray groupArr = new JSONArray();
                        JSONObject grpObject;
                        for (WidgetConfig wi : widgets) {
                            grpObject = new JSONObject();
                            // Widget names come from getIconRes for this game, and descriptions
                            // below come from getSpacing, each resolved as a string resource.
                            grpObject.put("name", DashboardUtils.getStringOrEmpty(context, wi.getIconRes(gameId)));
                            // ismulti is written only when true, so clients must treat a missing
                            // key as false.
                            if (wi.isMultiple()) {
                                grpObject.put("ismulti", wi.isMultiple());
                            }
                            grpObject.put("desc", DashboardUtils.getStringOrEmpty(context, wi.getSpacing()));
                            // The image path is the preview route followed by the widget's id, for
                            // example /editor/widgetpreview/12.
                            grpObject.put("img", "/editor/widgetpreview/" + wi.getId());
                            grpObject.put("id", wi.getId());
                            groupArr.put(grpObject);
                        }
                        object.put("widgets", groupArr);
                        array.put(object);
                    }
                    result = array.toString();
                } catch (JSONException ignored) {
                }
                // The groups array is spliced into the body as text rather than added to a
                // JSONObject.
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true, \"groups\": " + result + "}");
            }
        }
        return failedResponse();
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        return failedResponse();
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

    private NanoHTTPD.Response failedResponse() {
        // Unlike the failure bodies of the other handlers, this one is sent with status OK.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false}");
    }

    private NanoHTTPD.Response errorResponse(String msg) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false, \"error\": \"" + msg + "\"}");
    }
}
