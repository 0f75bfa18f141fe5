/*
 * Draws a needle gauge whose scale image and up to two needle images are user-chosen files. These
 * images load in the background, and the gauge counts as ready once all three loads have reported
 * back. applyPreferences parses a JSON settings string into value and angle ranges, pivot
 * geometry, a unit, a divider and an optional table of non-linear anchors. It must run before
 * setData does anything, because setData returns early until settingsLoaded is set. setData reads
 * one value from the data store according to the gauge type, converts and divides it, and
 * valueToAngle turns it into a needle rotation. While the gauge is selected, renderToCanvas
 * overlays guide lines and labels that show how values map onto angles on the face.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataReceiver;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.ImageFragment;

import app.input.Highlightable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most drawing and needle handling comes from BaseGauge. This class supplies the image loading
 * through the bitmap hooks, the settings parsing and the mapping from values to angles.
 */
public class NeedleGaugeView extends BaseGauge implements Highlightable, ImageFragment, JsonPreferenceReceiver, DataSink, DataReceiver  {
    /**
     * Each task field holds the most recent load for one image id: needleTask for id 1,
     * needle2Task for id 2 and scaleTask for id 3. loadImage cancels the old task before it
     * replaces it.
     */
    private app.util.UserImageLoadTask needleTask = null;
    private app.util.UserImageLoadTask needle2Task = null;
    private app.util.UserImageLoadTask scaleTask = null;
    // Gauge types: 0 speed, 1 rpm, 2 water temp, 3 fuel, 4 oil pressure, 5 oil temp, 6 turbo pressure,
    // 7 AdBlue, 8 air pressure, 9 battery voltage, 10 indicated airspeed, 11 vertical speed, 12 heading
    private int gaugeType;
    /**
     * These are file names in the user_images directory. An empty string means no image, and
     * loadImage then marks that slot as loaded at once.
     */
    private String scaleImage;
    private String needleImage;
    private String needle2Image;
    /**
     * Angles are in degrees and values are in the gauge's display unit. applyPreferences keeps
     * each start below its end, and the angles at least 0.01 apart.
     */
    private float angleStart, angleEnd;
    private float valueStart, valueEnd;
    /**
     * needleRelHeight is a fraction between 0.1 and 1, read from a percentage such as 45, which
     * gives 0.45.
     */
    private float needleRelHeight;
    /**
     * pivotY is 1 minus the configured percentage divided by 100, so it can range from 1 down to
     * -2. pivotCentered is true only when the settings lack widgetpref_needlepivoty, and it turns
     * the guide lines by 180 degrees.
     */
    private float pivotY;
    private boolean pivotCentered;

    /**
     * needleX and needleY are fractions of the view between 0 and 1. The needle3 values stay at
     * their constructor values, because applyPreferences only reads them.
     */
    private float needleX, needleY, needle3X, needle3Y;
    private float needle3Scale;
    private boolean debugDraw;
    private boolean predividerEnabled;
    /**
     * predivider lies between 1 and 1000, and a value above 1 turns on division of each reading.
     * For example, 6000 rpm with a predivider of 1000 becomes 6.
     */
    private int predivider;
    private int viewHeight;
    private Paint paint;
    /**
     * setData ignores all data until applyPreferences has set this flag.
     */
    private boolean settingsLoaded;
    /**
     * Keys are values and entries are angles, kept in insertion order. valueToAngle walks the
     * entries in that order, so anchors only interpolate correctly when their values ascend.
     */
    private LinkedHashMap nonLinearScale;
    private int unitType;
    /**
     * dataReceived becomes true on the first setData call. hasData is recomputed on every call,
     * and renderToCanvas uses both to decide whether to draw the guides.
     */
    private boolean dataReceived;
    protected boolean hasData;
    private boolean selected;
    private boolean useEngineRpm;
    /**
     * These three flags belong to image ids 1, 2 and 3 in that order, and isDataReady requires all
     * three.
     */
    private boolean needleLoaded;
    private boolean needle2Loaded;
    private boolean needle3Loaded;
    /**
     * headingSource is 1 only when the settings ask for it and hasHeadingDrift is set. Otherwise
     * it is 0, and setData reads the plain heading.
     */
    private int headingSource;
    private boolean hasHeadingDrift;
    private boolean useProprpm;
    /**
     * engineIndex is clamped to 0..3 and indexes the per-engine rpm arrays in setData.
     */
    private int engineIndex;

