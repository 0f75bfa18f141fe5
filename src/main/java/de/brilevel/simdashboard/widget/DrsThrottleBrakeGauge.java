/*
 * Draws a round gauge made of several parts: an outer elliptical band filled by rpm, two inner
 * band segments filled from the brake and throttle percentages, and a central sector that switches
 * to a gradient while DRS is active. It also shows text for rpm, speed, unit and DRS, a five-step
 * scale around a source byte, and seven numeric rpm ticks. onSizeChanged derives every radius,
 * text position and size from the view size, builds the static paths and shaders, and then
 * rebuilds the three fill arcs. setValues stores only values that moved past a threshold, rebuilds
 * just the matching fill arc and invalidates when anything changed. setRange sets the rpm scale
 * used by updateArcW and the tick labels.
 */
package de.brilevel.simdashboard.widget;

import app.input.ConfigurableWidget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.prefs.GeometryUtils;
import app.util.DensityUtils;
import app.input.JsonPreferenceReceiver;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

public class DrsThrottleBrakeGauge extends View implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget  {
    private RectF bounds = new RectF();

    private float centerX;
    private float centerY;
    private float innerRadiusX;
    private float innerRadiusY;
    private float outerRadiusX;
    private float outerRadiusY;

    private Path trackArc;
    private Path valueArc;
    private Path brakeArc;
    private Path ovalPath = new Path();

    private List<PointF> tickPoints = new ArrayList<>();
    private float minValue = 0f;
    private float maxValue = 360f;
    private float valueStep = 1f;
    /**
     * Rpm at or below this is drawn as an empty band. setRange makes it maxValue / 360, so it is 1
     * before any call.
     */
    private float fullScale = 360f / 360f;


    /**
     * The rpm band runs from startAngle to sweepAngle, so its span is sweepAngle - startAngle,
     * which is 300 degrees, not sweepAngle.
     */
    private float startAngle = 30f;
    private float sweepAngle = 330;

    private float brakeStartAngle = 38f;
    private float brakeSweep = 180;

    /**
     * With brakeStartAngle 38 and brakeSweep 180, innerArcSpan is 284, endSweep 101 and
     * endStartAngle 221. The inner segments therefore cover 38 to 218 and 221 to 322 degrees,
     * leaving a 76 degree opening around 0.
     */
    private float innerArcSpan = 360 - 2 * brakeStartAngle;
    private float arcGap = 3f;
    private float endSweep = innerArcSpan - brakeSweep - 3;
    private float endStartAngle = brakeStartAngle + brakeSweep + 3;

    private Path startArc;
    private Path gaugeArc;
    private Path endArc;

    private Paint backgroundPaint;
    private Paint tickTextPaint;
    private Paint sweepPaint;
    private Paint strokePaint;
    private Paint arcPaint;
    private Paint gradientPaint;
    private Paint drsPaint;
    private Paint drsLabelPaint;
    private Paint rpmValuePaint;
    private Paint rpmLabelPaint;
    private Paint unitValuePaint;
    private Paint scalePaint;
    private Paint radialPaintA;
    private Paint radialPaintB;

    private float drsTextY;
    private float rpmTextY;
    private float rpmLabelY;
    private float brakeTextY;

    /**
     * Scale position passed in by setValues; onDraw labels five steps starting two below it.
     */
    private byte tickOrigin;

    private AspectRatioHelper measureHelper;
    private BackgroundLayer colorSource;

    private int trackColor = Color.argb(200, 50, 50, 50);
    private int arcColor = Color.argb(200, 50, 50, 50);
    private int strokeColor = Color.argb(120, 255, 255, 255);

    private int textColor = Color.argb(255, 255, 255, 255);
    private int accentColor = Color.argb(255, 15, 233, 206);
    private int dimColor = Color.argb(255, 66, 66, 66);

    private float rpmValue = 0f;
    private float rpmFill = 0f;
    private float brakeValue = 0f;
    private float brakeFill = 0f;
    private float throttleValue = 0f;
    private float throttleFill = 0f;

    private byte maxTick = 8;
    private boolean drsActive = false;

    /**
     * Fractions of the view width for the five scale labels. labelY is also scaled by width, while
     * textSizes is scaled by height, and the middle slot gets the largest size.
     */
    private float[] labelXRatios = new float[] {0.32f, 0.4f, 0.5f, 0.6f, 0.68f};
    private float[] labelX = new float[] {0,0,0,0,0};

    private float[] labelYRatios = new float[] {0.505f, 0.514f, 0.522f, 0.514f, 0.505f};
    private float[] labelY = new float[] {0,0,0,0,0};

