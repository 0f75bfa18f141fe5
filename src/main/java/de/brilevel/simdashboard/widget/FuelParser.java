/*
 * Renders a square, layered instrument from up to five images: a background, a pitch layer with an
 * optional mask, a roll layer and a fixed scale on top, each drawn by its own child view.
 * applyPreferences reads image paths and options from JSON, creates the child views and triggers
 * reloadBitmaps. reloadBitmaps decodes resource images at once, or starts asynchronous user-image
 * loads whose results come back through onBitmapLoaded. setData then takes roll and pitch from a
 * FlightDataStore: roll rotates the background, pitch and roll views, and pitch shifts the pitch
 * view along its rotated vertical axis. The container owns the bitmaps and sizes in shared fields
 * that the inner views read while drawing, and viewWidth and viewHeight stay zero until
 * reloadBitmaps accepts a real size.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataReceiver;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.Highlightable;
import app.input.ImageFragment;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

/**
 * The child views are inner classes that draw straight from the outer bitmap and rect fields.
 * Replacing a bitmap therefore means recycling the old one and updating its rect before the view
 * draws again.
 */
public class FuelParser extends ViewGroup implements PreferenceReceiver, Highlightable, ImageFragment, JsonPreferenceReceiver, DataSink, DataReceiver, app.input.RemovableWidget  {

    /**
     * Null until applyPreferences first runs; the methods here that touch a child view check it
     * for null first.
     */
    private BackgroundView backgroundView;
    private PitchView pitchView;
    private RollView rollView;
    private ScaleView scaleView;

    /*Paint, Bitmap and transformation holders */
    private Paint bitmapPaint, textPaint;
    /**
     * Owned by this container: each replacement recycles the previous bitmap, and release recycles
     * the four layer bitmaps.
     */
    private Bitmap scaleBitmap, rollBitmap, pitchBitmap, backgroundBitmap, pitchMaskBitmap;

    /**
     * Drawable resource ids set through setResourceIds; zero means no resource, and the layer then
     * falls back to its user image path.
     */
    private int scaleResId;
    private int rollResId;
    private int pitchResId;
    private int backgroundResId;
    private int pitchMaskResId;

    /**
     * At most one pending user-image load per layer: loadBitmapAsync cancels the previous task for
     * the same id before recording the new one.
     */
    private app.util.UserImageLoadTask scaleTask = null,
            rollTask = null,
            pitchTask = null,
            backgroundTask = null,
            pitchMaskTask = null;


    /**
     * Copied from getWidth and getHeight only by reloadBitmaps, then used for child layout, the
     * pitch offset and the overlay geometry; both stay 0 before the first accepted reload.
     */
    protected int viewWidth = 0, viewHeight = 0;
    /**
     * Source rectangles spanning each bitmap's full size, rebuilt whenever that bitmap is
     * replaced; sizeRect is rebuilt on each size change.
     */
    private Rect backgroundRect = new Rect(), rollRect= new Rect(),
            pitchMaskRect= new Rect(), pitchRect= new Rect(), scaleRect= new Rect(), sizeRect= new Rect();

    /**
     * User image paths from the JSON preferences; an empty string means the layer has no user
     * image.
     */
    private String scaleImagePath = "", rollImagePath = "", pitchImagePath = "",
            backgroundImagePath ="", pitchMaskImagePath = "";
    /**
     * Feed isDataReady; the pitch mask has no flag, so its load never holds readiness back.
     */
    private boolean backgroundLoaded = false, scaleLoaded = false, rollLoaded=false, pitchLoaded = false;
    /**
     * Starts at 1080 so a first reading anywhere near -180..180 degrees passes the 0.25 degree
     * check in updateRoll.
     */
    private float currentRoll = 1080.0f;
    /**
     * Starts at 0.02 so a first pitch of 0 differs by more than the 0.01 degree threshold in
     * updatePitch and is applied.
     */
    private float currentPitch = 0.02f;
    /**
     * Value that debugDraw falls back to when the preferences carry no widgetpref_debugdraw key;
     * set through setDebugDrawingsDefault.
     */
    private boolean debugDrawDefault = true;
    private boolean debugDraw = true;
    /**
     * True while debugDraw is on and the last data store was empty; previousDataMissing lets
     * setData invalidate the scale view only when this flips.
     */
    protected boolean dataMissing = false;
    private boolean previousDataMissing = false;
    /**
     * Set by setSelection; together with dataMissing it turns on the overlay drawn by ScaleView.
     */
    private boolean selected = false;
    /**
     * Factor applied to pitch degrees before they become pixels of viewHeight/100. 0.902 is the
     * default restored when the preferences omit widgetpref_pitchscale; a supplied value is
     * clamped to 0.1..1.5.
     */
    private float pitchScale = 0.902f;

    /**
     * initialize runs for both constructors because the one-argument form delegates here.
     */
    public FuelParser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Returns the values of the five image keys in the order scale, roll, pitch, pitch mask,
     * background, including empty strings. A null input gives an empty list, and a JSON error
     * returns whatever was collected before it.
     */
    public static List collectImagePaths(String json) {
        if (json == null) {
            return new ArrayList() {};
        }

        List paths = new ArrayList();
        try {
            org.json.JSONObject jsO = app.util.JsonUtils.parseJsonObject(json);
            if (jsO.has("widgetpref_imagescale")) {
                paths.add(jsO.getString("widgetpref_imagescale"));
            }
            if (jsO.has("widgetpref_imageroll")) {
                paths.add(jsO.getString("widgetpref_imageroll"));
            }
            if (jsO.has("widgetpref_imagepitch")) {
                paths.add(jsO.getString("widgetpref_imagepitch"));
            }
            if (jsO.has("widgetpref_imagepitchmask")) {
                paths.add(jsO.getString("widgetpref_imagepitchmask"));
            }
            if (jsO.has("widgetpref_imagebackground")) {
                paths.add(jsO.getString("widgetpref_imagebackground"));
            }
        }
        catch (org.json.JSONException ex) {
        }

        return paths;
    }

    public FuelParser(Context context) {
        this(context, null, 0);
    }