    /**
     * Returns the settings with widgetpref_needlepivoty set to 90 when that key is absent, and
     * leaves any existing value alone. Null or empty input becomes
     * "{"widgetpref_needlepivoty":90}". If parsing throws, the original string is returned
     * unchanged.
     */
    public static String withDefaults(String settings) {
        try {
            JSONObject json;
            if (!TextUtils.isEmpty(settings)) {
                json = app.util.JsonUtils.parseJsonObject(settings);
            }
            else
                json = new JSONObject();

            // Because this key then exists, applyPreferences leaves pivotCentered false and
            // computes pivotY as 1 - 0.9 = 0.1.
            if(!json.has("widgetpref_needlepivoty")) {
                json.put("widgetpref_needlepivoty", 90);
            }
            settings = json.toString();
        } catch (JSONException e) {
            // Do nothing --> return original param
        }
        return settings;
    }

    /**
     * Returns true as soon as any of the three image keys holds a non-empty name. It returns false
     * for null, for unparsable JSON, or when all three are absent or empty.
     */
    public static boolean hasImages(String preferenceString) {
        if(preferenceString == null) return false;
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(preferenceString);
            if(json.has("widgetpref_imagescale") && !TextUtils.isEmpty(json.getString("widgetpref_imagescale"))) return true;
            if(json.has("widgetpref_imageneedle") && !TextUtils.isEmpty(json.getString("widgetpref_imageneedle"))) return true;
            if(json.has("widgetpref_imageneedle2") && !TextUtils.isEmpty(json.getString("widgetpref_imageneedle2"))) return true;
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Collects the value of each image key that is present, in the order scale, needle, needle2,
     * and includes empty names. Null input gives an empty list, and a parse error returns whatever
     * was collected before it.
     */
    public static List getImageNames(String preferenceString) {
        if(preferenceString == null) return new ArrayList<String>() {};
        List<String> result = new ArrayList<>();
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(preferenceString);
            if (json.has("widgetpref_imagescale"))
                result.add(json.getString("widgetpref_imagescale"));
            if (json.has("widgetpref_imageneedle"))
                result.add(json.getString("widgetpref_imageneedle"));
            if (json.has("widgetpref_imageneedle2"))
                result.add(json.getString("widgetpref_imageneedle2"));
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Maps a gauge type to its default unit code and returns -1 for types without a case, such as
     * 1, 3, 7 and 12. applyPreferences uses this when the settings name no unit.
     */
    public static int gaugeTypeToUnit(int gaugeType) {
        int unit = -1;
        switch (gaugeType) {
            case 0:
                unit = 3;
                break;
            case 2:
                unit = 0;
                break;
            case 5:
                unit = 0;
                break;
            case 4:
                unit = 6;
                break;
            case 6:
                unit = 6;
                break;
            case 8:
                unit = 7;
                break;
            case 9:
                unit = 29;
                break;
            case 10:
                unit = 53;
                break;
            case 11:
                unit = 56;
                break;
        }
        return unit;
    }

    /**
     * Converts a display value to a needle angle. The value is first clamped to the value range.
     * With at least two anchors it is interpolated between the neighbouring anchors, otherwise
     * across the whole range, and the result is finally shifted by 180 degrees modulo 360.
     */
    private float valueToAngle(float value) {
        if(value < valueStart) value = valueStart;
        else if(value > valueEnd) value = valueEnd;
        float angle = 0.0f;
        // The map holds at least two entries whenever non-linear anchors were parsed, because
        // applyPreferences always adds the start and end anchors.
        if(nonLinearScale.size() > 1) {
            Map.Entry<Float, Float> last = null;
            boolean found = false;
            // Find the matching range for the value
            Iterator it = nonLinearScale.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry<Float, Float> el = (Map.Entry)it.next();
                // The first key that is at least the value closes the range. For anchors 0=60,
                // 100=200 and 300=300, a value of 50 interpolates between 0→60 and 100→200, and a
                // value of exactly 0 takes 60 directly.
                if(value <= el.getKey()) {
                    if(last != null) {
                        // NonLin-Interpolation
                        angle = app.util.GeometryUtils.mapRange(value, last.getKey(), el.getKey(), last.getValue(), el.getValue());
                    }
                    else {
                        // Use angle directly for first value in list
                        angle = el.getValue();
                    }
                    found = true;
                    break;
                }
                // The current entry becomes the lower bound for the next pass, so after the loop
                // it holds the last anchor.
                last = el;
            }
            // If there is no range found use the angle of the last anchor
            if(!found) {
                angle = last != null ? last.getValue() : app.util.GeometryUtils.mapRange(value, valueStart, valueEnd, angleStart, angleEnd);
            }
        }
        else {
            // Linear-Interpolation
            angle = app.util.GeometryUtils.mapRange(value, valueStart, valueEnd, angleStart, angleEnd);
        }
        // The 180 degree shift is taken back by the callers, which subtract 180 before setting the
        // rotation. For example, 300 becomes 120 here, and the needle rotation becomes -60.
        angle = (angle+180) % 360;
        return angle;
    }

    /**
     * Builds a gauge for a given type and button code on top of the defaults from the
     * three-argument constructor. A hold code selects per-engine rpm. Type 12 switches on compass
     * mode and reads the heading-drift flag from the code.
     */
    public NeedleGaugeView(Context context, int gaugeType, int buttonCode) {
        this(context, null, 0);
        this.gaugeType = gaugeType;
        useEngineRpm = ButtonCodes.isHoldCode(buttonCode);
        if(this.gaugeType == 12) {
            compassMode = true;
            app.util.FlagSet fset = new app.util.FlagSet(buttonCode);
            hasHeadingDrift = fset.hasFlag(339);
        }
    }

    /**
     * Sets the defaults for every field. applyPreferences later overwrites most of them with
     * values from the settings or with its own per-type defaults.
     */
    public NeedleGaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleImage = "";
        needleImage = "";
        needle2Image = "";
        valueStart = 0.0f;
        valueEnd = 300.0f;
        angleStart = 60.0f;
        angleEnd = 300.0f;
        gaugeType = 0;
        needleRelHeight = 0.45f;
        pivotY = 0.9f;
        needleY = 0.5f;
        needleX = 0.5f;
        needle3Scale = 1.0f;
        needle3X = 0.5f;
        needle3Y = 0.5f;
        debugDraw = true;
        predividerEnabled = false;
        predivider = 1;
        settingsLoaded = false;
        pivotCentered = false;
        nonLinearScale = new LinkedHashMap();
        unitType = 3;
        dataReceived = false;
        hasData = false;
        selected = false;
        useEngineRpm = false;
        needleLoaded = false;
        needle2Loaded = false;
        needle3Loaded = false;
        headingSource = 0;
        hasHeadingDrift = false;
        useProprpm = false;
        engineIndex = 0;
    }

