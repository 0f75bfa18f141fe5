/*
 * A text view that shows the absolute value of an integer next to a filled shape: an arrow for a
 * positive value, the same arrow flipped for a negative one, and a bar for zero. While the value
 * is -99999, nothing is drawn, not even the text. The shapes are built in onSizeChanged and sized
 * by the digit height measured in setTextSize, so the text size should be set before the view is
 * sized.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import app.util.GeometryUtils;
import app.util.ViewGraphicsUtils;

public class TrendArrowView extends androidx.appcompat.widget.AppCompatTextView {
    private final Path arrowPath = new Path();
    private final Path mirroredPath = new Path();
    private final Path barPath = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textHeight;

    // valid after setValue
    private int value = -99999;

    public TrendArrowView(Context context) {
        super(context);

        initPaint(context);
    }

    private void buildPaths(int w, int h) {
        this.arrowPath.reset();
        this.mirroredPath.reset();
        this.barPath.reset();

        // With a zero size the paths stay empty, so no shape is drawn.
        if(h <= 0 || w <= 0)
            return;

        // Despite its name, w_2 is half the height and serves as the vertical center; the shape is
        // centered at a quarter of the width (cx_2).
        float w_2 = (float)h / 2.0f;
        float cx = w / 2.0f;
        float cx_2 = cx / 2.0f;
        float ah = textHeight * 0.8f; //Arrow height
        float ah_2 = ah / 2.0f; //Half arrow height
        float aw = 1.33f * ah; //Arrow width
        float aw_2 = aw / 2.0f;

        try {
            PointF arrowStart = new PointF(0, w_2 + ah_2);
            PointF arrowStartEnd = new PointF(cx, w_2 + ah_2);
            PointF Pa = new PointF(cx_2, 0);
            PointF Pb = new PointF(cx_2, h);
            PointF Pc = new PointF(cx_2, w_2);

            // The head's right edge runs from the center at a 55 degree polar offset and is cut at
            // the horizontal line half an arrow height below the center.
            PointF P1 = ViewGraphicsUtils.polarOffset(Pc, h, 55);

            PointF P1x = GeometryUtils.segmentIntersection(Pc, P1, arrowStart, arrowStartEnd);

            PointF P2 = new PointF(Pc.x + aw_2, P1x.y);
            PointF P2a = new PointF(Pc.x + aw_2, P1x.y - 0.1f*ah);
            PointF P3 = ViewGraphicsUtils.polarOffset(P2, h, 235);
            // The tip of the shaft is where the return line from P2 crosses the vertical center
            // line.
            PointF P3x = GeometryUtils.segmentIntersection(P2, P3, Pa, Pb);

            PointF P4 = new PointF(Pc.x - aw_2, P1x.y);
            PointF P4a = new PointF(Pc.x - aw_2, P1x.y - 0.1f*ah);

            // P5 mirrors P1x across the center x, which makes the head symmetric.
            PointF P5 = new PointF(Pc.x - (P1x.x - Pc.x), P1x.y);

            this.arrowPath.moveTo(Pc.x, Pc.y);
            this.arrowPath.lineTo(P1x.x, P1x.y);
            this.arrowPath.lineTo(P2.x, P2.y);
            this.arrowPath.lineTo(P2a.x, P2a.y);
            this.arrowPath.lineTo(P3x.x, P3x.y);
            this.arrowPath.lineTo(P4a.x, P4a.y);
            this.arrowPath.lineTo(P4.x, P4.y);
            this.arrowPath.lineTo(P5.x, P5.y);
            this.arrowPath.lineTo(Pc.x, Pc.y);
            this.arrowPath.close();

            // The bar is half as tall as the span from the center to the shaft tip and 60% as wide
            // as the arrow.
            float halfBarHeight = Math.abs(P3x.y - Pc.y)/2.0f;
            float halfBarWidth = (aw*0.6f)/2.0f;
            this.barPath.moveTo(Pc.x-halfBarWidth, Pc.y-halfBarHeight);
            this.barPath.lineTo(Pc.x+halfBarWidth, Pc.y-halfBarHeight);
            this.barPath.lineTo(Pc.x+halfBarWidth, Pc.y+halfBarHeight);
            this.barPath.lineTo(Pc.x-halfBarWidth, Pc.y+halfBarHeight);
            this.barPath.close();

            Matrix m = new Matrix();
            // Flipping about the horizontal line through the shape's center gives the arrow
            // pointing the other way, used for negative values.
            m.postScale(1,-1, cx_2,w_2);

            this.mirroredPath.set(this.arrowPath);
            this.mirroredPath.transform(m);
        }
        catch (Exception exc) {
        }
    }

    private void initPaint(Context context) {
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Renders this view in a software layer.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(this.value == -99999) {
            return;
        }

        super.onDraw(canvas);

        // Offsets the canvas by the scroll position so the shapes stay in place when the text
        // scrolls.
        canvas.translate(getScrollX(), getScrollY());

        if(this.value == 0) {
            canvas.drawPath(barPath, this.fillPaint);
        }
        else if(this.value > 0) {
            canvas.drawPath(arrowPath, this.fillPaint);
        }
        else {
            canvas.drawPath(mirroredPath, this.fillPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        buildPaths(w, h);
    }

    public void clearValue()
    {
        if(this.value != -99999) {
            this.value = -99999;
            // The number text is cleared along with the value.
            this.setText("");
            invalidate();
        }
    }

    public void setColor(int color)
    {
        // Does not invalidate; the new color shows on the next redraw.
        this.fillPaint.setColor(color);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);

        // Compute the height of a digit
        Rect bounds = new Rect();
        Paint paintText = getPaint();
        paintText.getTextBounds("8", 0, 1, bounds);
        this.textHeight = bounds.height();
    }

    /**
     * Sets the fill color as well as the value; setValueIfChanged keeps the current color.
     */
    public void setValue(int color, int value) {
        this.value = value;
        this.setText(String.valueOf(Math.abs(value)));
        this.fillPaint.setColor(color);
    }

    /**
     * Returns true only when the value differs, so callers can skip work otherwise.
     */
    public boolean setValueIfChanged(int i) {
        if(this.value != i) {
            this.value = i;
            this.setText(String.valueOf(Math.abs(value)));
            return true;
        }
        return false;
    }
}
