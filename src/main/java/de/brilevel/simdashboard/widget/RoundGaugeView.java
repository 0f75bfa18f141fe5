/*
 * Draws one solid shape, either a rounded rectangle inset by a configurable padding or the whole
 * view when rounded corners are off, in a color taken from a BackgroundLayer that fades with
 * incoming values. applyPreferences reads a JSON string, updates the corner mode and padding,
 * rebuilds the path, and passes the same string on to the ShiftLightWidget and the
 * BackgroundLayer. The path depends on the view size from onSizeChanged and on the padding, so
 * both places rebuild it. Padding can only be computed once setDimensions has supplied a layout
 * height. updateGauge and setBrightness redraw only when a helper reports a change, and measuring
 * is handed to an AspectRatioHelper.
 */
package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import app.input.BrightnessAware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.BrightnessListener;
import app.input.ConfigurableView;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.JsonUtils;

public class RoundGaugeView extends View implements PreferenceReceiver, ConfigurableView, JsonPreferenceReceiver, BrightnessAware, ItemAdjustable {
    private AspectRatioHelper dimensions;
    private Path shapePath;
    private ShiftLightWidget shiftLight = new ShiftLightWidget();
    private BackgroundLayer brightnessState = new BackgroundLayer();
    private int brightnessThreshold = 95;
    /**
     * Opaque red, built channel by channel from Color.RED with alpha forced to 255.
     */
    private int activeColor = Color.argb(255,Color.red(Color.RED),Color.green(Color.RED),Color.blue(Color.RED));
    /**
     * Fully transparent; it is replaced in onDraw by the BackgroundLayer color before any
     * stroke-path drawing.
     */
    private int inactiveColor = Color.argb(0,Color.red(Color.TRANSPARENT),Color.green(Color.TRANSPARENT),Color.blue(Color.TRANSPARENT));
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();
    private boolean filled = false;
    private boolean shiftRoundCorners = true;
    /**
     * Layout size as given by setDimensions, kept apart from viewWidth/viewHeight, which come from
     * onSizeChanged; only layoutHeight is used, to scale the padding.
     */
    private int layoutWidth = 0;
    private int layoutHeight = 0;
    private BlinkTimer sweepState = new BlinkTimer(true);
    private float centerX = 0f;
    private float centerY = 0f;
    private float radius = 1f;
    private float cornerInset = 9f;
    private float strokeWidthDp = 16f;
    private int paddingPx = 0;
    private int viewWidth;
    private int viewHeight;

    public RoundGaugeView(Context ctx) {
        super(ctx);
        initLayout();
    }

    public static float getAspectRatio(String configField) {
        // The argument is ignored; every configuration gets a fixed 16:9 ratio.
        return (16f/9f);
    }

    @Override
    public int computeAdjustment(int defaultPaletteSlot) {
        return shiftLight.computeAdjustment(defaultPaletteSlot);
    }

    @Override
    public void setDimensions(int width,int height) {
        // Only stores the size, so it must be called before applyPreferences for the padding
        // preference to take effect.
        layoutWidth = width;
        layoutHeight = height;
    }

    @Override
    public boolean applyPreferences(String prefs) {
        // Reports true only when the aspect-ratio helper says its ratio preference was read, which
        // tells the caller the layout needs measuring again.
        boolean res = false;
        try {
            JSONObject json = JsonUtils.parseJsonObject(prefs);
            if ((dimensions!=null)&&(dimensions.readRatioPreference(json))) {
                res = true;
            }
            if (json.has("widgetpref_shiftroundcorners")) {
                shiftRoundCorners = json.getBoolean("widgetpref_shiftroundcorners");
            }
            // Until a layout height is known, the padding is left at its previous value instead of
            // being reset.
            if (layoutHeight>0) {
                if (json.has("widgetpref_padding_per")) {
                    // The preference is in tenths of a percent and is applied per whole 1% of
                    // height, e.g. 25 gives 2.5; with layoutHeight 720, paddingN is 7 and
                    // paddingPx is (int)(7 * 2.5) = 17; heights below 100 always yield 0.
                    float paddingPercent = ((float)json.getInt("widgetpref_padding_per"))/10f;
                    int paddingN = layoutHeight / 100;
                    paddingPx = (int) ((float)paddingN * paddingPercent);
                } else {
                    paddingPx = 0;
                }
            }
        } catch (JSONException e) {
            //ignore
        }
        updatePath();
        shiftLight.applyPrefs(prefs);
        brightnessState.applySettings(prefs);
        invalidate();
        return res;
    }

    public void updateGauge(float value,float min,float max) {
        // A fade change triggers a redraw only while the LCD state is on.
        boolean invalidate = brightnessState.setFade(value)&&brightnessState.isLcdOn();
        // checkThreshold is on the left of the || so it is evaluated on every update and never
        // skipped by the fade result.
        invalidate = shiftLight.checkThreshold(min, max)||invalidate;
        if (invalidate) invalidate();
    }

    @Override
    public String getWidgetPrefKey() {
        return shiftLight.getWidgetPrefKey();
    }

    private void updatePath() {
        // Before the first layout the path stays null, and onDraw then falls back to filling the
        // whole canvas.
        if ((viewHeight>0)&&(viewWidth>0)) {
            // Corner radius is 5% of the height, truncated, e.g. height 300 gives 15 px for both
            // axes.
            float cornerRadiusH = (int) (viewHeight * 0.05f);
            float cornerRadiusV = cornerRadiusH;
            shapePath = ViewGraphicsUtils.createUniformRoundedPath(paddingPx,paddingPx,viewWidth-paddingPx, viewHeight-paddingPx,cornerRadiusV,cornerRadiusH);
        }
    }

    private void initLayout() {
        DensityUtils.initDensity(this);
        brightnessState.setLcdDefault(true);
        dimensions = new AspectRatioHelper(strokeWidthDp,cornerInset);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(activeColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(inactiveColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ((shiftRoundCorners)&&(shapePath!=null)) {
            if (filled) {
                canvas.drawPath(shapePath, fillPaint);
            } else {
                // The color is read again on each draw, so a fade shows up as soon as invalidate
                // is called.
                strokePaint.setColor(brightnessState.getCurrentColor());
                canvas.drawPath(shapePath, strokePaint);
            }
        } else {
            if (filled) {
                canvas.drawColor(activeColor);
            } else {
                canvas.drawColor(brightnessState.getCurrentColor());
            }
        }
    }

    @Override
    public void setBrightness(float brightnessValue) {
        if (brightnessState.setFade(brightnessValue))
            invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips the rebuild when Android reports the same size again.
        if((oldw!=w)||(oldh!=h)) {
            viewWidth = w;
            viewHeight = h;
            centerX = (float) (w) / 2f;
            centerY = (float) (h) / 2f;
            radius = (float) Math.min(w, h) / 2f;
            updatePath();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dimensions.measure(widthMeasureSpec,heightMeasureSpec);
        // The helper's result is passed back as EXACTLY specs, so the base class adopts those
        // sizes unchanged.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(dimensions.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dimensions.getMeasuredHeight(),MeasureSpec.EXACTLY)
        );
    }

}