    /**
     * Creates the paint only once, with sizes based on the view size at that time. onSizeChanged
     * later updates only the text size, not the stroke width.
     */
    private void initPaint() {
        if(paint != null) return;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(viewWidth*0.007f);
        paint.setTextSize(viewHeight * 0.06f);
        paint.setColor(Color.RED);
    }

    /**
     * Called when an asynchronous load started by loadImage finishes. Ids 1, 2 and 3 are the ids
     * passed by createBackgroundBitmap, getNeedleBitmap and createNeedle2Bitmap, and each sets one
     * of the three flags that isReady checks.
     */
    @Override
    public void onBitmapLoaded(int id, Bitmap bitmap) {
        // Any other id is ignored and leaves isDataReady unchanged.
        switch (id) {
            case 1:
                setBackgroundBitmap(bitmap);
                needleLoaded = true;
                break;
            case 2:
                setNeedleBitmap(bitmap);
                needle2Loaded = true;
                break;
            case 3:
                setNeedle2Bitmap(bitmap);
                needle3Loaded = true;
                break;
        }
    }

    @Override
    public void onBitmapReady(int id, Bitmap bitmap) {
        // Not needed here - bitmaps are applied in onBitmapLoaded
    }

    /**
     * The needle's original size comes from the cached image bounds, or is 1 by 1 when there is no
     * image or the bounds cannot be read.
     */
    @Override
    protected Pair<Integer, Integer> getOriginalBitmapSizeNeedle() {
        return getNeedleSize(needleImage);
    }

    @Override
    protected boolean isNeedleDeferred() {
        return true;
    }

    @Override
    protected boolean hasNeedle2Resource() {
        // Use second needle only if image is set
        return !TextUtils.isEmpty(needle2Image);
    }

    @Override
    protected Bitmap createBackgroundBitmap(int width, int height) {
        // createBackgroundBitmap returns null and starts an asynchronous load with id 1. The
        // bitmap arrives later through onBitmapLoaded, which calls setBackgroundBitmap.
        loadImage(scaleImage, width, height, 1);
        return null;
    }