    private float[] textSizeRatios = new float[] {0.085f, 0.1175f, 0.15f, 0.1175f, 0.085f};

    private float[] textSizes = new float[] {0,0,0,0,0};

    private Path arcA;
    private Path throttleTextPath;
    private Path brakeTextPath;
    /**
     * 300 degrees, the same as the sweep of trackArc.
     */
    private float rpmSweep = sweepAngle - startAngle;
    private int unit = 3;
    private float unitValue = 0.0f;
    private float unitTextY;


    public DrsThrottleBrakeGauge(Context context) {
        super(context);
        initPaints();
    }

    public static float parseScale(String preferences) {
        return 1f;
    }

    private void applySweepShader() {
        int leftColor = 0xFF00556C;
        int rightColor = 0xFF00ADC3;
        int midColor = 0xFF00ADC3;

        // Example: rpmFill 150 of 300 gives split 0.5, so the midColor stop sits halfway; any fill
        // under 75 degrees still uses 0.25.
        float split = Math.max(0.25f, rpmFill / (rpmSweep));
        SweepGradient shader = new SweepGradient(centerX, centerY,
                new int[]{leftColor, midColor, rightColor},
                new float[]{
                        0f,
                        split,
                        1f
                });
        Matrix matrix = new Matrix();
        // SweepGradient starts at the positive x axis. Rotating it 90 degrees about the centre
        // matches the + 90 offset that every donut arc here adds to its angles.
        matrix.preRotate(90f, centerX, centerY);
        shader.setLocalMatrix(matrix);
        sweepPaint.setShader(shader);
    }

