/*
 * Serves the small icon shown for a widget type in the editor's type list. GET takes the design id
 * and finds that design's page game id. It accepts item_type only if it equals the icon resource
 * id of one of the types ModelRegistry lists as available for that game. The matching resource is
 * drawn as a 40x40 bitmap and streamed as PNG; every rejected parameter, unmatched icon, rendering
 * failure and POST returns the placeholder response.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.BitmapUtils;
import app.util.ModelRegistry;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class WidgetTypePreviewHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler
{
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map rdata, NanoHTTPD.IHTTPSession request)
    {
        String designId = (String)rdata.get("design_id");
        String idx = (String)rdata.get("item_type");
        if (TextUtils.isEmpty(designId) || TextUtils.isEmpty(idx))
            return WidgetImageProvider.placeholderResponse(getMimeType());

        long lidx;
        long designIdlong;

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
            // item_type is parsed as an int even though it is kept in a long, so values beyond the
            // int range fall to the placeholder just like non-numeric text.
            lidx = Integer.parseInt(idx);
        }
        catch (NumberFormatException e)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        Context ctx = App.getAppContext();
        if (ctx == null)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        final int gameId = SimDataSource.getInstance(ctx).getPageGameId(designIdlong);
        if (gameId == -1 || ButtonCodes.toResourceId(gameId) == -1)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        int resId = 0;
        ModelRegistry registry = ModelRegistry.getInstance(gameId);
        ArrayList<AbstractListSource> items = registry.getAvailable();
        // The icon resource ids accepted here are the same values WidgetTypesHandler puts into its
        // img URLs. resId stays 0 when no available type of this game has that icon.
        for (AbstractListSource item : items)
        {
            if (item.getIconRes() == lidx)
            {
                resId = (int) lidx;
            }
        }

        if (resId == 0)
        {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        try
        {
            // The resource is tried as a vector drawable first. When that yields no bitmap, it is
            // decoded as a scaled raster image of the same 40x40 size.
            Bitmap icon = BitmapUtils.vectorToBitmap(ctx, resId, 40, 40);
            if (icon == null)
            {
                icon = BitmapUtils.decodeResourceScaled(ctx.getResources(), resId,
                        40, 40, true, false, true);
            }

            if (icon == null)
            {
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }

            InputStream is = BitmapUtils.bitmapToStream(icon);
            if (is != null)
            {
                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), is);
            }
        }
        catch (Exception e)
        {
            // Any exception while drawing or encoding the icon is answered with the placeholder
            // rather than an error status.
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
        return WidgetImageProvider.placeholderResponse(getMimeType());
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
