/*
 * Draws a square brake disc: a rim with a gradient, a ring and a hub, with holes cut out of them,
 * plus a gradient band along the right edge and four small dots on top of it. onSizeChanged
 * computes all geometry, shaders and the hole path from the view width, and onDraw only replays
 * those results. The disc parts are drawn under a clip that excludes the hole path, while the band
 * and the dots are drawn afterwards without that clip. setBrakeShoeColor and setColor rebuild the
 * band and rim shaders between size changes, using the gradient coordinates and colors that
 * onSizeChanged stored.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

import app.util.DensityUtils;
import app.util.ViewGraphicsUtils;

public class BrakeDiscView extends View
{
    /**
     * Created with a 1:1 ratio in initPaints, so onMeasure asks for a square.
     */
    private AspectRatioHelper sizer;

    private float       discDiameter    = 2;
    private float       insetX          = 0;
    private float       centerX         = 0;
    private float       centerY         = 0;
    private float       dotRadius       = 1;

    /**
     * These bounds stay null until the first onSizeChanged; onDraw draws no disc parts until all
     * of rim, shoe and hub bounds exist.
     */
    private RectF       rimBounds       = null;
    private RectF       innerBounds     = null;
    /**
     * Set to 30 in initPaints: the step between the twelve hole groups, and 12 × 30 = 360 closes
     * the circle.
     */
    private float       rotationAngle   = 0f;
    private RectF       hubBounds       = null;
    private RectF       shoeBounds      = null;
    /**
     * Distance of the bolt-hole centers from the view center, not the size of a bolt hole.
     */
    private float       boltRadius      = 1;
    private float       scaledHeight    = 1;

    private Paint rimPaint;
    private Paint hubPaint;
    private Paint outlinePaint;
    private Paint shoePaint;
    private Paint brakeShoePaint;
    private Paint dotPaint;

    /**
     * Union of every hole shape; it is rebuilt from scratch in each onSizeChanged.
     */
    private Path clipPath = new Path();
    private Path needlePath = new Path();

    /**
     * Degrees measured clockwise from 3 o'clock, because canvas y grows downward; -90 puts a bolt
     * at 12 o'clock.
     */
    private double[]    boltAngles      = {-90D, -15D, 60D, 120D, 195D};
    /**
     * Entries stay null until onSizeChanged fills them, and onDraw skips null entries.
     */
    private PointF[]    dotCenters      = new PointF[4];
    private double[]    dotAngles       = {-40D, -22D, 22D, 40D};

    // default colors
    private int defaultOutlineColor = Color.argb(255, 88, 88, 88);
    private int defaultRimColor     = Color.argb(255, 195, 195, 195);
    private int hubColor            = Color.argb(255, 216, 216, 216);
    private int shoeColor           = Color.argb(255, 203, 203, 203);
    private int defaultBrakeShoeColor   = Color.argb(255, 180, 0, 0);
    /**
     * Alpha 150 on both dot colors lets the band beneath show through.
     */
    private int lightDotColor       = Color.argb(150, 255,255,255);
    private int darkDotColor        = Color.argb(150, 0,0,0);

    // needle gradient
    private float gradStartX            = 0;
    /**
     * These defaults, 0,0 to 1,1, are what setBrakeShoeColor uses if it runs before the first
     * onSizeChanged.
     */
    private float gradStartY            = 0;
    private float gradEndX              = 1;
    private float gradEndY              = 1;
    /**
     * Kept so that onSizeChanged rebuilds the band shader in the color last chosen.
     */
    private int brakeShoeColor          = defaultBrakeShoeColor; // when we change the brake shoe gradient, we also reset dot paint
    private int rimColor                = defaultRimColor;

    public BrakeDiscView(Context context)
    {
        super(context);
        initPaints();
    }

    public void initPaints()
    {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(1,1);     // always square

        // Must be set before onSizeChanged, which rotates the hole path by this angle.
        rotationAngle = 30f;

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(lightDotColor);

        brakeShoePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(defaultOutlineColor);

        shoePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shoePaint.setColor(shoeColor);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // save and restore limit the hole clip to the disc parts, so the band and the dots drawn
        // later are not cut.
        canvas.save();
        {
            try
            {
                // clipOutPath exists from API 26; older versions get the same exclusion through
                // the DIFFERENCE region op. If the canvas throws UnsupportedOperationException,
                // the disc is drawn without holes.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    canvas.clipOutPath(clipPath);
                else
                    canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            }
            catch (UnsupportedOperationException e)
            {
            }

            if(rimBounds != null && shoeBounds != null && hubBounds != null)
            {
                // Rim
                canvas.drawOval(rimBounds, rimPaint);

                // Shoe
                shoePaint.setStyle(Paint.Style.STROKE);
                // A white stroke is drawn first and the fill is then drawn over it; the fill
                // covers the inner half of the stroke, leaving a white outer edge.
                shoePaint.setColor(Color.WHITE);
                canvas.drawOval(shoeBounds, shoePaint);

                shoePaint.setStyle(Paint.Style.FILL);
                shoePaint.setColor(shoeColor);
                canvas.drawOval(shoeBounds, shoePaint);

                // Hub
                canvas.drawOval(hubBounds, hubPaint);
            }
        }
        // Drawing order runs back to front: rim, ring, hub, then the unclipped band and dots.
        canvas.restore();

        // needle
        if(needlePath != null)
            canvas.drawPath(needlePath, brakeShoePaint);

        // dots
        for(int i=0; i < dotCenters.length; i++)
        {
            if(dotCenters[i] != null)
            {
                canvas.drawCircle(dotCenters[i].x, dotCenters[i].y, dotRadius, dotPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        this.sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.sizer.getMeasuredWidth(), this.sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every size below scales with the width, so the drawing keeps its proportions at any view
        // size.
        dotRadius = w * 0.018f;

        // Rim gradient
        int startColor = rimColor;
        // The rim gradient runs horizontally across the full view width, from rimColor to the
        // result of darkenColor with factor 1.3.
        int endColor = ViewGraphicsUtils.darkenColor(rimColor, 1.3f);
        Shader gradient =
                new LinearGradient(0, 0,
                        getWidth(), 0,
                        startColor, endColor, Shader.TileMode.CLAMP);

        rimPaint.setShader(gradient);

        // Stroke width
        shoePaint.setStrokeWidth(w * 0.015f);
        hubPaint.setStrokeWidth(w * 0.015f);
        outlinePaint.setStrokeWidth(w * 0.020f);
        scaledHeight = h*0.80f;

        // needle path
        needlePath.reset();

        RectF bounds = new RectF(0,0,w,h);
        // With w = h = 100 the arc runs along the view's bounding circle from (85.36, 14.64) to
        // (85.36, 85.36), and the relative line then moves inward to (78.86, 78.86).
        needlePath.arcTo(bounds, -45f,90f, false);
        needlePath.rLineTo(-w*0.065f,-h*0.065f);

        PathMeasure pathMeasure = new PathMeasure(needlePath, false);
        float[] coord = {0f, 0f};
        // PathMeasure at the full length yields the path's current end, (78.86, 78.86) in the
        // example, which becomes the gradient start.
        float startPoint = pathMeasure.getLength();
        pathMeasure.getPosTan(startPoint, coord, null);

        gradStartX = coord[0];
        gradStartY = coord[1];
        gradEndX = w;
        gradEndY = h - gradStartY;

        // Mirrors that end point vertically to (78.86, 21.14); close returns to the arc start, so
        // the band is a curved strip along the right edge.
        needlePath.lineTo(gradStartX, h - gradStartY);
        needlePath.close();

        // brake shoe gradient
        startColor = brakeShoeColor;
        endColor = ViewGraphicsUtils.darkenColor(brakeShoeColor, 1.7f);
        gradient = new LinearGradient(gradStartX, gradStartY,
                gradEndX, gradEndY,
                startColor, endColor, Shader.TileMode.CLAMP);
        brakeShoePaint.setShader(gradient);

        // compute rim bounds
        this.discDiameter = w * 0.9f;
        this.insetX = (w - this.discDiameter) / 2f;
        rimBounds   = new RectF(this.insetX,this.insetX,w - this.insetX,h - this.insetX);

        // compute brake shoe bounds
        float shoeDiameter = w * 0.5f;
        float insetShoe = (w - shoeDiameter) / 2f;
        shoeBounds  = new RectF(insetShoe,insetShoe,w - insetShoe,h - insetShoe);

        // compute inner bounds
        float innerDiameter = w * 0.22f;
        float insetInner = (w - innerDiameter) / 2f;
        innerBounds  = new RectF(insetInner,insetInner,w - insetInner,h - insetInner);

        // compute hub bounds
        float hubDiameter = w*0.46f;
        float insetHub = (w - hubDiameter) / 2f;
        hubBounds  = new RectF(insetHub,insetHub,w - insetHub,h - insetHub);

        startColor = hubColor; // the color the gradient starts at
        endColor = ViewGraphicsUtils.darkenColor(hubColor, 1.3f); // will fade to this color

        // The gradient runs from x = insetHub to x = hubDiameter, which is 27 to 46 at w = 100;
        // CLAMP holds the end color to the right of that.
        gradient = new LinearGradient(insetHub, 0, hubDiameter, 0,
                startColor,
                endColor, Shader.TileMode.CLAMP);
        hubPaint.setShader(gradient);

        // compute bolt positions
        this.centerX = w/2f;
        this.centerY = h/2f;
        // At w = 100: the band between the inner and hub circles is 12 px wide, bolt centers sit
        // 23 − 6 = 17 px from the center, and each hole has a 3.9 px radius. The local boltRadius
        // shadows the field, and the bolt loop uses both.
        final float shoeWidth = (hubDiameter - innerDiameter) / 2f;
        this.boltRadius = (hubDiameter / 2f) - (shoeWidth / 2f);
        final float boltDiameter = shoeWidth*0.65f;
        final float boltRadius = boltDiameter / 2f;
        // Radial gap between the rim edge and the ring edge, 20 px at w = 100; the hole run is 80%
        // of it.
        final float diffY = (discDiameter - shoeDiameter) / 2f;

        // cut out holes
        final float clipOffsetX = centerX;
        final float clipOffsetY = insetShoe;
        PointF clipStart = new PointF(clipOffsetX,clipOffsetY);
        PointF clipEnd = ViewGraphicsUtils.polarOffset(clipStart, diffY*0.8f, -50.0);

        // recenter clip positions
        final float clipCenterX = (diffY - (clipStart.y - clipEnd.y)) / 2f;
        final float clipCenterY = (clipEnd.x - clipStart.x) / 2f;
        clipStart.x -= clipCenterY;
        clipEnd.x -= clipCenterY;
        clipStart.y -= clipCenterX;
        clipEnd.y -= clipCenterX;

        clipPath.reset();

        final double exactDistance = Math.sqrt(Math.pow(clipEnd.x - clipStart.x, 2) + Math.pow(clipEnd.y - clipStart.y, 2));
        final float distance = (float) exactDistance;
        // Both ratios come out at about 0.33 and 0.66, so the two middle holes fall at one and two
        // thirds of the way from start to end.
        double pointDistance1 = (distance*0.33f)/exactDistance;
        double pointDistance2 = (distance*0.66f)/exactDistance;

        PointF clipPoint1 = new PointF();
        PointF clipPoint2 = new PointF();

        clipPoint1.x = (float) ((1.0f - pointDistance1) * clipStart.x + pointDistance1 * clipEnd.x);
        clipPoint1.y = (float) ((1.0f - pointDistance1) * clipStart.y + pointDistance1 * clipEnd.y);
        clipPoint2.x = (float) ((1.0f - pointDistance2) * clipStart.x + pointDistance2 * clipEnd.x);
        clipPoint2.y = (float) ((1.0f - pointDistance2) * clipStart.y + pointDistance2 * clipEnd.y);

        final float roundSquareSize = w*0.012f;

        Matrix transform = new Matrix();
        // Each pass rotates everything added so far by 30° before adding a new group at the
        // starting position. After 12 passes the first group has turned 330° and the last 0°,
        // which gives 12 evenly spaced groups.
        for(int i=0; i < 12; i++)
        {
            transform.setRotate(rotationAngle, this.centerX, this.centerY);
            clipPath.transform(transform);

            // clip out geometry
            clipPath.addCircle(clipStart.x, clipStart.y,                  roundSquareSize, Path.Direction.CW);
            clipPath.addCircle(clipPoint1.x, clipPoint1.y, roundSquareSize, Path.Direction.CW);
            clipPath.addCircle(clipPoint2.x, clipPoint2.y, roundSquareSize, Path.Direction.CW);
            clipPath.addCircle(clipEnd.x, clipEnd.y,                    roundSquareSize, Path.Direction.CW);
        }

        // compute bolt coordinates
        for (int i = 0; i < 5; i++)
        {
            // The bolts and the inner circle are added after the loop, so they are not rotated.
            float boltX = this.centerX + (float) (this.boltRadius * Math.cos(Math.toRadians(boltAngles[i])));
            float boltY = this.centerY + (float) (this.boltRadius * Math.sin(Math.toRadians(boltAngles[i])));

            final RectF boltRect = new RectF(boltX - boltRadius, boltY - boltRadius, boltX + boltRadius, boltY + boltRadius);
            clipPath.addOval(boltRect, Path.Direction.CW);
        }
        // inner area
        clipPath.addOval(innerBounds, Path.Direction.CW);

        // compute dots
        final float dotDistance = centerX*0.94f;
        for (int i = 0; i < 4; i++)
        {
            dotCenters[i] = new PointF();
            dotCenters[i].x = this.centerX  + (float)(Math.cos(Math.toRadians(dotAngles[i])) * dotDistance);
            dotCenters[i].y = this.centerY + (float)(dotDistance * Math.sin(Math.toRadians(dotAngles[i])));
        }
    }

    /**
     * Reuses the stored gradient coordinates, so the band keeps its geometry until the next size
     * change.
     */
    public void setBrakeShoeColor(int color)
    {
        // set the brake shoe gradient
        this.brakeShoeColor = color;

        // update shader
        int endColor = ViewGraphicsUtils.darkenColor(color, 1.7f); // will fade to this color
        Shader needleGradient =
                new LinearGradient(gradStartX, gradStartY,
                        gradEndX, gradEndY,
                        this.brakeShoeColor, endColor, Shader.TileMode.CLAMP);

        this.brakeShoePaint.setShader(needleGradient);

        // set the dot color based on the gradient end color
        if(ViewGraphicsUtils.isDarkColor(endColor))
            dotPaint.setColor(lightDotColor);
        else
            dotPaint.setColor(darkDotColor);
    }

    public void setColor(int color)
    {
        // set the rim gradient color
        this.rimColor = color;

        // update shader
        if(getWidth() > 0)
        {
            Shader rimGradient =
                    new LinearGradient(0, 0,
                            getWidth(), 0,
                            this.rimColor, ViewGraphicsUtils.darkenColor(this.rimColor, 1.3f), Shader.TileMode.CLAMP);

            this.rimPaint.setShader(rimGradient);
        }
    }
}
