/*
 * Draws a horizontal indicator: a fixed-width block placed by a value from -1 to 1, centred at 0,
 * over a background colour and inside an optional border. AspectRatioHelper measures the view, and
 * onSizeChanged builds the border rectangle and places the block for the stored value. setSlider
 * moves the block only when the value changes by more than 0.01. The colours and the border switch
 * come from JSON preferences or setColor.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class SliderView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    private int sliderColor = Color.argb(255, 255, 0, 0);
    private int backgroundColor = Color.argb(255, 255, 255, 255);
    private int borderColor = Color.argb(255, 0, 0, 0);
    private boolean drawBorder = true;
    private Paint sliderPaint;
    private RectF sliderRect;
    private RectF borderRect;
    private Paint borderPaint;
    private AspectRatioHelper sizer;
    private float slider = 0;

    private void setSliderRect(float newValue)
    {
        // Widths are in pixels after dp conversion: a 20 dp block and, when drawBorder is set, a 4
        // dp border. drawBorder is read here, so a preference change moves the block only at the
        // next size change or accepted setSlider.
        float sliderWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), 20);
        float borderWidth = 0;
        if (drawBorder)
            borderWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
        // The border stroke is centred on the view edge, so only half its width lies inside; the
        // track starts and ends at that inset.
        float borderInset = borderWidth / 2;
        float widthWithoutBorder = getWidth() - borderInset * 2;
        float halfWidthWithoutBorder = widthWithoutBorder / 2;

        float left = 0;
        float right = 0;

        // Handle value == 0
        if (newValue == 0)
        {
            // Take a 600 px view with a 40 px block and an 8 px border: the inset is 4, the track
            // 592 and its half 296. Zero then gives left 276 and right 316, shifted to 280..320
            // around x 300.
            left = halfWidthWithoutBorder - sliderWidth / 2;
            right = left + sliderWidth;
        }
        // negative values
        else if(newValue < 0)
        {
            // shift from [-1, 0) to [0, 1)
            newValue += 1;
            // The block centre lies at half*(1+value). With the same numbers, -0.5 gives centre
            // 148 and left 128, and -1 gives left -20, clamped to 0 so the block stays on the
            // track.
            left = Math.max(0, halfWidthWithoutBorder * newValue - sliderWidth/2 );
            right = left + sliderWidth;
        }
        // positive values
        else
        {
            // Here the right edge is the centre plus half the block, capped at the track end. With
            // the same numbers, 1 gives 612, capped to 592, so left is 552.
            right = Math.min(halfWidthWithoutBorder + halfWidthWithoutBorder * newValue - sliderWidth / 2 + sliderWidth, widthWithoutBorder);
            left = right - sliderWidth;
        }

        // The block spans the full height and is shifted right by the inset into view coordinates.
        sliderRect = new RectF(left+borderInset, 0, right+borderInset, getHeight());
    }

    public static float getDefaultScale(String s)
    {
        return 6.0F;
    }

    public void init()
    {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(6F, 1F, false);
        sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        sliderPaint.setStyle(Paint.Style.FILL);
        sliderPaint.setColor(sliderColor);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ViewGraphicsUtils.dpToPxRounded(getContext(), 4));
        borderPaint.setColor(borderColor);
    }

    @Override
    public boolean applyPreferences(String json)
    {
        if(json == null)
            return false;

        try
        {
            JSONObject obj = JsonUtils.parseJsonObject(json);
            if(obj.has("widgetpref_slidercolor"))
                sliderPaint.setColor(obj.getInt("widgetpref_slidercolor"));
            if(obj.has("widgetpref_backgroundcolor"))
                backgroundColor = obj.getInt("widgetpref_backgroundcolor");
            if(obj.has("widgetpref_barbordercolor"))
                borderPaint.setColor(obj.getInt("widgetpref_barbordercolor"));
            if(obj.has("widgetpref_drawborder"))
                drawBorder = obj.getBoolean("widgetpref_drawborder");
            invalidate();
        }
        catch (JSONException e)
        {
        }
        return false;
    }

    public SliderView(Context context)
    {
        super(context);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The background covers the whole canvas first, then the block, then the border on top.
        // Both rectangles are null until the first size change.
        canvas.drawColor(backgroundColor);
        if (sliderRect != null)
        {
            canvas.drawRect(sliderRect, sliderPaint);
        }
        if(drawBorder && borderRect != null)
        {
            canvas.drawRect(borderRect, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        if (width != oldWidth || height != oldHeight)
        {
            borderRect = new RectF(0,0,width,height);
            // The block's pixel position depends on the width, so it is recomputed here for the
            // stored value.
            setSliderRect(slider);
        }
    }

    public void setColor(int i)
    {
        sliderPaint.setColor(i);
    }

    /** Value between -1 and 1 **/
    public synchronized void setSlider(float value)
    {
        // Values outside -1..1 are dropped, not clamped, and changes of 0.01 or less are ignored.
        // slider therefore holds the last accepted value, and tiny moves never reach
        // setSliderRect.
        if (value < -1 || value > 1)
        {
            return;
        }
        final float deltaValue = Math.abs(slider-value);
        if (deltaValue > 0.01f)
        {
            slider = value;
            setSliderRect(value);
            invalidate();
        }
    }
}
