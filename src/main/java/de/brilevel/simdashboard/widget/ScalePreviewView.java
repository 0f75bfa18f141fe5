/*
 * Draws a preview of how content with targetAspect sits inside a screen with sourceAspect for a
 * placement mode passed as gravity. setValue and onSizeChanged both feed updateGeometry, which
 * does nothing until the view has a size and sourceAspect is positive. It fits the screen rect
 * left-aligned in the padded area and builds an icon of two circles, marker lines and a dot row
 * inside a reference rect fitted for targetAspect. It then picks fillRect for the mode and maps
 * the icon paths from the reference rect onto fillRect with one matrix. onDraw paints the screen,
 * the clipped fill and the icon, then the unclipped sheen, the border and the aspect label.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.util.GeometryUtils;
import app.util.ViewGraphicsUtils;

public class ScalePreviewView extends View {
    private static final int COLOR_DARK = Color.parseColor("#2d2d2d");
    private static final int COLOR_GRAY = Color.parseColor("#828282");
    private static final int COLOR_RED = Color.parseColor("#cf0808");
    private static final int COLOR_BLUE = Color.parseColor("#2066a1");
    private static final int COLOR_DIM = Color.parseColor("#333333");

    // Metrics
    private float paddingDp = 10f;
    private float baseHeightDp = 9f;
    private float baseWidthDp = 16f;

    /**
     * These sizes come from the smaller view side in onSizeChanged, which sets them before calling
     * updateGeometry because clipPath reads cornerRadius.
     */
    private float strokeWidth = 0.0f;
    private float markerStrokeWidth = 0.0f;
    private float cornerRadius = 0.0f;

    // Objects
    private AspectRatioHelper sizer;
    private Paint paint;

    // Geometry Data
    private RectF fillRect;

    /**
     * The icon paths are built in reference-rect coordinates and then transformed in place onto
     * fillRect.
     */
    private Path outlinePath = new Path();
    private Path tickPath = new Path();
    private Path markerPath = new Path();
    /**
     * Rounded screen outline: filled black, used as the clip for the fill, and stroked as the
     * border.
     */
    private Path clipPath = new Path();
    private Path highlightPath = new Path();

    // Layout Params (Internal)
    private int viewWidth;
    private int viewHeight;
    private RectF contentRect;

    // Data
    private float targetAspect;
    private float sourceAspect;
    private int gravity;
    private String valueText = "";
    private float textX = 0f;
    private float textY = 0f;

    public ScalePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Contain-fit: the largest aspect-preserving rect inside w×h, centred vertically. Only
     * CENTER_HORIZONTAL and RIGHT move it sideways; any other gravity leaves it at the left. For
     * 160×90 with aspect 1.5, 160/1.5 ≈ 106.7 is too tall, so it becomes 135×90, and centring
     * gives left 12.5 and right 147.5.
     */
    private RectF fitRectByGravity(float w, float h, float aspect, int gravity) {
        float contentW = w;
        float contentH = w / aspect;

        if (contentH > h) {
            contentH = h;
            contentW = h * aspect;
        }

        float top = (h - contentH) / 2f;
        float bottom = h - top;
        float left = 0;
        float right = contentW;

        switch (gravity) {
            case Gravity.CENTER_HORIZONTAL:
                left = (w - contentW) / 2f;
                right = w - left;
                break;
            case Gravity.RIGHT:
                left = w - contentW;
                right = w;
                break;
            default: // Left
                break;
        }

        return new RectF(left, top, right, bottom);
    }

    private void updateGeometry() {
        // !(sourceAspect > 0) also rejects NaN.
        if (viewWidth <= 0 || viewHeight <= 0 || !(sourceAspect > 0)) return;

        outlinePath.reset();
        markerPath.reset();
        tickPath.reset();

        float padding = ViewGraphicsUtils.dpToPx(getContext(), paddingDp);

        // 1. Determine Content Rect
        float availableW = viewWidth - padding * 2f;
        float availableH = viewHeight - padding * 2f;

        contentRect = fitRectByGravity(availableW, availableH, sourceAspect, Gravity.LEFT);
        // Rects are fitted in a zero-based area and shifted by the padding afterwards.
        contentRect.offset(padding, padding);

        float off1 = contentRect.width() * 0.05f;

        // Label anchor: the bottom-right corner inset by 5% of the screen width, where onDraw
        // right-aligns the text.
        textX = contentRect.right - off1;
        textY = contentRect.bottom - off1;

        clipPath = ViewGraphicsUtils.createUniformRoundedPath(
                contentRect.left,
                contentRect.top,
                contentRect.right,
                contentRect.bottom,
                cornerRadius,
                cornerRadius);

        // Reference rect: where targetAspect content would contain-fit in the same area. The icon
        // is laid out here and later mapped onto fillRect, so its proportions follow the chosen
        // mode.
        RectF fillRect1 = fitRectByGravity(availableW, availableH, targetAspect, Gravity.LEFT);
        fillRect1.offset(padding, padding);

        // Sheen quad over roughly the left half, with a slanted right edge.
        highlightPath.reset();
        highlightPath.moveTo(contentRect.left, contentRect.top);
        highlightPath.lineTo(contentRect.width() * 0.65f, contentRect.top);
        highlightPath.lineTo(contentRect.width() * 0.48f, contentRect.bottom);
        highlightPath.lineTo(contentRect.left, contentRect.bottom);
        highlightPath.close();

        // Icon
        float andWidth = 1.1f;
        float andHeight = 0.7f;
        // Circle radius is the smaller of a quarter of the width divided by 1.1 and 35% of the
        // height. Centres sit 1.1 radii in from the left and right edges, at mid-height.
        float scale = Math.min(fillRect1.width() / andWidth / 4f, fillRect1.height() * andHeight / 2f);

        float x1 = fillRect1.left + (1.1f * scale);
        float y1 = fillRect1.top + (fillRect1.height() / 2f);

        outlinePath.addCircle(x1, y1, scale, Path.Direction.CCW);

        markerPath.moveTo(x1, y1);
        // Each circle gets a marker line from its centre to the point pointOnCircle returns for
        // 135.
        PointF tmp = ViewGraphicsUtils.pointOnCircle(new PointF(x1, y1), scale, 135f);
        markerPath.lineTo(tmp.x, tmp.y);

        x1 = fillRect1.right - (1.1f * scale);
        y1 = fillRect1.top + (fillRect1.height() / 2f);

        outlinePath.addCircle(x1, y1, scale, Path.Direction.CCW);

        markerPath.moveTo(x1, y1);
        tmp = ViewGraphicsUtils.pointOnCircle(new PointF(x1, y1), scale, 135f);
        markerPath.lineTo(tmp.x, tmp.y);

        float tickWidth = fillRect1.width() * 0.9f;

        float tickLeft = fillRect1.left + (fillRect1.width() - tickWidth) / 2f;
        float tickRad = fillRect1.height() * 0.03f;
        // The dot row is offset from the top by at most 6.2% of the height. Fifteen dots spaced at
        // width/14 put the first and last at the two ends of the 90% span.
        float tickY = fillRect1.top + Math.min(y1 - scale - (tickRad * 1.01f), fillRect1.height() * 0.062f);
        float tickSpacing = tickWidth / (float) 14;

        for (int i = 0; i < 15; i++) {
            tickPath.addCircle(tickLeft, tickY, tickRad, Path.Direction.CCW);
            tickLeft += tickSpacing;
        }

        // 2. Determine Fill Rect based on Gravity
        switch (gravity) {
            // Modes: 1 and 2 fill the width aligned top or bottom, 3 contain-fits centred, 4 and 5
            // fill the height aligned left or right, 6 covers and crops centred, and any other
            // value stretches to the whole screen. Each rect is computed from zero and offset into
            // contentRect.
            case 1:
                fillRect = alignRectVertical(contentRect.width(), contentRect.height(), targetAspect, Gravity.TOP);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            case 2:
                fillRect = alignRectVertical(contentRect.width(), contentRect.height(), targetAspect, Gravity.BOTTOM);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            case 3:
                fillRect = fitRectByGravity(contentRect.width(), contentRect.height(), targetAspect, Gravity.CENTER_HORIZONTAL);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            case 4:
                fillRect = alignRectHorizontal(contentRect.width(), contentRect.height(), targetAspect, Gravity.LEFT);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            case 5:
                fillRect = alignRectHorizontal(contentRect.width(), contentRect.height(), targetAspect, Gravity.RIGHT);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            case 6:
                fillRect = coverRect(contentRect.width(), contentRect.height(), targetAspect);
                fillRect.offset(contentRect.left, contentRect.top);
                break;
            default:
                fillRect = new RectF(contentRect);
                break;
        }

        float swd2 = strokeWidth / 2f;

        contentRect.left += swd2;
        contentRect.top += swd2;
        contentRect.right -= swd2;
        contentRect.bottom -= swd2;

        Matrix m = new Matrix();
        // The matrix maps the reference rect onto fillRect. Scaling about the centre shifts the
        // left edge by (w - w·sX)/2, the first translate undoes that, and the second moves the
        // rect to fillRect's top-left. For example, width 100 scaled by 2 shifts left by 50, and
        // +50 restores it.
        float sX = fillRect.width() / fillRect1.width();
        float sY = fillRect.height() / fillRect1.height();

        m.setScale(sX, sY, fillRect1.centerX(), fillRect1.centerY());
        m.postTranslate(((fillRect1.width() * sX) - fillRect1.width()) / 2f, ((fillRect1.height() * sY) - fillRect1.height()) / 2f);
        m.postTranslate(fillRect.left - fillRect1.left, fillRect.top - fillRect1.top);

        outlinePath.transform(m);
        markerPath.transform(m);
        tickPath.transform(m);
    }

    // Helper to align a rect inside content and adjust bounds
    private RectF alignRectHorizontal(float parentW, float parentH, float aspect, int horizAlign) {
        // Uses the full parent height with width from aspect. RIGHT pins the rect to the right
        // edge; any other value pins it left. The width can exceed parentW, and the clip in onDraw
        // trims the overflow.
        float targetH = parentH;
        float targetW = targetH * aspect;

        float top = 0;
        float left = 0f;
        float right = top + targetW;
        float bottom = top + targetH;

        if (horizAlign == Gravity.RIGHT) {
            left = parentW - targetW;
            right = parentW;
        }

        return new RectF(left, top, right, bottom);
    }

    private void initView(Context context) {
        sizer = new AspectRatioHelper(baseWidthDp, baseHeightDp);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Cover-fit: scales the rect to fill all of w×h and centres it, so one side overflows. For
     * 160×90 with aspect 4, a height of 40 falls short of 90, so the rect becomes 360×90 at left
     * -100.
     */
    private RectF coverRect(float w, float h, float aspect) {
        float scaledH = w / aspect;
        float scaledW = w;

        if (scaledH < h) {
            scaledH = h;
            scaledW = scaledH * aspect;
        }

        float left = (w - scaledW) * 0.5f;
        float top = (h - scaledH) * 0.5f;

        return new RectF(left, top, scaledW + left, scaledH + top);
    }

    // Helper to align a rect inside content and adjust bounds
    private RectF alignRectVertical(float parentW, float parentH, float aspect, int alignment) {
        // Uses the full parent width with height from aspect. TOP keeps y 0, CENTER centres,
        // BOTTOM pins to the bottom, and any other value stretches from 0 to parentH.
        float targetW = parentW;
        float targetH = targetW / aspect;

        float left = 0;
        float top = 0f;
        float bottom = top + targetH;

        if (alignment != Gravity.TOP) {
            if (alignment == Gravity.CENTER) {
                top = (parentH - targetH) / 2f;
                bottom = top + targetH;
            } else if (alignment == Gravity.BOTTOM) {
                top = parentH - targetH;
                bottom = parentH;
            } else {
                bottom = parentH;
            }
        }

        return new RectF(left, top, targetW, bottom);
    }

    // Logic
    public void setValue(float targetAspect, float sourceAspect, int gravity) {
        // Stores the inputs, relabels from sourceAspect and rebuilds at once. Before a size is
        // known updateGeometry returns early, and onSizeChanged rebuilds later.
        this.targetAspect = targetAspect;
        this.sourceAspect = sourceAspect;
        this.gravity = gravity;

        valueText = GeometryUtils.aspectRatioLabel(sourceAspect);

        updateGeometry();
        invalidate();
    }

    // Layout
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Unchanged sizes skip the rebuild. For example, 160×90 gives stroke 2.7, marker stroke
        // 1.8, corner radius 4.5 and text size 18.
        if (w == oldw && h == oldh) return;
        viewWidth = w;
        viewHeight = h;

        // Base metrics on min dimension
        float sizeBase = Math.min(w, h);
        strokeWidth = sizeBase * 0.03f;
        markerStrokeWidth = sizeBase * 0.02f;
        cornerRadius = sizeBase * 0.05f;

        paint.setTextSize(sizeBase * 0.2f);

        updateGeometry();
        invalidate();
    }

    // Drawing
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // clipPath starts as an empty Path, so before the first geometry pass the fill and clip
        // cover nothing, and fillRect is still null.
        if (clipPath != null) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(clipPath, paint);
            canvas.clipPath(clipPath);
        }

        // 1. Draw Main Fill Rect
        if (fillRect != null) {
            paint.setColor(COLOR_BLUE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(fillRect, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_DARK);
            // Circles are filled dark, then stroked gray after the red markers so the rings
            // overlay the lines; the stroke width stays markerStrokeWidth.
            canvas.drawPath(outlinePath, paint);
            paint.setStrokeWidth(markerStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(COLOR_RED);
            canvas.drawPath(markerPath, paint);
            paint.setColor(COLOR_GRAY);
            canvas.drawPath(outlinePath, paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(tickPath, paint);

        // Restoring before the sheen and the border keeps them out of the clip, so the outer half
        // of the border stroke stays visible.
        canvas.restore();

        if (highlightPath != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(20, 0xff, 0xff, 0xff));
            canvas.drawPath(highlightPath, paint);
        }

        if (clipPath != null) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(COLOR_DIM);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(valueText, textX, textY, paint);
    }

    // Measurement
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper's size is passed as EXACTLY specs so View's default measuring adopts it
        // unchanged.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredHeight(), MeasureSpec.EXACTLY)
        );
    }
}
