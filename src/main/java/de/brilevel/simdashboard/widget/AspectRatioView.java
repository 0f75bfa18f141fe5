/*
 * A view that sizes itself to a configurable aspect ratio and draws three layers: a background
 * layer, an image loaded at the view's pixel size, and a selection overlay on top. Preferences
 * arrive as a JSON string. applyPreferences reads the ratio, then passes the same string to the
 * image and the background layer, and reloads the image if the view already has a size. Otherwise
 * the first onSizeChanged sets the image size and starts the load. When the image calls
 * onBitmapReady, the view redraws and asks its hosting activity to refresh it if that activity is
 * a RefreshListener.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.input.DataReceiver;
import app.input.DataSink;
import app.input.RefreshListener;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

/**
 * A base class for views that could use a background and knows about aspect sizing.
 */
public class AspectRatioView extends View implements PreferenceReceiver, WidgetImage.Listener, JsonPreferenceReceiver, DataSink, DataReceiver  {

    /**
     * Fully transparent ARGB color, used as the default background by the one-argument
     * constructor.
     */
    private static final int TRANSPARENT = Color.argb(0, 0, 0, 0);

    /**
     * The last applied ratio parts. init and applyPreferences set them; setAspectRatio alone does
     * not.
     */
    private float aspectWidth = 4f;
    private float aspectHeight = 4f;
    private BackgroundLayer background = new BackgroundLayer();
    private SelectionOverlay foreground = new SelectionOverlay();
    private WidgetImage trackRenderer = new WidgetImage(this);

    /**
     * Turns measure specs into a size with the stored ratio. It is replaced, not updated, whenever
     * the ratio changes.
     */
    private AspectRatioHelper sizer;

    public static float parseAspect(String s) {
        return FloatParser.parse(s, 1f);
    }

    public AspectRatioView(Context context) {
        super(context);
        // Default transparent
        init(4f, 4f, TRANSPARENT);
    }

    /**
     * Builds a new sizer and background layer from the arguments, so calling it again drops any
     * settings applied to the previous background layer.
     */
    public void init(float aW, float aH, int bgCol) {
        DensityUtils.initDensity(this);
        this.aspectWidth = aW;
        this.aspectHeight = aH;
        this.sizer = new AspectRatioHelper(aW, aH);
        background = new BackgroundLayer(bgCol);
        // The image is drawn without its own background; BackgroundLayer paints it instead.
        trackRenderer.setShowBackground(false);
    }

    /**
     * Called by the image once its bitmap exists. It redraws first, then notifies the activity
     * found from this view, if that activity implements RefreshListener.
     */
    @Override
    public void onBitmapReady() {
        invalidate();
        Activity hostActivity = ViewGraphicsUtils.findActivity(this);
        if (hostActivity instanceof RefreshListener) {
            ((RefreshListener) hostActivity).requestRefresh(this);
        }
    }

    /**
     * Ready once the image reports it is loaded. The null branch treats a missing image as ready.
     */
    @Override
    public boolean isDataReady() {
        return trackRenderer != null ? trackRenderer.isLoaded() : true;
    }

    public void setAspectRatio(float w, float h) {
        sizer = new AspectRatioHelper(w, h);
    }

    /**
     * Returns true only when a well-formed "W:H" ratio was applied. The image and background
     * settings are applied from the same string either way, even when the JSON fails to parse.
     */
    @Override
    public boolean applyPreferences(String config) {
        if (config == null) return false;
        boolean success = false;
        try {
            // Get the common settings
            JSONObject obj = JsonUtils.parseJsonObject(config);

            // Aspect ratio
            if (obj.has("widgetpref_aspectratio")) {
                String aspectStr = obj.getString("widgetpref_aspectratio");
                // "16:9" gives parts [16, 9] and a 16x9 sizer. "16:9:1" has three parts and "a:9"
                // throws NumberFormatException, so both leave the ratio unchanged and success
                // false.
                if (aspectStr.contains(":")) {
                    String[] parts = aspectStr.split(":");
                    if (parts.length == 2) {
                        try {
                            int parsedWidth = Integer.parseInt(parts[0]);
                            int parsedHeight = Integer.parseInt(parts[1]);
                            aspectWidth = parsedWidth;
                            aspectHeight = parsedHeight;
                            setAspectRatio(aspectWidth, aspectHeight);
                            success = true;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }

        // Set image settings
        trackRenderer.applyConfig(config);
        // Already reload the image if the size is already known
        if (getWidth() > 0 && getHeight() > 0) {
            // Before layout the size is 0x0, so loading is left to onSizeChanged, which sets the
            // size first.
            trackRenderer.load(getContext());
        }

        // The background layer reads its own settings from the raw config string.
        this.background.applySettings(config);

        // Now re-draw
        invalidate();
        return success;
    }

    /**
     * Cancels any image load still in progress once the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (trackRenderer != null) {
            trackRenderer.cancelLoad();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The call order sets the layering: background at the bottom, then the image, then the
        // selection overlay.
        background.draw(canvas);
        trackRenderer.draw(canvas);
        foreground.draw(this.getContext(), canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Reloads only on a real size change, and sets the new size before loading so the image is
        // loaded at the current dimensions.
        if (w != oldw || h != oldh) {
            trackRenderer.setSize(w, h);
            trackRenderer.load(getContext());
        }
    }

    /**
     * The overlay only stores the flag, so invalidate is needed to make the change visible.
     */
    @Override
    public void setSelection(boolean selected) {
        foreground.setSelected(selected);
        invalidate();
    }

}
