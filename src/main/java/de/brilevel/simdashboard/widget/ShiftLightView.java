/*
 * Draws a horizontal row of shift lights, one shape per lamp of a ShiftLightModel, each filled
 * with the paint picked from that lamp's state. The shapes are rounded paths, or ovals when
 * roundLeds is set, and buildLeds recomputes them whenever size, spacing or preferences change;
 * onDraw also rebuilds them if their count no longer matches the model. applyPreferences reads
 * JSON settings for DRS flags, colors, aspect ratio, spacing and the lamp model, and for a fixed
 * set of car ids chooses between rpm-driven manual setup and game-supplied lights. setData feeds
 * each telemetry sample into the model and invalidates only when the model reports a change.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.DriverInfoHelper;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class ShiftLightView extends View implements PreferenceReceiver, JsonPreferenceReceiver, ItemAdjustable {    
    //Colors
    private final static int COLOR_INACTIVE = Color.argb(255, 191, 191, 191);
    private final static int COLOR_LOW = Color.argb(255, 80, 255, 0);
    private final static int COLOR_MIDDLE = Color.argb(255, 255, 0, 0);
    private final static int COLOR_HIGH = Color.argb(255, 0, 115, 255);
    private final static int COLOR_PIT_LIMIT = Color.argb(255, 255, 255, 255);
    private final static int COLOR_BLINK = Color.argb(255, 255, 0, 0);
    /**
     * Created in initPaints, which the constructor always calls, so onMeasure never sees it null;
     * setAspectRatio replaces it.
     */
    private AspectRatioHelper aspectRatio;    

    // Sizes
    private int width, height;
    /**
     * Only overwritten when a valid "w:h" preference is parsed; the defaults match the 33:2 ratio
     * set in initPaints.
     */
    private float ratioWidth = 33, ratioHeight = 2;
    /**
     * Selects which list buildLeds fills: ovals in ledRects when true, rounded paths in ledPaths
     * otherwise. buildLeds clears both lists, so after a build only one of them holds shapes.
     */
    private boolean roundLeds = false;

    //Painters
    private Paint paintInactive = new Paint();
    private Paint paintLow = new Paint();
    private Paint paintMiddle = new Paint();
    private Paint paintHigh = new Paint();
    private Paint paintPitLimit = new Paint();
    private Paint paintBlink = new Paint();

    //Gameplay
    private boolean drsSlowLeds = false,drsActiveOn2nd = false,drsAvailableOn1st = false, manualSetup = true;
    //Current Car Id
    private int carId;
    //LED Size
    private int spacing = 5;
    /**
     * Index i holds the shape for lamp i of the model, so onDraw can pair shapes and lamp states
     * by position.
     */
    private ArrayList ledPaths = new ArrayList();
    private ArrayList ledRects = new ArrayList();
    /**
     * The total lamp count is taken from this model, and every geometry and draw step depends on
     * it.
     */
    private ShiftLightModel lamps = new ShiftLightModel(5, 5, 5, true, true);

    public ShiftLightView(Context context, int carId)
    {
        super(context);
        this.carId = carId;
        initPaints();
    }

    /**
     * Resets spacing to 5 dp, the aspect ratio to 33:2 and every paint to its default color, then
     * builds the shapes. At construction width and height are still 0, so the first shapes have
     * zero height until onSizeChanged rebuilds them.
     */
    public void initPaints()
    {
        // Apply themes
        DensityUtils.initDensity(this);
        spacing = ViewGraphicsUtils.dpToPxRounded(getContext(), 5);
        //Setup default line sizes
        setAspectRatio(33, 2);
        paintInactive.setStyle(Paint.Style.FILL);
        paintInactive.setColor(COLOR_INACTIVE);
        paintLow.setStyle(Paint.Style.FILL);
        paintLow.setColor(COLOR_LOW);
        paintMiddle.setStyle(Paint.Style.FILL);
        paintMiddle.setColor(COLOR_MIDDLE);
        paintHigh.setStyle(Paint.Style.FILL);
        paintHigh.setColor(COLOR_HIGH);
        paintPitLimit.setStyle(Paint.Style.FILL);
        paintPitLimit.setColor(COLOR_PIT_LIMIT);
        paintBlink.setStyle(Paint.Style.FILL);
        paintBlink.setColor(COLOR_BLINK);
        buildLeds();
    }

    private void buildLeds()
    {
        int totalLeds = getLampCount();
        ledPaths.clear();
        ledRects.clear();
        float previousLeft = 0;
        // Every lamp gets the same width. The x position advances by ledWidth plus spacing, so the
        // last lamp ends exactly at the view width.
        float ledWidth = computeLedWidth(width);
        float ledHeight = height;
        // Corner radius is 5% of the height, truncated to whole pixels: a 40 px tall view gives 2
        // px. It is only used for the path shapes.
        int ledRadius = (int) (ledHeight * 0.05f);
        for (int i = 0; i < totalLeds; i++)
        {
            // Left is the left of the current led
            float left = previousLeft;
            if (roundLeds) {
                ledRects.add(new RectF(left, 0, left + ledWidth, ledHeight));
            } else {
                ledPaths.add(ViewGraphicsUtils
                        .createUniformRoundedPath(left, 0, left + ledWidth, ledHeight, ledRadius, ledRadius));
            }
            // Add Spacing to the next one
            previousLeft = previousLeft + (spacing + ledWidth);
        }
    }

    /**
     * Splits the width left over after the gaps: 400 px, 10 lamps and 10 px spacing give (400 -
     * 9*10) / 10 = 31 px per lamp.
     */
    private float computeLedWidth(int totalWidth) {
        int totalLeds = getLampCount();
        return (float) (totalWidth - ((totalLeds - 1) * spacing)) / (float) totalLeds;
    }

    /**
     * Maps a model lamp state to a paint; states 2 to 6 have their own paint, and any other value,
     * such as 0 or 1, falls back to the inactive paint.
     */
    private Paint paintFor(int state) {
        switch (state) {
            case 2:
                return paintLow;
            case 3:
                return paintMiddle;
            case 4:
                return paintHigh;
            case 5:
                return paintPitLimit;
            case 6:
                return paintBlink;
            default:
                return paintInactive;
        }
    }

    public static float parseTextSize(String textsize)
    {
        // 16.5 is passed to FloatParser as the default value.
        return FloatParser.parse(textsize, 16.5f);
    }

    private int getLampCount()
    {
        return lamps.getTotalLeds();
    }

    @Override
    public int computeAdjustment(int position)
    {
        // Returns -1 while the game supplies the lights (manual setup off); otherwise the model
        // computes the adjustment for the position.
        return (!manualSetup) ? -1 : lamps.computeAdjustment(position);
    }

    /**
     * Returns true when a valid aspect ratio was parsed, the lamp model reported changed
     * preferences, automatic setup was forced or roundLeds differs from its value on entry. A
     * JSONException stops parsing at that point, and the settings applied before it are kept.
     */
    @Override
    public boolean applyPreferences(String prefJson)
    {
        if (prefJson == null)
            return false;
        boolean changed = false;
        // Snapshot of roundLeds taken before parsing, compared with the current value at the end.
        boolean roundChanged = roundLeds;
        JSONObject prefsJson;
        try
        {
            prefsJson = JsonUtils.parseJsonObject(prefJson);

            // The DRS flags are nested: a child key is only read when its parent key is present,
            // and a missing parent clears all flags below it. JSON with only
            // widgetpref_drsactiveon2nd leaves all three flags false.
            if(prefsJson.has("widgetpref_drslowleds")) {
                drsSlowLeds = prefsJson.getBoolean("widgetpref_drslowleds");
                if(prefsJson.has("widgetpref_drsavailableon1st")) {
                    drsAvailableOn1st = prefsJson.getBoolean("widgetpref_drsavailableon1st");
                    if(prefsJson.has("widgetpref_drsactiveon2nd")) {
                        drsActiveOn2nd = prefsJson.getBoolean("widgetpref_drsactiveon2nd");
                    } else {
                        drsActiveOn2nd = false;
                    }
                } else {
                    drsAvailableOn1st = false;
                    drsActiveOn2nd = false;
                }
            }else{
                drsSlowLeds = false;
                drsAvailableOn1st = false;
                drsActiveOn2nd = false;
            }


            //Custom Colors of the view
            if (prefsJson.has("widgetpref_lowledcolor"))
            {
                // Unlike the DRS flags, an absent color key leaves the current color in place
                // rather than restoring the default.
                paintLow.setColor(prefsJson.getInt("widgetpref_lowledcolor"));
            }
            if (prefsJson.has("widgetpref_middleledcolor"))
            {
                paintMiddle.setColor(prefsJson.getInt("widgetpref_middleledcolor"));
            }
            if (prefsJson.has("widgetpref_highledcolor"))
            {
                paintHigh.setColor(prefsJson.getInt("widgetpref_highledcolor"));
            }
            if (prefsJson.has("widgetpref_inactiveledcolor"))
            {
                paintInactive.setColor(prefsJson.getInt("widgetpref_inactiveledcolor"));
            }
            if (prefsJson.has("widgetpref_pitlimcolor"))
            {
                paintPitLimit.setColor(prefsJson.getInt("widgetpref_pitlimcolor"));
            }
            if (prefsJson.has("widgetpref_blinkcolor"))
            {
                paintBlink.setColor(prefsJson.getInt("widgetpref_blinkcolor"));
            }

            //Update the aspect ratio
            if (prefsJson.has("widgetpref_aspectratio")) {
                // "16:9" splits into 16 and 9, which are stored in ratioWidth/ratioHeight and used
                // for a new helper. "16:9:1", "16" or "a:b" leave the current ratio untouched. The
                // local width and height shadow the fields of the same name.
                String aspectRatio = prefsJson.getString("widgetpref_aspectratio");
                if (aspectRatio.contains(":")) {
                    String[] split = aspectRatio.split(":");
                    if (split.length == 2) {
                        try {
                            int width = Integer.parseInt(split[0]);
                            int height = Integer.parseInt(split[1]);
                            setAspectRatio(ratioWidth = width, ratioHeight = height);
                            changed = true;
                        } catch (NumberFormatException e) {
                            // Invalid ratio, keep the current one
                        }
                    }
                }
            }
            // The preference is given in dp; without the key the spacing returns to the 5 dp
            // default.
            if (prefsJson.has("widgetpref_space")) {
                int mySpacing = prefsJson.getInt("widgetpref_space");
                spacing = ViewGraphicsUtils.dpToPxRounded(getContext(), mySpacing);
            } else {
                spacing = ViewGraphicsUtils.dpToPxRounded(getContext(), 5);
            }
            // Rebuilt here so new spacing takes effect. A lamp count changed by the model
            // preferences below is caught later by the shape-count check in onDraw.
            buildLeds();

            if (lamps.loadPreferences(prefJson)) {
                changed = true;
            }

            // Only these car ids honour widgetpref_manualsetup, and a missing key means automatic
            // mode. Automatic mode forces a 5/5/5 layout with dynamic range on and blinking off.
            // Every other car id always uses manual setup.
            switch (carId) {
                case 39:
                case 45:
                case 56:
                case 68:
                case 71:
                case 75:
                case 79:
                case 83:
                    if (prefsJson.has("widgetpref_manualsetup")) {
                        manualSetup = prefsJson.getBoolean("widgetpref_manualsetup");
                    } else {
                        manualSetup = false;
                    }
                    if (!manualSetup) {
                        lamps.setLedCounts(5, 5, 5);
                        lamps.setDynamicRange(true);
                        lamps.setBlinkEnabled(false);
                        changed = true;
                    }
                    break;
                default:
                    manualSetup = true;
                    break;
            }

            // Manual setup always ends with dynamic range off, whatever the model preferences set.
            if (manualSetup) {
                lamps.setDynamicRange(false);
            }

        }
        catch (JSONException e)
        {
            // Invalid preferences are ignored
        }
        if (roundChanged != roundLeds) {
            changed = true;
        }
        //Apply changes immediately
        if (!changed)
            invalidate();
        return changed;
    }

    @Override
    public String getWidgetPrefKey()
    {
        return lamps.getWidgetPrefKey();
    }

    /**
     * Only replaces the measuring helper; ratioWidth/ratioHeight and the current layout are left
     * as they are.
     */
    public void setAspectRatio(float w, float h)
    {
        this.aspectRatio = new AspectRatioHelper(w, h);
    }

    /**
     * Draws nothing without lamps. If the shape count differs from the lamp count, for example
     * after the model preferences changed the count or setRoundLEDs switched the shape kind,
     * shapes are rebuilt once. Drawing is skipped if they still do not match.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        int totalLeds = getLampCount();
        if (totalLeds == 0)
        {
            return;
        }
        int shapeCount = roundLeds ? ledRects.size() : ledPaths.size();
        if (totalLeds != shapeCount) {
            buildLeds();
            shapeCount = roundLeds ? ledRects.size() : ledPaths.size();
            if (totalLeds != shapeCount)
                return;
        }
        for (int i = 0; i < lamps.getTotalLeds(); i++)
        {
            int state = lamps.getLedState(i);
            if (roundLeds) {
                canvas.drawOval((RectF) ledRects.get(i), paintFor(state));
            } else {
                canvas.drawPath((Path) ledPaths.get(i), paintFor(state));
            }
        }
    }

    /**
     * The helper supplies the size. For round LEDs the height is replaced by one lamp's width so
     * each oval is a circle: 400 px wide, 10 lamps and 10 px spacing give a height of 31 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);
        int correctWidth = aspectRatio.getMeasuredWidth();
        int correctHeight = aspectRatio.getMeasuredHeight();
        if (roundLeds && getLampCount() > 0) {
            correctHeight = (int) computeLedWidth(correctWidth);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(correctWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(correctHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Keeps the new size for buildLeds, which reads the fields rather than taking parameters.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (w != oldw || h != oldh)
        {
            this.width = w;
            this.height = h;
            buildLeds();
        }
    }

    public void setData(DataStore d)
    {
        // Order matters: the blink state is checked with the pit limiter first, then the DRS
        // indicator mask, then the rev lights. Any step reporting a change triggers one redraw.
        boolean needsDraw = lamps.checkBlink(d.getPitLimiterOn());
        int flags = ShiftLightModel.getIndicatorState(carId, d.mDriverId(), manualSetup, drsSlowLeds, drsAvailableOn1st,
                drsActiveOn2nd, d.getDrsAvailable(), d.getDrsActive());
        if (lamps.setFlagMask(flags)) {
            needsDraw = true;
        }
        if (manualSetup) {
            // Manual setup scales the lights from current rpm against the car's maximum rpm.
            if (lamps.updateFromRpm(d.mRpm(), d.mMaxRpm())) {
                needsDraw = true;
            }
        } else {
            // Normal data
            switch (carId) {
                // These cars pass the game's rev-light bit value straight to the model. Cars 39,
                // 45 and 56 first pick a model mode from a driver lookup. All other cars scale the
                // game's rev-light percentage against 100.
                case 68:
                case 71:
                case 75:
                case 79:
                case 83:
                    if (lamps.setLedMask(d.mRevLightsBitValue())) {
                        needsDraw = true;
                    }
                    break;
                case 39:
                    lamps.setMode(F1Data.getRankGroup(d.mDriverId()));
                    if (lamps.updateFromRpm(d.mRevLightsPercent(), 100)) {
                        needsDraw = true;
                    }
                    break;
                case 45:
                    lamps.setMode(DriverUtil.getDriverGroup(d.mDriverId()));
                    if (lamps.updateFromRpm(d.mRevLightsPercent(), 100)) {
                        needsDraw = true;
                    }
                    break;
                case 56:
                    lamps.setMode(DriverInfoHelper.getTeamSlot(d.mDriverId()));
                    if (lamps.updateFromRpm(d.mRevLightsPercent(), 100)) {
                        needsDraw = true;
                    }
                    break;
                default:
                    if (lamps.updateFromRpm(d.mRevLightsPercent(), 100)) {
                        needsDraw = true;
                    }
                    break;
            }
        }
        if (needsDraw) {
            invalidate();
        }
    }

    /**
     * Only stores the flag, without requesting layout or redraw. The shapes switch kind at the
     * next size change or through the count check in onDraw.
     */
    public void setRoundLEDs(boolean roundLEDs) {
        this.roundLeds = roundLEDs;
    }

}
