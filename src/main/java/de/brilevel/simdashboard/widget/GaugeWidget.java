/*
 * Draws a horizontal bar gauge for one or two readings: a gradient bar, tick marks, optional scale
 * numbers and a label, with one or two arrow child views that slide along the bar to mark current
 * values. The gauge type passed at construction selects a GaugeConfig of defaults, and init copies
 * them into fields. applyPreferences then overrides those fields from a JSON string, falling back
 * to the defaults key by key. Geometry is held as percentages and fractions of the view's size and
 * turned into pixels by updateBarShader and layoutArrows, which must run again after any size or
 * preference change. updateValues converts incoming readings into the display unit and moves
 * arrows by translation only, without a new layout pass.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import app.input.JsonPreferenceReceiver;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.GradientStop;

import app.util.FloatParser;
import app.util.FontScale;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

/**
 * The gauge widget
 */
public class GaugeWidget extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {

    /**
     * Decides the measured size from the requested width and height; it starts at a 10:4 ratio and
     * is replaced by setSize.
     */
    private AspectRatioHelper sizer;

    /**
     * Current view size in pixels, set in onSizeChanged; both are 0 until the first size change,
     * so geometry derived from them is empty before that.
     */
    private int height, width;

    /**
     * Copied from config.barCount; only 2 lays out a top and a bottom arrow around the vertical
     * centre, and any other value lays out one arrow resting on tickBottom.
     */
    private int mode = 1;
    private int gaugeType;

    //top or left, bottom or right
    private int[] arrowTypes = new int[2];
    /**
     * Arrow shape types and texts for the top and bottom arrow, index 0 and 1; both arrays are
     * replaced by the config's arrays in init.
     */
    private String[] arrowLabels = new String[2];

    private Typeface typeface;

    private ArrowView topArrow;
    private ArrowView bottomArrow;

    private Paint gradientPaint;
    private Paint labelPaint;
    private Paint scalePaint;
    private Paint arrowPaint;
    private Paint arrowTextPaint;
    private Paint tickPaint;

    private List gradientColors;

    /**
     * Range ends as configured, before unit conversion; they are kept so the converted ends can be
     * recomputed when the source unit changes.
     */
    private float valueStart;
    private float valueEnd;

    /**
     * The range ends after UnitConverter.convert; arrows are mapped between these and the scale
     * text shows them rounded.
     */
    private float valueMaxPos;
    private float valueMinPos;
    /**
     * Holds config.maxValue and is passed as the first argument of every conversion of the range
     * ends.
     */
    private int unit = -1;
    private int sourceId = -1;

    private String label = "";

    private boolean showScale = false;
    private boolean onlyMinMax = true;
    private boolean showLowerBar = false;

    /**
     * Vertical extents of ticks and bar, as percentages of the view height.
     */
    private float tickStartPct;
    private float tickEndPct;
    private float barStartPct;
    private float barEndPct;
    /**
     * Stroke widths as fractions of the view height; 0.04 at a height of 200 gives an 8 px stroke.
     */
    private float tickWidth;
    private float innerTickWidth;
    private float arrowHeightPct;

    /**
     * Text sizes as fractions of the view height, except the arrow text, which scales with the
     * arrow's own height.
     */
    private float labelFontScale = 0.25f;
    private int tickCount;
    private float arrowFontScale = 0.8f;
    private float scaleFontScale = 0.2f;


    /**
     * Scale text centre line as a percent of the height, unlike labelYPos, which is a fraction.
     */
    private float scaleYPos = 80;

    private float labelYPos = 0.18f;

    private PointF labelPos = new PointF();

    /**
     * Pixel values derived in updateBarShader from the percentage fields and the current size.
     */
    private float scaleBaseY = 0;


    private float tickTop, tickBottom;
    private float barTop, barBottom;
    private RectF barRect = new RectF();


    private int arrowColor = Color.WHITE;
    private int arrowTextColor = Color.BLACK;
    private int tickColor = Color.WHITE;
    private int labelTextColor = Color.WHITE;
    private int scaleTextColor = Color.WHITE;

    /**
     * Applied as a percent of the width, not as density pixels: width 500 and paddingDp 5 give
     * paddingPx 25.
     */
    private float paddingDp = 5;
    private int paddingPx = 0;

