/*
 * Tyre wear widget that stacks a text row, a TyreWheelView and a second text row, each row
 * printing two values with one decimal. The first and second values of setValues go to the
 * top-left and top-right positions of both the wheels and the top row, and the third and fourth to
 * the bottom. Children are placed by hand in onSizeChanged using layout() and setY, so onLayout is
 * empty. applyPreferences forwards the font, the font color and the tyre and dirt colors to the
 * children.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.ColorInt;
import app.util.DensityUtils;

public class WheelPairWidget extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Ignores its argument and always returns 0.9.
     */
    public static float defaultScale(String pref) {
        return 0.9f;
    }

    private AspectRatioHelper sizer;
    private TyreWheelView wheelView;
    private ValueView leftValue;
    private ValueView rightValue;

    public WheelPairWidget(Context context) {
        super(context);

        init();
    }

    public void init() {
        DensityUtils.initDensity(this);

        // Width-to-height ratio of 0.9 to 1, taller than wide, to fit the two text rows around the
        // wheel block.
        sizer = new AspectRatioHelper(0.9f, 1);

        wheelView = new TyreWheelView(getContext());
        addView(wheelView);
        leftValue = new ValueView(getContext());
        addView(leftValue);
        rightValue = new ValueView(getContext());
        addView(rightValue);
    }

    public void setValues(float tyreWearLeftFront, float tyreWearLeftRear, float tyreWearRightFront, float tyreWearRightRear) {
        wheelView.setPositions(tyreWearLeftFront, tyreWearLeftRear, tyreWearRightFront, tyreWearRightRear);
        leftValue.setValues(tyreWearLeftFront, tyreWearLeftRear);
        rightValue.setValues(tyreWearRightFront, tyreWearRightRear);
    }

    @Override
    public boolean applyPreferences(String preferencesJSON) {
        if (preferencesJSON == null)
            return false;

        try {
            JSONObject _lf = app.util.JsonUtils.parseJsonObject(preferencesJSON);

            // The typeface is reset before reading, so removing the font key, or a font that fails
            // to load, reverts both rows to the default.
            leftValue.setTypeface(null);
            rightValue.setTypeface(null);
            if (_lf.has("widgetpref_font")) {
                String partialFilename = _lf.getString("widgetpref_font");
                if (!TextUtils.isEmpty(partialFilename)) {
                    Typeface textFont = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), partialFilename);
                    if (textFont != null) {
                        leftValue.setTypeface(textFont);
                        leftValue.invalidate();
                        rightValue.setTypeface(textFont);
                        rightValue.invalidate();
                    }
                }
            }
            // Unlike the font, the tyre, dirt and font colors keep their previous values when
            // their keys are absent.
            if (_lf.has("widgetpref_tyrecolor")) {
                wheelView.setWheelColor(_lf.getInt("widgetpref_tyrecolor"));
            }
            if (_lf.has("widgetpref_dirtcolor")) {
                wheelView.setDirtColor(_lf.getInt("widgetpref_dirtcolor"));
            }
            if (_lf.has("widgetpref_fontcolor")) {
                int color = _lf.getInt("widgetpref_fontcolor");
                leftValue.setTextColor(color);
                leftValue.invalidate();
                rightValue.setTextColor(color);
                rightValue.invalidate();
            }
        } catch (JSONException e) {
        }

        // Always false, so this widget never asks the caller to re-measure.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //empty
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The wheel block takes a height of 0.8 times the width, and the rest is split between the
        // two text rows. Example: w=450, h=500 gives a wheel height of 360, rows 70 high, a text
        // size of 56, the wheel at y=70 and the bottom row at y=430.
        int wheelLayoutH = (int) (w * 0.8f);
        int layoutH = (int) ((h - wheelLayoutH) / 2.0f);
        float textSize = layoutH * 0.8f;

        // Each child is laid out at the origin and then moved with setY, a translation, because
        // the empty onLayout never positions the children.
        wheelView.layout(0, 0, w, wheelLayoutH);
        wheelView.setY(layoutH);
        leftValue.layout(0, 0, w, layoutH);
        leftValue.setTextSize(textSize);
        rightValue.layout(0, 0, w, layoutH);
        rightValue.setY(h - layoutH);
        rightValue.setTextSize(textSize);
    }

    private class ValueView extends View {
        private Paint textPaint;
        private float leftValue, rightValue;
        private Point leftPos = new Point(0, 0);
        private Point rightPos = new Point(0, 0);

        public ValueView(Context context) {
            super(context);

            initPaint();
        }

        private void updatePositions() {
            // Reproduces the tyre square width (0.48 of the 0.8w wheel height) so each number is
            // centered above its tyre column. Example: w=450 gives sideW 172 and x positions of 86
            // and 364.
            int sideW = (int) ((int) (getWidth() * 0.8f) * 0.48f);
            // ascent is negative, so subtracting the average of descent and ascent moves the
            // baseline down until the text is centered vertically.
            float yOffset = (textPaint.descent() + textPaint.ascent()) / 2.0f;
            float centerY = getHeight() / 2.0f;
            leftPos = new Point((int) (sideW / 2.0f), (int) (centerY - yOffset));
            rightPos = new Point(getWidth() - (int) (sideW / 2.0f), (int) (centerY - yOffset));
        }

        private void initPaint() {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        public void setTextColor(@ColorInt int color) {
            textPaint.setColor(color);
        }

        public void setValues(float newLeft, float newRight) {
            boolean changed = false;
            // Changes under 0.1 are ignored, which matches the one-decimal display.
            if (Math.abs(leftValue - newLeft) >= 0.1f) {
                leftValue = newLeft;
                changed = true;
            }
            if (Math.abs(rightValue - newRight) >= 0.1f) {
                rightValue = newRight;
                changed = true;
            }
            if (changed)
                invalidate();
        }

        /**
         * The positions depend on the paint metrics, so they are recomputed whenever the size or
         * the typeface changes; this method does not invalidate the view itself.
         */
        public void setTextSize(float textSize) {
            textPaint.setTextSize(textSize);

            updatePositions();
        }

        public void setTypeface(Typeface typeface) {
            textPaint.setTypeface(typeface);

            updatePositions();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            canvas.drawText(String.format("%.1f", leftValue), leftPos.x, leftPos.y, textPaint);
            canvas.drawText(String.format("%.1f", rightValue), rightPos.x, rightPos.y, textPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            updatePositions();
        }
    }
}
