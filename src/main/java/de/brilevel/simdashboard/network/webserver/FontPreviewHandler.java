/*
 * Renders a sample PNG for one font choice picked by index. font_index selects a matching pair
 * from the widgetpref_font_val and widgetpref_text string arrays. These go into a JSON option
 * string with fixed colour, alignment, aspect ratio and font size. That string is wrapped in a
 * layout element and rendered by WidgetImageProvider. Bad input, a missing context or a failed
 * render gives the placeholder PNG.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import app.util.DashboardUtils;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fi.iki.elonen.NanoHTTPD;

public class FontPreviewHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        String index_str = urlParams.get("font_index");
        if(TextUtils.isEmpty(index_str))
            return WidgetImageProvider.placeholderResponse(getMimeType());

        int font_index;
        try{
            font_index = Integer.parseInt(index_str);
        }catch (NumberFormatException ex1){
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }

        Context context = App.getAppContext();
        if(context == null)
            return WidgetImageProvider.placeholderResponse(getMimeType());

        String[] widgetpref_text = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_text);
        String[] widgetpref_font_val = DashboardUtils.getStringArraySafe(context, R.array.widgetpref_font_val);
        // The index must lie inside the font array, and requiring equal lengths ensures the same
        // index also fits the text array. With 5 fonts, for example, an index of -1 or 5 is
        // refused.
        if(font_index < 0 || font_index >= widgetpref_font_val.length || widgetpref_text.length != widgetpref_font_val.length)
            return WidgetImageProvider.placeholderResponse(getMimeType());

        JSONObject json_opts = new JSONObject();
        // Stays empty if building the JSON fails, so the element below then gets an empty option
        // string.
        String opt_json_str = "";
        try {
            json_opts.put("widgetpref_font", widgetpref_font_val[font_index]);
            json_opts.put("widgetpref_text", widgetpref_text[font_index]);
            // Color.BLACK is an int colour, stored as a number in the JSON.
            json_opts.put("widgetpref_fontcolor", Color.BLACK);
            json_opts.put("widgetpref_alignment", "right");
            json_opts.put("widgetpref_aspectratio", "20:2");
            json_opts.put("widgetpref_fontsize", 60);
            opt_json_str = json_opts.toString();
        } catch (JSONException e) {
        }

        // Every argument here is fixed except the option string, so previews differ only by font
        // and sample text.
        DashboardLayout.LayoutElement data =
                new DashboardLayout.LayoutElement(1, 25, 7, 0f, 0f, opt_json_str, false);

        // A null stream from the renderer falls through to the placeholder below.
        InputStream img_stream = WidgetImageProvider.getInstance().getImageStream(1, 1, data, 238);
        NanoHTTPD.Response result;
        if(img_stream != null){
            result = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), img_stream);
        }else{
            result = WidgetImageProvider.placeholderResponse(getMimeType());
        }

        return result;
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
