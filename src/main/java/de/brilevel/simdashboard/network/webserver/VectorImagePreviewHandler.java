/*
 * Renders one entry of the layer icon list as a 30 by 30 PNG. The img_index parameter selects an
 * entry in the layer_icons_values array. That entry's string is parsed as a number and mapped
 * through IconResources to a drawable, which is drawn and streamed as a chunked response. Each
 * failure, from a bad index to an unknown icon, ends in WidgetImageProvider's placeholder.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.IconResources;
import app.util.BitmapUtils;
import app.util.DashboardUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;


import app.widget.render.WidgetImageProvider;

public class VectorImagePreviewHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public VectorImagePreviewHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        String wid_index_string = (String) urlParams.get("img_index");
        if (!TextUtils.isEmpty(wid_index_string)) {
            int index = -1;
            try {
                index = Integer.parseInt(wid_index_string);
            } catch (NumberFormatException exc) {
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
            Context context = App.getAppContext();
            if (context != null) {
                String[] gravityList = DashboardUtils.getStringArraySafe(context, R.array.layer_gravity_values);
                String[] iconsList = DashboardUtils.getStringArraySafe(context, R.array.layer_icons_values);
                // The index must lie inside the icon array, and the gravity and icon arrays must
                // have the same length; gravityList is used only for this check. For example, with
                // five entries in each, img_index "4" is accepted and "5" falls through to the
                // placeholder.
                if (index >= 0 && index < iconsList.length && gravityList.length == iconsList.length) {
                    String iconEntry = iconsList[index];
                    try {
                        // Each icon entry is expected to be a numeric string; a non-numeric one is
                        // caught below and gives the placeholder.
                        int resId = Integer.parseInt(iconEntry);
                        resId = IconResources.getIconResource(resId);
                        // A result of 0 from getIconResource means there is no drawable, so the
                        // placeholder is sent.
                        if (resId != 0) {
                            Bitmap bitmap = BitmapUtils.vectorToBitmap(context, resId, 30, 30);
                            if (bitmap != null) {
                                try {
                                    InputStream stream = BitmapUtils.bitmapToStream(bitmap);
                                    if (stream != null) {
                                        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), stream);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // POST is not served and gets the placeholder.
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public String getMimeType() {
        //a png image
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
