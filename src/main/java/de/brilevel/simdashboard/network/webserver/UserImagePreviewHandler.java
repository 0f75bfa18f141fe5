/*
 * Serves a PNG preview of a user image named in a widget's custom data. The widget_id and pref_key
 * parameters locate the layout element and the JSON key that holds the image file name. That file
 * is read from the user_images directory through ImageCache, scaled to at most 60 by 60 and
 * streamed as a chunked response. When the widget fails the edit gate or has no image stored, an
 * add-photo icon is returned instead. Malformed parameters or an unknown widget produce
 * WidgetImageProvider's placeholder.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.BitmapUtils;
import app.util.ImageCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


import app.widget.render.WidgetImageProvider;

public class UserImagePreviewHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {

    public UserImagePreviewHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        // Missing, empty or non-numeric parameters go straight to the placeholder, not to the
        // add-photo icon.
        String pref_key = (String) urlParams.get("pref_key");
        String wid_string = (String) urlParams.get("widget_id");
        if(!TextUtils.isEmpty(pref_key) && !TextUtils.isEmpty(wid_string)) {
            long widgetId;
            try {
                widgetId = Long.parseLong(wid_string);
            } catch (NumberFormatException ex) {
                return WidgetImageProvider.placeholderResponse(getMimeType());
            }
            Context context = App.getAppContext();
            if (context != null) {
                DashboardLayout.LayoutElement dataEntry = SimDataSource.getInstance(context).getLayoutWidgetData(widgetId);
                if (dataEntry == null) {
                    // An unknown widget gets the placeholder, while a known widget without an
                    // image gets the add-photo icon.
                    return WidgetImageProvider.placeholderResponse(getMimeType());
                }
                long layoutId = SimDataSource.getInstance(context).getWidgetLayoutId(widgetId);
                int gameIdentifier = SimDataSource.getInstance(context).getLayoutGameId(layoutId);
                // Without the game's flag, only widgets on the first layout page of the game show
                // their image; all others see the add-photo icon.
                if (!WidgetImageProvider.getInstance().isFlagSet(gameIdentifier) && !SimDataSource.getInstance(context).isFirstLayoutPage(layoutId, gameIdentifier)) {
                    return defaultImageResponse(context);
                }
                if (!TextUtils.isEmpty(dataEntry.getCustomData())) {
                    String imageLink = "";
                    JSONObject dataObject;
                    try {
                        dataObject = new JSONObject(dataEntry.getCustomData());
                        // A missing key or unparsable JSON leaves imageLink empty, which leads to
                        // the add-photo icon.
                        if (dataObject.has(pref_key)) {
                            imageLink = dataObject.getString(pref_key);
                        }
                    } catch (JSONException ignored) {
                    }
                    if (!TextUtils.isEmpty(imageLink)) {
                        // The cache is asked for a bitmap capped at 60 by 60, and the result is
                        // scaled down to the same bound again before encoding.
                        final ImageCache imgCache = new ImageCache(context)
                                .setFileName(imageLink)
                                .setMaxSize(60, 60)
                                .setDirectoryName("user_images");
                        Bitmap bitmap = imgCache.getCachedBitmap();
                        if (bitmap != null) {
                            final Bitmap scaledBitmap = BitmapUtils.scaleDownBitmap(bitmap, 60, 60);
                            final InputStream stream = BitmapUtils.bitmapToStream(scaledBitmap);
                            // If the cached file yields no bitmap or cannot be encoded, the code
                            // falls through to the add-photo icon.
                            if (stream != null) {
                                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), stream);
                            }
                        }
                    }
                }
                return defaultImageResponse(context);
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

    /**
     * Renders the add-photo vector at 40 by 40 as a PNG. Any exception is swallowed, and the
     * fallback placeholder is sent with the image/gif type rather than getMimeType()'s PNG type.
     */
    private static NanoHTTPD.Response defaultImageResponse(Context context) {
        Bitmap bitmap = BitmapUtils.vectorToBitmap(context, R.drawable.round_add_a_photo_white_24, 40, 40);
        if (bitmap != null) {
            try {
                InputStream stream = BitmapUtils.bitmapToStream(bitmap);
                if (stream != null) {
                    return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/png", stream);
                }
            } catch (Exception ex) {
            }
        }
        return WidgetImageProvider.placeholderResponse("image/gif");
    }
}
