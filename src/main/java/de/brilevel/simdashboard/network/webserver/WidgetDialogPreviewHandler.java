/*
 * Draws a preview PNG for a widget type id. The widget_type parameter is looked up in
 * ModelRegistry. Scrollable types are shown as their label text drawn into a 96 by 54 bitmap.
 * Other types are shown as an image resource, tried through three decoding steps and tinted when
 * the type implements Colorable. Any missing parameter, unknown id, failed decode or exception
 * ends in WidgetImageProvider's placeholder.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.ModelRegistry;
import app.util.BitmapUtils;
import app.util.DashboardUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.WidgetConfig;

import color.Colorable;

import androidx.core.content.ContextCompat;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.InputStream;
import java.util.Map;


import app.widget.render.WidgetImageProvider;

public class WidgetDialogPreviewHandler extends fi.iki.elonen.router.RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    public WidgetDialogPreviewHandler() {
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
        String widgetId = (String) urlParams.get("widget_type");
        if (TextUtils.isEmpty(widgetId)) {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
        int layerId = -1;
        try {
            layerId = Integer.parseInt(widgetId);
        } catch (NumberFormatException exc) {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
        Context context = App.getAppContext();
        if (context == null) {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
        WidgetConfig item = ModelRegistry.getInstance().findById(layerId);
        if (item == null) {
            return WidgetImageProvider.placeholderResponse(getMimeType());
        }
        try {
            if(item.isScrollable()) {
                // For scrollable types, getGravity is read as a string resource; an empty or
                // unresolved string falls through to the placeholder.
                String resolved = DashboardUtils.getStringOrEmpty(context, item.getGravity());
                if(!TextUtils.isEmpty(resolved)) {
                    // getRowSpan supplies the text color here; 0 means no color is set, so dark
                    // gray is used.
                    int color = item.getRowSpan();
                    if(color == 0)
                         color = Color.DKGRAY;
                    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(color);
                    paint.setTextSize(24);
                    // Labels of eight or more characters are drawn at 18 instead of 24.
                    if(resolved.length() >= 8)
                        paint.setTextSize(18);
                    // 96 / 16 * 9 gives a 16:9 height: 96 / 16 is 6, and 6 times 9 is 54.
                    int imgHeight = (96 / 16) * 9;
                    final Bitmap bitmap = Bitmap.createBitmap(96, imgHeight, Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    //Center the text vertically
                    final float yPos = ((float) imgHeight / 2) - (paint.descent() + paint.ascent()) / 2;
                    // Center alignment on the paint makes x the middle of the text, here 48.
                    final int xPos = (canvas.getWidth() / 2);

                    canvas.drawText(resolved, xPos, yPos, paint);

                    final InputStream stream = BitmapUtils.bitmapToStream(bitmap);
                    if (stream != null) {
                        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), stream);
                    }
                }
            } else {
                // For other types, getGravity is a drawable resource id, and a raster decode
                // bounded to 96 by 54 is tried first.
                Bitmap bitmap = BitmapUtils.decodeResourceScaled(context.getResources(), item.getGravity(), 96, 54, true, false, true);
                if (bitmap == null) {//Then try vector
                    // Vector drawables are rendered at 64 by 64, not inside the 96 by 54 box.
                    bitmap = BitmapUtils.vectorToBitmap(context, item.getGravity(), 64, 64);
                }
                if (bitmap == null) {//Finally using drawable
                    bitmap = BitmapUtils.drawableToBitmap(context, item.getGravity(), 96, 54, true);
                    if (bitmap != null) {
                        //Reduce the size
                        if (bitmap.getWidth() > 96 || bitmap.getHeight() > 54) {
                            bitmap = BitmapUtils.scaleDownBitmap(bitmap, 96, 54);
                        }
                    }
                }
                if (bitmap != null && item instanceof Colorable) {
                    // The tint color comes from the type's color resource for argument 0. The
                    // untinted bitmap is recycled only when tinting returns a new bitmap, so a
                    // failed tint keeps the original.
                    Bitmap tmpTinted = BitmapUtils.tintBitmap(bitmap, ContextCompat.getColor(context, ((Colorable) item).getColorRes(0)));
                    if (tmpTinted != null) {
                        bitmap.recycle();
                        bitmap = tmpTinted;
                    }
                }
                if (bitmap != null) {
                    final InputStream stream = BitmapUtils.bitmapToStream(bitmap);
                    if (stream != null) {
                        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), stream);
                    }
                }
            }
        } catch (Exception exc) {
        }
        // Any exception during drawing is swallowed and also ends here with the placeholder.
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map urlParams, NanoHTTPD.IHTTPSession auth) {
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
