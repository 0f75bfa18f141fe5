/*
 * Keeps a progress value clamped to 0..100 and paints it as a translucent band beneath the
 * button's usual drawing; setProgress stores it and requests a redraw that onDraw reads.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose background fills from the left with a progress of 0..100 (a running download). */
public class ProgressButton extends AppCompatButton {

    private final Paint progressPaint = new Paint();
    private int progress = 0;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.argb(96, 0, 150, 136));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range input is pinned: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void resetProgress() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0) {
            // Width 300 at progress 40 fills to x 120; dividing by 100f keeps the fraction.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        // Runs after the fill so the button's text stays on top.
        super.onDraw(canvas);
    }
}