    @Override
    protected Bitmap getNeedleBitmap(int width, int height) {
        // Like the background, the needle returns null and loads asynchronously, here with id 2.
        loadImage(needleImage, width, height, 2);
        return null;
    }

    @Override
    protected Pair<Integer, Integer> getOriginalBitmapSizeNeedle2() {
        return getNeedleSize(needle2Image);
    }

    @Override
    protected boolean isBackgroundDeferred() {
        return true;
    }

    @Override
    protected boolean isNeedle2Deferred() {
        return true;
    }

    @Override
    protected Bitmap createNeedle2Bitmap(int width, int height) {
        // The second needle follows the same pattern with id 3, and only when hasNeedle2Resource
        // allows it.
        loadImage(needle2Image, width, height, 3);
        return null;
    }

    @Override
    protected void onSizeChanged(final int neww, final int newh, final int oldw, final int oldh) {
        super.onSizeChanged(neww, newh, oldw, oldh);
        // Cache the view height, text size is relative to it
        viewHeight = newh;
        if(paint != null) {
            paint.setTextSize(viewHeight * 0.06f);
        }
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        // Guides appear only while the gauge is selected, and then either when hasData is true or
        // when no data has arrived yet and debugDraw is on.
        boolean showText = selected && (hasData || (!dataReceived && debugDraw));
        // Draw some lines/angles to prepare in-design
        super.drawGauge(canvas);
        if(showText) {
            initPaint();
            paint.setColor(Color.RED);
            // The red lines cross at the needle pivot: one horizontal line at the pivot ratio and
            // one vertical line at the centre ratio.
            canvas.drawLine(0.0f, viewHeight * needlePivotRatio, viewWidth, viewHeight * needlePivotRatio, paint);
            canvas.drawLine(viewWidth * needleCenterXRatio, 0.0f, viewWidth * needleCenterXRatio, viewHeight, paint);
            paint.setColor(Color.GREEN);
            // Guide angles get 90 degrees added, plus 180 degrees when the pivot is centred. This
            // lines them up with the angle convention used for the needle.
            float offset = pivotCentered ? 180 : 0;
            PointF middle = new PointF(viewWidth * needleCenterXRatio, viewHeight * needlePivotRatio);
            // Interior anchors are drawn only when there are more than two entries, that is, at
            // least one anchor between the start and the end.
            if(nonLinearScale != null && nonLinearScale.size()>2) {
                int i = 0;
                for (Map.Entry<Float, Float> el : ((Set<Map.Entry<Float, Float>>)nonLinearScale.entrySet())) {
                    i++;
                    if(i == 1 || i == nonLinearScale.size()) continue; // Exclude begin and end, because this will be the "main" scale
                    paint.setAlpha(140);
                    float value = el.getKey();
                    float angle = el.getValue();
                    // Each guide runs from the pivot to half the shorter side of the view.
                    float len = Math.min(viewWidth, viewHeight) / 2.0f;
                    PointF end = app.util.ViewGraphicsUtils.pointOnCircle(middle, len, angle + 90 + offset);
                    canvas.drawLine(middle.x, middle.y, end.x, end.y, paint);
                    canvas.save();
                    float strW = paint.getStrokeWidth();
                    float strS = paint.getTextSize();
                    // The label is drawn with a thinner stroke and smaller text, and both are put
                    // back afterwards so the next line uses the original sizes.
                    paint.setStrokeWidth(strW * 0.25f);
                    paint.setTextSize(strS * 0.65f);
                    String valueAng = angle + "\u00B0 : " + value;
                    Rect bounds = new Rect();
                    paint.getTextBounds(valueAng, 0, valueAng.length(), bounds);
                    float heightOffset = bounds.height() * 0.6f;
                    // The extra 180 degrees turns the label so it reads outward along the
                    // start-side guide. The end label at 401 omits it and is shifted left by its
                    // own width instead.
                    canvas.rotate(angle + 90 + offset + 180, end.x, end.y);
                    canvas.drawText(valueAng, end.x, end.y - heightOffset, paint);
                    canvas.restore();
                    paint.setStrokeWidth(strW);
                    paint.setTextSize(strS);
                    paint.setAlpha(255);
                }
            }
            // The start and end guides are always drawn and labelled with "angle° : value", taken
            // from the current settings.
            PointF start = app.util.ViewGraphicsUtils.pointOnCircle(middle, Math.min(viewWidth, viewHeight) / 2.0f, angleStart + 90 + offset);
            canvas.drawLine(middle.x, middle.y, start.x, start.y, paint);
            canvas.save();
            float strWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(strWidth * 0.35f);
            String valueAndAngle = angleStart + "\u00B0 : " + valueStart;
            String valueAndAngle2 = angleEnd + "\u00B0 : " + valueEnd;
            Rect bounds = new Rect();
            paint.getTextBounds(valueAndAngle, 0, valueAndAngle.length(), bounds);
            float heightOffset = bounds.height() * 0.6f;
            canvas.rotate(angleStart + 90 + offset + 180, start.x, start.y);
            canvas.drawText(valueAndAngle, start.x, start.y - heightOffset, paint);
            canvas.restore();
            bounds = new Rect();
            paint.getTextBounds(valueAndAngle2, 0, valueAndAngle2.length(), bounds);
            heightOffset = bounds.height() * 0.6f;
            canvas.save(); // second save() after a restore()
            PointF end = app.util.ViewGraphicsUtils.pointOnCircle(middle, Math.min(viewWidth, viewHeight) / 2.0f, angleEnd + 90 + offset);
            canvas.rotate(angleEnd + 90 + offset, end.x, end.y);
            canvas.drawText(valueAndAngle2, end.x - bounds.width(), end.y - heightOffset, paint);
            canvas.restore();
            // The stroke width is restored before the end line, so that line matches the start
            // line.
            paint.setStrokeWidth(strWidth);
            canvas.drawLine(middle.x, middle.y, end.x, end.y, paint);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, int overlayWidth, int overlayHeight, float centerX, float centerY) {
    }

    /**
     * Rebuilds all gauge settings from a JSON string. Missing keys reset to their defaults, except
     * the image names and, for some types, valueEnd, which keep their earlier values. Afterwards
     * the method either reloads the images or lays out the needles again. It always returns false,
     * including for null input, and a JSONException stops parsing wherever it occurs.
     */
    @Override
    public boolean applyPreferences(String prefString) {
        if (prefString == null) {
            return false;
        }
        boolean reloadImage = false;
        boolean needsLayout = false;
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(prefString);
            if(json.has("widgetpref_useproprpm"))
                useProprpm = json.getBoolean("widgetpref_useproprpm");
            else
                useProprpm = false;
            if(json.has("widgetpref_engineindex")) {
                int index = json.getInt("widgetpref_engineindex");
                // The index is clamped into 0..3 because setData uses it to index the engine
                // arrays directly.
                engineIndex = app.util.GeometryUtils.clampInt(index, 0, 3);
            }
            else
                engineIndex = 0;
            if(json.has("widgetpref_headingsource")) {
                String headingSourceStr = json.getString("widgetpref_headingsource");
                switch (headingSourceStr) {
                    case "1":
                        // A drift heading is chosen only for gauges built with the drift flag. Any
                        // other string falls back to source 0.
                        headingSource = hasHeadingDrift ? 1 : 0;
                        break;
                    case "0":
                    default:
                        headingSource = 0;
                        break;
                }
            }
            else
                headingSource = 0;
            // Only a changed image name triggers a reload, so applying the same settings again
            // keeps the bitmaps that are already loaded.
            if(json.has("widgetpref_imagescale")) {
                String newScale = json.getString("widgetpref_imagescale");
                if (!newScale.equals(scaleImage)) {
                    reloadImage = true;
                    scaleImage = newScale;
                }
            }
            if(json.has("widgetpref_imageneedle")) {
                String newNeedle = json.getString("widgetpref_imageneedle");
                if (!newNeedle.equals(needleImage)) {
                    reloadImage = true;
                    needleImage = newNeedle;
                }
            }
            if(json.has("widgetpref_imageneedle2")) {
                String newNeedle = json.getString("widgetpref_imageneedle2");
                if (!newNeedle.equals(needle2Image)) {
                    reloadImage = true;
                    needle2Image = newNeedle;
                }
            }
            // Angles are read as whole numbers. Type 12 defaults to a full 0..360 circle, and
            // every other type defaults to 60..300.
            if(json.has("widgetpref_anglestart"))
                angleStart = json.getInt("widgetpref_anglestart");
            else
                angleStart = (gaugeType != 12) ? 60.0f : 0.0f;
            if(json.has("widgetpref_angleend"))
                angleEnd = json.getInt("widgetpref_angleend");
            else
                angleEnd = (gaugeType != 12) ? 300.0f : 360.0f;
            if(json.has("widgetpref_valuestart"))
                valueStart = json.getInt("widgetpref_valuestart");
            else {
                switch (gaugeType) {
                    case 1:
                        valueStart = 0.0f;
                        break;
                    case 2:
                        valueStart = 60.0f;
                        break;
                    case 5:
                        valueStart = 60.0f;
                        break;
                    case 9:
                        valueStart = 18.0f;
                        break;
                    case 10:
                        valueStart = 0.0f;
                        break;
                    case 11:
                        valueStart = -20.0f;
                        break;
                    case 12:
                        valueStart = 0.0f;
                        break;
                    default:
                        valueStart = 0.0f;
                        break;
                }
            }
            // The type codes here are the same as those in the gaugeType comment, and the defaults
            // give each type a typical range.
            if(json.has("widgetpref_valueend"))
                valueEnd = json.getInt("widgetpref_valueend");
            else {
                // Other gauge types keep their previous value end
                switch (gaugeType) {
                    case 0:
                        valueEnd = 300.0f;
                        break;
                    case 1:
                        valueEnd = 8500.0f;
                        break;
                    case 2:
                        valueEnd = 120.0f;
                        break;
                    case 5:
                        valueEnd = 120.0f;
                        break;
                    case 4:
                        valueEnd = 10.0f;
                        break;
                    case 3:
                        valueEnd = 1.0f;
                        break;
                    case 7:
                        valueEnd = 1.0f;
                        break;
                    case 8:
                        valueEnd = 12.0f;
                        break;
                    case 9:
                        valueEnd = 32.0f;
                        break;
                    case 11:
                        valueEnd = 20.0f;
                        break;
                    case 12:
                        valueEnd = 360.0f;
                        break;
                }
            }
            // These guards keep mapRange away from an empty value range or a zero span of angles.
            // For example, a start and end of 50 and 50 become 50 and 51.
            if(valueEnd <= valueStart) valueEnd = valueStart+1.0f;
            if(Math.abs(angleEnd - angleStart) < 0.01f) angleEnd = angleStart+1.0f;
            if(json.has("widgetpref_unittype")) {
                // Types 10 and 11 fall back to unit 14 when the name cannot be parsed, and all
                // other types fall back to unit 3.
                if(gaugeType == 10 || gaugeType == 11)
                    unitType = app.util.UnitConverter.parseUnitName(json.getString("widgetpref_unittype"), 14);
                else
                    unitType = app.util.UnitConverter.parseUnitName(json.getString("widgetpref_unittype"), 3);
            }
            else unitType = -1;
            // This covers both a missing unit key and a parse result of -1, and may still leave -1
            // for types without a default unit.
            if(unitType == -1) unitType = gaugeTypeToUnit(gaugeType);
            if(json.has("widgetpref_needlerelheight")) {
                needleRelHeight = app.util.GeometryUtils.clamp(json.getInt("widgetpref_needlerelheight") / 100.0f, 0.1f, 1.0f);
            }
            else needleRelHeight = 0.45f;
            if(json.has("widgetpref_needlepivoty")) {
                pivotCentered = false;
                // The value is read as a percentage of the view height measured from the bottom.
                // For example, 150 gives pivotY = 1 - 1.5 = -0.5, and the 0..3 clamp limits the
                // result to between -2 and 1.
                pivotY = 1.0f - app.util.GeometryUtils.clamp(json.getInt("widgetpref_needlepivoty") / 100.0f, 0.0f, 3.0f);
            }
            else {
                pivotCentered = true;
                pivotY = 0.9f;
            }
            if(json.has("widgetpref_needleypos")) {
                needleY = app.util.GeometryUtils.clamp(json.getInt("widgetpref_needleypos") / 100.0f, 0.0f, 1.0f);
            }
            else needleY = 0.5f;
            if(json.has("widgetpref_needlexpos")) {
                needleX = app.util.GeometryUtils.clamp(json.getInt("widgetpref_needlexpos") / 100.0f, 0.0f, 1.0f);
            }
            else needleX = 0.5f;
            if(json.has("widgetpref_debugdraw")) {
                debugDraw = json.getBoolean("widgetpref_debugdraw");
            }
            else debugDraw = (gaugeType != 12);
            if(json.has("widgetpref_predivider")) {
                predivider = app.util.GeometryUtils.clampInt(json.getInt("widgetpref_predivider"), 1, 1000);
            }
            else predivider = 1;
            predividerEnabled = predivider > 1;
            // The map is rebuilt from scratch on each call, so anchors from earlier settings never
            // linger.
            nonLinearScale.clear();
            if(json.has("widgetpref_nonlinscale")) {
                try {
                    // Add absolute values
                    nonLinearScale.put(valueStart, angleStart);
                    String linScale = json.getString("widgetpref_nonlinscale");
                    String[] anchors = linScale.split(",");
                    if(anchors.length > 0) {
                        for(String anchor : anchors) {
                            String[] valAng = anchor.split("=");
                            if(valAng.length == 2) {
                                float value = Float.parseFloat(valAng[0]);
                                float angle = Float.parseFloat(valAng[1]);
                                if(Math.abs(value-valueStart) > 0.01f && Math.abs(value-valueEnd) > 0.01f)
                                    nonLinearScale.put(value, angle);
                            }
                        }
                    }
                    // Add absolute values
                    nonLinearScale.put(valueEnd, angleEnd);
                }
                catch(NumberFormatException ex) {
                    // A single malformed number discards the whole table, so valueToAngle falls
                    // back to linear mapping.
                    nonLinearScale.clear();
                }
            }
            settingsLoaded = true;
            // Existing needles get updated and need a new layout, new ones are created
            if(hasNeedleView()) {
                needsLayout = true;
                setNeedlePivot(needleRelHeight, pivotY, needleY, needleX);
            }
            else {
                ensureNeedleViewWithPivot(0, needleRelHeight, pivotY, needleY, needleX);
                setNeedleRotation(valueToAngle(0) - 180.0f);
            }
            if(hasNeedle3View()) {
                needsLayout = true;
                setNeedle3Pivot(needle3Scale, needle3X, needle3Y);
            }
            else {
                ensureNeedle3ViewWithPivot(0, needle3Scale, needle3X, needle3Y);
                setNeedle3Rotation(valueToAngle(0) - 180.0f);
            }
        } catch (JSONException e) {
            // Do nothing --> just ignore
        }
        // A reload clears all three ready flags before updateBitmaps, so isDataReady stays false
        // until every load reports back again.
        if(reloadImage) {
            needleLoaded = false;
            needle2Loaded = false;
            needle3Loaded = false;
            updateBitmaps();
        }
        else if(needsLayout)
            layoutNeedles();
        return false;
    }

