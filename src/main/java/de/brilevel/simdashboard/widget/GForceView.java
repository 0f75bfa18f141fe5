/*
 * Shows a g-force meter: the group itself draws one ring per g up to maxG plus crosshair lines,
 * and two child views draw a fading trail and the ball on top. updateG takes lateral and
 * longitudinal g, smooths or copies them, normalises by maxG into the range -1..1, clamps the
 * point to the unit circle, appends throttled trail points and moves the ball. applyPreferences
 * reads colours, the trail switch and maxG from JSON and rescales the current point when maxG
 * changes. onSizeChanged computes the centre, ball size, grid radius and trail width that drawing
 * and positioning depend on, and it is also where both children are laid out because onLayout does
 * nothing. The trail deque is shared between updateG and TrackView's drawing.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.CachedPaint;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class GForceView extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {
    static public float parseScale(String scale) {
        return 1;
    }

    /**
     * Linear interpolation: alpha 0 gives a, 1 gives b; e.g. a=(0,0), b=(10,20), alpha 0.25 gives
     * (2.5,5).
     */
    public static PointF lerp(PointF a, PointF b, float alpha) {
        float cx = b.x * alpha + a.x * (1 - alpha);
        float cy = b.y * alpha + a.y * (1 - alpha);
        return new PointF(cx, cy);
    }

    /**
     * Position as a fraction of maxG in -1..1, not raw g; positive gY is drawn upward.
     */
    private float gX = 0;
    private float gY = 0;
    private BallView ballView;
    private Paint ballPaint,crosshairPaint, textPaint, trailPaint;
    private TrackView trackView;
    private AspectRatioHelper measurer;
    private int ballSize = 2;
    private float ballRadius = 1, centerX = 1, centerY = 1;
    private float crosshairHalfStroke = 1;
    /**
     * Both the number of rings drawn and the divisor for normalising g; kept within 1..4.
     */
    private int maxG = 4;
    private float gridRadius = 1;
    private boolean initialized = false;
    /**
     * Trail points are added at most once per 50 ms, using this timestamp.
     */
    private long nextTrailTime = 0;
    private long lastFrameTime = 0;
    private float trailWidth;
    /**
     * Time after which the trail is wiped; every non-smoothed update pushes it 3 s ahead.
     */
    private long trailHoldUntil = 0;
    /**
     * LinkedBlockingDeque iterators are weakly consistent, so drawing can iterate while updateG
     * adds and removes points without a ConcurrentModificationException.
     */
    private BlockingDeque<TrailPoint> trail = new LinkedBlockingDeque<>();
    private boolean showTrail = true;

    public GForceView(Context context) {
        super(context);
        init();
    }

    /**
     * Maps the current gX to pixels across the full width: -1 to 0, 0 to centerX, 1 to 2*centerX.
     */
    private float posX(float gx) {
        return centerX + gX * centerX;
    }

    /**
     * The sign flip puts positive g above the centre: gY=1 maps to y=0.
     */
    private float posY(float gy) {
        return centerY + ((-1f) * gY) * centerY;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        if (preferences == null)
            return false;
        crosshairPaint.getColor();
        // Kept so the current position can be rescaled if maxG changes.
        int lastMaxG = maxG;
        JSONObject props;
        try {
            props = JsonUtils.parseJsonObject(preferences);

            //color
            if (props.has("widgetpref_ballcolor")) {
                int color = props.getInt("widgetpref_ballcolor");
                ballPaint.setColor(color);
                trailPaint.setColor(ViewGraphicsUtils.lightenColor(color, 0.3f));
            }
            if (props.has("widgetpref_showtrack"))
                showTrail = props.getBoolean("widgetpref_showtrack");
            if (props.has("widgetpref_textcolor"))
                textPaint.setColor(props.getInt("widgetpref_textcolor"));
            if (props.has("widgetpref_crosshaircolor"))
                crosshairPaint.setColor(props.getInt("widgetpref_crosshaircolor"));
            if (props.has("widgetpref_maxg")) {
                int newMaxG = props.getInt("widgetpref_maxg");
                //limit the max g-force for display - we have space for 4
                newMaxG = Math.min(Math.max(newMaxG, 1), 4);
                maxG = newMaxG;

                if (lastMaxG != maxG) {
                    if (initialized) {
                        //rescale the current position to the new range
                        gX = Math.min((gX * lastMaxG / maxG), 1);
                        gY = Math.min((gY * lastMaxG / maxG), 1);

                        gX = Math.max(gX, -1);
                        gY = Math.max(gY, -1);

                    }
                }

            }

            // Redraw and repositioning wait until the view has a size, since centre and ball
            // radius still hold their defaults before that.
            if (getWidth() > 0 && getHeight() > 0) {
                //on change
                invalidate();
                ballView.invalidate();
                updateBallPosition();
            }
        } catch (JSONException e) {
        }

        // Set even when parsing fails; the method returns false in every case.
        initialized = true;
        return false;
    }

    private void updateBallPosition() {
        // The ball centre moves within centerX ± (centerX - ballRadius) and ballRadius is
        // subtracted to get the top-left corner; with a 180 px square, gX=1 gives x=90+80-10=160,
        // so the ball spans 160..180.
        ballView.setX(centerX + gX * (centerX - ballRadius) - ballRadius);
        ballView.setY(centerY + ((-1f) * gY) * (centerY - ballRadius) - ballRadius);
    }

    public void init() {
        DensityUtils.initDensity(this);
        setWillNotDraw(false);

        // A 1:1 helper used by onMeasure to keep the view square.
        measurer = new AspectRatioHelper(1f, 1f);
        //ball
        ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setColor(Color.argb(0xff, 0xff, 0, 0));

        //crosshairs
        crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crosshairPaint.setStyle(Paint.Style.STROKE);
        crosshairPaint.setColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        crosshairPaint.setStrokeWidth(ViewGraphicsUtils.dpToPxRounded(getContext(), 2));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xafa0a0a0);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10.0f);

        // Its stroke width is set later in onSizeChanged, once the height is known.
        trailPaint = new CachedPaint(Paint.ANTI_ALIAS_FLAG);
        trailPaint.setStyle(Paint.Style.STROKE);
        trailPaint.setStrokeJoin(Paint.Join.ROUND);
        trailPaint.setStrokeCap(Paint.Cap.ROUND);
        trailPaint.setColor(ViewGraphicsUtils.lightenColor(Color.argb(0xff, 0xff, 0, 0), 0.3f));

        //trail and ball on top of it
        trackView = new TrackView(getContext());
        addView(trackView);
        ballView = new BallView(getContext());
        addView(ballView);
    }

    protected float smooth(float targetG, float lastG) {
        // Moves a quarter of the way towards the target each call: last 0, target 2 gives 0.5.
        return lastG + (targetG - lastG) * 0.25f;
    }

    /**
     * Synchronized so concurrent callers update position and trail one at a time; a NaN input
     * drops the whole update, including the redraw.
     */
    synchronized public void updateG(float latG, float lonG, boolean smoothAnimation) {
        if (GeometryUtils.isNaNValue(latG) || GeometryUtils.isNaNValue(lonG))
            return;

        long currentTime = System.currentTimeMillis();


        if(showTrail) {
            //do we need to wipe the track
            if (trailHoldUntil != 0) {
                if (currentTime > trailHoldUntil)
                    trail.clear();
            }
        }
        else {
            trail.clear();
        }

        //fade old trail points
        if(showTrail) {
            if (!smoothAnimation) {
                //general trail life time - 3 seconds
                trailHoldUntil = currentTime + 3000;
            }

            float trailDecay = 70f;

            // The frame gap is clamped to 1..250 ms so a long pause cannot fade the whole trail in
            // one step.
            long deltaTime = currentTime - lastFrameTime;
            deltaTime = Math.max(1, deltaTime);
            deltaTime = Math.min(250 * 1, deltaTime);
            lastFrameTime = currentTime;
            float trailRelativeStep = 3000f / deltaTime; //by 3 seconds

            // step = 70 * deltaTime / 3000, so a point starting at alpha 70 fades in about 3 s; at
            // 50 ms per call the step is about 1.17.
            float step = trailDecay / trailRelativeStep;
            Iterator<TrailPoint> iterator = trail.iterator();
            while (iterator.hasNext()) {
                TrailPoint b = iterator.next();
                if (b.fade(step)) {
                    iterator.remove();
                }
            }
        }


        if (Math.abs(latG - gX) > 0.01f
                || Math.abs(lonG - gY) > 0.01f) {
            //smooth g-values
            if (!smoothAnimation) {
                // gX is stored normalised, so it is scaled back to g before smoothing;
                // smoothed-animation calls take the input unchanged.
                gX = smooth(latG, gX * maxG);
                gY = smooth(lonG, gY * maxG);
            } else {
                gX = latG;
                gY = lonG;
            }

            //normalize to the displayed range of maxG
            gX =gX / (float)maxG;
            gY =gY / (float)maxG;

            // Clamps to the square first; the circle check below then handles the corners.
            gX = Math.min(gX, 1f);
            gY = Math.min(gY, 1f);
            gX = Math.max(gX, -1);
            gY = Math.max(gY, -1);

            //pull the point back onto the unit circle if it lies outside
            if ((Math.abs(gX) > 0.5f || Math.abs(gY) > 0.5f) && !app.prefs.GeometryUtils.isWithinRadius(gX, gY, 0.0, 0.0, 1.0)) {
                Pair<Double, Double> point = app.prefs.GeometryUtils.pointTowards(gX, gY, 0.0, 0.0, 1.0);
                if (!GeometryUtils.isNaNValue(point.first.floatValue()) && !GeometryUtils.isNaNValue(point.second.floatValue())) {
                    gX = point.first.floatValue();
                    gY = point.second.floatValue();
                }
            }

            //add current point to trail - if that is not called directly from the smoothing engine
            if(showTrail) {
                // Only non-smoothed updates add points, at most one per 50 ms.
                if (!smoothAnimation && currentTime > nextTrailTime) {
                    nextTrailTime = currentTime + 50;
                    TrailPoint point = new TrailPoint(new PointF(posX(gX), posY(gY)));
                    if (trail.size() > 0) {
                        //interpolate
                        try {
                            TrailPoint lastPoint = trail.getLast();

                            float distance = GeometryUtils.distancePoints(lastPoint.position, point.position);


                            // A gap wider than half the stroke gets three points at fractions 0,
                            // 1/3 and 2/3 from the last point, with alpha interpolated and capped
                            // at 255; last alpha 40 and new 70 give 40, 50, 60, then the new point
                            // at 70.
                            if (distance > trailWidth / 2) {
                                //interpolate between two points - without adding itself
                                int segments = 3;
                                float deltaAlpha = point.getAlpha() - lastPoint.getAlpha();
                                for (int i = 0; i < segments; i++) {
                                    float alpha = (float) i / (float) segments;
                                    PointF lerped = lerp(lastPoint.position, point.position, alpha);
                                    float interpolatedAlpha = lastPoint.getAlpha() + (alpha * deltaAlpha);
                                    interpolatedAlpha = Math.min(interpolatedAlpha, 255);
                                    trail.add(new TrailPoint(lerped, interpolatedAlpha));
                                }
                            }
                        } catch (NoSuchElementException e) {
                            //ignore
                        }
                    }

                    trail.add(point);
                }
            }

        }

        //draw
        trackView.invalidate();
        updateBallPosition();
    }

    /**
     * Draws maxG rings at equal steps of gridRadius/maxG, each pulled in by half the stroke; e.g.
     * gridRadius 80 and maxG 4 give radii 20, 40, 60, 80, each labelled with its g number to the
     * right of the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //draw crosshairs
        float stepSize = gridRadius / (float) maxG;
        float r = 0;
        for (int i = 0; i < maxG; i++) {
            r += stepSize;
            canvas.drawCircle(centerX, centerY, r - crosshairHalfStroke, crosshairPaint);

            String text = String.valueOf(i + 1);
            canvas.drawText(text, centerX + r - textPaint.measureText(text) + ViewGraphicsUtils.dpToPxRounded(getContext(), 2), centerY - ViewGraphicsUtils.dpToPxRounded(getContext(), 3), textPaint);
        }

        // After the loop r equals gridRadius, so both lines start ballRadius from the edge and
        // stop ballRadius from the opposite edge.
        float top = centerX - r;
        canvas.drawLine(top, centerY, getWidth() - top, centerY, crosshairPaint);
        canvas.drawLine(centerX, top, centerX, getHeight() - top, crosshairPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //center in middle of box
        ballSize = h / 9;
        ballSize = Math.max(ballSize, 2);
        ballRadius = ballSize / 2f;
        centerX = w / 2f;
        centerY = h / 2f;
        crosshairHalfStroke = crosshairPaint.getStrokeWidth() / 2;

        textPaint.setTextSize(h / 12);

        // Leaves one ball radius between the outermost ring and the side edge.
        gridRadius = centerX - ballRadius;
        invalidate();

        //resize trail
        trailPaint.setStrokeWidth(h * 0.07f);
        trackView.layout(0, 0, w, h);
        trackView.invalidate();

        trailWidth = h * 0.07f;

        //place ball
        ballView.layout(0, 0, ballSize, ballSize);
        ballView.invalidate();
        updateBallPosition();
    }

    /**
     * Left empty because both children are laid out in onSizeChanged; layout passes must not move
     * them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //stop static layouting here
    }

    private class BallView extends View {
        public BallView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The ball fills its own bounds, centred.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, ballSize / 2, ballPaint);
        }
    }

    //draw regularly captured coordinates on this view
    private class TrackView extends View {
        PathMeasure pathMeasure = new PathMeasure();

        public TrackView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if(showTrail) {
                TrailPoint priorPoint = null;
                // Each segment joins consecutive points and uses the newer point's alpha.
                for (TrailPoint point : trail) {
                    trailPaint.setAlpha(point.getAlpha());
                    if (priorPoint != null)
                        canvas.drawLine(priorPoint.position.x, priorPoint.position.y, point.position.x, point.position.y, trailPaint);
                    priorPoint = point;
                }
            }
        }
    }

    class TrailPoint {
        private PointF position;
        /**
         * Starts at 70, matching trailDecay, so a new point lasts about 3 s.
         */
        private float alpha = 70;

        public TrailPoint(PointF position) {
            this.position = position;
        }

        public TrailPoint(PointF position, float alpha) {
            this.position = position;
            this.alpha = alpha;
        }

        /**
         * Returns true once alpha reaches 0 or below, telling the caller to remove the point.
         */
        public boolean fade(float step) {
            alpha -= step;
            return alpha <= 0;
        }

        public int getAlpha() {
            // Truncates toward zero, so e.g. 0.9 is drawn as 0.
            return (int) alpha;
        }
    }
}
