/*
 * Stacks four full-size child views (background, ball, vehicle, scale), each drawing one bitmap
 * from the parent's fields, and moves the vehicle and ball from flight data. applyPreferences
 * reads tuning values and image keys from a JSON string, creates the children the first time, and
 * calls reloadBitmaps when any key changes. reloadBitmaps decodes resource images synchronously or
 * starts background loads whose results come back through onBitmapLoaded; isDataReady reports true
 * once all four layers are ready. setData clamps and scales the turn rate into a vehicle rotation
 * and passes the ball value to BallView, which either slides the ball sideways or turns it along
 * an arc. Debug overlays appear only while the widget is selected and has no data.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import app.input.DataReceiver;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.ImageFragment;

import app.input.Highlightable;

import app.input.RemovableWidget;

import app.input.PreferenceReceiver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

import geometry.CircleMath;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner child views read the parent's bitmaps, source rects, canvas size, paints and tuning
 * fields directly, so changing one of those fields affects the next draw of the matching child.
 */
public class ForegroundLayer extends ViewGroup
        implements PreferenceReceiver, RemovableWidget, Highlightable, ImageFragment, JsonPreferenceReceiver, DataSink, DataReceiver  {

    // ===== State =====
    private int displayMode = 0; // 0 draws the full debug overlay
    /**
     * Derived from ballAngle in applyPreferences and passed to BallView on every setBall call;
     * BallView.onSizeChanged also uses it for its first layout.
     */
    private int ballState = 1; // 1 = straight ball, 2 = curved ball

    // Bitmap loaders
    private app.util.UserImageLoadTask scaleTask = null;
    /**
     * Each task field holds the latest load for its layer, so loadImageAsync can cancel it before
     * starting a new one of the same type.
     */
    private app.util.UserImageLoadTask backgroundTask = null;
    private app.util.UserImageLoadTask ballTask = null;
    private app.util.UserImageLoadTask vehicleTask = null;
    /**
     * Set only by reloadBitmaps, and only for sizes from 1 to 4000 px; children are laid out at
     * this size rather than at getWidth, so they stay at 0x0 until the first successful reload.
     */
    protected int canvasWidth = 0, canvasHeight = 0;

    // resource ids (0 = none)
    private int scaleResId, vehicleResId, ballResId, backgroundResId;

    // images keys from preferences
    private String scaleImageKey = "", vehicleImageKey = "", ballImageKey = "", backgroundImageKey = "";

    //Ready signals
    private boolean backgroundReady = false, scaleReady = false, vehicleReady = false, ballReady = false;

    // Heading and control values
    private float headingDegrees = 1080f;

    // Source rects of the bitmaps and the view bounds
    private Rect backgroundRect = new Rect(), ballRect = new Rect(), scaleRect = new Rect(), vehicleRect = new Rect(), viewRect = new Rect();

    // Debug drawing flags
    private boolean debugDrawingsDefault = true;
    /**
     * Starts out equal to the default; applyPreferences falls back to debugDrawingsDefault again
     * whenever the preference key is missing.
     */
    private boolean debugDraw = debugDrawingsDefault;

    // Set when debug drawing is on and there is no data
    protected boolean hasNoData = false;
    /**
     * Previous value of hasNoData, so setData invalidates the scale view only when the value
     * changes.
     */
    private boolean lastHasNoData = false;
    /**
     * Gates every debug overlay and the dimmed alpha in setSelection.
     */
    private boolean selected = false;

    // additional prefs
    private float turnRateMax = 4.5f; // max deg/s
    /**
     * Used only for the y position of the yellow debug line in ScaleView, as a fraction of canvas
     * height.
     */
    private float vehicleYRatio = 0.5f;
    /**
     * Fraction of view height where the ball rests; applyPreferences keeps it between 0.30 and
     * 0.90.
     */
    private float ballCenterRatio = 0.68f; //center ratio of height
    /**
     * Fraction of view width the ball may travel across; applyPreferences keeps it between 0.15
     * and 0.90.
     */
    private float ballDistanceRatio = 0.38f; // ratio of width for ball rendering
    /**
     * Zero selects the straight mode; after applyPreferences any non-zero value lies between 2 and
     * 10 and sets how far the arc end points sit above the center, in multiples of view height.
     */
    private float ballAngle = 0f; // angle for ball rendering
    /**
     * Multiplies the clamped turn rate before it becomes the vehicle rotation, and also sets the
     * angle of the cyan debug lines.
     */
    private float turnMultiplier = 6.666f;

    /**
     * Defaults below come from setTurnParams and are used by applyPreferences only when the
     * matching key is absent.
     */
    private float defaultVehicleYRatio = 0.5f;
    private float defaultTurnMultiplier = 6.666f;
    private float defaultBallAngle = 0f;

    //Debug Paint
    private Paint debugPaint;

    // Child graphics
    private ScaleView scaleView;
    private VehicleView vehicleView;
    private BallView ballView;
    private BackgroundView backgroundView;
    /**
     * The set*Bitmap setters and reloadBitmaps recycle each bitmap when they replace it.
     */
    private Bitmap backgroundBitmap, ballBitmap, vehicleBitmap, scaleBitmap;
    /**
     * One paint shared by all four children; filtering and dithering are turned on in init.
     */
    private Paint bitmapPaint;

    /**
     * Parse image keys from widget preferences JSON. Returns list of image keys (strings)
     */
    public static List parseImageKeys(String widgetPrefs) {
        // Null input gives an empty list instead of throwing.
        if(widgetPrefs == null) return new ArrayList<String>() {};
        List<String> keys = new ArrayList<>();
        try {
            // A JSONException from getString ends the scan, and the keys already gathered are
            // still returned.
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(widgetPrefs);
            // Keys are added in the order scale, vehicle, ball, background, which matches type
            // numbers 1 to 4; empty strings are kept, unlike in hasImagePrefs.
            if(prefs.has("widgetpref_imagescale")) keys.add(prefs.getString("widgetpref_imagescale"));
            if(prefs.has("widgetpref_imagevehicle")) keys.add(prefs.getString("widgetpref_imagevehicle"));
            if(prefs.has("widgetpref_imageball")) keys.add(prefs.getString("widgetpref_imageball"));
            if(prefs.has("widgetpref_imagebackground")) keys.add(prefs.getString("widgetpref_imagebackground"));
        } catch (JSONException e) {
        }
        return keys;
    }

    public ForegroundLayer(Context context) {
        // Delegates with no attributes and style 0, so both constructors reach init.
        this(context, null, 0);
    }

    public ForegroundLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // ====== Initialization ======
    private void init() {
        DensityUtils.initDensity(this);
        // The group itself draws nothing (onDraw is empty); all painting happens in the child
        // views.
        setWillNotDraw(true);

        // Created once here because the children draw with it on every frame.
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    private void ensureBackgroundView() {
        // Creates the child only once; the order of addView calls decides the stacking, since
        // later children draw on top of earlier ones.
        if(backgroundView == null) {
            backgroundView = new BackgroundView(getContext());
            addView(backgroundView);
        }
    }

    private void ensureBallView() {
        if(ballView == null) {
            ballView = new BallView(getContext());
            addView(ballView);
        }
    }

    /**
     * Created lazily the first time an overlay draws; stroke width is fixed from the canvas size
     * at that moment, while text size is also updated in onSizeChanged.
     */
    private void ensureDebugPaint() {
        if(debugPaint != null) return;
        debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        debugPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width is 0.7% of canvas width and text size is 4% of canvas height, e.g. 7 px and
        // 40 px for a 1000x1000 canvas.
        debugPaint.setStrokeWidth(canvasWidth * 0.007f);
        debugPaint.setTextSize(canvasHeight * 0.04f);
        debugPaint.setColor(Color.RED);
    }

    private void ensureScaleView() {
        if(scaleView == null) {
            scaleView = new ScaleView(getContext());
            addView(scaleView);
        }
    }

    private void ensureVehicleView() {
        if(vehicleView == null) {
            vehicleView = new VehicleView(getContext());
            addView(vehicleView);
        }
    }

    /**
     * Check whether widget preferences contain any image keys provided by user
     */
    public static boolean hasImagePrefs(String widgetPrefs) {
        // Returns true as soon as one image key is present and not empty; null input or a parse
        // error gives false.
        if (widgetPrefs == null) return false;
        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(widgetPrefs);
            if (prefs.has("widgetpref_imagescale") && !TextUtils.isEmpty(prefs.getString("widgetpref_imagescale"))) return true;
            if (prefs.has("widgetpref_imagevehicle") && !TextUtils.isEmpty(prefs.getString("widgetpref_imagevehicle"))) return true;
            if (prefs.has("widgetpref_imageball") && !TextUtils.isEmpty(prefs.getString("widgetpref_imageball"))) return true;
            if (prefs.has("widgetpref_imagebackground") && !TextUtils.isEmpty(prefs.getString("widgetpref_imagebackground"))) return true;
        } catch (JSONException ignore) {
        }
        return false;
    }

    // Starts an async load of a user image, or marks the layer ready without one; always returns null
    private Bitmap loadImageAsync(String imageKey, int widthPx, int heightPx, int type) {
        // An unsized target returns at once and leaves the ready flag unchanged.
        if (widthPx <= 0 || heightPx <= 0) return null;
        if (!TextUtils.isEmpty(imageKey)) {
            // Wide targets are requested at half size in both dimensions, e.g. 1200x900 becomes
            // 600x450; only the width is tested.
            final boolean useDownscale = widthPx > 800;
            try {
                int reqW = useDownscale ? widthPx / 2 : widthPx;
                int reqH = useDownscale ? heightPx / 2 : heightPx;
                switch (type) {
                    case 1: // scale
                        // The ready flag is cleared before the load starts, so isDataReady stays
                        // false until onBitmapLoaded sets it again.
                        scaleReady = false;
                        if(scaleTask != null) scaleTask.cancel(true);
                        // The type number passed to the task is the same value that onBitmapLoaded
                        // switches on to pick the layer.
                        scaleTask = new app.util.UserImageLoadTask(this, imageKey, reqW, reqH, type);
                        scaleTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                        break;
                    case 2: // vehicle
                        vehicleReady = false;
                        if(vehicleTask != null) vehicleTask.cancel(true);
                        vehicleTask = new app.util.UserImageLoadTask(this, imageKey, reqW, reqH, type);
                        vehicleTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                        break;
                    case 3: // ball
                        ballReady = false;
                        if(ballTask != null) ballTask.cancel(true);
                        ballTask = new app.util.UserImageLoadTask(this, imageKey, reqW, reqH, type);
                        ballTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                        break;
                    case 4: // background
                        backgroundReady = false;
                        if(backgroundTask != null) backgroundTask.cancel(true);
                        backgroundTask = new app.util.UserImageLoadTask(this, imageKey, reqW, reqH, type);
                        backgroundTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                        break;
                }
            } catch (Exception e) {
                // Ignore
            }
        } else {
            // With no user key there is nothing to load, so the layer counts as ready right away.
            switch (type) {
                case 1: scaleReady = true; break;
                case 2: vehicleReady = true; break;
                case 3: ballReady = true; break;
                case 4: backgroundReady = true; break;
            }
        }
        // The bitmap reaches the layer later through onBitmapLoaded; callers always get null here.
        return null;
    }

    private Pair<Integer, Integer> getImageSize(String imageKey) {
        if (!TextUtils.isEmpty(imageKey)) {
            try {
                app.util.ImageCache cache = new app.util.ImageCache(getContext());
                // Reads the stored bounds of a user image from the "user_images" directory without
                // decoding it.
                return cache.setFileName(imageKey).setDirectoryName("user_images").getCachedBounds();
            } catch (Exception e) {
                //Ignore
            }
        }
        // An empty key or any exception gives a 1x1 size.
        return new Pair<>(1, 1);
    }

    public static float getScaleFactor(String widgetPrefs) {
        // Returns 1 for any preferences.
        return 1;
    }

    /**
     * Pixel size used for a dimension whose measure spec is UNSPECIFIED.
     */
    private int getDefaultDimension() { return 300; }

    // ====== Layout / Measure / Draw ======
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth = resolveDimension(widthMode, widthSize);
        int desiredHeight = resolveDimension(heightMode, heightSize);
        // The view is square: with two AT_MOST specs of 800 and 600 it measures 600x600.
        int desiredSize = Math.min(desiredWidth, desiredHeight);
        // An exact width overrides the smaller side, e.g. EXACTLY 800 wide with AT_MOST 600 high
        // gives 800x800.
        if(widthMode == MeasureSpec.EXACTLY) desiredSize = desiredWidth;

        setMeasuredDimension(desiredSize, desiredSize);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            measureChild(child, desiredSize, desiredSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The given bounds are ignored; every child covers the cached canvas size.
        layoutChildren();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewRect = new Rect(0,0,w,h);
        // A new size triggers decoding at the new dimensions and updates canvasWidth and
        // canvasHeight, which layoutChildren then uses.
        reloadBitmaps();
        // Only the text size follows the new height; the stroke width set in ensureDebugPaint
        // stays as it was.
        if(debugPaint != null) debugPaint.setTextSize(h * 0.04f);
    }

    public boolean hasBackgroundView() { return backgroundView != null; }
    public boolean hasBallView() { return ballView != null; }
    public boolean hasScaleView() { return scaleView != null; }
    public boolean hasVehicleView() { return vehicleView != null; }

    protected void layoutChildren() {
        int availW = getWidth();
        int availH = getHeight();
        // Skipped while the group has no size; a size that reloadBitmaps refuses (over 4000 px)
        // leaves the children at the previous canvas size.
        if(availW > 0 && availH > 0) {
            // Layout children
            if (backgroundView != null) backgroundView.layout(0, 0, canvasWidth, canvasHeight);
            if (vehicleView != null) vehicleView.layout(0, 0, canvasWidth, canvasHeight);
            if (ballView != null) ballView.layout(0, 0, canvasWidth, canvasHeight);
            if (scaleView != null) scaleView.layout(0, 0, canvasWidth, canvasHeight);
        }
    }

    public void setTurnParams(float vehicleYRatio, float turnMultiplier, float ballAngle, boolean debugDraw, int displayMode) {
        // Only the defaults are stored; they take effect at the next applyPreferences call for
        // keys that are absent, while displayMode applies at the next draw.
        this.defaultVehicleYRatio = vehicleYRatio;
        this.defaultTurnMultiplier = turnMultiplier;
        this.defaultBallAngle = ballAngle;
        this.debugDrawingsDefault = debugDraw;
        this.displayMode = displayMode;
    }

    public void setResourceIds(int background, int ball, int vehicle, int scale) {
        // A non-zero id makes that layer decode the packaged resource instead of loading the user
        // image, both when loading and when sizes are queried.
        this.backgroundResId = background;
        this.ballResId = ball;
        this.vehicleResId = vehicle;
        this.scaleResId = scale;
    }

    /**
     * Central setter for decoded bitmaps; recycles the previous bitmap and redraws the view.
     */
    protected synchronized void setBackgroundBitmap(Bitmap bitmap) {
        // The old bitmap is recycled before the field is replaced, so nothing may keep drawing the
        // previous instance.
        if(backgroundBitmap != null) {
            if(!backgroundBitmap.isRecycled()) backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        backgroundBitmap = bitmap;
        // A null bitmap leaves the old source rect in place.
        if(backgroundBitmap != null) backgroundRect = new Rect(0,0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        // Before the child view exists only the field is updated; afterwards the view redraws and
        // the hosting activity, if it is a RefreshListener, is asked to refresh this widget.
        if(backgroundView != null) {
            // Invalidate view to redraw with new bitmap
            backgroundView.invalidate();
            //Refresh view
            Activity a = app.util.ViewGraphicsUtils.findActivity(this);
            if(a instanceof app.input.RefreshListener) ((app.input.RefreshListener)a).requestRefresh(this);
        }
    }

    protected synchronized void setBallBitmap(Bitmap bitmap) {
        // Same replace, recycle and redraw sequence as setBackgroundBitmap, applied to the ball
        // layer.
        if(ballBitmap != null) {
            if(!ballBitmap.isRecycled()) ballBitmap.recycle();
            ballBitmap = null;
        }
        ballBitmap = bitmap;
        if(ballBitmap != null) ballRect = new Rect(0,0, ballBitmap.getWidth(), ballBitmap.getHeight());
        if(ballView != null) {
            // Invalidate view to redraw with new bitmap
            ballView.invalidate();
            //Refresh view
            Activity a = app.util.ViewGraphicsUtils.findActivity(this);
            if(a instanceof app.input.RefreshListener) ((app.input.RefreshListener)a).requestRefresh(this);
        }
    }

    protected synchronized void setScaleBitmap(Bitmap bitmap) {
        // Same sequence for the scale layer.
        if(scaleBitmap != null) {
            if(!scaleBitmap.isRecycled()) scaleBitmap.recycle();
            scaleBitmap = null;
        }
        scaleBitmap = bitmap;
        if(scaleBitmap != null) scaleRect = new Rect(0,0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
        if(scaleView != null) {
            // Invalidate view to redraw with new bitmap
            scaleView.invalidate();
            //Refresh view
            Activity a = app.util.ViewGraphicsUtils.findActivity(this);
            if(a instanceof app.input.RefreshListener) ((app.input.RefreshListener)a).requestRefresh(this);
        }
    }

    protected synchronized void setVehicleBitmap(Bitmap bitmap) {
        // Same sequence for the vehicle layer.
        if(vehicleBitmap != null) {
            if(!vehicleBitmap.isRecycled()) vehicleBitmap.recycle();
            vehicleBitmap = null;
        }
        vehicleBitmap = bitmap;
        if(vehicleBitmap != null) vehicleRect = new Rect(0,0, vehicleBitmap.getWidth(), vehicleBitmap.getHeight());
        if(vehicleView != null) {
            // Invalidate view to redraw with new bitmap
            vehicleView.invalidate();
            //Refresh view
            Activity a = app.util.ViewGraphicsUtils.findActivity(this);
            if(a instanceof app.input.RefreshListener) ((app.input.RefreshListener)a).requestRefresh(this);
        }
    }

    protected boolean hasBackgroundImage() {
        // A non-empty key makes reloadBitmaps treat this layer as loaded in the background and
        // leave its ready flag to onBitmapLoaded.
        return !TextUtils.isEmpty(backgroundImageKey);
    }

    @Override
    public void onBitmapLoaded(int type, Bitmap bitmap) {
        // Type numbers match loadImageAsync: 1 scale, 2 vehicle, 3 ball, 4 background; the layer
        // is marked ready even when the bitmap is null, and other numbers are ignored.
        switch (type) {
            case 1: setScaleBitmap(bitmap); scaleReady = true; break;
            case 2: setVehicleBitmap(bitmap); vehicleReady = true; break;
            case 3: setBallBitmap(bitmap); ballReady = true; break;
            case 4: setBackgroundBitmap(bitmap); backgroundReady = true; break;
        }
    }

    protected boolean hasBallImage() {
        return !TextUtils.isEmpty(ballImageKey);
    }

    /**
     * Does nothing; results are stored only through onBitmapLoaded.
     */
    @Override
    public void onBitmapReady(int type, Bitmap bitmap) {
    }

    protected boolean hasScaleImage() {
        return !TextUtils.isEmpty(scaleImageKey);
    }

    @Override
    public boolean isDataReady() {
        // True only after each of the four layers has a bitmap, an empty placeholder, or nothing
        // to load.
        return scaleReady && vehicleReady && ballReady && backgroundReady;
    }

    protected boolean hasVehicleImage() {
        return !TextUtils.isEmpty(vehicleImageKey);
    }

    @Override
    public void release() {
        // Frees the pixel memory of every bitmap that is present.
        if(backgroundBitmap != null) backgroundBitmap.recycle();
        if(scaleBitmap != null) scaleBitmap.recycle();
        if(vehicleBitmap != null) vehicleBitmap.recycle();
        if(ballBitmap != null) ballBitmap.recycle();
    }

    @Override
    public boolean applyPreferences(String prefs) {
        // Null preferences change nothing.
        if(prefs == null) return false;
        // Every layer becomes not ready when an image key changes. Only reloadBitmaps or an async
        // result sets the flags again, so isReady stays false until that happens.
        boolean shouldUpdate = false;
        try {
            // Integer settings are stored scaled: turnratemax divided by 10 and clamped to 3..15
            // (60 gives 6.0), turnmultiplier divided by 100 and clamped to 0.1..30 (250 gives
            // 2.5), vehicleypos and ballcenter divided by 10, clamped and then divided by 100 (680
            // gives 0.68). A missing key restores its default, so each call sets every value
            // again.
            JSONObject widgetPrefs = app.util.JsonUtils.parseJsonObject(prefs);
            //Set debug draw flag
            if(widgetPrefs.has("widgetpref_debugdraw")) debugDraw = widgetPrefs.getBoolean("widgetpref_debugdraw");
            else debugDraw = debugDrawingsDefault;
            //Set turn rate max
            if(widgetPrefs.has("widgetpref_turnratemax")) turnRateMax = app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_turnratemax") / 10f), 3f, 15f);
            else turnRateMax = 4.5f;
            //Set turn mutiplier
            if(widgetPrefs.has("widgetpref_turnmultiplier")) turnMultiplier = app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_turnmultiplier") / 100f), 0.1f, 30f);
            else turnMultiplier = defaultTurnMultiplier;
            //Set vehicle y position
            if(widgetPrefs.has("widgetpref_vehicleypos")) vehicleYRatio = (app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_vehicleypos") / 10f), 0f, 100f) / 100f);
            else vehicleYRatio = defaultVehicleYRatio;
            //Set ball center position
            if(widgetPrefs.has("widgetpref_ballcenter")) ballCenterRatio = (app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_ballcenter") / 10f), 30f, 90f) / 100f);
            else ballCenterRatio = 0.68f;
            // Same scaling as ballcenter but clamped to 15..90 percent, e.g. 500 gives 0.50 and 50
            // gives 0.15.
            if(widgetPrefs.has("widgetpref_balldistance")) ballDistanceRatio = (app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_balldistance") / 10f), 15f, 90f) / 100f);
            else ballDistanceRatio = 0.38f;
            // A stored value of 0 or less selects the straight mode; otherwise ballAngle = 10 -
            // clamp(value / 10, 0, 8), so 50 gives 5, 100 gives 2 and 1 gives 9.9.
            if(widgetPrefs.has("widgetpref_ballangle")) {
                if(widgetPrefs.getInt("widgetpref_ballangle") <= 0) ballAngle = 0; //Disable curved mode, set straight ball mode
                else ballAngle = 10f - app.util.GeometryUtils.clamp((widgetPrefs.getInt("widgetpref_ballangle") / 10f), 0f, 8f);
                ballState = ballAngle > 0.01f ? 2 : 1; //Curved mode above 0.01, else straight ball mode
            } else {
                // With the default of 0 this gives 10 and the curved mode; straight mode needs a
                // default of at least 9.99.
                ballAngle = 10f - defaultBallAngle; //Use default ball angle
                ballState = ballAngle > 0.01f ? 2 : 1; //Curved mode above 0.01, else straight ball mode
            }
            //Check custom images and update if necessary
            if(widgetPrefs.has("widgetpref_imagebackground")) {
                // A key that differs from the stored one, including a change to an empty string,
                // marks a reload; a missing key keeps the old one.
                String key = widgetPrefs.getString("widgetpref_imagebackground");
                if(!key.equals(backgroundImageKey)) {
                    shouldUpdate = true;
                    backgroundImageKey = key;
                }
            }
            if(widgetPrefs.has("widgetpref_imagescale")) {
                String key = widgetPrefs.getString("widgetpref_imagescale");
                if(!key.equals(scaleImageKey)) {
                    shouldUpdate = true;
                    scaleImageKey = key;
                }
            }
            if(widgetPrefs.has("widgetpref_imagevehicle")) {
                String key = widgetPrefs.getString("widgetpref_imagevehicle");
                if(!key.equals(vehicleImageKey)) {
                    shouldUpdate = true;
                    vehicleImageKey = key;
                }
            }
            if(widgetPrefs.has("widgetpref_imageball")) {
                String key = widgetPrefs.getString("widgetpref_imageball");
                if(!key.equals(ballImageKey)) {
                    shouldUpdate = true;
                    ballImageKey = key;
                }
            }
            //Check view objects and build them if necessary
            if(!hasBackgroundView()) ensureBackgroundView();
            if(!hasBallView()) ensureBallView();
            if(!hasVehicleView()) ensureVehicleView();
            if(!hasScaleView()) ensureScaleView();
        } catch (JSONException e) {
            //Keep the values parsed so far
        }
        if(shouldUpdate) {
            scaleReady = vehicleReady = ballReady = backgroundReady = false;
            // reloadBitmaps returns early while the view has no size; in that case the flags stay
            // false until onSizeChanged reloads.
            reloadBitmaps();
        }
        // Returns false in every case, including after preferences were applied.
        return false;
    }

    protected Pair<Integer, Integer> getOriginalBitmapSizeBall() {
        // A resource id takes priority; otherwise the cached bounds of the user image are used, or
        // 1x1 when there are none.
        if (ballResId != 0) return app.util.BitmapUtils.getResourceSize(getResources(), ballResId);
        else return getImageSize(ballImageKey);
    }

    protected Pair<Integer, Integer> getOriginalBitmapSizeScale() {
        if (scaleResId != 0) return app.util.BitmapUtils.getResourceSize(getResources(), scaleResId);
        else return getImageSize(scaleImageKey);
    }

    protected Pair<Integer, Integer> getOriginalBitmapSizeVehicle() {
        if (vehicleResId != 0) return app.util.BitmapUtils.getResourceSize(getResources(), vehicleResId);
        else return getImageSize(vehicleImageKey);
    }

    private int resolveDimension(int mode, int size) {
        // EXACTLY and AT_MOST both use the spec size; only UNSPECIFIED falls back to the 300 px
        // default.
        return (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) ? size : getDefaultDimension();
    }

    /**
     * Decodes the background resource, or starts an async load of the user image and returns null.
     */
    protected Bitmap loadBackgroundBitmap(int desiredWidth, int desiredHeight) {
        if(backgroundResId != 0) return app.util.BitmapUtils.decodeResource(getResources(), backgroundResId, desiredWidth, desiredHeight, true, true);
        else return loadImageAsync(backgroundImageKey, desiredWidth, desiredHeight, 4);
    }

    protected Bitmap loadBallBitmap(int desiredWidth, int desiredHeight) {
        // Decodes the ball resource at the requested size, or starts a background load of the user
        // image and returns null.
        if(ballResId != 0) return app.util.BitmapUtils.decodeResource(getResources(), ballResId, desiredWidth, desiredHeight, true, true);
        else return loadImageAsync(ballImageKey, desiredWidth, desiredHeight, 3);
    }

    /**
     * Decodes the scale resource, or starts an async load of the user image and returns null.
     */
    protected Bitmap loadScaleBitmap(int desiredWidth, int desiredHeight) {
        if(scaleResId != 0) return app.util.BitmapUtils.decodeResource(getResources(), scaleResId, desiredWidth, desiredHeight, true, true);
        else return loadImageAsync(scaleImageKey, desiredWidth, desiredHeight, 1);

    }

    /**
     * Decodes the vehicle resource, or starts an async load of the user image and returns null.
     */
    protected Bitmap loadVehicleBitmap(int desiredWidth, int desiredHeight) {
        if(vehicleResId != 0) return app.util.BitmapUtils.decodeResource(getResources(), vehicleResId, desiredWidth, desiredHeight, true, true);
        else return loadImageAsync(vehicleImageKey, desiredWidth, desiredHeight, 2);

    }

    /** Recreate bitmaps and update views. Called on size or image changes. */
    protected void reloadBitmaps() {
        int availW = getWidth();
        int availH = getHeight();
        // Sizes outside 1..4000 px leave bitmaps, flags and canvas size untouched.
        if (availW <= 0 || availH <= 0 || availW > 4000 || availH > 4000) return;
        canvasWidth = availW;
        canvasHeight = availH;

        //Load background image
        if(backgroundBitmap != null) {
            // The old bitmap is recycled directly here without invalidating the child; the child
            // is laid out again at the end.
            if(!backgroundBitmap.isRecycled()) backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        // A user image is loaded asynchronously
        boolean hasAsyncImage = false;
        // A non-empty key means the result arrives later, so the ready flag is left to
        // onBitmapLoaded.
        if(hasBackgroundImage()) hasAsyncImage = true;
        backgroundBitmap = loadBackgroundBitmap(availW, availH);
        if(!hasAsyncImage) {
            if(backgroundBitmap == null) {
                // A resource that fails to decode ends the whole reload, so the later layers and
                // layoutChildren are skipped.
                if(backgroundResId != 0) return;
                // With neither key nor resource, a transparent full-size placeholder lets the
                // child draw nothing while the layer counts as ready; at 1000x1000 ARGB_8888 this
                // takes 4 MB.
                backgroundBitmap = Bitmap.createBitmap(availW, availH, Bitmap.Config.ARGB_8888); //Empty layer without image
            }
            if(backgroundBitmap != null) {
                backgroundReady = true;
                backgroundRect = new Rect(0,0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            }
        }

        //Load ball image
        if(ballBitmap != null) {
            if(!ballBitmap.isRecycled()) ballBitmap.recycle();
            ballBitmap = null;
        }
        hasAsyncImage = false;
        if(hasBallImage()) hasAsyncImage = true;
        // The layers load in the order background, ball, vehicle, scale, so an early return on one
        // layer leaves the layers after it unloaded.
        ballBitmap = loadBallBitmap(availW, availH);
        if(!hasAsyncImage) {
            if(ballBitmap == null) {
                if(ballResId != 0) return;
                ballBitmap = Bitmap.createBitmap(availW, availH, Bitmap.Config.ARGB_8888); //Empty layer without image
            }
            if(ballBitmap != null) {
                ballReady = true;
                ballRect = new Rect(0,0, ballBitmap.getWidth(), ballBitmap.getHeight());
            }
        }

        //Load vehicle image
        if(vehicleBitmap != null) {
            if(!vehicleBitmap.isRecycled()) vehicleBitmap.recycle();
            vehicleBitmap = null;
        }
        hasAsyncImage = false;
        if(hasVehicleImage()) hasAsyncImage = true;
        vehicleBitmap = loadVehicleBitmap(availW, availH);
        if(!hasAsyncImage) {
            if(vehicleBitmap == null) {
                if(vehicleResId != 0) return;
                vehicleBitmap = Bitmap.createBitmap(availW, availH, Bitmap.Config.ARGB_8888); //Empty layer without image
            }
            if(vehicleBitmap != null) {
                vehicleReady = true;
                vehicleRect = new Rect(0,0, vehicleBitmap.getWidth(), vehicleBitmap.getHeight());
            }
        }

        //Load scale image
        if(scaleBitmap != null) {
            if(!scaleBitmap.isRecycled()) scaleBitmap.recycle();
            scaleBitmap = null;
        }
        hasAsyncImage = false;
        if(hasScaleImage()) hasAsyncImage = true;
        scaleBitmap = loadScaleBitmap(availW, availH);
        if(!hasAsyncImage) {
            if(scaleBitmap == null) {
                if(scaleResId != 0) return;
                scaleBitmap = Bitmap.createBitmap(availW, availH, Bitmap.Config.ARGB_8888); //Empty layer without image
            }
            if(scaleBitmap != null) {
                scaleReady = true;
                scaleRect = new Rect(0,0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
            }
        }

        // Reached only when all four layers got through, so the children are sized to the new
        // canvas.
        layoutChildren();
    }

    protected void setBall(float ballRate) {
        // Does nothing until applyPreferences has created the ball view; the current ball settings
        // are passed on every call.
        if(ballView != null) {
            ballView.updateBallPosition(ballState, ballRate, ballCenterRatio, ballDistanceRatio, ballAngle);
        }
    }

    public void setData(DataStore dataStore) {
        // Only FlightDataStore instances are used; any other store is ignored.
        if(dataStore instanceof FlightDataStore) {
            // Set flight data
            FlightDataStore flightData = (FlightDataStore)dataStore;
            // With turnRateMax 4.5 and multiplier 6.666, a rate of 6 deg/s clamps to 4.5 and
            // becomes a vehicle rotation of about 30 degrees.
            float rate = app.util.GeometryUtils.clamp(flightData.TurnCoordinatorHeadingRateDegreesPerSec(), -turnRateMax, turnRateMax);
            setHeadingRateDegreesPerSec(rate * turnMultiplier);
            // The raw ball value is passed on; BallView maps the range -127..127 onto its travel.
            setBall(flightData.TurnCoordinatorBall());
            // Stays false whenever debug drawing is off, whatever the store holds.
            hasNoData = debugDraw && dataStore.isEmpty();
            if(lastHasNoData != hasNoData) {
                // Only the scale view is invalidated, and only on a change, so its overlay appears
                // or disappears; the ball overlay updates on its next redraw.
                if(scaleView != null) scaleView.invalidate();
                lastHasNoData = hasNoData;
            }
        }
    }

    public void setDebugDrawingsDefault(boolean shouldDebugDrawingsDefault) {
        this.debugDrawingsDefault = shouldDebugDrawingsDefault;
    }

    protected void setHeadingRateDegreesPerSec(float degreesPerSec) {
        // Changes below 0.25 degrees are ignored; headingDegrees starts at 1080, so the first call
        // almost always goes on.
        if (Math.abs(headingDegrees - degreesPerSec) < 0.25f) return;
        // Shortest signed difference in -180..180: for heading 10 and target 40, (30 % 360 + 540)
        // % 360 - 180 = 30.
        float deltaAngle = ((degreesPerSec - headingDegrees) % 360f + 540f) % 360f - 180f;
        // One step per 0.25 degrees, at most 50, e.g. 30 / 0.25 = 120 becomes 50 steps; a negative
        // difference gives a count of zero or less, and the loop is skipped.
        int deltaAbsMax = Math.min((int) (deltaAngle / 0.25f), 50);
        float rotateAngle = deltaAngle / deltaAbsMax;
        if (deltaAbsMax > 0) {
            // The step direction comes from heading minus target, e.g. -1 for heading 10 and
            // target 40, with a step of 30 / 50 = 0.6.
            float sign = Math.signum(headingDegrees - degreesPerSec);
            for (int i = 0; i < deltaAbsMax; i++) {
                headingDegrees += sign * rotateAngle;
                if(vehicleView != null) vehicleView.setRotation(headingDegrees);
            }
        }
        // Whatever the loop did, the view ends at exactly the target angle, and the stored heading
        // becomes the reference for the next 0.25 threshold check.
        if(vehicleView != null) vehicleView.setRotation(degreesPerSec);
        headingDegrees = degreesPerSec;
    }

    @Override
    public void setSelection(boolean selected) {
        this.selected = selected;
        // Selected layers draw at 75% opacity; the background view is never dimmed.
        float alpha = selected ? 0.75f : 1f;
        if(ballView != null) ballView.setAlpha(alpha);
        if(vehicleView != null) vehicleView.setAlpha(alpha);
        if(scaleView != null) scaleView.setAlpha(alpha);
    }

    // ====== Subviews ======
    private class BallView extends View {
        /**
         * Draw target for the ball bitmap, replaced on every size change.
         */
        private Rect bounds = new Rect();
        private float viewWidth, viewHeight;
        /**
         * Starts at 0, so the first updateBallPosition with state 1 or 2 always runs a layout.
         */
        private int state = 0;
        /**
         * The -1 and 255 values force the next change checks to pass; currentRotation holds the
         * last ball value in straight mode and the last rotation in curved mode.
         */
        private float lastBallCenter = -1, lastBallDistance = -1, lastBallAngle = -1, currentRotation = 255f;
        private float minRotation = 0f, maxRotation = 0f;
        /**
         * Translation range for straight mode, e.g. ±190 px for a 1000 px width and a 0.38 ratio.
         */
        private float leftLimit = 0f, rightLimit = 0f;
        private float arcRadius = 0f;

        public BallView(Context context) {
            super(context);
        }

        private void updateLayoutForState(int state) {
            // Straight mode and the initial state clear any rotation and slide, and reset the
            // center and angle markers so a later switch to curved mode computes its arc again.
            if(state == 0 || state == 1) {
                setTranslationX(0);
                setRotation(0);
                setPivotX(viewWidth / 2);
                setPivotY(viewHeight / 2);
                lastBallCenter = -1;
                lastBallAngle = -1;
                float halfSpan = viewWidth * ballDistanceRatio / 2f;
                leftLimit = -halfSpan;
                rightLimit = halfSpan;
            } else if(state == 2) {
                setTranslationX(0);
                // Start and end sit at the two ends of the travel span, raised by viewHeight *
                // ballAngle above the center point at ballCenterRatio; the circle through these
                // three points is the ball's path.
                CircleMath.Point2 start = new CircleMath.Point2(viewWidth / 2 - (viewWidth * ballDistanceRatio) / 2, viewHeight * ballCenterRatio - viewHeight * ballAngle);
                CircleMath.Point2 center = new CircleMath.Point2(viewWidth / 2, viewHeight * ballCenterRatio);
                CircleMath.Point2 end = new CircleMath.Point2(viewWidth / 2 + (viewWidth * ballDistanceRatio) / 2, viewHeight * ballCenterRatio - viewHeight * ballAngle);
                CircleMath.Circle circle = CircleMath.circumcircle(start, center, end);
                // When no circle comes back, the previous pivot, radius and rotation limits stay
                // in place.
                if(circle != null) {
                    float radius = (float)circle.radius;
                    arcRadius = radius;
                    PointF arcCenter = new PointF((float)circle.center.x, (float)circle.center.y);
                    // The angles of the end points seen from the arc center become the rotation
                    // limits, and the pivot moves to the arc center so that rotating the view
                    // moves the ball along the arc.
                    float startRotation = (float)app.prefs.GeometryUtils.angleBetweenDegrees(CircleMath.Point2.toPointF(start), arcCenter);
                    float endRotation = (float)app.prefs.GeometryUtils.angleBetweenDegrees(CircleMath.Point2.toPointF(end), arcCenter);
                    setPivotY(arcCenter.y);
                    setPivotX(viewWidth / 2);
                    maxRotation = endRotation;
                    minRotation = startRotation;
                }
                lastBallCenter = ballCenterRatio;
                lastBallAngle = ballAngle;
            }
            // Each layout records the distance used and resets currentRotation, so the next update
            // is not skipped as unchanged.
            lastBallDistance = ballDistanceRatio;
            currentRotation = 255f;
        }

        public void updateBallPosition(int state, float ballRate, float ballCenter, float ballDistance, float ballAngle) {
            // Relayout only on state or distance change
            if(this.state != state || Math.abs(lastBallDistance - ballDistance) >= 0.01f) {
                updateLayoutForState(state);
                this.state = state;
            }
            if(state == 1) { // Straight ball mode
                // Values within 0.01 of the last applied one are skipped.
                if(Math.abs(currentRotation - ballRate) > 0.01f) {
                    // Linear mapping from -127..127 to leftLimit..rightLimit, e.g. 0 gives 0 and
                    // 127 gives +190 with the limits above.
                    float translateBall = app.util.GeometryUtils.mapRange(ballRate, -127f, 127f, leftLimit, rightLimit);
                    setTranslationX(translateBall);
                    currentRotation = ballRate;
                } // else skip frame, rate did not change
            } else if(state == 2) { // Curved ball mode
                // The arc depends on center and angle as well, so a change of 0.01 in either
                // rebuilds it and resets currentRotation.
                if(Math.abs(lastBallCenter - ballCenter) >= 0.01f || Math.abs(ballAngle - lastBallAngle) >= 0.01f) {
                    updateLayoutForState(state);
                }
                // The range is reversed, so -127 maps to maxRotation and 127 to minRotation before
                // the -270 offset; a value of 0 gives the midpoint of the two limits minus 270.
                float rotateBall = app.util.GeometryUtils.mapRange(ballRate,-127f, 127f, maxRotation, minRotation) - 270;
                if(Math.abs(currentRotation - rotateBall) < 0.25f) return; //skip frame, rate did not change
                // Same bounded stepping as setHeadingRateDegreesPerSec: at most 50 steps of a
                // quarter degree or more.
                float deltaAngle = ((rotateBall - currentRotation) % 360f + 540f) % 360f - 180f;
                int deltaAbsMax = Math.min((int) (deltaAngle / 0.25f), 50);
                float rotateAngle = deltaAngle / deltaAbsMax;
                if (deltaAbsMax > 0) {
                    float sign = Math.signum(currentRotation - rotateBall);
                    for (int i = 0; i < deltaAbsMax; i++) {
                        currentRotation += sign * rotateAngle;
                        setRotation(currentRotation);
                    }
                }
                // The view always ends at the exact target rotation, whatever the steps did.
                setRotation(rotateBall);
                currentRotation = rotateBall;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draw debug overlay if enabled
            if(hasNoData && selected) {
                ensureDebugPaint();
                debugPaint.setColor(Color.GREEN);
                float centerX = viewWidth / 2;
                float span = canvasWidth * ballDistanceRatio / 2;
                // The mode is chosen from ballAngle here, not from the state field, using the same
                // 0.01 threshold as applyPreferences.
                if(ballAngle <= 0.01f) { // Straight ball mode
                    //Draw ball travel area
                    canvas.drawRect(centerX - span, viewHeight * ballCenterRatio - 10, centerX + span, viewHeight * ballCenterRatio + 10, debugPaint);
                } else { // Curved ball mode
                    // Draw arc area
                    float arcCenterX = viewWidth / 2;
                    // The arc center is the pivot that the curved layout set, and the band spans
                    // 10 px on each side of the arc radius.
                    float arcCenterY = getPivotY();
                    float radius = arcRadius;
                    float radiusInner = radius - 10;
                    float radiusOuter = radius + 10;
                    float minRot = minRotation;
                    float maxRot = maxRotation;
                    Path path = app.util.ViewGraphicsUtils.createDonutSectorPath(
                            arcCenterX, arcCenterY,
                            radiusOuter, radiusInner,
                            minRot - 180f, // Offset by 180 degrees
                            maxRot - minRot
                    );
                    canvas.drawPath(path, debugPaint);
                }
            }
            //Draw ball bitmap, reference values provided
            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, ballBitmap, ballRect, bounds, bitmapPaint);

            // Draw debug overlay if enabled
            if(hasNoData && selected && displayMode == 0) {
                // The center marker additionally needs displayMode 0.
                ensureDebugPaint();
                debugPaint.setColor(Color.BLUE);
                canvas.drawCircle(viewWidth/2, viewHeight * ballCenterRatio, 10, debugPaint); // center
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Stores the view size that the layout and debug code use.
            this.viewWidth = w;
            this.viewHeight = h;
            this.bounds = new Rect(0,0,w,h);
            // Recomputes limits or the arc for the current ballState, so the travel follows the
            // new size; this.state is left as it was.
            updateLayoutForState(ballState);
        }
    }

    /**
     * Draws the vehicle bitmap; the rotation comes from setHeadingRateDegreesPerSec.
     */
    private class VehicleView extends View {
        private Rect bounds = new Rect();

        public VehicleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //Draw vehicle bitmap, reference values provided
            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, vehicleBitmap, vehicleRect, bounds, bitmapPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The pivot sits at the center of the layer, which is laid out at the canvas size, so
            // the vehicle turns about the middle.
            setPivotX(w / 2f);
            setPivotY(canvasHeight / 2f);
            this.bounds = new Rect(0,0,w,h);
        }
    }

    /**
     * Draws the scale bitmap and, in debug mode, reference lines for the vehicle position and the
     * turn angle.
     */
    private class ScaleView extends View {
        private Rect bounds = new Rect();

        public ScaleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //Draw scale bitmap, reference values provided
            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, scaleBitmap, scaleRect, bounds, bitmapPaint);
            // Draw debug overlay if enabled
            if(hasNoData && selected && displayMode == 0) {
                ensureDebugPaint();
                // The horizontal line sits at vehicleYRatio of canvas height, e.g. 500 px for 0.5
                // of 1000; the vertical line marks the center.
                float centerX = canvasWidth * 0.5f, lineY = canvasHeight * vehicleYRatio;
                // The label gap is 2% of canvas width, e.g. 20 px for a width of 1000.
                float textOffset = canvasWidth / 100f * 2; // Gap between line end and label
                debugPaint.setColor(Color.YELLOW);
                canvas.drawLine(0, lineY, canvasWidth, lineY, debugPaint); // horizontal line
                canvas.drawLine(centerX, 0, centerX, canvasHeight, debugPaint); // center vertical line
                debugPaint.setColor(Color.CYAN);
                PointF lineCenter = new PointF(centerX, lineY);
                // With the default multiplier 6.666 the angle is about 70, so the two lines point
                // at about 20 and 160 degrees.
                float angle = 90f - (turnMultiplier * 3f);
                // Both line ends lie on a circle around the line center with a radius of half the
                // smaller canvas side.
                PointF arcPoint1 = app.util.ViewGraphicsUtils.pointOnCircle(lineCenter, Math.min(canvasWidth, canvasHeight) / 2f, -angle + 90f);
                PointF arcPoint2 = app.util.ViewGraphicsUtils.pointOnCircle(lineCenter, Math.min(canvasWidth, canvasHeight) / 2f, angle + 90f);
                canvas.drawLine(centerX, lineY, arcPoint1.x, arcPoint1.y, debugPaint);
                canvas.drawLine(centerX, lineY, arcPoint2.x, arcPoint2.y, debugPaint);

                // Draw text at the end of CYAN lines
                float originalWidth = debugPaint.getStrokeWidth();
                // The text uses a thinner stroke, which is restored after drawing so the next
                // overlay lines keep their width.
                debugPaint.setStrokeWidth(originalWidth * 0.35f);
                Rect textBounds = new Rect();
                debugPaint.getTextBounds("3", 0, "3".length(), textBounds);
                debugPaint.setTextAlign(Paint.Align.CENTER);

                // Half of descent plus ascent is subtracted from each y, so the label's glyphs are
                // centered vertically on its point.
                float textCenterOffset = (debugPaint.descent() + debugPaint.ascent()) / 2f;
                // Labels sit textOffset beyond the line ends along the same angles.
                PointF textPoint1 = app.util.ViewGraphicsUtils.pointOnCircle(lineCenter, (Math.min(canvasWidth, canvasHeight)/2f + textOffset), -angle + 90f);
                PointF textPoint2 = app.util.ViewGraphicsUtils.pointOnCircle(lineCenter, (Math.min(canvasWidth, canvasHeight)/2f + textOffset), angle + 90f);
                canvas.drawText("3", textPoint1.x, textPoint1.y - textCenterOffset, debugPaint);
                canvas.drawText("3", textPoint2.x, textPoint2.y - textCenterOffset, debugPaint);
                debugPaint.setStrokeWidth(originalWidth);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            setPivotX(w / 2f);
            setPivotY(canvasHeight / 2f);
            this.bounds = new Rect(0,0,w,h);
        }
    }

    /**
     * Draws the background bitmap; nothing in the layer rotates or moves this view.
     */
    private class BackgroundView extends View {
        private Rect bounds = new Rect();

        public BackgroundView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //Draw background bitmap, reference values provided
            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, backgroundBitmap, backgroundRect, bounds, bitmapPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Same center pivot as the other layers.
            setPivotX(w / 2f);
            setPivotY(canvasHeight / 2f);
            this.bounds = new Rect(0,0,w,h);
        }
    }
}
