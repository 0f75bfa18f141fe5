// Stand-in for circleseekbar (io.feeeei.circleseekbar, not served): a ring with a thumb; dragging the thumb
// sets the value from 0 to the maximum (360 by default) by its angle from the top, clockwise.
package io.feeeei.circleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a ring with a thumb at curProcess/maxProcess of a turn, clockwise from the top. A press or
 * drag sets the value from the touch angle, clamped to 0–maxProcess, and tells the listener. A
 * touch right of centre gives 90° and, with max 360, the value 90.
 */
public class CircleSeekBar extends View {
    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekBar, int curValue);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProcess = 360;
    private int curProcess;
    private OnSeekBarChangeListener listener;

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12);
        ringPaint.setColor(Color.GRAY);
        thumbPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setCurProcess(int process) {
        curProcess = Math.max(0, Math.min(maxProcess, process));
        invalidate();
    }

    public int getCurProcess() {
        return curProcess;
    }

    public void setMaxProcess(int max) {
        maxProcess = max;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 24;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, ringPaint);
        double angle = Math.toRadians(360.0 * curProcess / maxProcess);
        canvas.drawCircle(cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), 20, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            if (degrees < 0) {
                degrees += 360;
            }
            setCurProcess((int) Math.round(degrees * maxProcess / 360));
            if (listener != null) {
                listener.onChanged(this, curProcess);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
