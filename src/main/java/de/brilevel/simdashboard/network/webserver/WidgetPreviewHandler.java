/*
 * Serves a PNG preview of one placed dashboard widget. GET parses the design and widget ids from
 * the route data and resolves the game id of the design's page. It then loads the widget's layout
 * element and its persisted appv value, and asks the shared WidgetImageProvider to render an image
 * stream, which is sent back as a chunked image/png response. Every failed step, and every POST,
 * answers with WidgetImageProvider.placeholderResponse instead of an error status, so an image
 * request always gets a picture.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.ModelRegistry;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.DashboardLayout.LayoutElement;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;

public class WidgetPreviewHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler
{
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        String designId = (String)rdata.get("design_id");
        String widgetId = (String)rdata.get("widget_id");
        // "selected" is optional; when it is missing the widget is rendered unselected.
        String selectedStr = (String)rdata.get("selected");
        if (TextUtils.isEmpty(designId) || TextUtils.isEmpty(widgetId))
            return WidgetImageProvider.placeholderResponse(getMimeType());

        boolean isSelected;
        long designIdlong;
        long widgetIdlong;

        try
        {
            designIdlong = Long.parseLong(designId);
        }
        catch (NumberFormatException e)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        try
        {
            widgetIdlong = Long.parseLong(widgetId);
        }
        catch (NumberFormatException e)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        // Boolean.parseBoolean ignores case, so "true" or "TRUE" select the highlighted rendering,
        // while any other text, such as "1" or "yes", counts as unselected.
        if (!TextUtils.isEmpty(selectedStr) && Boolean.parseBoolean(selectedStr) == true)
            isSelected = true;
        else
            isSelected = false;

        Context ctx = App.getAppContext();
        if (ctx == null)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        final int gameId = SimDataSource.getInstance(ctx).getPageGameId(designIdlong);
        // A game id is usable only when the page has one (not -1) and ButtonCodes maps it to a
        // resource; otherwise there is nothing to render for.
        if (gameId == -1 || ButtonCodes.toResourceId(gameId) == -1)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        LayoutElement element = SimDataSource.getInstance(ctx).getLayoutWidgetData(widgetIdlong);
        if (element == null)
            return WidgetImageProvider.placeholderResponse(getMimeType());

        int appv = SimDataSource.getInstance(ctx).getAppvPersisted(designIdlong);
        // The two branches differ only in the last renderImageStream argument: true when
        // ModelRegistry treats the element's view type as a special key, false otherwise.
        if (ModelRegistry.isSpecialKey(element.getViewType()))
        {
            final InputStream is = WidgetImageProvider.getInstance()
                    .renderImageStream(gameId, widgetIdlong, element, appv, isSelected, true);
            if (is != null)
            {
                // A chunked response streams the rendered image without needing its length in
                // advance.
                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), is);
            }
            else
            {
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
        }
        else
        {
            final InputStream is = WidgetImageProvider.getInstance()
                    .renderImageStream(gameId, widgetIdlong, element, appv, isSelected, false);
            if (is != null)
            {
                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), is);
            }
            else
            {
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
        }
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public String getMimeType()
    {
        return "image/png";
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
