/*
 * Draws a background image across the lower part of the view and hosts one RevLightView child that
 * is drawn over it. The constructor builds the child and the bitmap paint. onMeasure sizes the
 * view through an AspectRatioHelper. onSizeChanged decodes a bitmap for the new width, computes
 * where it is drawn and lays out the dial child. onDraw then copies that bitmap into place, and
 * preferences and data go straight through to the dial.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ViewGroup;

import de.brilevel.simdashboard.data.DataStore;

import app.util.BitmapUtils;
import app.util.ViewGraphicsUtils;
import app.util.DensityUtils;

/**
 * A ViewGroup with a background image and a light bar on top of it
 */
public class DialBackgroundView extends ViewGroup implements app.input.PreferenceReceiver, app.input.JsonPreferenceReceiver {

    /**
     * Pivot coordinates for the dial are given as values between 0 and 1. The right pivot mirrors
     * the left around x 0.5 (0.24 and 0.76) at the same Y, and the center pivot has a smaller Y
     * than the sides.
     */
    private static final float DIAL_RADIUS = 0.325f;
    private static final float DIAL_PIVOT_LEFT_X = 0.24f;
    private static final float DIAL_PIVOT_LEFT_Y = 0.627f;
    private static final float DIAL_PIVOT_CENTER_X = 0.5f;
    private static final float DIAL_PIVOT_CENTER_Y = 0.527f;
    private static final float DIAL_PIVOT_RIGHT_X = 0.76f;
    private static final float DIAL_PIVOT_RIGHT_Y = DIAL_PIVOT_LEFT_Y;

    public static float getTextScale(String widgetPreferences) {
        return 3.5f;
    }

    private AspectRatioHelper sizer;
    private Bitmap backgroundBitmap;
    private Paint bitmapPaint;

    private float offsetX = 0f;
    private float offsetY = 0f;

    private RevLightView dial;
    private PointF leftPivot = new PointF(DIAL_PIVOT_LEFT_X, DIAL_PIVOT_LEFT_Y);
    private PointF centerPivot = new PointF(DIAL_PIVOT_CENTER_X, DIAL_PIVOT_CENTER_Y);
    private PointF rightPivot = new PointF(DIAL_PIVOT_RIGHT_X, DIAL_PIVOT_RIGHT_Y);

    private Rect bitmapSrcRect = new Rect();
    private Rect bitmapDstRect = new Rect();

    /**
     * Instantiates a new UI containing the panel elements
     *
     * @param context               Context to create the widgets for
     */
    public DialBackgroundView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The real contents of the widget
     *
     * @param canvas The canvas to draw to
     */
    private void drawContent(Canvas canvas) {
        // The source and destination rectangles are both set in onSizeChanged and have the same
        // size, so the bitmap is copied without scaling.
        ViewGraphicsUtils.drawBitmapRegion(canvas, backgroundBitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);
    }

    /**
     * Creates and configures the child views
     */
    public void initViews(Context context) {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(70.0f, 20.0f);

        setWillNotDraw(false); // enable painting of this ViewGroup

        dial = new RevLightView(
                context,
                2131231505,
                2131231043,
                1,
                true,
                leftPivot,
                centerPivot,
                rightPivot,
                DIAL_RADIUS);
        dial.setLedCounts(3, 2, 3);
        dial.setInactiveColor(Color.argb(0xFF, 0xa0, 0xa0, 0xa0));
        addView(dial);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    @Override
    public boolean applyPreferences(String widgetPreferences) {
        // Only the dial reads the preferences, and this view always reports that no full update is
        // needed.
        boolean fullUpdate = false;
        dial.applyPreferences(widgetPreferences);
        return fullUpdate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /**
     * The dial child is positioned in onSizeChanged, so nothing is laid out here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap for the old size is recycled before a new one is decoded, which releases its
        // pixel memory.
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled())
                backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        // The image spans 85% of the width, keeps a fixed height-to-width ratio, is centered
        // horizontally and ends at the bottom edge. For example, w 1000 and h 400 give 850 by
        // 194.29, offsetX 75 and offsetY 205.71, so the destination is (75, 205, 925, 399).
        float uiWidth = w * 0.85f;
        float uiHeight = uiWidth * 0.22857143f;
        offsetX = (w - uiWidth) / 2f;
        offsetY = h - uiHeight;
        int decodeWidth = (int) uiWidth;
        int decodeHeight = (int) uiHeight;
        backgroundBitmap = BitmapUtils.decodeResource(getResources(), 2131231504, decodeWidth, decodeHeight, true, false);
        bitmapSrcRect = new Rect(0, 0, decodeWidth, decodeHeight);
        bitmapDstRect = new Rect((int) offsetX, (int) offsetY, (int) offsetX + decodeWidth, (int) offsetY + decodeHeight);

        // The dial receives the whole view area rather than only the image rectangle.
        dial.layout(0, 0, w, h);
    }

    public void setData(DataStore data) {
        dial.setData(data);
    }
}
