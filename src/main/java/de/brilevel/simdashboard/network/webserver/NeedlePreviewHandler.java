/*
 * Renders a 40 by 40 PNG preview of one needle icon chosen by index. needle_index picks an entry
 * of widgetpref_needle_icons. That entry is itself parsed as a number and mapped to a drawable
 * resource through IconResolver. The resource is then decoded scaled and converted to a stream. A
 * bad index, missing context, non-numeric entry, failed decode or failed conversion returns the
 * placeholder PNG.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.DashboardUtils;
import app.util.BitmapUtils;
import app.util.IconResolver;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class NeedlePreviewHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        String index_str = urlParams.get("needle_index");
        if(TextUtils.isEmpty(index_str))
            return WidgetImageProvider.placeholderResponse(getMimeType());

        int needle_index;
        try{
            needle_index = Integer.parseInt(index_str);
        }catch (NumberFormatException ex1){
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        Context context = App.getAppContext();
        if(context == null)
            return WidgetImageProvider.placeholderResponse(getMimeType());

        String[] widgetpref_needle_keys = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_needle_keys);
        String[] widgetpref_needle_icons = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_needle_icons);
        // The index must lie inside the icon array, and the key array must have the same length.
        // With 4 icons, for example, an index of 4 is refused.
        if(needle_index < 0 || needle_index >= widgetpref_needle_icons.length || widgetpref_needle_keys.length != widgetpref_needle_icons.length)
            return WidgetImageProvider.placeholderResponse(getMimeType());

        // The array holds numbers as strings, which are parsed just below.
        String needle_index_str = widgetpref_needle_icons[needle_index];
        try{
            int index = Integer.parseInt(needle_index_str);
            int res_id = IconResolver.iconForIndex(index);
            Bitmap result_bitmap = BitmapUtils.decodeResourceScaled(context.getResources(), res_id, 40, 40, true, false, true);
            // A null bitmap means the resource could not be decoded.
            if(result_bitmap == null)
                return WidgetImageProvider.placeholderResponse(getMimeType());

            InputStream stream = BitmapUtils.bitmapToStream(result_bitmap);
            if(stream != null) {
                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), stream);
            }else{
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
        }catch (NumberFormatException ex1){
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        // POST does no rendering and returns the placeholder image.
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public String getMimeType() {
        return "image/png";
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }
}
