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

import u2.HttpResponses;
import u2.HttpResponses.HttpResponse;

/**
 * Returns the needle icon at the requested index as a PNG, or the placeholder on any failure.
 */
public class NeedlePreviewHandler extends RouterNanoHTTPD.c_2 implements LoginSession.RouteHandler {
    @Override
    public HttpResponse c(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        String index_str = urlParams.get("needle_index");
        if(TextUtils.isEmpty(index_str))
            return WidgetImageProvider.placeholderResponse(g());

        int needle_index;
        try{
            needle_index = Integer.parseInt(index_str);
        }catch (NumberFormatException ex1){
            return WidgetImageProvider.placeholderResponse(g());
        }

        Context context = App.getAppContext();
        if(context == null)
            return WidgetImageProvider.placeholderResponse(g());

        String[] widgetpref_needle_keys = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_needle_keys);
        String[] widgetpref_needle_icons = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_needle_icons);
        // Keys and icons are parallel arrays, so the index must fall inside them and their lengths
        // must match.
        if(needle_index < 0 || needle_index >= widgetpref_needle_icons.length || widgetpref_needle_keys.length != widgetpref_needle_icons.length)
            return WidgetImageProvider.placeholderResponse(g());

        // Each icon entry is a numeric string that IconResolver maps to a drawable resource.
        String needle_index_str = widgetpref_needle_icons[needle_index];
        try{
            int index = Integer.parseInt(needle_index_str);
            int res_id = IconResolver.iconForIndex(index);
            Bitmap result_bitmap = BitmapUtils.decodeResourceScaled(context.getResources(), res_id, 40, 40, true, false, true);
            // A failed decode gives null here and is answered with the placeholder.
            if(result_bitmap == null)
                return WidgetImageProvider.placeholderResponse(g());

            InputStream stream = BitmapUtils.bitmapToStream(result_bitmap);
            if(stream != null) {
                return HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, g(), stream);
            }else{
                return WidgetImageProvider.placeholderResponse(g());
            }
        }catch (NumberFormatException ex1){
            return WidgetImageProvider.placeholderResponse(g());
        }
    }

    @Override
    public HttpResponse f(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        // f never renders and always returns the placeholder.
        return WidgetImageProvider.placeholderResponse(g());
    }

    @Override
    public String g() {
        return "image/png";
    }

    @Override
    public HttpResponse.IStatus h() {
        return HttpResponse.HttpStatus.OK;
    }

    @Override
    public String i() {
        return "";
    }
}
