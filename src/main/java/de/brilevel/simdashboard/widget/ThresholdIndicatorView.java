package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.util.DashboardUtils;
import app.util.FloatParser;
import app.util.UnitConverter;

/**
 * Shows the current speed and turns red while it is above the speed limit. Style 0 is a wide
 * box, style 1 a round sign. sourceUnit is the unit the speed arrives in (3 is m/s).
 */
public class ThresholdIndicatorView extends View {
    private final int style;
    private final int sourceUnit;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int speed = 0;
    private boolean overLimit = false;

    public ThresholdIndicatorView(Context context, int style, int sourceUnit) {
        super(context);
        this.style = style;
        this.sourceUnit = sourceUnit;
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public static float parseFloatOr(String value, float defaultValue) {
        return FloatParser.parse(value, defaultValue);
    }

    /**
     * speed and speedLimit arrive in sourceUnit. A limit of 0 or less means no limit, so the view
     * never warns then. Redraws only when the shown speed or the warning changes.
     */
    public void setSpeed(float speed, int unit, float speedLimit) {
        int shown = DashboardUtils.roundToNearest(UnitConverter.convert(sourceUnit, unit, Math.max(0f, speed)), 1);
        boolean over = speedLimit > 0.01f && speed > speedLimit;
        if (shown != this.speed || over != overLimit) {
            this.speed = shown;
            overLimit = over;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        fillPaint.setColor(overLimit ? Color.rgb(235, 26, 32) : Color.argb(255, 34, 38, 45));
        textPaint.setColor(Color.WHITE);
        if (style == 1) {
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, fillPaint);
            textPaint.setTextSize(Math.min(w, h) * 0.4f);
        } else {
            canvas.drawRect(0, 0, w, h, fillPaint);
            textPaint.setTextSize(h * 0.7f);
        }
        float baseline = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(speed), w / 2f, baseline, textPaint);
    }
}
