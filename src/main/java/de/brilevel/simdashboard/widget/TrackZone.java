/*
 * Fills its whole area with one color given through setData, and is sized by an AspectRatioHelper
 * with a 1:3 ratio and the vertical flag from the constructor. Keyed tags go to a
 * ChangeTrackingHelper instead of the View's own tag storage.
 */
package de.brilevel.simdashboard.widget;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The active track zone the car is using, shown as a filled color.
 */
public class TrackZone extends View implements app.input.PreferenceReceiver, app.util.ChangeTrackingHelper.TagHolder {
    private Paint fillPaint;
    private AspectRatioHelper aspectSizer;

    private Rect bounds = new Rect();

    private app.util.ChangeTrackingHelper store = new app.util.ChangeTrackingHelper();

    /**
     * Current fill color; it starts at 0, so a setData(0) before any other value causes no redraw.
     */
    private int color = 0;

    public TrackZone(Context context, boolean vertical) {
        super(context);
        init(vertical);
    }

    private void init(boolean vertical) {
        DensityUtils.initDensity(this);
        aspectSizer = new AspectRatioHelper(1, 3, vertical);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
    }

    @Override
    public void setTag(int key, Object val) {
        store.setTag(key, val);
    }

    @Override
    public Object getTag(int key) {
        return store.getTag(key);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(bounds, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectSizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectSizer.getMeasuredWidth(), aspectSizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oLd_w, int old_h) {
        super.onSizeChanged(w, h, oLd_w, old_h);
        // bounds covers the full view and is rebuilt on every size change.
        bounds = new Rect(0, 0, w, h);
    }

    /**
     * The zone argument is used directly as the paint color, and the view is redrawn only when
     * that color differs from the current one.
     */
    public void setData(int zone) {
        if(color != zone) {
            color = zone;
            fillPaint.setColor(zone);
            invalidate();
        }
    }
}
