/*
 * Draws a vector icon as a fill indicator: below a horizontal boundary the icon is tinted with the
 * active colour, above it with the inactive colour. setProgress() moves that boundary between the
 * icon's bottom at 0 and its top at 1. onSizeChanged() fits and centres the icon and records its
 * height, and updateClipRect() turns progress and that height into the clip rectangle. onDraw()
 * paints the icon twice through complementary clips. JSON preferences change the colours,
 * inversion and an LCD mode that blends both tints toward an off colour by the current brightness.
 */
package de.brilevel.simdashboard.widget;

import app.input.BrightnessAware;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.BitmapUtils;
import app.util.ColorUtils;
import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LcdIndicatorView extends View implements PreferenceReceiver, JsonPreferenceReceiver, BrightnessAware  {
    private AspectRatioHelper sizeHelper;
    private float progress = 0.0f;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private Drawable icon;
    /**
     * Drawn icon height in pixels, set in onSizeChanged().
     */
    private float iconSpan = 0.0f;
    private float innerRadius = 8.0f;
    private float outerRadius = 3.0f;
    private Pair<Float, Float> iconPosition = new Pair<>(0.0f, 0.0f);
    private int inactiveColor = -16777216;
    private int activeColor = -1;
    private int iconResId = 0;
    /**
     * invert is the live flag; defaultInvert is what applyPreferences() restores when the config
     * has no invert key.
     */
    private boolean invert;
    private boolean defaultInvert;
    private RectF clipRect = new RectF();
    protected int offColor = -16777216;
    /**
     * Starts at -1 and is only updated while LCD mode is on.
     */
    protected float brightness = -1.0f;
    protected boolean lcdOn = false;

    public LcdIndicatorView(Context context, int iconId, float innerRadius, float outerRadius, int inactiveColor, int activeColor) {
        this(context, iconId, innerRadius, outerRadius, inactiveColor, activeColor, false);
    }

    /**
     * setup() needs iconResId, the radii and inactiveColor, so they are assigned first.
     */
    public LcdIndicatorView(Context context, int iconId, float innerRadius, float outerRadius, int inactiveColor, int activeColor, boolean invert) {
        super(context, null, 0);
        this.defaultInvert = invert;
        this.invert = invert;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
        this.iconResId = iconId;
        setup();
    }

    // The clipped area is drawn in the inactive colour, the rest of the icon in the active colour
    private void updateClipRect() {
        float iconTop = this.iconPosition.second;
        // The rect is rebuilt only after a layout has given a size and a positive icon top; until
        // then it keeps its previous value, initially empty. For example, height 200 with a 190 px
        // icon gives top 5 and span 190, so progress 0.25 puts the bottom edge at 5 + 190 × 0.75 =
        // 147.5.
        if (this.viewWidth > 0 && this.viewHeight > 0 && iconTop > 0.0f) {
            this.clipRect = new RectF(0.0f, 0.0f, (float) this.viewWidth, iconTop + (this.iconSpan * (1.0f - this.progress)));
        }
    }

    private void setup() {
        DensityUtils.initDensity(this);
        this.sizeHelper = new AspectRatioHelper(this.innerRadius, this.outerRadius);
        setLayerType(1, null);
        // The icon is first tinted with the inactive colour; onDraw() re-tints it on every pass.
        if (this.iconResId != 0) {
            VectorDrawableCompat vd = VectorDrawableCompat.create(getContext().getResources(), this.iconResId, null);
            if (vd != null) {
                this.icon = DrawableCompat.wrap(vd.mutate());
                DrawableCompat.setTint(this.icon, this.inactiveColor);
                DrawableCompat.setTintMode(this.icon, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void setProgress(boolean ignoreInvert, float progress) {
        // Inversion is applied before the comparison. ignoreInvert bypasses the invert flag, and
        // changes under 0.01 are ignored so that no redraw is requested.
        if (!ignoreInvert && this.invert) {
            progress = 1.0f - progress;
        }
        if (Math.abs(this.progress - progress) < 0.01f) {
            return;
        }
        this.progress = progress;
        updateClipRect();
        invalidate();
    }

    @Override
    public boolean applyPreferences(String incomingConfig) {
        if (incomingConfig == null) {
            return false;
        }
        try {
            JSONObject config = JsonUtils.parseJsonObject(incomingConfig);
            boolean viewUpdate = false;
            if (config.has("widgetpref_inactivecolor")) {
                this.inactiveColor = config.getInt("widgetpref_inactivecolor");
                viewUpdate = true;
            }
            if (config.has("widgetpref_activecolor")) {
                this.activeColor = config.getInt("widgetpref_activecolor");
                viewUpdate = true;
            }
            if (config.has("widgetpref_lcdoffon_offcolor")) {
                int newOffColor = config.getInt("widgetpref_lcdoffon_offcolor");
                if (this.offColor != newOffColor) {
                    this.offColor = newOffColor;
                }
            }
            // A config without this key turns LCD mode off, just as a missing invert key restores
            // defaultInvert, so each call sets both of these in full.
            if (config.has("widgetpref_lcdoffon")) {
                boolean useOffColor = config.getBoolean("widgetpref_lcdoffon");
                if (useOffColor != this.lcdOn) {
                    this.lcdOn = useOffColor;
                }
            } else {
                this.lcdOn = false;
            }
            if (config.has("widgetpref_invert")) {
                this.invert = config.getBoolean("widgetpref_invert");
            } else {
                this.invert = this.defaultInvert;
            }
            if (viewUpdate) {
                invalidate();
            }
            return false;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.icon != null) {
            canvas.save();
            canvas.translate(this.iconPosition.first, this.iconPosition.second);
            canvas.clipRect(this.clipRect);
            int filledColor = this.inactiveColor;
            if (this.lcdOn) {
                filledColor = ColorUtils.blendHsv(this.offColor, filledColor, this.brightness);
            }
            DrawableCompat.setTint(this.icon, filledColor);
            this.icon.draw(canvas);
            canvas.restore();
            int i = Build.VERSION.SDK_INT;
            // clipOutRect exists from API 26; older versions get the same exclusion through
            // Region.Op.DIFFERENCE.
            if (i >= 26) {
                canvas.clipOutRect(this.clipRect);
            } else {
                canvas.clipRect(this.clipRect, Region.Op.DIFFERENCE);
            }
            int gapColor = this.activeColor;
            if (this.lcdOn) {
                gapColor = ColorUtils.blendHsv(this.offColor, gapColor, this.brightness);
            }
            canvas.save();
            canvas.translate(this.iconPosition.first, this.iconPosition.second);
            DrawableCompat.setTint(this.icon, gapColor);
            this.icon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int incomingWidth, int incomingHeight) {
        this.sizeHelper.measure(incomingWidth, incomingHeight);
        setMeasuredDimension(this.sizeHelper.getMeasuredWidth(), this.sizeHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int changedWidth, int changedHeight, int oldw, int oldh) {
        // iconSpan = height - 2 × top equals the fitted icon height because the icon is centred
        // vertically. updateClipRect() is called next so the boundary uses the new span.
        if (changedWidth != oldw || changedHeight != oldh) {
            float newIconWidth = ((float) changedWidth) * 0.95f;
            float newIconHeight = ((float) changedHeight) * 0.95f;
            this.viewWidth = changedWidth;
            this.viewHeight = changedHeight;
            if (this.icon != null) {
                Pair<Integer, Integer> iconSize = BitmapUtils.scaleToFit(this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight(), (int) newIconWidth, (int) newIconHeight);
                float positionX = ((float) (changedWidth / 2)) - (((float) iconSize.first.intValue()) / 2.0f);
                float positionY = (((float) changedHeight) / 2.0f) - (((float) iconSize.second.intValue()) / 2.0f);
                this.iconPosition = new Pair<>(positionX, positionY);
                this.iconSpan = ((float) changedHeight) - (positionY * 2.0f);
                updateClipRect();
                this.icon.setBounds(0, 0, iconSize.first.intValue(), iconSize.second.intValue());
            }
        }
        super.onSizeChanged(changedWidth, changedHeight, oldw, oldh);
    }

    @Override
    public void setBrightness(float brightness) {
        // Brightness updates are dropped while LCD mode is off, so the stored value keeps whatever
        // it last held when LCD mode is turned on.
        if (this.lcdOn && Math.abs(this.brightness - brightness) > 0.01f) {
            this.brightness = brightness;
            invalidate();
        }
    }
}
