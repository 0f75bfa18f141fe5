/*
 * Removes one user image entry from a widget's stored custom data on a GET request. The request
 * gives widget_id and pref_key, and the widget's layout element is loaded through SimDataSource. A
 * game flag and first-page gate is applied, then the key is dropped from the widget's JSON custom
 * data before that data is stored again. Replies are JSON bodies: success true with OK, or success
 * false with BAD_REQUEST.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


import app.widget.render.WidgetImageProvider;

public class UserImageDeleteHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {

    public UserImageDeleteHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // Both parameters must be non-empty; a missing one falls through to the placeholder
        // response at the end rather than to the 400 body.
        String pref_key = (String) urlParams.get("pref_key");
        String wid_string = (String) urlParams.get("widget_id");
        if(!TextUtils.isEmpty(pref_key) && !TextUtils.isEmpty(wid_string)) {
            long widgetId;
            try {
                widgetId = Long.parseLong(wid_string);
            } catch (NumberFormatException ex) {
                // A non-numeric widget_id such as "abc" also gets the placeholder, not the 400
                // body.
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
            Context context = App.getAppContext();
            if (context != null) {
                DashboardLayout.LayoutElement dataEntry = SimDataSource.getInstance(context).getLayoutWidgetData(widgetId);
                if (dataEntry == null) {
                    return badRequestResponse();
                }
                //Without the flag only the first layout of the game may be edited
                long layoutId = SimDataSource.getInstance(context).getWidgetLayoutId(widgetId);
                int gameIdentifier = SimDataSource.getInstance(context).getLayoutGameId(layoutId);
                // Editing is refused unless the game's flag is set or the widget's layout is the
                // first layout page of its game.
                if (!WidgetImageProvider.getInstance().isFlagSet(gameIdentifier) && !SimDataSource.getInstance(context).isFirstLayoutPage(layoutId, gameIdentifier)) {
                    return badRequestResponse();
                }
                if (!TextUtils.isEmpty(dataEntry.getCustomData())) {
                    String imageLink = "";
                    JSONObject dataObject;
                    String newData = "";
                    try {
                        dataObject = new JSONObject(dataEntry.getCustomData());
                        // If pref_key is absent or the custom data is not valid JSON, imageLink
                        // stays empty, nothing is written and the request ends with 400.
                        if (dataObject.has(pref_key)) {
                            imageLink = dataObject.getString(pref_key);
                        }
                        dataObject.remove(pref_key);
                        newData = dataObject.toString();
                    } catch (JSONException ignored) {
                    }
                    // Only a non-empty stored value counts as an existing image, so a key mapped
                    // to "" is handled like a missing key.
                    if (!TextUtils.isEmpty(imageLink)) {
                        // newData is the custom data without pref_key. It is stored before
                        // saveImage is called with the user_images directory and the removed link.
                        SimDataSource.getInstance(context).setWidgetCustomData(widgetId, newData, true);
                        UserImageUploadHandler.saveImage(context, context.getDir("user_images", Context.MODE_PRIVATE), imageLink);
                        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true}");
                    }
                }
            }
            return badRequestResponse();
        }
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // Only GET is served; POST always gets the 400 body.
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
