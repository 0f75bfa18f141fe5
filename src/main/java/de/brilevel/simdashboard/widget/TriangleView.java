package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A view that draws a filled triangle, rotated around its center.
 */
public class TriangleView extends View {
    protected AspectRatioHelper sizer;


    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rotationDegrees = 0;

    private float pivotX = 0;
    private float pivotY = 0;


    /**
     * The path stays empty for a zero size, so nothing is drawn until the view has been measured.
     */
    private void buildTriangle(int w, int h) {
        path.reset();
        if (w <= 0 || h <= 0) return;

        // Tip points left
        path.moveTo(0, h / 2.0f);
        // Base runs along the right edge, from top to bottom.
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
    }

    private void init(){
        // A 1:1 ratio keeps the triangle in a square box.
        sizer = new AspectRatioHelper(1.0f, 1.0f);

        paint.setStyle(Paint.Style.FILL);
    }

    public TriangleView(Context context) {
        super(context);
        init();
    }

    // Public helpers
    public void setColorAndRotation(int color, float degrees) {
        this.rotationDegrees = degrees;
        paint.setColor(color);
    }

    /** Sets rotation angle of the triangle. Returns true if the value has changed */
    public boolean setRotationIfChanged(float degrees){
        // Differences up to 0.001 degrees count as unchanged. Callers are expected to invalidate
        // only when this returns true.
        if(Math.abs(rotationDegrees - degrees) > 0.001f) {
            this.rotationDegrees = degrees;
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotates about the view center set in onSizeChanged.
        canvas.rotate(rotationDegrees, pivotX, pivotY);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec){
        // Compute and set measured dims per ratio using exact sizes
        sizer.measure(wSpec, hSpec);
        // Passing EXACTLY makes the base class adopt the ratio-based size unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(sizer.getMeasuredWidth(),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredHeight(),
                        MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The path is built in pixel coordinates, so it must be rebuilt on every size change.
        buildTriangle(w, h);
        pivotX = w / 2f;
        pivotY = h / 2f;
    }

    /** Sets the fill color of the triangle */
    public void setTriangleColor(int color) {
        paint.setColor(color);
    }
}
