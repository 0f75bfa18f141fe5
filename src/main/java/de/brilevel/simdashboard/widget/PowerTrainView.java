package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.util.DensityUtils;

/**
 * Powertrain layout widget.
 * 
 */
public class PowerTrainView extends View {

    private AspectRatioHelper shape;
    /**
     * Corner index order is 0 front left, 1 front right, 2 rear left, 3 rear right, matching
     * setCornerColors and onDraw.
     */
    private RectF[] corners = new RectF[4];
    private int[] cornerColors = new int[4];
    private Path path;
    private Paint fillPaint;
    private Paint strokePaint;
    private float cornerRadius = 0;

    /**
     * @see View#View(Context)
     * @param context Context for this view.
     */
    public PowerTrainView(Context context) {
        super(context);
        initPaints();
        for (int i = 0; i < cornerColors.length; ++i) {
            cornerColors[i] = 0xff000000;
            // A 1x1 placeholder lets onDraw run before the first onSizeChanged without null
            // rectangles.
            corners[i] = new RectF(0, 0, 1, 1);
        }
    }

    /**
     * Initialize paint instances for this view.
     */
    public void initPaints() {
        DensityUtils.initDensity(this);
        shape = new AspectRatioHelper(5f, 4f);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(0xffffffff);
        // FILL_AND_STROKE makes the added circles solid discs while the lines take the stroke
        // width.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Set corner display colors.
     * 
     * @param fl Front left corner color.
     * @param fr Front right corner color.
     * @param rl Rear left corner color.
     * @param rr Rear right corner color.
     */
    public void setCornerColors(int fl, int fr, int rl, int rr) {
        boolean changed = false;
        if (cornerColors[0] != fl) {
            changed = true;
            cornerColors[0] = fl;
        }
        if (cornerColors[1] != fr) {
            changed = true;
            cornerColors[1] = fr;
        }
        if (cornerColors[2] != rl) {
            changed = true;
            cornerColors[2] = rl;
        }
        if (cornerColors[3] != rr) {
            changed = true;
            cornerColors[3] = rr;
        }
        // Redraw only when at least one corner color differs.
        if (changed) {
            invalidate();
        }
    }

    /**
     * @see android.view.View#onDraw(Canvas)
     * @param canvas Where to draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // path stays null until the first onSizeChanged.
        if (path != null) {
            canvas.drawPath(path, strokePaint);
        }

        // Corners are drawn after the path so they cover the line ends.
        for (int i = 0; i < 4; ++i) {
            fillPaint.setColor(cornerColors[i]);
            canvas.drawRoundRect(corners[i], cornerRadius, cornerRadius, fillPaint);
        }
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     * @param widthMeasureSpec Layout parameters from layout.
     * @param heightMeasureSpec Layout parameters from layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        shape.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(shape.getMeasuredWidth(), shape.getMeasuredHeight());
    }

    /**
     * @see android.view.View#onSizeChanged(int, int, int, int)
     * @param w New width.
     * @param h New height.
     * @param oldw Previous width.
     * @param oldh Previous height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius and stroke scale with width, and the corner squares with height. For w=500
        // and h=400 this gives radius 20, stroke 12.5 and 192x192 corners.
        float radius = 0.04f * w;
        cornerRadius = radius;
        strokePaint.setStrokeWidth(0.025f * w);
        int marginy = (int) (0.48f * h);
        corners[0] = new RectF(0, 0, marginy, marginy);
        corners[1] = new RectF(w - marginy, 0, w, marginy);
        corners[2] = new RectF(0, h - marginy, marginy, h);
        corners[3] = new RectF(w - marginy, h - marginy, w, h);
        path = new Path();
        // Each moveTo starts a separate segment: the front axle, the centre shaft and the rear
        // axle, with discs at the shaft ends. For h=400 the axles sit at y=96 and y=304.
        path.moveTo(marginy, marginy * 0.5f);
        path.lineTo(w - marginy, marginy * 0.5f);
        path.moveTo(w * 0.5f, marginy * 0.5f);
        path.lineTo(w * 0.5f, h - marginy * 0.5f);
        path.moveTo(marginy, h - marginy * 0.5f);
        path.lineTo(w - marginy, h - marginy * 0.5f);
        path.addCircle(w * 0.5f, marginy * 0.5f, radius, Path.Direction.CW);
        path.addCircle(w * 0.5f, h - marginy * 0.5f, radius, Path.Direction.CW);
    }

    /**
     * Set color for line showing the power train.
     * 
     * @param stroke Color to use for power train.
     */
    public void setPowerTrainColor(int stroke) {
        // No invalidate happens here, so the new color shows on the next redraw.
        strokePaint.setColor(stroke);
    }
}