    /**
     * When set, customLabel replaces the rounded maximum at the right end of the scale.
     */
    private boolean hasCustomLabel = false;
    private String customLabel = "";
    private String fontFile = "DroidSans.ttf";
    private GaugeConfig config;

    /**
     * Pixel widths of the arrows, set in layoutArrows and used to centre each arrow on its value.
     */
    private int topArrowWidth = 0;
    private int bottomArrowWidth = 0;


    //constructor called on widget instance creation
    public GaugeWidget(Context context, int instanceNr, int gaugeType, int sourceId) {
        super(context);
        this.gaugeType = gaugeType;
        this.sourceId = sourceId;
        // init runs after the fields above are assigned, including arrowValues and arrowPaths,
        // which field initialisers create before the constructor body runs.
        init(context);
    }

    private void init(Context context) {

        DensityUtils.initDensity(this);

        typeface = TypefaceCache.getInstance().loadTypeface(context, fontFile);

        sizer = new AspectRatioHelper(10, 4);

        arrowPaths[0] = new Path();
        arrowPaths[1] = new Path();

        arrowValues[0] = 0;
        arrowValues[1] = 0;

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setTextAlign(Paint.Align.CENTER);

        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(Color.WHITE);

        arrowTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowTextPaint.setTextAlign(Paint.Align.CENTER);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);

        config = createConfig(context, gaugeType);

        // Types 1 to 5 never set barCount, so mode is 0 for them and only type 6 gets two arrows.
        showLowerBar = this.config.showLowerBar;
        arrowLabels = this.config.labels;
        arrowTypes = this.config.barColors;
        tickCount = this.config.tickCount;
        valueStart = this.config.defaultValueStart;
        valueEnd = this.config.defaultValueEnd;
        unit = this.config.maxValue;
        // Both range ends are converted here from the config defaults; applyPreferences converts
        // them again from preference values.
        valueMinPos = UnitConverter.convert(unit
                , sourceId, valueStart);
        valueMaxPos = UnitConverter.convert(unit
                , sourceId, config.defaultValueEnd);

        showScale = config.showScale;
        gradientColors = GradientStop.parseList(config.gradientColors);
        label = config.label;
        mode = config.barCount;
        tickStartPct = config.tickStartPct;
        tickEndPct = config.tickEndPct;
        barStartPct = config.barStartPct;
        barEndPct = config.barEndPct;
        tickWidth = config.tickWidth;
        innerTickWidth = config.innerTickWidth;
        arrowHeightPct = config.arrowHeightPct;
        onlyMinMax = config.onlyMinMax;

        String secondlabel = config.labelSecond;
        // TextUtils.isEmpty also treats null as empty, which covers types that leave labelSecond
        // unset.
        if (!TextUtils.isEmpty(secondlabel)) {
            hasCustomLabel = true;
            customLabel = secondlabel;
        } else {
            hasCustomLabel = false;
            customLabel = "";
        }

        // A ViewGroup skips its own onDraw unless this flag is cleared, so without it the bar,
        // ticks and text would not appear.
        setWillNotDraw(false);


        topArrow = new ArrowView(getContext());
        // setType builds the path at once, but the arrow still has zero size here; onSizeChanged
        // rebuilds the path once it is sized.
        topArrow.setType(arrowTypes[0]);
        topArrow.setText(arrowLabels[0]);
        addView(topArrow);
        // The bottom arrow exists only for a two-bar config; every later use checks it for null.
        if (config.barCount == 2) {
            bottomArrow = new ArrowView(getContext());
            bottomArrow.setType(arrowTypes[1]);
            bottomArrow.setText(arrowLabels[1]);
            addView(bottomArrow);
        }