    /**
     * Sets up the shared paint that the four child views use for the layer bitmaps: filtering
     * smooths scaled and rotated images, and dithering reduces banding.
     */
    private void initialize() {
        DensityUtils.initDensity(this);

        // The container's own onDraw is empty; this flag lets the framework skip it while the
        // children still draw.
        setWillNotDraw(true);
        this.bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    /**
     * addView appends, so the order in which the ensure methods first run sets the stacking order
     * of the layers.
     */
    private void ensureBackgroundView() {
        if (this.backgroundView == null) {
            this.backgroundView = new BackgroundView(getContext());
            addView(this.backgroundView);
        }
    }

    private void ensurePitchView() {
        if (this.pitchView == null) {
            this.pitchView = new PitchView(getContext());
            addView(this.pitchView);

            // The mask can finish loading before this view exists; it is handed over here so the
            // new view starts masked.
            if (this.pitchMaskBitmap != null && !this.pitchMaskBitmap.isRecycled()) {
                this.pitchView.setMaskBitmap(this.pitchMaskBitmap);
            }
        }
    }

    private void ensureRollView() {
        if (this.rollView == null) {
            this.rollView = new RollView(getContext());
            addView(this.rollView);
        }
    }

    private void ensureScaleView() {
        if (this.scaleView == null) {
            this.scaleView = new ScaleView(getContext());
            addView(this.scaleView);
        }
    }

    /**
     * True as soon as any of the five image keys holds a non-empty string; null input, keys that
     * are absent or empty, and a JSON error all give false.
     */
    public static boolean hasImagePaths(String json) {
        if (json == null) {
            return false;
        }

        try {
            org.json.JSONObject jsO = app.util.JsonUtils.parseJsonObject(json);
            if (jsO.has("widgetpref_imagescale")) {
                if (!TextUtils.isEmpty(jsO.getString("widgetpref_imagescale"))) {
                    return true;
                }
            }
            if (jsO.has("widgetpref_imageroll")) {
                if (!TextUtils.isEmpty(jsO.getString("widgetpref_imageroll"))) {
                    return true;
                }
            }
            if (jsO.has("widgetpref_imagepitch")) {
                if (!TextUtils.isEmpty(jsO.getString("widgetpref_imagepitch"))) {
                    return true;
                }
            }
            if (jsO.has("widgetpref_imagepitchmask")) {
                if (!TextUtils.isEmpty(jsO.getString("widgetpref_imagepitchmask"))) {
                    return true;
                }
            }
            if (jsO.has("widgetpref_imagebackground")) {
                if (!TextUtils.isEmpty(jsO.getString("widgetpref_imagebackground"))) {
                    return true;
                }
            }
        }
        catch (org.json.JSONException ex) {

        }

        return false;
    }

    /**
     * Starts a background load of a user image and always returns null; onBitmapLoaded maps the
     * same ids to the bitmap setters: 1 scale, 2 roll, 3 pitch, 4 background, 5 pitch mask. A zero
     * or negative size does nothing.
     */
    private Bitmap loadBitmapAsync(String fileName,
                                   int width,
                                   int height,
                                   int bitmapId) {
        if (width <= 0 || height <= 0) {
            return null;
        }

        if (!TextUtils.isEmpty(fileName)) {
            // Views wider than 800 px ask for half-size images in both axes, e.g. 1000 x 1000
            // requests 500 x 500.
            boolean scale = width > 800;
            try {
                if (scale) {
                    width /= 2;
                    height /= 2;
                }

                app.util.UserImageLoadTask task;
                // Each case first clears its layer's loaded flag, so isDataReady reports false
                // until onBitmapLoaded sets it again, then cancels that layer's earlier task.
                switch (bitmapId) {
                    case 1:
                        scaleLoaded = false;
                        if (this.scaleTask != null) {
                            this.scaleTask.cancel(true);
                        }

                        task = new app.util.UserImageLoadTask(this, fileName, width, height, bitmapId);
                        this.scaleTask = task;
                        break;

                    case 2:
                        rollLoaded = false;
                        if (this.rollTask != null) {
                            this.rollTask.cancel(true);
                        }

                        task = new app.util.UserImageLoadTask(this, fileName, width, height, bitmapId);
                        this.rollTask = task;
                        break;

                    case 3:
                        pitchLoaded = false;
                        if (this.pitchTask != null) {
                            this.pitchTask.cancel(true);
                        }

                        task = new app.util.UserImageLoadTask(this, fileName, width, height, bitmapId);
                        this.pitchTask = task;
                        break;

                    case 4:
                        backgroundLoaded = false;
                        if (this.backgroundTask != null) {
                            this.backgroundTask.cancel(true);
                        }

                        task = new app.util.UserImageLoadTask(this, fileName, width, height, bitmapId);
                        this.backgroundTask = task;
                        break;

                    case 5:
                        // The mask has no loaded flag to clear.
                        if (this.pitchMaskTask != null) {
                            this.pitchMaskTask.cancel(true);
                        }

                        task = new app.util.UserImageLoadTask(this, fileName, width, height, bitmapId);
                        this.pitchMaskTask = task;
                        break;

                    default:
                        return null;
                }

                // Any exception while creating or starting the task is swallowed, which leaves the
                // flag of layers 1 to 4 false.
                task.executeOnExecutor(app.util.AsyncExecutors.executor);
            }
            catch (Exception ex) {
            }

            return null;
        }
        else {
            // With no file name there is nothing to wait for: layers 1 to 4 count as loaded at
            // once, while id 5 and unknown ids fall through to null.
            switch (bitmapId){
                case 1:
                    scaleLoaded = true;
                    return null;
                case 2:
                    rollLoaded = true;
                    return null;
                case 3:
                    pitchLoaded = true;
                    return null;
                case 4:
                    backgroundLoaded = true;
                    return null;
            }
        }

        return null;
    }

    /**
     * Looks up the stored width and height of a user image in ImageCache's user_images directory;
     * used when a layer has no resource id.
     */
    private Pair<Integer, Integer> readImageSize(String imageFileName) {
        // An empty name or any exception falls back to Pair(1, 1) rather than null.
        if (!TextUtils.isEmpty(imageFileName)) {
            try {
                app.util.ImageCache imageCache = new app.util.ImageCache(getContext())
                        .setFileName(imageFileName)
                        .setDirectoryName("user_images");


                return imageCache.getCachedBounds();
            }
            catch (Exception ex) {
            }
        }

        return new Pair<>(1, 1);
    }

    /**
     * Returns 1.0 for any input; the JSON argument is not read.
     */
    public static float scaleFor (String jsonParams){
        return 1.0f;
    }

    /**
     * EXACTLY and AT_MOST both take the offered size; UNSPECIFIED falls back to the 300 px from
     * getDefaultDimension.
     */
    private int resolveDimension(int measureMode, int specSize) {
        switch (measureMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                return specSize;

            case MeasureSpec.UNSPECIFIED:
            default:
                return getDefaultDimension();
        }
    }

    /** Default Drawing **/
    private int getDefaultDimension() {
        return 300;
    }

    /* The container draws nothing itself; only its child views draw. */
    @Override
    protected void onDraw(Canvas canvas) {

    }

    /* Children are laid out in layoutChildren(). */
    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b){
        layoutChildren();
    }

