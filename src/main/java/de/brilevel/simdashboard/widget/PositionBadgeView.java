/*
 * Shows a race position as text over a filled rounded-rectangle badge. The badge path is rebuilt
 * on every resize and drawn before the parent's text, so the number sits on top. Positions of zero
 * or below blank the text and hide the badge.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class PositionBadgeView extends TextViewListLessFrequentUpdate implements app.input.PreferenceReceiver {
    private Paint badgePaint;
    private int badgeColor = Color.WHITE;
    private Path badgePath = new Path();
    private int value = 1;
    private AspectRatioHelper sizer;

    public PositionBadgeView(Context context, boolean pit) {
        super(context);
        init(pit);
    }

    private void init(boolean pit) {
        sizer = new AspectRatioHelper(1, 1f, pit);
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(badgeColor);
        // The view starts by showing position 1 with the badge visible until setData changes it.
        setText(String.valueOf(value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (value > 0)
            canvas.drawPath(badgePath, badgePaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Left and top are zero, so the badge fills the whole view; for a width of 100 the small
        // corner radius is 5 and the large one is 20.
        float left = w * 0f;
        float top = w * 0f;
        float right = w - left;
        float bottom = h - top;
        float radius = w * 0.05f;
        float bigRadius = w * 0.2f;
        badgePath = app.util.ViewGraphicsUtils.buildRoundedRectPath(left, top, right, bottom, radius, radius, radius, radius, radius, radius, bigRadius, bigRadius, 15);
    }

    public void setData(int position) {
        // Repeated positions are ignored; invalidate is needed because the badge's visibility
        // follows the value, not only the text.
        if (this.value != position) {
            this.value = position;
            if (position > 0)
                setTextIfChanged(String.valueOf(position));
            else
                setTextIfChanged("");
            invalidate();
        }
    }
}
