/*
 * Draws an artificial horizon: a sky rectangle and an earth rectangle, split by a horizon line,
 * rotated by roll and shifted by pitch, with an optional HorizonView child placed on top.
 * applyPreferences reads a JSON string and sets colours, stroke width, visible pitch range,
 * horizon centring and rounded corners, then adds, removes or lays out the child. onSizeChanged
 * derives the geometry that onDraw and setData both read: pixelsPerDegree, pitchZeroDist and the
 * view centre. setData turns roll and pitch into a pixel offset and redraws only when an angle
 * moves by at least 0.25 degrees. It then sends the horizon centre to the child in the child's own
 * coordinates.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

/**
 * A view that is used to show a attitude indicator
 */
public class AttitudeIndicatorView extends ViewGroup implements
        PreferenceReceiver, JsonPreferenceReceiver{

    private static final int DEFAULT_EARTH_COLOR = Color.parseColor("#9AB247");
    private static final int DEFAULT_SKY_COLOR = Color.parseColor("#0e59a5");
    /** The attitude view **/
    private HorizonView attitudeView;
    /**
     * Degrees of pitch that span the full view height, so pixelsPerDegree = viewHeight /
     * visiblePitch; for example, 220 px / 35 is about 6.29 px per degree.
     */
    private float visiblePitch = 35;
    /**
     * Fraction of the height where zero pitch sits: 0.5 when the horizon is centred, 0.3
     * otherwise, as set by updatePitchRatio.
     */
    private float pitchRatio = 0.3f;

    /**Size helper used to calculate the measured size*/
    private AspectRatioHelper sizer;
    private Paint fillPaint;
    private Paint linePaint;
    private int earthColor = DEFAULT_EARTH_COLOR;
    private int skyColor = DEFAULT_SKY_COLOR;
    private int lineColor = Color.WHITE;
    /**
     * Stroke width as a percent of view height; 0.5 on a 200 px view gives a 1 px line.
     */
    private float strokeWidthPer = 0.5f;

    /**
     * 1080 is far from any real angle, so the next setData always passes the 0.25 degree change
     * test and redraws.
     */
    private float lastRollDegrees = 1080;
    private float lastPitchDegrees = 1080;
    private float offsetX, offsetY, pitchZeroDist, horizonLineOffset;
    private float indicatorSizeRatio = 0.9f;
    private boolean showIndicator;
    private float rollDegrees = 0;
    private Path clipPath = new Path();
    /**
     * Corner radius as a percent of the smaller view side; 0 disables clipping.
     */
    private int roundCorners;
    private float pixelsPerDegree;


    /**
     * Radius is min side / 100 * roundCorners; a 160x110 view with 10 gives 11 px. Otherwise the
     * path is reset, and onDraw skips clipping because roundCorners is 0.
     */
    private void updateClipPath() {
        if(viewWidth > 0 && viewHeight > 0 && roundCorners > 0) {
            float minRad = Math.min(viewWidth, viewHeight)/100*roundCorners;
            clipPath = ViewGraphicsUtils.createUniformRoundedPath(0,0, viewWidth, viewHeight, minRad, minRad);
        }else{
            clipPath.reset();
        }
    }

    private void resetLastAngles(){
        lastRollDegrees = 1080;
        lastPitchDegrees = 1080;
    }

    /**
     * defaultCenterHorizon keeps the constructor value and is restored whenever the preferences
     * omit the centring key.
     */
    private boolean centerHorizon, defaultCenterHorizon;

    public AttitudeIndicatorView(Context context, boolean centeredHorizon){
        this(context, null, 0, centeredHorizon);
    }

    public AttitudeIndicatorView(Context context, AttributeSet attrs, int defStyle, boolean centeredHorizon){
        super(context, attrs, defStyle);
        init(centeredHorizon);
    }

    private void init(boolean centeredHorizon){
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(16.0f, 11.0f);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        // ViewGroup skips onDraw by default, and the background is painted in onDraw.
        setWillNotDraw(false);
        centerHorizon = centeredHorizon;
        defaultCenterHorizon = centeredHorizon;
        updatePitchRatio();
    }

    /**
     * Creates the child only once and lays it out at once if the size is already known.
     */
    private void addAttitudeView(){
        if (attitudeView == null) {
            attitudeView = new HorizonView(getContext(), false, false);
            addView(attitudeView);
            layoutAttitudeView();
        }
    }

    /**
     * Places the child as a square centred horizontally, with its vertical centre at top and its
     * radius scaled from top. With h=220 and a centred horizon, top is 110 and the radius is 99;
     * when not centred, pitchZeroDist is -44, so top is 66 and the radius is 59.
     */
    private void layoutAttitudeView(){
        if(attitudeView != null && viewWidth > 0 && viewHeight > 0){
            float pitchZeroDist = getPitchZeroDist();
            int top = 0;
            if(centerHorizon) {
                top = Math.round(centerY);
            }else{
                top = Math.round(centerY + pitchZeroDist);
            }
            // radius of the indicator, scaled from its vertical center position
            int radius = Math.round(top * indicatorSizeRatio);
            int left = Math.round(centerX - radius);
            int width = radius * 2;

            attitudeView.layout(left, top - radius, left+width, top + radius);
            attitudeView.setPixelsPerDegree(pixelsPerDegree);
            attitudeView.invalidate();
        }
    }


    /**
     * Reduces to -(0.5 - pitchRatio) * viewHeight: -40 for a 200 px view at ratio 0.3, and 0 when
     * centred.
     */
    private float getPitchZeroDist(){
        return -(0.5f - pitchRatio) * visiblePitch * (viewHeight/visiblePitch);
    }

    /** Parses the scale from a ratio string */
    public static float parseScale(final String ratioString) {
        return FloatParser.parse(ratioString,
                (float)16/11);
    }

    private void updatePitchRatio(){
        if(centerHorizon){
            pitchRatio = 0.5f;
        }else{
            pitchRatio = 0.3f;
        }
    }

    /**
     * Turns a point in this view's coordinates into the child's coordinates; the caller must
     * ensure attitudeView is non-null.
     */
    private void offsetToLocal(PointF point){
        point.x -= attitudeView.getX();
        point.y -= attitudeView.getY();
    }

    /**
     * Left empty because layoutAttitudeView places the child directly with layout().
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
                            final int b) {
    }

    public boolean hasAttitudeView(){
        return attitudeView != null;
    }

    /** {@inheritDoc} */
    @Override
    public boolean applyPreferences(final String prefs) {
        // Becomes true when the aspect-ratio preference or the child reports that a resize is
        // needed.
        boolean resize = false;
        // Null leaves all state unchanged.
        if(prefs == null){
            return false;
        }

        JSONObject json = null;
        // A JSONException skips the remaining steps; fields assigned before the failure keep their
        // new values.
        try {
            // Each missing key falls back to its default, so every call fully replaces the
            // previous settings.
            json = JsonUtils.parseJsonObject(prefs);
            if(json.has("widgetpref_skycolor"))
                skyColor = json.getInt("widgetpref_skycolor");
            else
                skyColor = DEFAULT_SKY_COLOR;
            if(json.has("widgetpref_earthcolor"))
                earthColor = json.getInt("widgetpref_earthcolor");
            else
                earthColor = DEFAULT_EARTH_COLOR;
            if(json.has("widgetpref_linecolor"))
                lineColor = json.getInt("widgetpref_linecolor");
            else
                lineColor = Color.WHITE;
            linePaint.setColor(lineColor);
            if(json.has("widgetpref_strokewidth_per")) {
                // Stored in tenths of a percent: a value of 5 gives 0.5% of height.
                strokeWidthPer = json.getInt("widgetpref_strokewidth_per")/10.0f;
                linePaint.setStrokeWidth(strokeWidthPer*(viewHeight / 100));
            }else {
                strokeWidthPer = 0.5f;
                linePaint.setStrokeWidth(0.5f * (viewHeight / 100));
            }
            if(json.has("widgetpref_showattitudeindicator"))
                showIndicator = json.getBoolean("widgetpref_showattitudeindicator");
            else
                showIndicator = true;
            if(json.has("widgetpref_attitudeindicatorsize"))
                indicatorSizeRatio = (float)json.getInt("widgetpref_attitudeindicatorsize")/100.0f;
            else
                indicatorSizeRatio = 0.9f;
            if (json.has("widgetpref_visiblepitch")) {
                // Clamped to 10..100 degrees, which also keeps the divisor used for
                // pixelsPerDegree non-zero.
                visiblePitch = GeometryUtils.clampInt(json.getInt("widgetpref_visiblepitch"),10, 100);

            } else {
                visiblePitch = 35;
            }
            // Before the first size is known, onSizeChanged computes these values instead.
            if(viewHeight > 0) {
                pixelsPerDegree = this.viewHeight / visiblePitch;
                pitchZeroDist = getPitchZeroDist();
            }
            if(json.has("widgetpref_centerhorizon"))
                centerHorizon = json.getBoolean("widgetpref_centerhorizon");
            else
                centerHorizon = defaultCenterHorizon;
            // Must run after centerHorizon changes and before pitchZeroDist is recomputed, because
            // getPitchZeroDist reads pitchRatio.
            updatePitchRatio();
            pitchZeroDist = getPitchZeroDist();

            if(json.has("widgetpref_roundcorners")) {
                roundCorners = json.getInt("widgetpref_roundcorners");
            }else{
                roundCorners = 0;
            }

            updateClipPath();

            if (sizer != null)
                resize = sizer.readRatioPreference(json);

            if(showIndicator){
                if (!hasAttitudeView()) {
                    addAttitudeView();
                    // Forces the next setData to push the current angles to the new child.
                    resetLastAngles();
                }
            }else{
                if (hasAttitudeView()) {
                    removeView(attitudeView);
                    attitudeView = null;
                }
            }

            if(hasAttitudeView()){
                layoutAttitudeView();
                // The child reads the same preference string.
                if(attitudeView.applyPreferences(prefs)){
                    resize = true;
                }
            }

            // Geometry may have changed, so the next data update must redraw even if the angles
            // are unchanged.
            resetLastAngles();
            invalidate();
        } catch (JSONException e) {
            // abort
        }
        return resize;

    }

    /** {@inheritDoc} */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Only clips when corners are enabled; clipPath is built in updateClipPath.
        if(roundCorners > 0)
            canvas.clipPath(clipPath);
        canvas.save();
        // Nothing is painted until a size is known, which sets pixelsPerDegree.
        if (pixelsPerDegree > 0) {
            // Translates first, by the pitch offset plus the zero-pitch shift, then rotates about
            // the view centre. The rectangles reach 2*maxSize to each side and 3*maxSize
            // vertically so the turned fill still covers the view.
            canvas.translate(offsetX, offsetY+pitchZeroDist);
            canvas.rotate(rollDegrees, this.centerX, this.centerY);
            fillPaint.setColor(skyColor);
            canvas.drawRect(-halfSpan, -rectHeight, span, this.centerY, fillPaint);
            fillPaint.setColor(earthColor);
            canvas.drawRect(-halfSpan, this.centerY, span, this.centerY + rectHeight, fillPaint);
            canvas.drawLine(-halfSpan, this.centerY - horizonLineOffset, halfSpan,  this.centerY - horizonLineOffset, linePaint);
        }
        canvas.restore();

    }

    /** {@inheritDoc} */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measures at the 16:11 ratio the sizer was built with.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer
                .getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /** view width */
    private float viewWidth;
    /** view height */
    private float viewHeight;
    /** minimum dimension of the gauge */
    private float minSize;
    /** maximum dimension of the gauge */
    private float maxSize;
    /** 2 times the maximum dimension of the gauge */
    private float halfSpan;
    /** span for the background rectangles */
    private float span;
    /** height of the rectangle */
    private float rectHeight;
    /** x center */
    private float centerX;
    /** y center */
    private float centerY;

    /** {@inheritDoc} */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // With w=320 and h=220: maxSize 320, halfSpan 640, span 1280, rectHeight 960, centre
        // (160,110), and about 6.29 px per degree.
        pixelsPerDegree = this.viewHeight/visiblePitch;
        pitchZeroDist = getPitchZeroDist();
        linePaint.setStrokeWidth(strokeWidthPer*(viewHeight / 100));
        minSize = Math.min(viewWidth, viewHeight);
        maxSize = Math.max(viewWidth, viewHeight);
        halfSpan = maxSize * 2;
        span =  halfSpan * 2;
        rectHeight = maxSize * 3;
        centerX = viewWidth / 2.0f;
        centerY = viewHeight / 2.0f;
        layoutAttitudeView();
        // New geometry makes the last stored angles stale.
        resetLastAngles();
        updateClipPath();
    }

    /**
     * Ignores any store that is not a FlightDataStore.
     */
    public void setData(DataStore data){

        if(data instanceof FlightDataStore){
            final FlightDataStore flightData = (FlightDataStore)data;

            // Both values are converted to degrees despite their names; pitch is negated so that
            // nose-up moves the horizon down.
            float rollRadians = (float)Math.toDegrees(flightData.AttitudeIndicatorRoll_Radians());
            float pitchRadians = -(float)Math.toDegrees(flightData.AttitudeIndicatorPitch_Radians());
            rollDegrees = rollRadians;
            boolean pitchDegreeChanged = false;
            boolean rollDegreeChanged = false;
            // Changes under 0.25 degrees on both axes skip redraw and child updates.
            if (Math.abs(lastPitchDegrees - pitchRadians) >= 0.25f) {
                pitchDegreeChanged = true;
            }
            if (Math.abs(lastRollDegrees - rollRadians) >= 0.25f) {
                rollDegreeChanged = true;
            }


            if (rollDegreeChanged || pitchDegreeChanged) {
                // Shifts along the direction perpendicular to the rolled horizon. At roll 0,
                // cos(90°)=0 and sin(90°)=1, so a pitch of 10 at 6.29 px per degree moves the
                // horizon 62.9 px down.
                float pitchPixels = pixelsPerDegree*pitchRadians;
                offsetX = (float) (pitchPixels*Math.cos(Math.toRadians(rollDegrees+90)));
                offsetY = (float) (pitchPixels*Math.sin(Math.toRadians(rollDegrees + 90)));
                lastRollDegrees = rollRadians;
                lastPitchDegrees = pitchRadians;
                invalidate();

                if (attitudeView != null) {
                    // Horizon centre in this view's coordinates, including the zero-pitch shift,
                    // converted to the child's space before it is passed on.
                    PointF p = new PointF(centerX + offsetX, centerY + offsetY + pitchZeroDist);
                    offsetToLocal(p);
                    attitudeView.applyFlightData(data, pixelsPerDegree, p, pitchDegreeChanged);
                }

            }
        }
    }
}
