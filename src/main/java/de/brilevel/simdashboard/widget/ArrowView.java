/*
 * Draws a filled arrow that rotates inside a square view to point along a 2D vector. setVector
 * turns the vector into an angle and asks for a redraw only when the vector has moved.
 * onSizeChanged rebuilds the arrow path for the new pixel size and puts the rotation pivot at the
 * centre. onDraw rotates the canvas by the stored angle before filling the path, and
 * applyPreferences only sets the fill colour.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.input.JsonPreferenceReceiver;
import geometry.PointMath;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArrowView extends View implements PreferenceReceiver, JsonPreferenceReceiver {

    /**
     * Starts far from any expected value so the first setVector call passes the 0.01 change test
     * and computes an angle.
     */
    private float curX = 9999;
    private float curY = 0;
    private float angle = 0;
    private float width = 0;
    private float height = 0;
    private float pivotX = 0;
    private float pivotY = 0;

    private Path arrowPath = new Path();
    private Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AspectRatioHelper sizer;

    public ArrowView(Context context) {
        super(context);
        initView();
    }

    private void buildArrowPath() {
        arrowPath.rewind();
        String arrowPathStr = "M 12,2 L 4.5,20.29 L 5.21,21 L 12,18 L 18.79,21 L 19.5,20.29 L 12,2 Z";
        // The path string is given in a 24-unit box and scaled to the current view size, so this
        // must run after width and height are set.
        arrowPath = ViewGraphicsUtils.parseSvgPathData(arrowPathStr, 24, (int) width, (int) height);
    }

    private void initView() {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(1, 1);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(Color.BLACK);
    }

    public static float defaultScale(String widgetId) {
        return 1;
    }

    public void setVector(float x, float y) {
        // The vector is ignored when both axes moved by less than 0.01, which skips recomputing
        // the angle and redrawing on jitter.
        if (Math.abs(curX - x) >= 0.01f || Math.abs(curY - y) >= 0.01f) {
            curX = x;
            curY = y;
            angle = PointMath.toMathAngle(PointMath.vectorAngle(x, y));
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPrefs);
            // A missing colour key falls back to black, while a JSON error leaves the current
            // colour and still redraws.
            if (prefs.has("widgetpref_color")) {
                arrowPaint.setColor(prefs.getInt("widgetpref_color"));
            } else {
                arrowPaint.setColor(Color.BLACK);
            }
        } catch (JSONException ignored) {
        }
        invalidate();
        // Always reports false to the caller, whatever was parsed.
        return false;
    }

    // *************************************
    //            Drawing Operations
    // *************************************

    @Override
    protected void onDraw(Canvas canvas) {
        // Canvas.rotate takes degrees and turns around the view centre, so the arrow stays in
        // place and only its direction changes.
        canvas.rotate(angle, pivotX, pivotY);
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        pivotX = width / 2.0f;
        pivotY = height / 2.0f;

        buildArrowPath();
    }
}
