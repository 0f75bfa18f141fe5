/*
 * Answers the editor's request for the widget types that can be added to a design. GET resolves
 * the design's game id through getLayoutGameId and refuses when an unflagged game's design already
 * holds three or more items. Otherwise it returns a JSON object with success true and a types
 * array holding a name and a preview-image URL for each available type. Failures are reported
 * inside the JSON body with success false, while the HTTP status stays 200.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.DashboardUtils;
import app.util.ModelRegistry;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetTypesHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler
{
    private NanoHTTPD.Response errorResponse(String error)
    {
        // The status stays OK, so the client decides on success from the success field, with the
        // message placed as the error field's value.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false, \"error\": \"" + error + "\"}");
    }

    private NanoHTTPD.Response successFalseResponse()
    {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false}");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        String designId = (String)rdata.get("design_id");
        if (TextUtils.isEmpty(designId))
            return successFalseResponse();

        long designIdlong;
        try
        {
            designIdlong = Long.parseLong(designId);
        }
        catch (NumberFormatException e)
        {
            return successFalseResponse();
        }

        Context ctx = App.getAppContext();
        if (ctx == null)
        {
            return successFalseResponse();
        }

        final int gameId = SimDataSource.getInstance(ctx).getLayoutGameId(designIdlong);
        if (gameId == -1 || ButtonCodes.toResourceId(gameId) == -1)
        {
            return successFalseResponse();
        }

        // When WidgetImageProvider has no flag set for this game, the type list is refused once
        // the design has 3 items: with 2 the list is returned, and with 3 or more the limit error
        // is.
        boolean isLimited = !WidgetImageProvider.getInstance().isFlagSet(gameId);
        if (isLimited && SimDataSource.getInstance(ctx).countLayoutItems(designIdlong) >= 3)
        {
            return errorResponse(DashboardUtils.getStringOrEmpty(ctx, R.string.error_widget_limit_reached));
        }

        String json = "";
        ArrayList<AbstractListSource> items = ModelRegistry.getInstance(gameId).getAvailable();
        try
        {
            JSONArray result = new JSONArray();
            for (AbstractListSource item : items)
            {
                JSONObject obj = new JSONObject();
                obj.put("name", DashboardUtils.getStringOrEmpty(ctx, item.getTitleRes()));
                // Each img URL points at the type-preview route with this design id and the type's
                // icon resource id, the pair WidgetTypePreviewHandler checks.
                obj.put("img", "/editor/widgettypepreview/" + designIdlong + "/" + item.getIconRes());
                result.put(obj);
            }
            json = result.toString();
        }
        catch (JSONException e)
        {}

        // The types array is spliced into the response text as already serialized JSON.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true, \"types\": " + json + "}");
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        return successFalseResponse();
    }

    @Override
    public String getMimeType()
    {
        return "application/json";
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus()
    {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText()
    {
        return "";
    }

}
