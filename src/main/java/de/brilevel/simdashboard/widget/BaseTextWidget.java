/*
 * Draws a filled background in one of two colors, chosen by an active flag: a rounded rectangle
 * when a corner radius is set, otherwise a fill of the whole canvas. onMeasure sizes the view
 * through an AspectRatioHelper, and applyPreferences can replace that helper along with the colors
 * and corner radius read from a JSON string. onSizeChanged keeps the rounded-rectangle bounds in
 * step with the view, and setData switches the flag and asks for a redraw only when the value
 * actually changes.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;
import app.input.JsonPreferenceReceiver;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

/**
 * Base widget drawing an active or inactive background, optionally with round corners
 */
public abstract class BaseTextWidget extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    // our paint object
    protected Paint paint;
    // size helper
    private AspectRatioHelper sizer;

    // aspect ratio
    private float aspectWidth = 4;
    /**
     * Kept in step with aspectWidth by both setAspectRatio and applyPreferences.
     */
    private float aspectHeight = 3;              // sized 4:3

    // colors
    protected int inactiveColor = 0;        // inactive background

    /**
     * Falls back to red whenever applyPreferences finds no active-color key.
     */
    protected int activeColor = Color.RED;  // active background

    // round corner attributes
    private int cornerRadius            = 0;       // in px
    /**
     * Full-view rectangle for the rounded fill; it is null until the first onSizeChanged, and
     * onDraw skips the rounded fill until then.
     */
    private RectF cornerBounds;

    private boolean active = false;

    /**
     * Default constructor
     *
     * @param context context
     */
    public BaseTextWidget(Context context)
    {
        super(context);

        // Builds the sizer and the paint, which onMeasure and onDraw both need before the first
        // layout pass.
        setAspectRatio(4 ,3); // default aspect 4:3
    }

    /**
     * Parse the aspect ratio from <code>string</code>. Default ratio 4:3
     * @param string string to parse
     */
    public static float parseAspectRatio(final String string)
    {
        // FloatParser is given 4f / 3f (about 1.333) as the value to use when the string cannot be
        // read.
        return FloatParser.parse(string, 4f / 3f);
    }

    public void setAspectRatio(final float w, final float h)
    {
        DensityUtils.initDensity(this);

        this.aspectWidth = w;
        this.aspectHeight = h;

        this.sizer = new AspectRatioHelper(w ,h);

        // The paint is recreated on every call, so any color or style set on it earlier is
        // dropped.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void applyAspectRatio(final float w, final float h)
    {
        // Replaces only the sizer; the paint and the stored aspect fields are left as they are.
        this.sizer = new AspectRatioHelper(w ,h);
    }

    @Override
    public boolean applyPreferences(final String jsonString)
    {
        // A null string changes nothing, triggers no redraw and reports no aspect change.
        if(jsonString == null)
        {
            return false;
        }

        boolean aspectRatioUpdated = false;

        final JSONObject jsonObject;
        try
        {
            jsonObject = JsonUtils.parseJsonObject(jsonString);

            // active color
            if(jsonObject.has("widgetpref_activecolor"))
            {
                // Each missing key resets its field to the default (red, 0, 0), so a JSON object
                // describes the whole state rather than a change to it.
                this.activeColor = jsonObject.getInt("widgetpref_activecolor");
            }
            else
            {
                this.activeColor = Color.RED;
            }

            // inactive color
            if(jsonObject.has("widgetpref_inactivecolor"))
            {
                this.inactiveColor = jsonObject.getInt("widgetpref_inactivecolor");
            }
            else
            {
                this.inactiveColor = 0;
            }

            // corner size
            if(jsonObject.has("widgetpref_roundcorners"))
            {
                // The preference is read in dp and stored as whole pixels, because onDraw passes
                // it straight to drawRoundRect.
                this.cornerRadius = ViewGraphicsUtils.dpToPxRounded(getContext(), jsonObject.getInt("widgetpref_roundcorners"));
            }
            else
            {
                this.cornerRadius = 0;
            }

            // aspect ratio
            if(jsonObject.has("widgetpref_aspectratio"))
            {
                Pair<Float, Float> newAspect = FloatParser.parse(jsonObject.getString("widgetpref_aspectratio"));
                // A missing, unreadable or non-positive ratio keeps the current aspect, and the
                // method then returns false.
                if(newAspect != null && newAspect.first > 0 && newAspect.second > 0)
                {
                    aspectWidth = newAspect.first;
                    aspectHeight = newAspect.second;
                    applyAspectRatio(aspectWidth, aspectHeight);
                    aspectRatioUpdated = true;
                }
            }
        } catch (JSONException e)
        {
            // parse error, ignore
        }
        // Also reached after a JSONException, so fields assigned before the failing key keep their
        // new values and are drawn.
        invalidate();

        // True only when a valid new ratio was applied, which means the measured size may change.
        return aspectRatioUpdated;
    }

    /**
     * The view has no children, so there is nothing to position.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Nothing to do
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // choose color
        // draw background
        if(cornerRadius > 0)
        {
            if(cornerBounds != null)
            {
                paint.setColor(active ? activeColor : inactiveColor);
                canvas.drawRoundRect(cornerBounds, cornerRadius, cornerRadius, paint);
            }
        }
        else
        {
            // drawColor fills the whole clip area; an inactiveColor of 0 is fully transparent, so
            // an inactive widget shows whatever lies behind it.
            canvas.drawColor(active ? activeColor : inactiveColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Width and height come from the helper, so they follow the configured aspect ratio.
        this.sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.sizer.getMeasuredWidth(), this.sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The bounds follow the view size, so the rounded fill always covers the whole widget.
        super.onSizeChanged(w, h, oldw, oldh);

        // update corner bounds
        cornerBounds = new RectF(0f,0f,w,h);
    }

    public void setData(boolean active)
    {
        // Redraws only on a real change, so repeated identical updates cost no extra frames.
        if(this.active != active)
        {
            this.active = active;
            invalidate();
        }
    }
}