        // width and height are still 0 here, so this only primes the paint; onSizeChanged
        // recomputes it with the real size.
        updateBarShader();
    }

    /**
     * Create the widget config for a widget type.
     *
     * @param context   used to resolve the label and gradient strings
     * @param gaugeType the type of gauge
     * @return the widget config
     */
    private GaugeConfig createConfig(Context context, int gaugeType) {

        // Shared defaults come first and each case overrides only what it needs; fields no case
        // sets keep these values or Java's zero, false and null, and a gauge type outside 1 to 6
        // gets nothing else.
        GaugeConfig config = new GaugeConfig();
        config.labels = new String[]{"", ""};
        config.barColors = new int[]{0, 0};
        config.arrowColor = Color.WHITE;
        config.gradientColors = "";
        config.tickStartPct = 40f;
        config.tickEndPct = 60;
        config.barStartPct = 45;
        config.barEndPct = 60;
        config.tickWidth = 0.04f;
        config.innerTickWidth = 0.02f;
        config.arrowHeightPct = 22;
        config.maxValue = -1;
        config.onlyMinMax = true;
        config.startScale = 1;
        config.endScale = 1;

        switch (gaugeType) {
            // fuel flow
            case 1:
                config.showScale = true;
                config.defaultValueStart = 0;
                config.defaultValueEnd = 20;
                config.tickCount = 9;
                config.barColors[0] = 1;
                config.barColors[1] = 0;
                config.labels[0] = "";
                config.labels[1] = "";
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892057);
                config.showLowerBar = true;
                config.gradientColors = DashboardUtils.getStringOrEmpty(context, 2131887181);
                config.maxValue = 65;
                break;
            // oil pressure
            case 2:
                config.showScale = false;
                config.defaultValueStart = 0;
                config.defaultValueEnd = 8;
                config.tickCount = 0;
                config.barColors[0] = 1;
                config.barColors[1] = 0;
                config.labels[0] = "";
                config.labels[1] = "";
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892139);
                config.showLowerBar = true;
                config.gradientColors = DashboardUtils.getStringOrEmpty(context, 2131887183);
                config.maxValue = 6;
                break;
            // oil temperature
            case 3:
                config.showScale = false;
                config.defaultValueStart = 24;
                config.defaultValueEnd = 120;
                config.tickCount = 0;
                config.barColors[0] = 1;
                config.barColors[1] = 0;
                config.labels[0] = "";
                config.labels[1] = "";
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892143);
                config.showLowerBar = true;
                config.gradientColors = DashboardUtils.getStringOrEmpty(context, 2131887184);
                config.maxValue = 0;
                break;
            // exhaust gas temperature
            case 4:
                config.showScale = false;
                config.defaultValueStart = 0;
                config.defaultValueEnd = 1000;
                config.tickCount = 7;
                config.barColors[0] = 1;
                config.barColors[1] = 0;
                config.labels[0] = "1";
                config.labels[1] = "";
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892014);
                config.showLowerBar = true;
                config.gradientColors = "";
                config.maxValue = 0;
                break;
            // vacuum pressure
            case 5:
                config.showScale = false;
                config.defaultValueStart = 0;
                config.defaultValueEnd = 6;
                config.startScale = 100;
                config.endScale = 100;
                config.tickCount = 0;
                config.barColors[0] = 1;
                config.barColors[1] = 0;
                config.labels[0] = "";
                config.labels[1] = "";
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892256);
                config.showLowerBar = true;
                config.gradientColors = DashboardUtils.getStringOrEmpty(context, 2131887185);
                config.maxValue = 8;
                break;
            // fuel quantity left / right
            case 6:
                // Types 2 and 3 select the triangle arrows, which are as wide as they are tall,
                // with their text placed inside the wider part.
                config.barColors[0] = 2;
                config.barColors[1] = 3;
                config.labels[0] = "L";
                config.labels[1] = "R";
                config.barEndPct = 55;
                config.defaultValueStart = 0;
                config.defaultValueEnd = 30;
                config.maxValue = 10;
                config.barCount = 2;
                config.label = DashboardUtils.getStringOrEmpty(context, 2131892068);
                config.labelSecond = "F";
                config.tickCount = 2;
                config.showScale = true;
                config.showLowerBar = false;
                config.onlyMinMax = false;
                config.gradientColors = DashboardUtils.getStringOrEmpty(context, 2131887182);
                break;
        }

        return config;
    }

    /**
     * Turns the percentage fields into pixels and rebuilds the gradient. Each vertical value is
     * height / 100 times its percent, so height 200 and tickEndPct 60 give tickBottom 120. It must
     * run after any change of size or of the percentage, padding, tick width or gradient fields,
     * because onDraw and layoutArrows only read the derived values.
     */
    private void updateBarShader() {

        labelPos.set(width / 2.0f, height * labelYPos);
        paddingPx = Math.round((width / 100.0f) * paddingDp);
        scaleBaseY = (height / 100.0f) * scaleYPos;

        tickBottom = (height / 100.0f) * tickEndPct;
        tickTop = (height / 100.0f) * tickStartPct;
        barBottom = (height / 100.0f) * barEndPct;
        barTop = (height / 100.0f) * barStartPct;

        barRect.set(paddingPx, barTop, width - paddingPx, barBottom);
        // The gradient is inset by half the end-tick stroke on each side, so its colours start and
        // end at the inner edges of the end ticks rather than under them.
        float insetLeft = (height * tickWidth) * 0.5f;
        float insetRight = (height * tickWidth) * 0.5f;
        gradientPaint.setShader(GradientStop.createHorizontalShader(
                gradientColors,
                barRect.left + insetLeft,
                barRect.top,
                barRect.right - insetRight,
                barRect.bottom,
                false));
    }

    /**
     * Vertical position of the arrow text as a fraction of the arrow height, chosen per shape so
     * the text sits in its wider part.
     */
    private float arrowFraction(int type) {
        switch (type) {
            case 2:
                return 0.36f;
            case 3:
                return 0.64f;
            default:
                return 0.45f;
        }
    }

    /**
     * Arrow width as a multiple of the arrow height: triangles are square, other shapes are 0.6
     * times as wide as tall.
     */
    private float arrowWidthFactor(int type) {
        switch (type) {
            case 2:
            case 3:
                return 1.0f;
            default:
                return 0.6f;
        }
    }

    /**
     * One arrow marker. Its width and height fields hide the gauge's fields of the same names and
     * hold the arrow's own size, and it draws with paints shared with the gauge.
     */
    private class ArrowView extends View {
        private int width;
        private int height;

        private Path path = new Path();

        private String text = "";
        private PointF textPos = new PointF();

        private int type = 0;

        public ArrowView(Context context) {
            super(context);
        }

        /**
         * Type 1 is a pentagon with its point at the bottom, type 2 a triangle pointing down and
         * type 3 a triangle pointing up; any other type leaves the path empty, so only the text is
         * drawn.
         */
        private void updatePath() {
            path.reset();
            switch (type) {
                case 1:
                    path.moveTo(0, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width, height * 0.7f);
                    path.lineTo(width / 2.0f, height);
                    path.lineTo(0, height * 0.7f);
                    path.close();
                    break;
                case 2:
                    path.moveTo(0, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width / 2.0f, height);
                    path.close();
                    break;
                case 3:
                    path.moveTo(0, height);
                    path.lineTo(width, height);
                    path.lineTo(width / 2.0f, 0);
                    path.close();
            }
            textPos.set(width / 2.0f, height * arrowFraction(type));
        }

        public void setType(int type) {
            // Setting the same type again skips the rebuild.
            if (this.type != type) {
                this.type = type;
                updatePath();
            }
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The paints are shared by both arrows, so colour, size and typeface are set on every
            // draw instead of once.
            arrowPaint.setColor(arrowColor);
            canvas.drawPath(path, arrowPaint);

            arrowTextPaint.setTextSize(height * arrowFontScale);
            // Half of ascent plus descent is the offset from the text's vertical centre to its
            // baseline; with ascent −20 and descent 5 the baseline goes 7.5 px below textPos.y,
            // which centres the text there.
            float descent = arrowTextPaint.descent() + arrowTextPaint.ascent();
            float baseline = descent / 2.0f;
            arrowTextPaint.setColor(arrowTextColor);
            arrowTextPaint.setTypeface(typeface);
            canvas.drawText(text, textPos.x, textPos.y - baseline, arrowTextPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int ow, int oh) {
            this.width = w;
            this.height = h;
            updatePath();
        }
    }

    /**
     * Sizes each arrow from the height and places it at the left end of the bar; updateValues
     * later only changes translationX. Height 200 and arrowHeightPct 22 give an arrow height of
     * 44, so a type 1 arrow is 26 px wide and a triangle 44.
     */
    private void layoutArrows() {
        float arrowHeight = Math.round((height / 100.0f) * arrowHeightPct);

        topArrowWidth = Math.round(arrowWidthFactor(arrowTypes[0]) * arrowHeight);
        bottomArrowWidth = Math.round(arrowWidthFactor(arrowTypes[1]) * arrowHeight);
        // With the lower bar shown, the arrows are raised by half its stroke so they end at its
        // top edge instead of overlapping it.
        float lowerBarOffset = (showLowerBar) ? ((height * tickWidth) * 0.5f) : 0.0f;

        if (mode == 2) {
            if (topArrow != null) {
                // In two-arrow mode the top arrow ends at the vertical centre and the bottom arrow
                // starts there.
                topArrow.layout(0, Math.round((height / 2.0f) - arrowHeight), topArrowWidth, Math.round((height / 2.0f)));
                // The arrow is laid out at x 0 and translated so its centre sits on the left end
                // of the bar, which is the position for valueMinPos.
                topArrow.setTranslationX(paddingPx - topArrowWidth / 2.0f);
                topArrow.setTranslationY(-lowerBarOffset);
            }
            if (bottomArrow != null) {
                bottomArrow.layout(0, Math.round((height / 2.0f)), bottomArrowWidth, Math.round((height / 2.0f) + arrowHeight));
                bottomArrow.setTranslationX(paddingPx - bottomArrowWidth / 2.0f);
                bottomArrow.setTranslationY(-lowerBarOffset);
            }
        } else {
            if (topArrow != null) {
                // In single-arrow mode the arrow's bottom edge rests on tickBottom.
                topArrow.layout(0, Math.round(tickBottom - arrowHeight), topArrowWidth, Math.round(tickBottom));
                topArrow.setTranslationX(paddingPx - topArrowWidth / 2.0f);
                topArrow.setTranslationY(-lowerBarOffset);
            }
        }
    }

    /**
     * Falls back to 2.5 when FloatParser cannot use the string.
     */
    public static float fontSizeOf(String sizeString) {
        return FloatParser.parse(sizeString, 2.5f);
    }

    @Override
    public boolean applyPreferences(String serializedPreferences) {
        boolean aspectChanged = false;

        // A null string returns at once, with nothing recomputed or redrawn.
        if (serializedPreferences == null)
            return false;
        try {
            JSONObject preferences = JsonUtils.parseJsonObject(serializedPreferences);

            if (sizer != null) {
                aspectChanged = sizer.readRatioPreference(preferences);
            }

            String gradientString = "";
            if (preferences.has("widgetpref_gradientcolor")) {
                gradientString = preferences.getString("widgetpref_gradientcolor");
            } else if (getContext() != null) {
                gradientString = config.gradientColors;
            }
            // An empty gradient string is passed through to GradientStop.parseList as well.
            gradientColors = GradientStop.parseList(gradientString);

            if (preferences.has("widgetpref_font")) {
                String fontName = preferences.getString("widgetpref_font");
                // An empty font name or a font that fails to load both fall back to fontFile.
                if (!TextUtils.isEmpty(fontName)) {
                    Typeface newFont = TypefaceCache.getInstance().loadTypeface(getContext(), fontName);
                    if (newFont != null)
                        typeface = newFont;
                    else
                        typeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontFile);
                }else
                    typeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontFile);
            }else
                typeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontFile);

            if (preferences.has("widgetpref_valuestart")) {
                int value = preferences.getInt("widgetpref_valuestart");
                // The preference is an integer, so a scale factor divides it back down; with
                // config.endScale 100, as for type 5, a stored 450 becomes 4.5. A factor of 0 or
                // less uses the integer as it is.
                if (config.endScale > 0)
                    valueStart = (float) value / config.endScale;
                else
                    valueStart = value;
                valueMinPos = UnitConverter.convert(unit, sourceId, valueStart);

            } else {
                valueStart = config.defaultValueStart;
                valueMinPos = UnitConverter.convert(unit, sourceId, valueStart);
            }
            if (preferences.has("widgetpref_valueend")) {
                int value = preferences.getInt("widgetpref_valueend");
                if (config.startScale > 0)
                    valueEnd = (float) value / config.startScale;
                else
                    valueEnd = value;
                valueMaxPos = UnitConverter.convert(unit, sourceId, valueEnd);
            } else {
                valueEnd = config.defaultValueEnd;
                valueMaxPos = UnitConverter.convert(unit, sourceId, valueEnd);
            }
            if (preferences.has("widgetpref_padding")) {
                paddingDp = preferences.getInt("widgetpref_padding");
            } else
                paddingDp = 5;

            if (preferences.has("widgetpref_label"))
                label = preferences.getString("widgetpref_label");
            else
                label = config.label;
            if (preferences.has("widgetpref_arrowcolor"))
                arrowColor = preferences.getInt("widgetpref_arrowcolor");
            else
                arrowColor = config.arrowColor;

            if (preferences.has("widgetpref_arrowtextcolor"))
                arrowTextColor = preferences.getInt("widgetpref_arrowtextcolor");
            else
                arrowTextColor = Color.BLACK;

            if (preferences.has("widgetpref_bar_startpos"))
                barStartPct = preferences.getInt("widgetpref_bar_startpos");
            else
                barStartPct = config.barStartPct;

            if (preferences.has("widgetpref_bar_endpos"))
                barEndPct = preferences.getInt("widgetpref_bar_endpos");
            else
                barEndPct = config.barEndPct;


            if (preferences.has("widgetpref_tick_startpos"))
                tickStartPct = preferences.getInt("widgetpref_tick_startpos");
            else
                tickStartPct = config.tickStartPct;

            if (preferences.has("widgetpref_tick_endpos"))
                tickEndPct = preferences.getInt("widgetpref_tick_endpos");
            else
                tickEndPct = config.tickEndPct;

            if (preferences.has("widgetpref_tickwidth"))
                tickWidth = preferences.getInt("widgetpref_tickwidth") / 1000.0f;
            else
                tickWidth = config.tickWidth;

            if (preferences.has("widgetpref_inner_tickwidth"))
                innerTickWidth = preferences.getInt("widgetpref_inner_tickwidth") / 1000.0f;
            else
                innerTickWidth = config.innerTickWidth;


            if (preferences.has("widgetpref_tickcolor"))
                tickColor = preferences.getInt("widgetpref_tickcolor");
            else
                tickColor = Color.WHITE;

            if (preferences.has("widgetpref_scaletextcolor"))
                scaleTextColor = preferences.getInt("widgetpref_scaletextcolor");
            else
                scaleTextColor = Color.WHITE;

            if (preferences.has("widgetpref_labeltextcolor"))
                labelTextColor = preferences.getInt("widgetpref_labeltextcolor");
            else
                labelTextColor = Color.WHITE;

            if (preferences.has("widgetpref_tickcount"))
                tickCount = preferences.getInt("widgetpref_tickcount");
            else
                tickCount = config.tickCount;


            if (preferences.has("widgetpref_label_fontsize")) {
                labelFontScale = FontScale.parseFontScale(preferences.getString("widgetpref_label_fontsize"));
            }

            if (preferences.has("widgetpref_scale_fontsize")) {
                scaleFontScale = FontScale.parseFontScale(preferences.getString("widgetpref_scale_fontsize"));
            }

            if (preferences.has("widgetpref_arrow_fontsize")) {
                arrowFontScale = FontScale.parseFontScale(preferences.getString("widgetpref_arrow_fontsize"));
            }

            if (preferences.has("widgetpref_showscale"))
                showScale = preferences.getBoolean("widgetpref_showscale");
            else
                showScale = config.showScale;

            if (preferences.has("widgetpref_scale_ypos"))
                scaleYPos = preferences.getInt("widgetpref_scale_ypos");


            if (preferences.has("widgetpref_onlyminmax"))
                onlyMinMax = preferences.getBoolean("widgetpref_onlyminmax");
            else
                onlyMinMax = config.onlyMinMax;


            if (preferences.has("widgetpref_label_ypos")) {
                // Stored as a percent and kept as a fraction: 18 becomes 0.18.
                labelYPos = preferences.getInt("widgetpref_label_ypos") / 100.0f;
            }

            if (preferences.has("widgetpref_showlowerbar"))
                showLowerBar = preferences.getBoolean("widgetpref_showlowerbar");
            else
                showLowerBar = config.showLowerBar;

            if (preferences.has("widgetpref_arrowheight"))
                arrowHeightPct = preferences.getInt("widgetpref_arrowheight");
            else
                arrowHeightPct = config.arrowHeightPct;

        } catch (JSONException ex) {
            Log.d("Test", "error " + ex.toString());
        }


        // Every geometry field above is a percentage, so pixels and the shader must be rebuilt
        // before the next draw.
        updateBarShader();

        // layoutArrows needs a real size; before the first size change onSizeChanged will call it
        // instead. It also moves the arrows back to the left end until the next updateValues.
        if (width > 0 && height > 0)
            layoutArrows();

        invalidate();

        // The arrows are separate views and are not redrawn by invalidating the gauge, so their
        // new colours and font sizes need their own invalidate.
        if (topArrow != null)
            topArrow.invalidate();
        if (bottomArrow != null)
            bottomArrow.invalidate();

        return aspectChanged;
    }

    private void moveTopArrow(float pos) {
        if (topArrow != null) {
            float fraction = GeometryUtils.mapRange(pos, valueMinPos, valueMaxPos, 0, 1);
            fraction = GeometryUtils.clamp(fraction, 0, 1);
            // The arrow's centre is placed at that fraction of the inner width. Values outside the
            // range stick to the ends. Example: width 500, paddingPx 25, fraction 0.5, arrow width 26
            // gives 25 + 225 − 13 = 237.
            topArrow.setTranslationX(paddingPx + fraction * (width - paddingPx * 2) - (topArrowWidth / 2.0f));
        }
    }

    private void moveBottomArrow(float pos) {
        if (bottomArrow != null) {
            float fraction = GeometryUtils.mapRange(pos, valueMinPos, valueMaxPos, 0, 1);
            fraction = GeometryUtils.clamp(fraction, 0, 1);
            // Same mapping as moveTopArrow, centred with the bottom arrow's own width.
            bottomArrow.setTranslationX(paddingPx + fraction * (width - paddingPx * 2) - (bottomArrowWidth / 2.0f));
        }
    }

    private float[] arrowValues = new float[2];
    private Path[] arrowPaths = new Path[2];

    @Override
    protected void onDraw(Canvas canvas) {
        // The order of draws sets the stacking: gradient first, ticks over it, text last.
        canvas.drawRect(barRect, gradientPaint);
        tickPaint.setStrokeWidth(height * tickWidth);
        tickPaint.setColor(tickColor);
        if (showLowerBar)
            canvas.drawLine(paddingPx, tickBottom, width - paddingPx, tickBottom, tickPaint);

        //draw first and last line
        float halfTickWidth = (height * tickWidth) * 0.5f;
        canvas.drawLine(paddingPx, tickTop, paddingPx, (tickBottom + halfTickWidth), tickPaint);
        canvas.drawLine(width - paddingPx, tickTop, width - paddingPx, (tickBottom + halfTickWidth), tickPaint);

        // Inner ticks split the space between the end ticks into tickCount + 1 equal gaps: width
        // 500, paddingPx 25 and tickCount 9 give a spacing of 45 and ticks at 70, 115, up to 430.
        // With tickCount 0 no inner tick is drawn.
        float spacing = ((float) (width - paddingPx * 2)) / (tickCount + 1);
        float currentX = spacing + paddingPx;
        tickPaint.setStrokeWidth(height * innerTickWidth);

        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(currentX, tickTop, currentX, tickBottom, tickPaint);
            currentX += spacing;
        }

        if (showScale) {
            scalePaint.setTextSize(height * scaleFontScale);
            scalePaint.setColor(scaleTextColor);
            scalePaint.setTypeface(typeface);
            float descent = scalePaint.descent() + scalePaint.ascent();
            float baseline = descent / 2.0f;
            // Scale text is centred on the end ticks, so half of each end value overhangs the bar
            // ends.
            canvas.drawText(String.valueOf(Math.round(valueMinPos)), paddingPx, scaleBaseY - baseline, scalePaint);
            canvas.drawText(hasCustomLabel ? customLabel : String.valueOf(Math.round(valueMaxPos)), width - paddingPx, scaleBaseY - baseline, scalePaint);

            if (!onlyMinMax) {
                float curTickX = paddingPx + spacing;
                for (int i = 0; i < tickCount; i++) {

                    // Each inner tick shows the value at its own position: a converted range of 0
                    // to 30 with tickCount 2 gives 10 and 20 at the two inner ticks.
                    canvas.drawText(String.valueOf(Math.round(valueMinPos + ((i + 1) * (valueMaxPos - valueMinPos) / (tickCount + 1)))), curTickX, scaleBaseY - baseline, scalePaint);
                    curTickX += spacing;
                }
            }

        }

        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(height * labelFontScale);
        float labelDescent = labelPaint.descent() + labelPaint.ascent();
        float labelBaseline = labelDescent / 2.0f;

        labelPaint.setColor(labelTextColor);
        labelPaint.setTypeface(typeface);
        canvas.drawText(label, labelPos.x, labelPos.y - labelBaseline, labelPaint);
    }

    //called on a root view to tell it how big it wants to be
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The helper chooses a size that keeps the configured aspect ratio within the parent's
        // constraints.
        sizer.measure(widthSpec, heightSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateBarShader();
        // The arrows are sized from the height, so they are laid out again after every resize,
        // which also returns them to the left end.
        layoutArrows();
    }

    public void setSize(float desiredXSize, float desiredYSize) {
        // The new ratio is only used at the next measure pass; a ratio read later by
        // applyPreferences goes to this new helper.
        sizer = new AspectRatioHelper(desiredXSize, desiredYSize);
    }

    public void updateValues(DataStore dataStore, int sourceUnitId) {

        // A new source unit changes the converted range ends and so the scale text, which needs a
        // redraw; arrow positions follow from the calls below.
        if (sourceId != sourceUnitId) {
            sourceId = sourceUnitId;
            valueMinPos = UnitConverter.convert(unit, sourceId, valueStart);
            valueMaxPos = UnitConverter.convert(unit, sourceId, valueEnd);
            invalidate();
        }

        // Fuel flow, exhaust gas temperature, vacuum pressure and fuel quantity are read only from
        // a FlightDataStore; other stores leave those arrows where they are.
        if (dataStore instanceof FlightDataStore) {
            switch (gaugeType) {
                case 1:
                    // Each reading is converted with the same sourceId as the range ends, so arrow
                    // and scale share one unit, and the first argument of each call here is a
                    // fixed literal rather than unit.
                    moveTopArrow(UnitConverter.convert(65, sourceId, ((FlightDataStore) dataStore).mFuelFlowGallonsPerHour()));
                    break;
                case 4:
                    moveTopArrow(UnitConverter.convert(0, sourceId, ((FlightDataStore) dataStore).mExhaustGasTemperature()));
                    break;
                case 5:
                    moveTopArrow(UnitConverter.convert(7, sourceId, ((FlightDataStore) dataStore).mVaccumPressureKpa()));
                    break;
                case 6:
                    // Left tank drives the top arrow and right tank the bottom arrow.
                    float mfuelLeft = UnitConverter.convert(10, sourceId, ((FlightDataStore) dataStore).mFuelQuantityLeftGallons());
                    float mfuelRight = UnitConverter.convert(10, sourceId, ((FlightDataStore) dataStore).mFuelQuantityRightGallons());
                    moveTopArrow(mfuelLeft);
                    moveBottomArrow(mfuelRight);
                    break;
            }
        }

        //These values are available on every data store
        switch (gaugeType) {
            case 2:
                moveTopArrow(UnitConverter.convert(7, sourceId, dataStore.mOilPressureKpa()));
                break;
            case 3:
                moveTopArrow(UnitConverter.convert(0, sourceId, dataStore.mOilTempCelsius()));
                break;

        }

    }

    /**
     * The pair's elements are cast to Float, so a pair holding other types throws
     * ClassCastException here.
     */
    public void setAspectRatio(Pair preference) {
        //Apply aspect ratio
        if (preference != null)
            setSize((Float) preference.first, (Float) preference.second);
    }

    /**
     * Per-type defaults built by createConfig; init copies them into the gauge's fields, and
     * applyPreferences falls back to them for absent keys.
     */
    private static final class GaugeConfig {
        public int barCount;
        public boolean showScale;
        public float defaultValueStart;
        public float defaultValueEnd;
        public int tickCount;
        public String[] labels;
        public int[] barColors;
        public String gradientColors;
        /**
         * Becomes the gauge's unit field and is passed to UnitConverter with the range ends.
         */
        int maxValue;
        public String label;
        public float tickStartPct;
        public float tickEndPct;
        public float barStartPct;
        public float barEndPct;
        public float tickWidth;
        public float innerTickWidth;
        public int arrowColor;
        public float arrowHeightPct;
        public boolean showLowerBar;
        public boolean onlyMinMax;
        public String labelSecond;
        /**
         * Divisors for the stored integer range preferences: applyPreferences divides the start
         * value by endScale and the end value by startScale.
         */
        private int startScale;
        private int endScale;
    }
}
