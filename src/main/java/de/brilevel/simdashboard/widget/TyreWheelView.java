/*
 * Draws four rounded tyre squares in the corners and sprinkles each one with dirt dots, from none
 * up to 275, according to a value between 0 and 5. The dot positions are random offsets generated
 * on each size change and shared by all four tyres. Each tyre mirrors them from its own corner, so
 * a dot pattern stays stable while its count changes. setPositions turns the values into counts,
 * and onDraw draws that many of the shared offsets.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import app.util.DensityUtils;

public class TyreWheelView extends View {
    private static final int DEFAULT_WHEEL_COLOR = Color.rgb(92, 92, 92);
    private static final int DEFAULT_DIRT_COLOR = Color.rgb(112, 77, 55);

    /**
     * Values at or below 0 give 0 dots and values at or above 5 give 275; in between, the mapRange
     * result is truncated and capped at 275, which keeps every dot index inside dotOffsets.
     */
    private static int toDotCount(float value) {
        if (value <= 0)
            return 0;
        if (value >= 5)
            return 275;

        return Math.min((int) app.util.GeometryUtils.mapRange(value, 0, 5, 0, 275), 275);
    }

    private AspectRatioHelper sizer;
    private Paint dirtPaint;
    private Paint wheelPaint;

    /**
     * The array fields are declared below the constructor, but their initializers run before the
     * constructor body, so the arrays exist when init() fills them; calling init() again resets
     * all values and counts.
     */
    public void init() {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(5, 4);

        for (int i = 0; i < tyreRects.length; i++) {
            lastValues[i] = 0;
            dotCounts[i] = 0;
            tyreRects[i] = new RectF(0, 0, 1, 1);
        }
        for (int i = 0; i < dotOffsets.length; i++) {
            dotOffsets[i] = new PointF(0, 0);
        }

        dirtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dirtPaint.setColor(DEFAULT_DIRT_COLOR);
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setColor(DEFAULT_WHEEL_COLOR);

        // About 0.018: the smallest change in a value that updates its dot count.
        threshold = 0.1f / 5.5f;
    }

    public TyreWheelView(Context context) {
        super(context);

        init();
    }

    private RectF[] tyreRects = new RectF[4];
    private float cornerRadius = 0;
    private float threshold = 0;
    private float[] lastValues = new float[4];
    private int[] dotCounts = new int[4];
    private PointF[] dotOffsets = new PointF[275];
    private float dotRadius = 1;

    /**
     * The arguments go in order to slots 0..3, which are drawn in the top-left, top-right,
     * bottom-left and bottom-right squares; each slot updates only when its value moves by at
     * least the threshold, and the view is invalidated once at most.
     */
    public void setPositions(float tyreWearFL, float tyreWearRR, float tyreWearFR, float tyreWearRL) {
        boolean changed = false;
        if (Math.abs(lastValues[0] - tyreWearFL) >= threshold) {
            lastValues[0] = tyreWearFL;
            dotCounts[0] = toDotCount(tyreWearFL);
            changed = true;
        }
        if (Math.abs(lastValues[1] - tyreWearRR) >= threshold) {
            lastValues[1] = tyreWearRR;
            dotCounts[1] = toDotCount(tyreWearRR);
            changed = true;
        }
        if (Math.abs(lastValues[2] - tyreWearFR) >= threshold) {
            lastValues[2] = tyreWearFR;
            dotCounts[2] = toDotCount(tyreWearFR);
            changed = true;
        }
        if (Math.abs(lastValues[3] - tyreWearRL) >= threshold) {
            lastValues[3] = tyreWearRL;
            dotCounts[3] = toDotCount(tyreWearRL);
            changed = true;
        }

        if (changed)
            invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < tyreRects.length; i++) {
            canvas.drawRoundRect(tyreRects[i], cornerRadius, cornerRadius, wheelPaint);
        }

        // Slot 0 places its dots from the top-left corner, slot 1 from the bottom-right, slot 2
        // from the top-right and slot 3 from the bottom-left, so the same offsets form a mirrored
        // pattern in each square.
        for (int i = 0; i < dotCounts[0]; i++) {
            canvas.drawCircle(tyreRects[0].left + dotOffsets[i].x, tyreRects[0].top + dotOffsets[i].y, dotRadius, dirtPaint);
        }
        for (int i = 0; i < dotCounts[1]; i++) {
            canvas.drawCircle(tyreRects[1].right - dotOffsets[i].x, tyreRects[1].bottom - dotOffsets[i].y, dotRadius, dirtPaint);
        }
        for (int i = 0; i < dotCounts[2]; i++) {
            canvas.drawCircle(tyreRects[2].right - dotOffsets[i].x, tyreRects[2].top + dotOffsets[i].y, dotRadius, dirtPaint);
        }
        for (int i = 0; i < dotCounts[3]; i++) {
            canvas.drawCircle(tyreRects[3].left + dotOffsets[i].x, tyreRects[3].bottom - dotOffsets[i].y, dotRadius, dirtPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Sizes scale with the view. Example: w=500 and h=400 give a corner radius of 20, a dot
        // radius of 10 and squares 192 wide.
        cornerRadius = 0.04f * w;
        dotRadius = 0.02f * w;

        float size = 0.48f * h;

        tyreRects[0] = new RectF(0, 0,
                size, size);
        tyreRects[1] = new RectF(w - size, 0,
                (float) w, size);
        tyreRects[2] = new RectF(0, h - size,
                size, (float) h);
        tyreRects[3] = new RectF(w - size, h - size,
                (float) w, (float) h);

        // New random offsets are drawn on every size change, kept between dotRadius and
        // size-dotRadius so each dot stays inside its square; before the first size change every
        // offset is (0,0) and every square is 1x1.
        for (int i = 0; i < dotOffsets.length; i++) {
            dotOffsets[i] = new PointF((float) app.util.DashboardUtils.randomBetween(dotRadius, size - dotRadius), (float) app.util.DashboardUtils.randomBetween(dotRadius, size - dotRadius));
        }
    }

    public void setDirtColor(int color) {
        dirtPaint.setColor(color);
        invalidate();
    }

    public void setWheelColor(int color) {
        wheelPaint.setColor(color);
        invalidate();
    }
}