    /**
     * Returns the cached bounds of the file in user_images. An empty name, or any exception while
     * reading the bounds, gives 1 by 1.
     */
    private Pair<Integer, Integer> getNeedleSize(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            try {
                app.util.ImageCache cache = new app.util.ImageCache(getContext()).setFileName(filename).setDirectoryName("user_images");
                return cache.getCachedBounds();
            } catch (Exception e) {
            }
        }
        return new Pair<>(1, 1);
    }

    /**
     * Starts a background load for image slot id and always returns null. The result arrives later
     * through onBitmapLoaded.
     */
    private Bitmap loadImage(String imageFileName, int width, int height, final int id) {
        // A zero or negative size starts nothing and leaves the ready flags unchanged.
        if(width <= 0 || height <= 0) return null;
        // With no file name there is nothing to wait for, so the slot is marked ready immediately.
        if(TextUtils.isEmpty(imageFileName)) {
            if(id == 1) {
                needleLoaded = true;
            }
            else if(id == 2) {
                needle2Loaded = true;
            }
            else if(id == 3) {
                needle3Loaded = true;
            }
            return null;
        }
        // Targets wider than 800 pixels load at half size in both directions, so a 1200 by 900
        // request becomes 600 by 450.
        final boolean sampling = (width > 800);
        try {
            int wi = sampling ? width / 2 : width;
            int wh = sampling ? height / 2 : height;
            if(id==1){
                needleLoaded = false;
                // Cancelling the earlier task for the same slot lets only the newest request
                // deliver a bitmap, provided the task honours cancellation.
                if (needleTask != null) {
                    needleTask.cancel(true);
                }
                needleTask = new app.util.UserImageLoadTask(this, imageFileName, wi, wh, id);
                needleTask.executeOnExecutor(app.util.AsyncExecutors.executor);
            }
            else if(id==2){
                needle2Loaded = false;
                if (needle2Task != null) {
                    needle2Task.cancel(true);
                }
                needle2Task = new app.util.UserImageLoadTask(this, imageFileName, wi, wh, id);
                needle2Task.executeOnExecutor(app.util.AsyncExecutors.executor);
            }
            else if(id==3){
                needle3Loaded = false;
                if (scaleTask != null) {
                    scaleTask.cancel(true);
                }
                scaleTask = new app.util.UserImageLoadTask(this, imageFileName, wi, wh, id);
                scaleTask.executeOnExecutor(app.util.AsyncExecutors.executor);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public boolean isDataReady() {
        return needleLoaded && needle2Loaded && needle3Loaded;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needleTask != null) {
            needleTask.cancel(true);
            needleTask = null;
        }
        if (needle2Task != null) {
            needle2Task.cancel(true);
            needle2Task = null;
        }
        if (scaleTask != null) {
            scaleTask.cancel(true);
            scaleTask = null;
        }
    }

    /**
     * Takes one reading per update, chosen by gauge type, converts it to the display unit, applies
     * the predivider and rotates the needle. Nothing happens for a null store or before
     * applyPreferences has run. Types that need a truck or flight store leave the value at 0 when
     * given another store.
     */
    public void setData(DataStore dataStore) {
        if(dataStore == null || !settingsLoaded) return;

        dataReceived = true;
        float value = 0;
        switch (gaugeType) {
            case 0:
                value = Math.abs(app.util.UnitConverter.convert(3, unitType, dataStore.getSpeedometerSpeed()));
                break;
            case 1:
                // Per-engine rpm comes from the flight store only when the gauge was built with a
                // hold code. Otherwise the generic rpm is used.
                if(useEngineRpm && dataStore instanceof FlightDataStore) {
                    if(useProprpm)
                        value = ((FlightDataStore)dataStore).mPropRpms()[engineIndex];
                    else
                        value = ((FlightDataStore)dataStore).mEngineRpms()[engineIndex];
                }
                else
                    value = dataStore.mRpm();
                break;
            case 12:
                float heading;
                if(headingSource != 1)
                    heading = dataStore.mHeading();
                else if(dataStore instanceof FlightDataStore)
                    heading = ((FlightDataStore)dataStore).mHeadingWithDrift();
                else
                    break;
                // The heading is reversed so the dial turns against it. For example, a heading of
                // 90 gives 270, and 0 or 360 both give 0.
                value = (360.0f - heading)%360;
                break;
            case 2:
                value = app.util.UnitConverter.convert(0, unitType, dataStore.mWaterTempCelsius());
                break;
            case 5:
                value = app.util.UnitConverter.convert(0, unitType, dataStore.mOilTempCelsius());
                break;
            case 4:
                value = app.util.UnitConverter.convert(7, unitType, dataStore.mOilPressureKpa());
                break;
            case 6:
                value = app.util.UnitConverter.convert(6, unitType, dataStore.mTurboPressure());
                break;
            case 3:
                value = dataStore.mFuelLevel();
                break;
            case 7:
                if(dataStore instanceof TruckDataStore) value = ((TruckDataStore)dataStore).mAdBlue();
                break;
            case 8:
                if(dataStore instanceof TruckDataStore) value = app.util.UnitConverter.convert(7, unitType, ((TruckDataStore)dataStore).mAirPressureKpa());
                break;
            case 9:
                if(dataStore instanceof TruckDataStore) value = app.util.UnitConverter.convert(29, 29, ((TruckDataStore)dataStore).mBatteryVoltage());
                break;
            case 10:
                if(dataStore instanceof FlightDataStore) value = app.util.UnitConverter.convert(53, unitType, ((FlightDataStore)dataStore).AirspeedIndicated_knots());
                break;
            case 11:
                if(dataStore instanceof FlightDataStore) value = app.util.UnitConverter.convert(57, unitType, ((FlightDataStore)dataStore).VerticalSpeed_ftPerSecond());
                break;
        }
        // The division happens after unit conversion and before clamping, so the value range
        // applies to the divided value.
        if(predividerEnabled && predivider > 0) value /= predivider;
        // hasData is true only when debugDraw is on and the store reports itself empty.
        // renderToCanvas then keeps the guides visible while the gauge is selected.
        hasData = debugDraw && dataStore.isEmpty();
        setNeedleRotation(valueToAngle(value) - 180.0f);
    }

    @Override
    public void setSelection(boolean selected) {
        this.selected = selected;
        // Selected gauges draw all three needles at 75% opacity, and deselecting restores full
        // opacity.
        setNeedleAlpha(selected ? 0.75f : 1.0f);
        setNeedle2Alpha(selected ? 0.75f : 1.0f);
        setNeedle3Alpha(selected ? 0.75f : 1.0f);
    }

}
