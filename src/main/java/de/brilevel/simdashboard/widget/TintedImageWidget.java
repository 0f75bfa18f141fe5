/*
 * Draws one image resource, tinted with a configurable color, after whatever BaseWidget draws.
 * loadBitmaps requests the image. setImageBitmap keeps the matching drawable and marks the widget
 * ready. onDraw copies the whole bitmap into destRect through a paint whose color filter is set by
 * applyPreferences.
 */
package de.brilevel.simdashboard.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import app.util.BitmapLoadTask;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.RecyclingBitmapDrawable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A widget with a tinted image.
 */
public class TintedImageWidget extends BaseWidget {

    private Paint paint;
    private RecyclingBitmapDrawable loadedImage;
    private Rect bitmapBounds;
    private int defaultColor = Color.RED;
    private int buttonColor = Color.RED;
    private int resourceId;
    /**
     * Stays false from a load request until the requested drawable arrives, which holds back
     * isDataReady. It is true at once when there is no resource to load.
     */
    private boolean imageReady = false;

    public TintedImageWidget(Context context, int widgetId, boolean customImageExists, int widgetWidth, int widgetHeight, int imageResourceId) {
        super(context, widgetId, customImageExists, widgetWidth, widgetHeight);
        resourceId = imageResourceId;
        initPaint();
    }

    private void initPaint () {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public boolean isDataReady(){
        return imageReady && super.isDataReady();
    }

    @Override
    public boolean applyPreferences(String widgetPreferences) {
        boolean fullUpdate = false;
        try {
            if (widgetPreferences == null)
                return false;

            JSONObject jsonPreferences = JsonUtils.parseJsonObject(widgetPreferences);
            fullUpdate |= super.applyPreferences(jsonPreferences);
            // A missing key resets the color to red rather than keeping the previous one.
            if (jsonPreferences.has("widgetpref_buttoncolor"))
                buttonColor = jsonPreferences.getInt("widgetpref_buttoncolor");
            else
                buttonColor = defaultColor;
            // LightingColorFilter multiplies each RGB channel by the matching channel of
            // buttonColor divided by 255 and adds nothing. White pixels therefore take buttonColor
            // and black stays black; with pure red, the green and blue channels are dropped.
            ColorFilter filter = new LightingColorFilter(buttonColor, 0x000000);
            paint.setColorFilter(filter);
        } catch (JSONException e) {}

        // Repaints only when the base class reports no full update; a true result is returned to
        // the caller instead.
        if (!fullUpdate)
            invalidate();

        return fullUpdate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loadedImage != null){
            Bitmap bitmap = loadedImage.getBitmap();
            if (null != bitmap && null != bitmapBounds && null != destRect) {
                ViewGraphicsUtils.drawBitmapRegion(canvas, bitmap, bitmapBounds, destRect, paint);
            }
        }
    }

    @Override
    public void setImageBitmap(RecyclingBitmapDrawable drawable) {
        super.setImageBitmap(drawable);
        if (drawable != null) {
            // Only a drawable whose getSampleSize() equals resourceId is kept; other drawables
            // reach the base class alone. The new image is marked active before the previous one,
            // held in newImage, is marked inactive.
            if (drawable.getSampleSize() == resourceId) {
                RecyclingBitmapDrawable newImage = loadedImage;
                loadedImage = drawable;
                bitmapBounds = null;
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null)
                    bitmapBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                setActive(loadedImage, true);
                setActive(newImage, false);
                imageReady = true;
            }
        } else {
            // A null drawable deactivates the current image but keeps the reference and leaves
            // imageReady unchanged.
            setActive(loadedImage, false);
        }

        invalidate();

        // Every call, whether the drawable was kept or not, asks the hosting activity for a
        // refresh if that activity implements RefreshListener.
        Activity activity = ViewGraphicsUtils.findActivity(this);
        if (activity instanceof app.input.RefreshListener)
            ((app.input.RefreshListener)activity).requestRefresh(this);
    }

    @Override
    protected void loadBitmaps() {
        super.loadBitmaps();
        if(resourceId != 0) {
            imageReady = false;
            BitmapLoadTask.loadInto(getContext(), resourceId, 1, this, width, height);
        } else {
            imageReady = true;
        }
    }
}