    public boolean hasBackgroundView() {
        return this.backgroundView != null;
    }

    public boolean hasPitchView() {
        return this.pitchView != null;
    }

    public boolean hasRollView() {
        return this.rollView != null;
    }

    public boolean hasScaleView() {
        return this.scaleView != null;
    }

    /**
     * Gives every existing child the full viewWidth x viewHeight square at the origin, so the
     * layers overlap exactly. The guard checks the real size, but the child size comes from
     * viewWidth and viewHeight, which are still 0 if reloadBitmaps has not yet accepted a size.
     */
    protected void layoutChildren() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        if (this.backgroundView != null) {
            this.backgroundView.layout(0, 0, this.viewWidth, this.viewHeight);
        }
        if (this.rollView != null) {
            this.rollView.layout(0, 0, this.viewWidth, this.viewHeight);
        }
        if (this.pitchView != null) {
            this.pitchView.layout(0, 0, this.viewWidth, this.viewHeight);
        }
        if (this.scaleView != null) {
            this.scaleView.layout(0, 0, this.viewWidth, this.viewHeight);
        }
    }

    /** Child Views **/
    private class BackgroundView extends View {
        /**
         * Destination rectangle spanning the whole view, rebuilt on each size change and passed
         * along with backgroundRect when drawing.
         */
        private Rect bounds = new Rect();

        public BackgroundView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Skips drawing while the bitmap is missing or has already been recycled by a
            // replacement or by release.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()){
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, backgroundBitmap, backgroundRect, bounds, bitmapPaint);
            }
        }

        /**
         * The pivot is the view centre, because children are laid out to viewWidth x viewHeight;
         * setRotation from updateRoll turns the background about it.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            setPivotX(w / 2.0f);
            setPivotY(viewHeight / 2.0f);
            bounds = new Rect(0, 0, w, h);
        }
    }

    /**
     * Draws the pitch layer. Without a mask it relies on the View's own rotation and translation.
     * With a mask it keeps the View untransformed, stores the values in fields and applies them to
     * the canvas, because the mask has to stay fixed while the pitch image moves beneath it.
     */
    private class PitchView extends View {
        private Rect bounds = new Rect();
        /**
         * Signed distance in pixels along the rotated vertical axis, set by setPitchAmount.
         */
        private float pitchOffset = 0.0f;
        private Bitmap maskBitmap;
        private boolean hasMask = false;
        /**
         * Last values handed to setRotation, setTranslationX and setTranslationY, kept even while
         * a mask stops them from reaching the View.
         */
        private float rotationAngle = 0.0f;
        private float translationX = 0.0f;
        private float translationY = 0.0f;
        /**
         * Centre of this view, used as the rotation point for the canvas in the masked path.
         */
        private float pivotX = 0.0f;
        private float pivotY = 0.0f;
        private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * DST_IN keeps the pitch pixels already drawn only where the mask is opaque, weighted by
         * the mask's alpha.
         */
        private PorterDuffXfermode maskXfermode =
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        public PitchView(Context context) {
            super(context);
        }

        /**
         * Lets setData decide whether a roll or pitch change needs an explicit invalidate.
         */
        private boolean hasMaskBitmap() {
            return hasMask;
        }

        private void applyTranslation() {
            // Move the pitch bitmap by pitchOffset, perpendicular to the current rotation angle.
            float xd = (float)(pitchOffset * Math.cos (Math.toRadians(90 + rotationAngle))) ;
            // With rotation 0 this gives xd = 0 and yd = pitchOffset, a straight vertical move.
            // With rotation 90 it gives xd = -pitchOffset and yd about 0, so the image slides
            // along its own rotated axis.
            float yd = (float)(pitchOffset * Math.sin (Math.toRadians(90 + rotationAngle))) ;
            // These are the overridden setters below: they store the values and pass them on to
            // the View, or pass 0 instead while a mask is set.
            setTranslationX(xd);
            setTranslationY(yd);
        }

        /**
         * Switches between the two drawing modes. With a mask, the View's rotation and translation
         * are zeroed through super so that only the canvas moves; without one, the stored values
         * are put back on the View.
         */
        public void setMaskBitmap(Bitmap maskBitmap) {
            this.maskBitmap = maskBitmap;
            hasMask = (maskBitmap != null);

            if (hasMask) {
                // With a mask bitmap the view itself stays untransformed;
                // rotation and translation are applied to the canvas in onDraw.
                super.setRotation(0.0f);
                super.setTranslationX(0);
                super.setTranslationY(0);
            }
            else {
                super.setRotation(rotationAngle);
                super.setTranslationX(translationX);
                super.setTranslationY(translationY);
            }

            // An offscreen hardware layer gives the DST_IN mask only this view's pixels to combine
            // with, not the layers drawn below it.
            setLayerType(View.LAYER_TYPE_HARDWARE, maskPaint);
        }

        /**
         * Receives pitchScale times the clamped pitch in degrees from updatePitch. Example:
         * viewHeight 500 and an input of 9.02 give pitchOffset = -5 x 9.02 = -45.1. At rotation 0
         * this moves the image 45.1 px up, matching the 10 degree rung of the overlay.
         */
        public void setPitchAmount(float pitchRadians) {
            pitchOffset = - (viewHeight / 100.0f) * pitchRadians;
            applyTranslation();
        }

        /**
         * super.onDraw draws nothing for a plain View; the two branches choose how the stored
         * transform is applied.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (!hasMask) {
                // Without the mask bitmap we can use the child view's transformations directly
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, pitchBitmap, pitchRect, bounds, bitmapPaint);
            }
            else {
                // With a mask bitmap the transformations are applied to the canvas
                // for the pitch bitmap only, then the untransformed mask bitmap is
                // drawn on top in DST_IN mode.
                canvas.save();
                // Translating first and then rotating about the centre matches how the View itself
                // applies the same properties.
                canvas.translate(translationX, translationY);
                canvas.rotate(rotationAngle, this.pivotX, this.pivotY);
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, pitchBitmap, pitchRect, bounds, bitmapPaint);

                // Restoring before the mask is drawn keeps the mask in fixed view coordinates
                // while the pitch image has moved.
                canvas.restore();
                // The xfermode is set for this one draw only and cleared afterwards, since
                // maskPaint is also the paint passed to setLayerType.
                maskPaint.setXfermode(maskXfermode);
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, this.maskBitmap, pitchMaskRect, bounds, maskPaint);
                maskPaint.setXfermode(null);
            }
        }

        /**
         * Stores the centre for the canvas rotation and also sets it as the View pivot for the
         * unmasked path.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            this.pivotX = w / 2.0f;
            this.pivotY = h / 2.0f;
            setPivotX(this.pivotX);
            setPivotY(this.pivotY);
            bounds = new Rect(0, 0, w, h);
        }

        @Override
        public void setRotation(float rotation) {
            this.rotationAngle = rotation;

            //Because we have to do modified drawing in the onDraw function when we have a
            //a mask image, we don't change the actual rotation of the view, instead we
            //keep the values and apply them to the canvas in onDraw manually.
            if (!hasMask) {
                super.setRotation(rotation);
            }
            // The translation direction depends on the angle, so the pitch offset is projected
            // again on every rotation change.
            applyTranslation();
        }

        /**
         * With a mask, the View's own translation is forced to 0 and the value lives only in the
         * field read by onDraw; setTranslationY does the same.
         */
        @Override
        public void setTranslationX(float translationX) {
            this.translationX = translationX;

            if (!hasMask) {
                super.setTranslationX(translationX);
            }
            else {
                super.setTranslationX(0);
            }
        }

        @Override
        public void setTranslationY(float translationY) {
            this.translationY = translationY;

            if (!hasMask) {
                super.setTranslationY(translationY);
            }
            else {
                super.setTranslationY(0);
            }
        }
    }

    /**
     * Draws the roll layer; updateRoll rotates this View about its centre together with the
     * background and pitch views.
     */
    private class RollView extends View {
        private Rect bounds = new Rect();

        public RollView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (rollBitmap != null && !rollBitmap.isRecycled()){
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, FuelParser.this.rollBitmap, FuelParser.this.rollRect, bounds, bitmapPaint);
            }
        }

        /**
         * Pivot at the centre of the viewWidth x viewHeight square, so the rotation stays centred.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            setPivotX(w / 2.0f);
            setPivotY(viewHeight / 2.0f);
            bounds = new Rect(0, 0, w, h);
        }
    }

    /**
     * Top layer: draws the scale bitmap without rotation and, when dataMissing and selected are
     * both true, a calibration overlay sized from viewWidth and viewHeight.
     */
    private class ScaleView extends View {
        private Rect bounds = new Rect();

        public ScaleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Canvas.drawBitmap scales the whole source rect scaleRect into the view bounds.
            if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                canvas.drawBitmap(scaleBitmap, scaleRect, bounds, bitmapPaint);
            }

            // The overlay appears only while the widget is selected and the last data store was
            // empty with debugDraw on.
            if(dataMissing && selected) {
                ensureTextPaint();
                textPaint.setColor(Color.YELLOW);
                final int left = 0, top = 0, right= viewWidth, bottom= viewHeight;
                final float cx = right * 0.5f, cy = bottom * 0.5f;
                // Half-widths as percentages of viewWidth, used for label gaps and rung lengths;
                // viewWidth 500 gives 10, 20, 30 and 40 px.
                final float pixelPerDegree2 = viewWidth / 100.0f * 2f;
                final float pixelPerDegree4 = viewWidth / 100.0f * 4f;
                final float pixelPerDegree6 = viewWidth / 100.0f * 6f;
                final float pixelPerDegree8 = viewWidth / 100.0f * 8f;
                //Test Lines
                canvas.drawLine(left, cy, right, cy, textPaint); //Horizontal
                canvas.drawLine(cx, top, cx, bottom, textPaint); //Vertical
                textPaint.setColor(Color.CYAN);
                final PointF center = new PointF(cx, cy);
                // Radial guide lines from the centre to the edge of the inscribed circle, whose
                // radius is half the smaller side.
                final PointF p1 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f, 210.0f);
                final PointF p2 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f, 240.0f);
                final PointF p3 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f, 330.0f);
                final PointF p4 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f, 300.0f);
                canvas.drawLine(cx, cy, p1.x, p1.y, textPaint);
                canvas.drawLine(cx, cy, p2.x, p2.y, textPaint);
                canvas.drawLine(cx, cy, p3.x, p3.y, textPaint);
                canvas.drawLine(cx, cy, p4.x, p4.y, textPaint);
                //Texts
                float previousStroke = textPaint.getStrokeWidth();
                // Text is drawn with FILL_AND_STROKE, so the stroke is thinned to 35 percent for
                // the labels and restored afterwards so the lines are unaffected.
                textPaint.setStrokeWidth(previousStroke * 0.35f);
                final Rect bounds = new Rect();
                textPaint.getTextBounds("60", 0 , "60".length(), bounds);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // ascent is negative, so subtracting the mean of descent and ascent from y lowers
                // the baseline and centres the text vertically on the target point.
                final float centerOffset = (textPaint.descent() + textPaint.ascent()) / 2.0f;
                // Labels sit 2 percent of viewWidth beyond the circle, just outside the ends of
                // the guide lines.
                final PointF tc1 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f + pixelPerDegree2, 210.0f);
                final PointF tc2 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f + pixelPerDegree2, 240.0f);
                final PointF tc3 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f + pixelPerDegree2, 330.0f);
                final PointF tc4 = app.util.ViewGraphicsUtils.pointOnCircle(center, (float)Math.min(viewWidth, viewHeight) / 2.0f + pixelPerDegree2, 300.0f);
                canvas.drawText("60", tc1.x, tc1.y - centerOffset, textPaint);
                canvas.drawText("30", tc2.x, tc2.y - centerOffset, textPaint);
                canvas.drawText("60", tc3.x, tc3.y - centerOffset, textPaint);
                canvas.drawText("30", tc4.x, tc4.y - centerOffset, textPaint);
                textPaint.setStrokeWidth(previousStroke);
                //Pitch Horizon
                textPaint.setColor(Color.GREEN);
                // Rung spacing uses the same scale as setPitchAmount: viewHeight 500 and
                // pitchScale 0.902 place the 5, 10, 15 and 20 degree rungs 22.55, 45.1, 67.65 and
                // 90.2 px from the centre.
                final float pixelPerDegree5 = viewHeight / 100.0f * pitchScale * 5f;
                final float pixelPerDegree10 = viewHeight / 100.0f * pitchScale * 10f;
                final float pixelPerDegree15 = viewHeight / 100.0f * pitchScale * 15f;
                final float pixelPerDegree20 = viewHeight / 100.0f * pitchScale * 20f;
                // Upper and lower rungs alternate short, medium, short, long: 4, 6, 4 and 8
                // percent of viewWidth on each side.
                canvas.drawLine(cx - pixelPerDegree4, cy - pixelPerDegree5, cx + pixelPerDegree4, cy - pixelPerDegree5, textPaint);
                canvas.drawLine(cx - pixelPerDegree6, cy - pixelPerDegree10, cx + pixelPerDegree6, cy - pixelPerDegree10, textPaint);
                canvas.drawLine(cx - pixelPerDegree4, cy - pixelPerDegree15, cx + pixelPerDegree4, cy - pixelPerDegree15, textPaint);
                canvas.drawLine(cx - pixelPerDegree8, cy - pixelPerDegree20, cx + pixelPerDegree8, cy - pixelPerDegree20, textPaint);
                canvas.drawLine(cx - pixelPerDegree4, cy + pixelPerDegree5, cx + pixelPerDegree4, cy + pixelPerDegree5, textPaint);
                canvas.drawLine(cx - pixelPerDegree6, cy + pixelPerDegree10, cx + pixelPerDegree6, cy + pixelPerDegree10, textPaint);
                canvas.drawLine(cx - pixelPerDegree4, cy + pixelPerDegree15, cx + pixelPerDegree4, cy + pixelPerDegree15, textPaint);
                canvas.drawLine(cx - pixelPerDegree8, cy + pixelPerDegree20, cx + pixelPerDegree8, cy + pixelPerDegree20, textPaint);
                previousStroke = textPaint.getStrokeWidth();
                textPaint.setStrokeWidth(previousStroke * 0.35f);
                // Ladder labels are left aligned and start 2 percent of viewWidth past the right
                // end of the 10 and 20 degree rungs.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.getTextBounds("20", 0 , "20".length(), bounds);
                final float centerOffset2 = (textPaint.descent() + textPaint.ascent()) / 2.0f;
                canvas.drawText("20", cx + pixelPerDegree8 + pixelPerDegree2, cy - pixelPerDegree20 - centerOffset2, textPaint);
                canvas.drawText("10", cx + pixelPerDegree6 + pixelPerDegree2, cy - pixelPerDegree10 - centerOffset2, textPaint);
                canvas.drawText("20", cx + pixelPerDegree8 + pixelPerDegree2, cy + pixelPerDegree20 - centerOffset2, textPaint);
                canvas.drawText("10", cx + pixelPerDegree6 + pixelPerDegree2, cy + pixelPerDegree10 - centerOffset2, textPaint);
                textPaint.setStrokeWidth(previousStroke);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            setPivotX(w / 2.0f);
            setPivotY(viewHeight / 2.0f);
            bounds = new Rect(0, 0, w, h);
        }
    }

    /** Methods for actual work **/
    protected boolean updateRoll(float degrees) {
        // Returns whether the roll was applied. Changes under 0.25 degrees are ignored and leave
        // currentRoll unchanged, so slow drift builds up until it crosses the threshold.
        if (Math.abs(currentRoll - degrees) < 0.25f) {
            return false;
        }

        // Calculate the smallest angle it can take to go from the current roll value to the new one.
        float diff = ((((degrees - currentRoll) % 360) + 540) % 360) - 180;
        // Example: currentRoll 350 and degrees 10 give ((-340 % 360) + 540) % 360 - 180 = 20, the
        // short way round instead of -340.
        final float utilsDegree = 0.25f;
        // At most 50 steps: a diff of 20 gives min(80, 50) = 50 steps of 0.4. A negative diff
        // gives a count of 0 or less, and the loop is skipped.
        final int count = Math.min((int) (diff / utilsDegree), 50);
        final float step = diff / count;
        if (count > 0) {
            // Each pass sets the same rotation on the three rotating views; the scale view never
            // rotates.
            float direction = Math.signum(currentRoll - degrees);
            for (int idx = 0; idx < count; idx++)
            {
                currentRoll += direction * (step);
                if (this.backgroundView != null) {
                    this.backgroundView.setRotation(currentRoll);
                }
                if (this.rollView != null) {
                    this.rollView.setRotation(currentRoll);
                }
                if (this.pitchView != null) {
                    this.pitchView.setRotation(currentRoll);
                }
            }
        }

        // The exact target is set last regardless of the steps, and currentRoll is then replaced
        // by it, so no rounding from the loop carries over.
        if (this.backgroundView != null) {
            this.backgroundView.setRotation(degrees);
        }
        if (this.rollView != null) {
            this.rollView.setRotation(degrees);
        }
        if (this.pitchView != null) {
            this.pitchView.setRotation(degrees);
        }
        currentRoll = degrees;
        return true;
    }

    /**
     * A nonzero id makes the layer decode that resource instead of loading its user image, both in
     * the create methods and in the getOriginalBitmapSize methods; it takes effect at the next
     * reloadBitmaps.
     */
    public void setResourceIds(int backgroundId, int pitchId, int pitchMaskId, int rollId, int scaleId) {
        backgroundResId = backgroundId;
        pitchResId = pitchId;
        pitchMaskResId = pitchMaskId;
        rollResId = rollId;
        scaleResId = scaleId;
    }

    /**
     * Converts radians to degrees and clamps to -30..30; e.g. 0.7 rad is about 40.1 degrees and
     * becomes 30. Returns false when there is no pitch view or the change is under 0.01 degrees,
     * and updates currentPitch only when the change is applied.
     */
    protected boolean updatePitch(float radians) {
        float degrees = app.util.GeometryUtils.clamp((float) Math.toDegrees(radians), -30.0f, 30.0f);

        if (this.pitchView != null && !(Math.abs(currentPitch - degrees) < 0.01f)) {
            this.pitchView.setPitchAmount(pitchScale * degrees);
            currentPitch = degrees;
            return true;
        }

        return false;
    }

    /**
     * Recycles the old bitmap, makes the source rect follow the new size, and asks a hosting
     * activity that is a RefreshListener to refresh this widget. synchronized serialises it with
     * the other setters. A null bitmap clears the layer and keeps the last rect.
     */
    protected synchronized void setBackgroundBitmap(Bitmap bitmap) {
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = null;
        }

        backgroundBitmap = bitmap;
        if (backgroundBitmap != null) {
            backgroundRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        }

        if (backgroundView != null) {
            backgroundView.invalidate();
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) {
                ((app.input.RefreshListener)activity).requestRefresh(this);
            }
        }
    }

    /**
     * Same steps as setBackgroundBitmap, for the pitch layer.
     */
    protected synchronized void setPitchBitmap(Bitmap bitmap) {
        if (pitchBitmap != null) {
            if (!pitchBitmap.isRecycled()) {
                pitchBitmap.recycle();
            }
            pitchBitmap = null;
        }

        pitchBitmap = bitmap;
        if (pitchBitmap!=null){
            pitchRect = new Rect(0, 0, pitchBitmap.getWidth(), pitchBitmap.getHeight());
        }

        if (pitchView != null) {
            pitchView.invalidate();
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) {
                ((app.input.RefreshListener)activity).requestRefresh(this);
            }
        }
    }

    /**
     * The pitch view is detached from the old mask before that mask is recycled, so it never draws
     * a recycled bitmap, and is then given the new one. The refresh request happens only when a
     * usable new mask arrives; a null bitmap leaves the view unmasked.
     */
    protected synchronized void setPitchMaskBitmap(Bitmap bitmap) {
        if (pitchMaskBitmap != null) {
            if (pitchView != null) {
                pitchView.setMaskBitmap(null);
            }

            if (!pitchMaskBitmap.isRecycled()) {
                pitchMaskBitmap.recycle();
            }
            pitchMaskBitmap = null;
        }

        pitchMaskBitmap = bitmap;
        if (pitchMaskBitmap!=null){
            pitchMaskRect = new Rect(0, 0, pitchMaskBitmap.getWidth(), pitchMaskBitmap.getHeight());
        }

        if (pitchView != null) {
            if (pitchMaskBitmap != null && !pitchMaskBitmap.isRecycled()) {
                pitchView.setMaskBitmap(pitchMaskBitmap);
                pitchView.invalidate();
                Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
                if (activity instanceof app.input.RefreshListener) {
                    ((app.input.RefreshListener)activity).requestRefresh(this);
                }
            }
        }
    }

    /**
     * Same steps as setBackgroundBitmap, for the roll layer.
     */
    protected synchronized void setRollBitmap(Bitmap bitmap) {
        if (rollBitmap != null) {
            if (!rollBitmap.isRecycled()) {
                rollBitmap.recycle();
            }
            rollBitmap = null;
        }

        rollBitmap = bitmap;
        if (rollBitmap!=null){
            rollRect = new Rect(0, 0, rollBitmap.getWidth(), rollBitmap.getHeight());
        }

        if (rollView != null) {
            rollView.invalidate();
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) {
                ((app.input.RefreshListener)activity).requestRefresh(this);
            }
        }
    }

    /**
     * Same steps as setBackgroundBitmap, for the scale layer.
     */
    protected synchronized void setScaleBitmap(Bitmap bitmap) {
        if (scaleBitmap != null) {
            if (!scaleBitmap.isRecycled()) {
                scaleBitmap.recycle();
            }
            scaleBitmap = null;
        }

        scaleBitmap = bitmap;
        if (scaleBitmap!=null){
            scaleRect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
        }

        if (scaleView != null) {
            scaleView.invalidate();
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) {
                ((app.input.RefreshListener)activity).requestRefresh(this);
            }
        }
    }

    /**
     * Each has*Image check reports whether the layer has a non-empty user image path, which tells
     * reloadBitmaps whether a null result means a pending load.
     */
    protected boolean hasBackgroundImage() {
        return !TextUtils.isEmpty(backgroundImagePath);
    }

    protected boolean hasPitchImage() {
        return !TextUtils.isEmpty(pitchImagePath);
    }

    protected boolean hasPitchMaskImage() {
        return !TextUtils.isEmpty(pitchMaskImagePath);
    }

    /**
     * Routes a finished load by id to its setter and marks layers 1 to 4 as loaded; id 5 installs
     * the mask without a flag, and unknown ids are ignored.
     */
    @Override
    public void onBitmapLoaded(int id, Bitmap bitmap) {
        switch (id) {
            case 1:
                setScaleBitmap(bitmap);
                scaleLoaded = true;
                break;
            case 2:
                setRollBitmap(bitmap);
                rollLoaded = true;
                break;
            case 3:
                setPitchBitmap(bitmap);
                pitchLoaded = true;
                break;
            case 4:
                setBackgroundBitmap(bitmap);
                backgroundLoaded = true;

                break;
            case 5:
                setPitchMaskBitmap(bitmap);

                break;
        }
    }

    protected boolean hasRollImage() {
        return !TextUtils.isEmpty(this.rollImagePath);
    }

    /**
     * Ignores its arguments; only onBitmapLoaded feeds bitmaps into the layers.
     */
    @Override
    public void onBitmapReady(int id, Bitmap bitmap) {

    }

    protected boolean hasScaleImage() {
        return !TextUtils.isEmpty(this.scaleImagePath);
    }

    /**
     * True only when scale, roll, pitch and background have each been decoded, loaded, or found to
     * need no image; the mask is not part of it.
     */
    @Override
    public boolean isDataReady() {
        return scaleLoaded && rollLoaded && pitchLoaded && backgroundLoaded;
    }

    /**
     * Recycles the background, scale, roll and pitch bitmaps but keeps the references; the
     * background, roll and scale views then skip them through their isRecycled checks.
     */
    @Override
    public void release() {
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = this.scaleBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = this.rollBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = this.pitchBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Reads options and image paths from JSON, creates any missing child views and reloads the
     * bitmaps when a path changed. Null input does nothing, and the result is false on every path.
     */
    @Override
    public boolean applyPreferences(String jsonParams) {
        if (jsonParams == null) {
            return false;
        }

        boolean needsInvalidate = false;
        try {
            org.json.JSONObject jsO = app.util.JsonUtils.parseJsonObject(jsonParams);

            // A missing key resets debugDraw to the default from setDebugDrawingsDefault rather
            // than keeping the previous value.
            if (jsO.has("widgetpref_debugdraw")) {
                this.debugDraw = jsO.getBoolean("widgetpref_debugdraw");
            }
            else {
                this.debugDraw = this.debugDrawDefault;
            }

            if (jsO.has("widgetpref_pitchscale")) {
                // Stored in thousandths: 902 gives 0.902, 50 gives 0.05 and is clamped to 0.1, and
                // 2000 is clamped to 1.5.
                this.pitchScale = app.util.GeometryUtils.clamp(jsO.getInt("widgetpref_pitchscale") / 1000.0f, 0.1f, 1.5f);
            }
            else {
                this.pitchScale = 0.902f;
            }

            // A path is replaced only when its key is present and the value differs; an absent key
            // keeps the old path, and an equal path does not force a reload.
            if (jsO.has("widgetpref_imagebackground")) {
                String newPath = jsO.getString("widgetpref_imagebackground");
                if (!newPath.equals(backgroundImagePath)) {
                    needsInvalidate = true;
                    backgroundImagePath = newPath;
                }
            }

            if (jsO.has("widgetpref_imagescale")) {
                String newPath = jsO.getString("widgetpref_imagescale");
                if (!newPath.equals(this.scaleImagePath)) {
                    needsInvalidate = true;
                    this.scaleImagePath = newPath;
                }
            }
            if (jsO.has("widgetpref_imageroll")) {
                String newPath = jsO.getString("widgetpref_imageroll");
                if (!newPath.equals(this.rollImagePath)) {
                    needsInvalidate = true;
                    this.rollImagePath  = newPath;
                }
            }
            if (jsO.has("widgetpref_imagepitch")) {
                String newPath = jsO.getString("widgetpref_imagepitch");
                if (!newPath.equals(this.pitchImagePath)) {
                    needsInvalidate = true;
                    this.pitchImagePath = newPath;
                }
            }
            if (jsO.has("widgetpref_imagepitchmask")) {
                String newPath = jsO.getString("widgetpref_imagepitchmask");
                if (!newPath.equals(this.pitchMaskImagePath)) {
                    needsInvalidate = true;
                    this.pitchMaskImagePath = newPath;
                }
            }

            // Create any child view that doesn't exist yet.
            if (!hasBackgroundView()) {
                // The calls run in this order, so the views stack as background, pitch, roll, and
                // scale on top.
                ensureBackgroundView();
            }
            if (!hasPitchView()) {
                ensurePitchView();
            }
            if (!hasRollView()) {
                ensureRollView();
            }
            if (!hasScaleView()) {
                ensureScaleView();
            }
        }
        catch (org.json.JSONException ex) {

        }

        // A JSON error after a path has changed still reaches this point, so the paths read so far
        // are reloaded.
        if (needsInvalidate) {
            // Readiness is reset only when a reload follows. The loaded flags are set again only
            // as reloadBitmaps and the bitmap loads complete.
            scaleLoaded = false;
            rollLoaded = false;
            pitchLoaded = false;
            backgroundLoaded = false;
            reloadBitmaps();
        }

        return false;
    }

    /**
     * Native size of the pitch image: taken from the resource when one is set, otherwise from the
     * cached user image bounds, with (1, 1) as fallback.
     */
    protected Pair<Integer, Integer> getOriginalBitmapSizePitch() {
        if (pitchResId != 0 ){
            return app.util.BitmapUtils.getResourceSize(getResources(), pitchResId);
        }
        else {
            return readImageSize(pitchImagePath);
        }
    }

    /**
     * Same lookup as getOriginalBitmapSizePitch, for the roll layer.
     */
    protected Pair<Integer, Integer> getOriginalBitmapSizeRoll() {
        if (rollResId != 0 ) {
            return app.util.BitmapUtils.getResourceSize(getResources(), rollResId);
        }
        else {
            return readImageSize(rollImagePath);
        }
    }

    /**
     * Same lookup as getOriginalBitmapSizePitch, for the scale layer.
     */
    protected Pair<Integer, Integer> getOriginalBitmapSizeScale() {
        if (scaleResId != 0) {
            return app.util.BitmapUtils.getResourceSize(getResources(), scaleResId);
        }
        else  {
            return readImageSize(scaleImagePath);
        }
    }

    /**
     * Both measured dimensions come from width. Example: AT_MOST 500 by AT_MOST 800 gives height
     * min(500, 800) = 500 and width 500, so 500 x 500. With width EXACTLY 600, the width stays 600
     * and the result is 600 x 600.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = resolveDimension(widthMode, widthSize);
        int height = resolveDimension(heightMode, heightSize);

        // The Widget is always square: an exact width is kept, otherwise the
        // smaller of both sizes is used.
        height = Math.min(width, height);
        if (widthMode != MeasureSpec.EXACTLY) {
            width = height;
        }

        setMeasuredDimension(width, width);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Each child is measured with the same value for both axes; its final bounds are set
            // in layoutChildren.
            measureChild(child, width, width);
        }
    }

    /**
     * layout calls onSizeChanged before onLayout, so reloadBitmaps updates viewWidth and
     * viewHeight before layoutChildren uses them. Once the paint exists, its text size is kept at
     * 4 percent of the height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeRect = new Rect(0,0, w, h);
        reloadBitmaps();

        if(textPaint != null){
            textPaint.setTextSize(h * 0.04f);
        }
    }

    /**
     * Applies one data sample and ignores stores other than FlightDataStore. Roll arrives in
     * radians and is converted to degrees before updateRoll, while updatePitch does its own
     * conversion.
     */
    public void setData(DataStore dataStore) {
        if (dataStore instanceof FlightDataStore) {
            FlightDataStore flightData = (FlightDataStore) dataStore;

            boolean rollChanged = updateRoll((float)Math.toDegrees(flightData.AttitudeIndicatorRoll_Radians()));
            boolean pitchChanged = updatePitch(flightData.AttitudeIndicatorPitch_Radians());

            // Only the masked pitch view needs this. Its transform lives in fields drawn in
            // onDraw, whereas the unmasked views redraw through their View property setters.
            if (this.pitchView != null && this.pitchView.hasMaskBitmap()
                    && (rollChanged || pitchChanged)){
                this.pitchView.invalidate();
            }

            // The overlay is redrawn only when the missing-data state flips, not on every sample.
            dataMissing = (debugDraw && dataStore.isEmpty());
            if (previousDataMissing != dataMissing) {
                if (scaleView != null) {
                    scaleView.invalidate();
                }

                previousDataMissing = dataMissing;
            }
        }
    }

    /**
     * Takes effect the next time applyPreferences runs without a widgetpref_debugdraw key.
     */
    public void setDebugDrawingsDefault(boolean newVal) {
        debugDrawDefault = newVal;
    }

    /**
     * Selection dims the pitch, roll and scale views to 75 percent opacity, leaves the background
     * opaque, and also enables the debug overlay in ScaleView.
     */
    @Override
    public void setSelection(boolean selected) {
        this.selected = selected;
        final float opacity = selected ? 0.75f : 1.0f;

        if (this.pitchView != null) {
            this.pitchView.setAlpha(opacity);
        }
        if (this.rollView != null) {
            this.rollView.setAlpha(opacity);
        }
        if (this.scaleView != null) {
            this.scaleView.setAlpha(opacity);
        }
    }

    /**
     * Reloads the background, pitch, pitch mask, roll and scale bitmaps
     * for the current size.
     */
    protected void reloadBitmaps() {
        int width = getWidth();
        int height = getHeight();

        // Zero or negative sizes mean the view is not laid out yet, and sizes above 4000 px are
        // rejected. Either way the previous bitmaps, viewWidth and viewHeight stay as they are.
        if (width <= 0 || height <= 0
                || width > 4000 || height > 4000) {
            return;
        }

        this.viewWidth = width;
        this.viewHeight = height;

        if (this.backgroundBitmap != null) {
            if (!this.backgroundBitmap.isRecycled()) {
                this.backgroundBitmap.recycle();
            }
            this.backgroundBitmap = null;
        }

        boolean hasImagePath = hasBackgroundImage();

        // A resource yields a decoded bitmap here. A user path starts an async load and yields
        // null, and the layer stays empty until onBitmapLoaded delivers a bitmap.
        Bitmap result = createBackgroundBitmap(width, height);

        this.backgroundBitmap = result;
        // With no user path, a null result while a resource id is set ends the whole reload here,
        // so later layers and layoutChildren are skipped. With neither a path nor an id, a blank
        // transparent ARGB_8888 bitmap of the view size is used, so the layer counts as loaded.
        if (!hasImagePath) {
            if (result == null) {
                if (this.backgroundResId != 0) {
                    return;
                }
                this.backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            if (this.backgroundBitmap != null) {
                backgroundLoaded = true;
                backgroundRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            }
        }

        if (this.pitchBitmap != null) {
            if (!this.pitchBitmap.isRecycled()) {
                this.pitchBitmap.recycle();
            }
            this.pitchBitmap = null;
        }

        hasImagePath = hasPitchImage();
        result = createPitchBitmap(width, height);

        this.pitchBitmap = result;
        if (!hasImagePath) {
            if (result == null) {
                if (this.pitchResId != 0) {
                    return;
                }
                this.pitchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            if (this.pitchBitmap != null) {
                pitchLoaded = true;
                pitchRect = new Rect(0, 0, pitchBitmap.getWidth(), pitchBitmap.getHeight());
            }
        }

        // The mask is detached from the pitch view before it is recycled, as in
        // setPitchMaskBitmap.
        if (this.pitchMaskBitmap != null) {
            if (this.pitchView != null) {
                this.pitchView.setMaskBitmap(null);
            }

            if (!this.pitchMaskBitmap.isRecycled()) {
                this.pitchMaskBitmap.recycle();
            }
            this.pitchMaskBitmap = null;
        }

        hasImagePath = hasPitchMaskImage();
        result = createPitchMaskBitmap(width, height);
        this.pitchMaskBitmap = result;

        // Unlike the other layers, a missing mask gets no blank bitmap; the pitch view is left
        // unmasked.
        if (!hasImagePath) {
            if (result == null) {
                if (this.pitchMaskResId != 0) {
                    return;
                }
                if (this.pitchView != null)
                    this.pitchView.setMaskBitmap(null);
            }

            if (this.pitchMaskBitmap != null) {
                pitchMaskRect = new Rect(0, 0, pitchMaskBitmap.getWidth(), pitchMaskBitmap.getHeight());
                if (this.pitchView != null) {
                    this.pitchView.setMaskBitmap(pitchMaskBitmap);
                }
            }
        }

        // Roll and scale follow the same pattern as the background and pitch layers.
        if (this.rollBitmap != null) {
            if (!this.rollBitmap.isRecycled()) {
                this.rollBitmap.recycle();
            }
            this.rollBitmap = null;
        }

        hasImagePath = hasRollImage();
        result = createRollBitmap(width, height);
        this.rollBitmap = result;
        if (!hasImagePath) {
            if (result == null) {
                if (this.rollResId != 0) {
                    return;
                }
                this.rollBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            if (this.rollBitmap != null) {
                rollLoaded = true;
                rollRect = new Rect(0, 0, rollBitmap.getWidth(), rollBitmap.getHeight());
            }
        }

        if (this.scaleBitmap != null) {
            if (!this.scaleBitmap.isRecycled()) {
                this.scaleBitmap.recycle();
            }
            this.scaleBitmap = null;
        }
        hasImagePath = hasScaleImage();

        result = createScaleBitmap(width, height);
        this.scaleBitmap = result;
        if (!hasImagePath) {
            if (result == null) {
                if (this.scaleResId != 0) {
                    return;
                }
                this.scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            if (this.scaleBitmap != null) {
                scaleLoaded = true;
                scaleRect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
            }
        }

        // Reached only if no layer returned early; the children are laid out with the new
        // viewWidth and viewHeight.
        layoutChildren();
    }

    /**
     * Each create method decodes its resource synchronously at the view size when an id is set.
     * Otherwise it passes the layer's path and load id to loadBitmapAsync and returns null.
     */
    protected Bitmap createBackgroundBitmap(int width, int height) {
        if (this.backgroundResId != 0){
            return app.util.BitmapUtils.decodeResource(getResources(), this.backgroundResId, width, height, true, true);
        }
        else {
            loadBitmapAsync(this.backgroundImagePath, width, height, 4);
        }

        return null;
    }

    /**
     * Same as createBackgroundBitmap, for the pitch layer with load id 3.
     */
    protected Bitmap createPitchBitmap(int width, int height) {
        if (this.pitchResId != 0) {
            return app.util.BitmapUtils.decodeResource(this.getResources(), this.pitchResId, width, height, true, true);
        }
        else {
            loadBitmapAsync(this.pitchImagePath, width, height, 3);
        }

        return null;
    }

    /**
     * Same as createBackgroundBitmap, for the pitch mask with load id 5.
     */
    protected Bitmap createPitchMaskBitmap(int width, int height) {
        if (this.pitchMaskResId != 0) {
            return app.util.BitmapUtils.decodeResource(this.getResources(), this.pitchMaskResId, width, height, true, true);
        }
        else {
            loadBitmapAsync(this.pitchMaskImagePath, width, height, 5);
        }

        return null;
    }

    /**
     * Same as createBackgroundBitmap, for the roll layer with load id 2.
     */
    protected Bitmap createRollBitmap(int width, int height) {
        if (this.rollResId != 0) {
            return app.util.BitmapUtils.decodeResource(this.getResources(), this.rollResId, width, height, true, true);
        }
        else {
            loadBitmapAsync(this.rollImagePath, width, height, 2);
        }

        return null;
    }

    /**
     * Same as createBackgroundBitmap, for the scale layer with load id 1.
     */
    protected Bitmap createScaleBitmap(int width, int height) {
        if (this.scaleResId != 0) {
            return app.util.BitmapUtils.decodeResource(this.getResources(), this.scaleResId, width, height, true, true);
        }
        else {
            loadBitmapAsync(this.scaleImagePath, width, height, 1);
        }

        return null;
    }

    /**
     * Created lazily on the first overlay draw, with sizes taken from viewWidth and viewHeight at
     * that moment; onSizeChanged later adjusts only its text size. The red colour is replaced
     * before each use.
     */
    private void ensureTextPaint(){
        if(this.textPaint != null){
            return;
        }
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(viewWidth * 0.007f);
        textPaint.setTextSize(viewHeight * 0.04f);
        textPaint.setColor(Color.RED);
    }
}