    private void updateArcW(){
        // fullScale is one degree's worth of rpm, so smaller readings draw no band and keep the
        // plain text colour.
        if(rpmValue <= fullScale){
            rpmFill = 0.01f;
            valueArc = new Path();
            rpmValuePaint.setColor(this.textColor);
        }else{
            // Example: maxValue 12000 with rpm 9000 gives 0.75 * 300 = 225 degrees; readings above
            // maxValue stop at 300.
            rpmFill = Math.max(0.0f,Math.min((rpmValue/maxValue) * rpmSweep, rpmSweep));
            // outerRadiusX and outerRadiusY go in the radius, innerRadius order that ArcWidget
            // uses, so the band lies between 0.3375w and 0.405w.
            valueArc = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY,
                    outerRadiusX, outerRadiusY, startAngle + 90f, rpmFill);
            applySweepShader();
            // The value text switches to accentColor at this fraction of maxValue, which is about
            // 6667 when maxValue is 12000.
            if(rpmValue/maxValue >= 0.55555f) {
                rpmValuePaint.setColor(this.accentColor);
            }else{
                rpmValuePaint.setColor(this.textColor);
            }
        }
    }

    private void updateArcY(){
        // brakeValue is a 0..100 percentage; 0.5 or less clears the arc.
        if(brakeValue <= 0.5f){
            brakeFill = 0.01f;
            brakeArc = new Path();
        }else {
            // Example: brake 50 gives 180 / 100 * 50 = 90 degrees, forward from brakeStartAngle.
            brakeFill = (brakeSweep/100f) * brakeValue;
            brakeArc = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY, this.innerRadiusX, this.innerRadiusY, brakeStartAngle + 90f, brakeFill);
        }
    }

    private void updateArcA(){
        if(throttleValue <= 0.5f){
            throttleFill = 0.01f;
            arcA = new Path();
        }else {
            // negative sweep: the arc fills backwards from the end of its segment
            throttleFill = -((endSweep/100f) * throttleValue);
            // The start is the far end of the segment, 221 + 101, plus the usual 90. At throttle
            // 100 the sweep is -101, which fills the whole segment.
            arcA = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY, this.innerRadiusX,  this.innerRadiusY, endStartAngle + 90f + endSweep, throttleFill);
        }
    }

    public void initPaints() {
        DensityUtils.initDensity(this);
        measureHelper = new AspectRatioHelper(1f, 1f);
        // The background colour comes from BackgroundLayer, with the semi-transparent black given
        // here as its default.
        colorSource = new BackgroundLayer(Color.argb(100,0,0,0));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(colorSource.getDefaultColor());

        tickTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickTextPaint.setColor(Color.WHITE);
        tickTextPaint.setStyle(Paint.Style.FILL);

        tickTextPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTM75F.ttf"));
        tickTextPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(this.strokeColor);
        // onSizeChanged replaces this with 0.0052 times the view height.
        strokePaint.setStrokeWidth(0.0052f);

        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setDither(true);
        sweepPaint.setStyle(Paint.Style.FILL);

        radialPaintA = new Paint(Paint.ANTI_ALIAS_FLAG);
        radialPaintA.setDither(true);
        radialPaintA.setStyle(Paint.Style.FILL);

        radialPaintB = new Paint(Paint.ANTI_ALIAS_FLAG);
        radialPaintB.setDither(true);
        radialPaintB.setStyle(Paint.Style.FILL);

        drsLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drsLabelPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTS75F.ttf"));
        drsLabelPaint.setStyle(Paint.Style.FILL);
        drsLabelPaint.setColor(Color.WHITE);
        drsLabelPaint.setTextAlign(Paint.Align.CENTER);

        rpmValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rpmValuePaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTM55FT.ttf"));
        rpmValuePaint.setAntiAlias(true);
        rpmValuePaint.setStyle(Paint.Style.FILL);
        rpmValuePaint.setColor(Color.WHITE);
        rpmValuePaint.setTextAlign(Paint.Align.CENTER);

        rpmLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rpmLabelPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTS75F.ttf"));
        rpmLabelPaint.setStyle(Paint.Style.FILL);
        rpmLabelPaint.setColor(Color.WHITE);
        rpmLabelPaint.setTextAlign(Paint.Align.CENTER);

        unitValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitValuePaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTM55FT.ttf"));
        unitValuePaint.setStyle(Paint.Style.FILL);
        unitValuePaint.setColor(Color.WHITE);
        unitValuePaint.setTextAlign(Paint.Align.CENTER);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTM75F.ttf"));
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setColor(Color.WHITE);
        scalePaint.setTextAlign(Paint.Align.CENTER);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        drsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drsPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "PTS75F.ttf"));
        drsPaint.setStyle(Paint.Style.FILL);
        drsPaint.setColor(Color.WHITE);
        // This alpha lasts until the first DRS change, because setValues then calls setColor with
        // an opaque colour.
        drsPaint.setAlpha(200);
        drsPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Brake and throttle arrive as 0..1, while rpm and speed arrive raw. Each value is stored only
     * when it has moved past its own threshold.
     */
    public void setValues(float rpm, float brake, float throttle, float speed, boolean active, byte source) {
        // pedal inputs arrive as 0..1 and are kept as percentages
        throttle = Math.max(0.0F, Math.min(throttle * 100.0f, 100f));
        brake = Math.max(0.0F, Math.min(brake * 100.0f, 100f));

        boolean dirty = false;

        if (this.tickOrigin != source) {
            this.tickOrigin = source;
            dirty = true;
        }

        if (this.drsActive != active) {
            this.drsActive = active;
            // The DRS text is dimColor while DRS is active and white while it is inactive.
            int color = active ? this.dimColor : Color.WHITE;
            drsPaint.setColor(color);
            dirty = true;
        }

        // Speed must move by at least 1 before it is stored and redrawn.
        if (Math.abs(this.unitValue - speed) >= 1f){
            this.unitValue = speed;
            dirty = true;
        }
        // valueStep is one degree of the rpm range, so smaller rpm changes leave both the band and
        // the text unchanged.
        if (Math.abs(this.rpmValue - rpm) >= this.valueStep) {
            this.rpmValue = rpm;
            updateArcW();
            dirty = true;
        }

        // Pedal thresholds are half a percentage point, matching the 0.5 cut-off in updateArcY and
        // updateArcA.
        if (Math.abs(this.brakeValue - brake) >= 0.5f) {
            this.brakeValue = brake;
            updateArcY();
            dirty = true;
        }

        if (Math.abs(this.throttleValue - throttle) >= 0.5f) {
            this.throttleValue = throttle;
            updateArcA();
            dirty = true;
        }

        if (dirty) {
            this.invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        // Only the background colour is configurable here, and the method returns false whatever
        // the JSON holds.
        if(colorSource.applySettings(jsonPrefs)) {
            backgroundPaint.setColor(colorSource.getDefaultColor());
            invalidate();
        }
        return false;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    public void setRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;

        // Example: min 0 and max 18000 give fullScale 50 and valueStep 50. The rpm arc is not
        // rebuilt until the next rpm change or resize.
        this.fullScale = maxValue / 360f;
        this.valueStep = (maxValue - minValue) / 360f;

        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ovalPath holds the background disc plus seven tick circles, all filled with
        // backgroundPaint.
        canvas.drawPath(ovalPath, backgroundPaint);

        if (trackArc != null) {
            arcPaint.setColor(trackColor);
            ViewGraphicsUtils.drawPathWithPaints(canvas, trackArc, arcPaint, null);
        }

        arcPaint.setColor(this.arcColor);

        if (startArc != null)
            ViewGraphicsUtils.drawPathWithPaints(canvas, startArc, arcPaint, null);
        if (endArc != null)
            ViewGraphicsUtils.drawPathWithPaints(canvas, endArc, arcPaint, null);

        // Fills are drawn after the empty segments and before the outlines, so the outlines stay
        // on top of them.
        if (valueArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, valueArc, sweepPaint, null);
        if (brakeArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, brakeArc, radialPaintA, null);
        if (arcA != null) ViewGraphicsUtils.drawPathWithPaints(canvas, arcA, radialPaintB, null);

        if(trackArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, trackArc, null, strokePaint);
        if (startArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, startArc, null, strokePaint);
        if (endArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, endArc, null, strokePaint);
        // The central sector uses gradientPaint while DRS is active and arcPaint otherwise, and is
        // then outlined.
        if (gaugeArc != null) ViewGraphicsUtils.drawPathWithPaints(canvas, gaugeArc, (drsActive ? gradientPaint: arcPaint), strokePaint);

        canvas.drawText("DRS", centerX, drsTextY, drsPaint);
        if(throttleTextPath != null)canvas.drawTextOnPath("THROTTLE", throttleTextPath, 0, 0, drsLabelPaint);
        if(brakeTextPath != null)canvas.drawTextOnPath("BRAKE", brakeTextPath, 0, 0, drsLabelPaint);
        canvas.drawText(DashboardUtils.formatNumberWithLetterO(unitValue), centerX, brakeTextY, unitValuePaint);

        canvas.drawText("rpm", centerX, rpmLabelY, rpmLabelPaint);
        canvas.drawText(DashboardUtils.formatNumberWithLetterO(rpmValue), centerX, rpmTextY, rpmValuePaint);

        canvas.drawText(UnitConverter.getSymbol(unit), centerX, unitTextY, rpmLabelPaint);

        // five labels around the current value, starting two below it
        byte tick = (byte)Math.max(-1, tickOrigin - 2);

        // Examples: tickOrigin 3 gives labels 1 to 5, and tickOrigin 0 gives -1 to 3. tickOrigin 8
        // prints 6, 7 and 8, then stops, because labels above maxTick are cut off.
        for (int i = 0; i < 5; i++) {
            this.scalePaint.setTextSize(this.textSizes[i]);
            if(tick > maxTick) break;
            canvas.drawText(DashboardUtils.signString(tick), labelX[i], labelY[i], this.scalePaint);
            tick++;
        }

        // Seven labels at 0, step, up to 6 * step, starting from 0 regardless of minValue. With
        // max 12000 they read 0, 2000, up to 12000.
        float step = (maxValue - minValue) / 6f;
        // ascent is negative, so halfH is minus half the text height. Subtracting it centres the
        // text on the point, and extra moves the text down by another 0.3 of that half height.
        float halfH = (tickTextPaint.descent() + tickTextPaint.ascent()) / 2f;
        float extra = 0.3F * halfH;

        // The list is empty until the first onSizeChanged, which fills it with seven points.
        if(tickPoints.size() >= 6){
            int valueIndex = 0;
            float currentValue = 0;
            while (valueIndex < 7) {
                canvas.drawText(DashboardUtils.formatNumberWithLetterO(currentValue),
                        tickPoints.get(valueIndex).x,
                        (tickPoints.get(valueIndex).y - halfH) - extra,
                        tickTextPaint);
                currentValue += step;
                valueIndex++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(),
                measureHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = (float)(w / 2.0);
        centerY = (float)(h / 2.0);

        // Radius of the central sector; it is also used as the top y of the DRS gradient.
        float r = h * 0.2325f;

        // A 110 degree sector from 215 degrees, passed without the + 90 offset that the donut arcs
        // use.
        gaugeArc = ViewGraphicsUtils.createSectorPath(centerX, centerY,
                r, 215, 110);

        // Label positions scale by width and label sizes by height, so they follow the aspect of
        // the view.
        for (int i = 0; i < 5; i++) {
            labelX[i] = labelXRatios[i] * w;
            labelY[i] = labelYRatios[i] * w;
            textSizes[i] = textSizeRatios[i] * h;
        }

        drsTextY = 0.345f * h;

        unitTextY = 0.9f * h;

        rpmTextY = 0.845f * h;

        rpmLabelY = 0.69f * h;

        brakeTextY = 0.645f * h;

        // Outer band 0.3375w to 0.405w; inner band 0.25w to 0.32w.
        outerRadiusX =  0.405f * w;
        outerRadiusY =  0.3375f * w;

        innerRadiusX =  0.32f * w;
        innerRadiusY =  0.25f * w;

        // Same start and 300 degree span as the rpm fill, so a full fill covers the track exactly.
        trackArc = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY,
                this.outerRadiusX, this.outerRadiusY,
                startAngle + 90, sweepAngle - startAngle);

        startArc = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY,
                this.innerRadiusX, this.innerRadiusY, brakeStartAngle + 90, brakeSweep);

        endArc = ViewGraphicsUtils.createDonutSectorPath(centerX, centerY,
                this.innerRadiusX, this.innerRadiusY, endStartAngle + 90, endSweep);

        drsPaint.setTextSize(0.065f * h);
        rpmValuePaint.setTextSize(0.15f * h);
        rpmLabelPaint.setTextSize(0.04f * h);
        unitValuePaint.setTextSize(0.085f * h);
        drsLabelPaint.setTextSize(0.06f * h);

        int[] colors = new int[] {
                0xFF00BD13,
                0xFF0BF123,
                0xFF1BB11F
        };
        float[] stops = new float[] {0f, 0.4f, 1f};
        // A vertical gradient from y = r to y = 0.4h in view coordinates.
        Shader linear = new LinearGradient(0, r, 0,  0.4f * h, colors, stops, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linear);

        int[] colors1 = new int[] {
                0xFF1A9E00,
                0xFF11B100,
                0xFF119000
        };

        int[] colors1_1 = new int[] {
                0xFF9E0000,
                0xFFB10200,
                0xFF900100
        };
        // Colour changes only in the outer 20% of innerRadiusX. The inner band starts at 0.25 /
        // 0.32, about 0.78 of it, so the ramp lies almost entirely across the band. radialA fills
        // the brake arc and radialB the throttle arc.
        float[] stops1 = new float[] {0.8f, 0.9f, 1f};
        Shader radialA = new RadialGradient(centerX, centerY, this.innerRadiusX, colors1, stops1, Shader.TileMode.CLAMP);
        radialPaintA.setShader(radialA);

        Shader radialB = new RadialGradient(centerX, centerY, this.innerRadiusX, colors1_1, stops1, Shader.TileMode.CLAMP);
        radialPaintB.setShader(radialB);

        // Rebuilt because the sweep centre has moved.
        applySweepShader();

        // Negative, so both label paths sit half a text height inside the inner band's radii.
        float halfH = (drsLabelPaint.descent() + drsLabelPaint.ascent()) / 2f;

        throttleTextPath = ViewGraphicsUtils.createArcStrokePath(centerX, centerY,
                innerRadiusX + halfH, innerRadiusY + halfH,
                brakeStartAngle + 90, brakeSweep);

        brakeTextPath = ViewGraphicsUtils.createArcStrokePath(centerX, centerY,
                innerRadiusX + halfH, innerRadiusY + halfH,
                endStartAngle + 90, endSweep);

        strokePaint.setStrokeWidth(0.0052f * h);

        // tR is the diameter of the background disc, tOR and tIR are the diameters on which tick
        // circles and tick labels are centred, and tDia is the diameter of each tick circle.
        float tR = h * 0.87f;
        float tOR = h * 0.89f;
        float tIR = h * 0.91f;
        float tDia = h * 0.11f;

        // Inset for a tR square placed (h - tR) / 2 from the top-left corner; the disc is centred
        // horizontally only when w equals h.
        float resturn =  (h - tR) / 2.0f;

        tickTextPaint.setTextSize(0.04f * h);

        bounds = new RectF(resturn, resturn,
                resturn + tR, resturn + tR);

        ovalPath.reset();
        ovalPath.addOval(bounds, Path.Direction.CW);

        tickPoints.clear();
        // Seven ticks 50 degrees apart from 120 span 120 to 420, the same 300 degrees as the rpm
        // band, so tick i marks i sixths of the range.
        float currentAngle = startAngle + 90;

        for (int i = 0; i < 7; i++) {
            PointF offset = GeometryUtils.offsetPoint(
                    new PointF(centerX, centerY), tOR / 2, currentAngle);

            PointF tickPoint = GeometryUtils.offsetPoint(
                    new PointF(centerX, centerY), tIR / 2, currentAngle);

            tickPoints.add(tickPoint);

            // The circles are added to the disc path and filled together with it.
            ovalPath.addCircle(offset.x, offset.y, tDia / 2, Path.Direction.CW);

            currentAngle += 50;
        }
        // The fill arcs depend on the centre and radii set above, so they are rebuilt last.
        updateArcW();
        updateArcA();
        updateArcY();
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }
}
