/*
 * Draws a gauge face bitmap and turns a needle over it, in one of two modes fixed at construction.
 * In RPM mode, setRpmData maps engine RPM onto a two-part arc. In value mode, setValue maps a
 * magnitude onto one arc and swaps the face and range when the unit type switches between 3 and 4.
 * The face bitmap is decoded at the view's size in onSizeChanged, and again when the scale
 * resource changes once a face exists. renderToCanvas draws that bitmap at the origin.
 */
package de.brilevel.simdashboard.widget;

import app.input.ConfigurableWidget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class RpmGaugeView extends BaseGauge implements PreferenceReceiver, ConfigurableWidget  {
    /**
     * Each of setValue and setRpmData returns at once when called in the other mode.
     */
    private boolean rpmMode;
    private int scaleResId;
    private int backgroundResId;
    private int needleResId;
    /**
     * Owned by this view; the old bitmap is recycled before a new one is made.
     */
    private Bitmap faceBitmap;
    private Paint facePaint;
    private float startValue;
    private float maxValue;
    private float startAngle;
    private float endAngle;
    /**
     * rpmMaxValue and rpmEndAngle end the second RPM segment, which starts at maxValue and
     * endAngle.
     */
    private float rpmMaxValue;
    private float rpmEndAngle;
    /**
     * Only stored and returned here; setUnit accepts 3 or 4, and nothing in this class reads it to
     * draw.
     */
    private int unit;
    /**
     * -1 matches neither 3 nor 4, so in value mode built with an unlisted type, the first setValue
     * swaps in the face and range.
     */
    private int scaleType;
    /**
     * Becomes true only after a face has been decoded from a nonzero resource; until then
     * setScaleResId just records the id.
     */
    private boolean faceReady;

    public RpmGaugeView(Context context) {
        this(context, (AttributeSet) null, 0, true, -1);
    }

    public RpmGaugeView(Context context, int scaleType) {
        this(context, (AttributeSet) null, 0, false, scaleType);
    }

    public RpmGaugeView(Context context, AttributeSet attrs, int defStyle, boolean rpmMode, int scaleType) {
        super(context, attrs, defStyle);
        this.backgroundResId = 2131231307;
        this.scaleResId = 2131231318;
        this.needleResId = 2131231398;
        this.unit = 3;
        this.scaleType = -1;
        this.faceReady = false;
        // Runs before the view has a size, so no face bitmap is built here; that waits for
        // onSizeChanged.
        configure(rpmMode, scaleType);
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawFace(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        rebuildFace();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    private void drawFace(Canvas canvas) {
        app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, this.faceBitmap, 0.0f, 0.0f, this.facePaint);
    }

    private void configure(boolean isRpm, int scaleType) {
        this.rpmMode = isRpm;
        // RPM mode has two segments: 0 to 500 covers 59.5 to 84.5 degrees, and 500 to 3200 covers
        // 84.5 to 300 degrees.
        if (isRpm) {
            this.scaleResId = 2131231320;
            this.startValue = 0.0f;
            this.maxValue = 500.0f;
            this.startAngle = 59.5f;
            this.endAngle = 84.5f;
            this.rpmMaxValue = 3200.0f;
            this.rpmEndAngle = 300.0f;
        } else {
            this.scaleType = scaleType;
            // Type 4 uses its own face and range; every other value uses the default 0 to 125 over
            // 60 to 288 degrees.
            if (scaleType != 4) {
                this.scaleResId = 2131231318;
                this.startValue = 0.0f;
                this.maxValue = 125.0f;
                this.startAngle = 60.0f;
                this.endAngle = 288.0f;
            } else {
                this.scaleResId = 2131231319;
                this.startValue = 0.0f;
                this.maxValue = 128.748f;
                this.startAngle = 63.0f;
                this.endAngle = 297.0f;
            }
        }
        // Bitmap filtering smooths the face when it is drawn scaled.
        this.facePaint = new Paint();
        this.facePaint.setFilterBitmap(true);
        this.facePaint.setDither(true);
        setBackgroundResId(this.backgroundResId);
        ensureNeedleView(this.needleResId, 0.3125f, -0.2234375f);
        // The start angle is applied raw, while later updates pass it through the +180 and -180
        // steps, which come out to the same direction.
        setNeedleRotation(this.startAngle);
    }

    public void setValue(float value, int unitType) {
        if (this.rpmMode) {
            return;
        }
        // Any unit type other than 3 or 4 is treated as 3.
        int unitType1 = (unitType != 3 && unitType != 4) ? 3 : unitType;
        // The face resource and the value range change together, only when the type differs from
        // the current one.
        if (this.scaleType != unitType1) {
            if (unitType1 != 4) {
                setScaleResId(2131231318);
            } else {
                setScaleResId(2131231319);
            }
            setScaleRange(unitType1);
            this.scaleType = unitType1;
            invalidate();
        }

        // Negative readings show as their magnitude, then are clamped; for example -30 shows as
        // 30, and 140 on the 0 to 125 scale shows as 125.
        float displayValue = Math.abs(value);
        if (displayValue < this.startValue) {
            displayValue = this.startValue;
        } else if (displayValue > this.maxValue) {
            displayValue = this.maxValue;
        }
        // valueToAngle returns (a+180)%360, and subtracting 180 gives back a for a below 180 and
        // a-360 otherwise. For example, 288 becomes 108, then -72, the same needle direction.
        float angle = valueToAngle(displayValue);
        setNeedleRotation(angle - 180.0f);
    }

    /**
     * The input is clamped to 0 up to rpmMaxValue before mapping, so 4000 RPM shows as 3200.
     */
    public void setRpmData(float engineRpm) {
        if (!this.rpmMode) {
            return;
        }
        float rpmValue = engineRpm;
        if (rpmValue < this.startValue) {
            rpmValue = this.startValue;
        } else if (rpmValue > this.rpmMaxValue) {
            rpmValue = this.rpmMaxValue;
        }
        float angle = rpmToAngle(rpmValue);
        setNeedleRotation(angle - 180.0f);
    }

    /**
     * Only 3 and 4 are stored; other values leave the unit as it was.
     */
    @Override
    public void setUnit(int unitType) {
        if (unitType != 3 && unitType != 4) {
            return;
        }
        if (this.unit != unitType) {
            this.unit = unitType;
        }
    }

    @Override
    public int getUnit() {
        return this.unit;
    }

    public void setScaleResId(int scaleRes) {
        if (scaleRes == this.scaleResId) {
            return;
        }
        this.scaleResId = scaleRes;
        // Before the first face exists, the new id is only stored; the next rebuildFace, on a size
        // change, picks it up.
        if (this.faceReady) {
            rebuildFace();
            updateBitmaps();
        }
    }

    private void setScaleRange(int unitType) {
        if (unitType != 4) {
            this.startValue = 0.0f;
            this.maxValue = 125.0f;
            this.startAngle = 60.0f;
            this.endAngle = 288.0f;
        } else {
            this.startValue = 0.0f;
            this.maxValue = 128.748f;
            this.startAngle = 63.0f;
            this.endAngle = 297.0f;
        }
    }

    private void rebuildFace() {
        // A zero size, or a size over 4000 in either dimension, leaves the current bitmap as it
        // is.
        if (getWidth() > 0 && getHeight() > 0 && getWidth() <= 4000 && getHeight() <= 4000) {
            if (this.faceBitmap != null) {
                if (!this.faceBitmap.isRecycled()) {
                    this.faceBitmap.recycle();
                }
                this.faceBitmap = null;
            }

            if (this.scaleResId != 0) {
                this.faceBitmap = app.util.BitmapUtils.decodeResource(getResources(), this.scaleResId, getWidth(), getHeight(), true, false);
                this.faceReady = true;
            } else {
                // With no scale resource, a blank bitmap at view size is drawn instead, and
                // faceReady stays unchanged.
                this.faceBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
        }
    }

    private float rpmToAngle(float rpm) {
        float angle;
        // The 500 split here equals the maxValue that RPM mode sets, so the two segments meet at
        // endAngle.
        if (rpm <= 500.0f) {
            angle = app.util.GeometryUtils.mapRange(rpm, this.startValue, this.maxValue, this.startAngle, this.endAngle);
        } else {
            angle = app.util.GeometryUtils.mapRange(rpm, this.maxValue, this.rpmMaxValue, this.endAngle, this.rpmEndAngle);
        }
        return (angle + 180.0f) % 360.0f;
    }

    private float valueToAngle(float value) {
        float angle = app.util.GeometryUtils.mapRange(value, this.startValue, this.maxValue, this.startAngle, this.endAngle);
        return (angle + 180.0f) % 360.0f;
    }

}
