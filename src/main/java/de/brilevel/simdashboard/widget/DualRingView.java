/*
 * Draws a square widget with an optional padded, rounded background and two concentric rings, each
 * filled with a solid color or a gradient shader. applyPreferences reads every setting from JSON,
 * then calls updateGeometry to rebuild paths and shaders and invalidates the view. onSizeChanged
 * stores the size and center, then calls updateGeometry again. updateGeometry does nothing until
 * the first size change sets center. onDraw paints the background with the inner disc clipped out,
 * then the shadows, the second ring and finally the first ring.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.GradientStop;
import app.util.DensityUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class DualRingView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    private int viewWidth;
    private int viewHeight;
    private Path backgroundPath = new Path();
    private Path innerCirclePath = new Path();
    private Path firstRingPath = new Path();
    private Path secondRingPath = new Path();
    private Paint backgroundPaint;
    private Paint firstRingPaint;
    private Paint secondRingPaint;
    private Paint shadowPaint;
    private AspectRatioHelper sizer;
    private PointF center;
    private boolean shadowEnabled = true;
    private boolean showBackground = true;
    private boolean showFirstRing = true;
    private boolean showSecondRing = true;
    private int backgroundColor = Color.BLACK;
    private int firstRingColor = Color.BLACK;
    private int secondRingColor = Color.BLACK;
    /**
     * Ring sizes are insets given as a percentage of width, with radius = (W − pct·W/100)/2, so a
     * smaller "outer" value gives a larger radius. With the defaults and W=200 the first ring
     * spans 91.5–96.4 px and the second 80–92.2 px, so the second ring slightly overlaps the
     * first.
     */
    private float firstRingOuter = 3.6f;
    private float firstRingInner = 8.5f;
    private float secondRingOuter = 7.8f;
    private float secondRingInner = 20f;
    private boolean firstRingUseGradient = true;
    private boolean secondRingUseGradient = true;
    private boolean backgroundUseGradient = true;
    private boolean firstRingUseRadial = false;
    private boolean secondRingUseRadial = false;
    private boolean backgroundUseRadial = false;
    /**
     * Gradient stop lists parsed from JSON; each is refreshed only while its gradient flag is
     * true.
     */
    private List secondRingGradient;
    private List firstRingGradient;
    private List backgroundGradient;
    /**
     * Fraction of the width used as the inset on all four sides of the background.
     */
    private float backgroundPadding = 0.01f;
    /**
     * Percentage of the width: 25 on a 200 px view gives 50 px corners, and 0 gives a plain
     * rectangle.
     */
    private int cornerRadius = 25;
    private RectF firstRingBounds = new RectF();
    private RectF secondRingBounds = new RectF();

    /**
     * Called from the constructor; the paints must exist before applyPreferences or updateGeometry
     * touch them. The 1:1 sizer keeps the view square.
     */
    public void initViews() {
        DensityUtils.initDensity(this);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sizer = new AspectRatioHelper(1.0f, 1.0f);
    }

    private void updateGeometry() {
        // center is null until the first onSizeChanged, so preferences applied before layout are
        // only stored and take effect at the first size change.
        if (center != null) {
            // All radii, corners and padding scale from the width only; height only bounds the
            // background rectangle and the clip bands.
            float maxRad = (float) viewWidth;
            float cornerX = (float) cornerRadius * (maxRad / 100f);
            float paddingPx = (float) viewWidth * backgroundPadding;
            if (cornerRadius > 0) {
                // This branch replaces the path object, while the else branch resets and reuses
                // the current one.
                backgroundPath = ViewGraphicsUtils.createUniformRoundedPath(paddingPx, paddingPx, maxRad - paddingPx, (float) viewHeight - paddingPx, cornerX, cornerX);
            } else {
                backgroundPath.reset();
                backgroundPath.addRect(paddingPx, paddingPx, maxRad - paddingPx, (float) viewHeight - paddingPx, Path.Direction.CCW);
            }

            // Example with W=200: (200 − 3.6·2)/2 = 96.4 px outer radius and (200 − 8.5·2)/2 =
            // 91.5 px inner radius.
            float firstOuterR = (maxRad - (firstRingOuter * (maxRad / 100f))) / 2f;
            float firstInnerR = (maxRad - (firstRingInner * (maxRad / 100f))) / 2f;
            firstRingPath = ViewGraphicsUtils.createDonutSectorPath(center.x, center.y, firstOuterR, firstInnerR, 0f, 360f);
            float secondOuterR = (maxRad - (secondRingOuter * (maxRad / 100f))) / 2f;
            float secondInnerR = (maxRad - (secondRingInner * (maxRad / 100f))) / 2f;
            innerCirclePath.reset();
            float centerX = center.x;
            // The clip radius lies midway through the first ring when it is shown, else through
            // the second, e.g. (96.4+91.5)/2 = 93.95 px. onDraw cuts this disc out of the
            // background, and the ring covers the cut edge.
            innerCirclePath.addCircle(centerX, center.y, showFirstRing ? (firstOuterR + firstInnerR) / 2f : (secondOuterR + secondInnerR) / 2f, Path.Direction.CW);
            secondRingPath = ViewGraphicsUtils.createDonutSectorPath(center.x, center.y, secondOuterR, secondInnerR, 0f, 360f);
            float offset = (float) viewHeight * 0.01f;
            // A horizontal band across the ring at its right-hand edge, centred vertically and 2%
            // of the height tall; for W=200 the first ring's band runs from x=191.5 to 196.4.
            firstRingBounds.set((float) viewWidth - ((firstRingInner / 100f) * (float) viewWidth) / 2f, ((float) viewHeight / 2f) - offset, (float) viewWidth - ((firstRingOuter / 100f) * (float) viewWidth) / 2f, ((float) viewHeight / 2f) + offset);
            secondRingBounds.set((float) viewWidth - ((secondRingInner / 100f) * (float) viewWidth) / 2f, ((float) viewHeight / 2f) - offset, (float) viewWidth - ((secondRingOuter / 100f) * (float) viewWidth) / 2f, ((float) viewHeight / 2f) + offset);
            if (firstRingUseGradient) {
                Shader firstShader;
                if (firstRingUseRadial) {
                    // 1 − pct/100 equals the ring's inner and outer radius divided by half the
                    // width (0.915 and 0.964 by default), so the radial stops line up with the
                    // ring's thickness.
                    firstShader = GradientStop.createRadialShader(firstRingGradient, 0f, 0f, (float) viewWidth, (float) viewHeight, 1f - (firstRingInner / 100f), 1f - (firstRingOuter / 100f), false);
                } else {
                    firstShader = GradientStop.createSweepShader(firstRingGradient, 0f, 0f, (float) viewWidth, (float) viewHeight, 0f, 360f, false);
                }

                firstRingPaint.setShader(firstShader);
                // With a shader the paint color is opaque black so the paint's alpha does not dim
                // the shader; without one the configured solid color is used.
                firstRingPaint.setColor(Color.BLACK);
            } else {
                firstRingPaint.setShader(null);
                firstRingPaint.setColor(firstRingColor);
            }

            if (secondRingUseGradient) {
                Shader secondShader;
                if (secondRingUseRadial) {
                    secondShader = GradientStop.createRadialShader(secondRingGradient, 0f, 0f, (float) viewWidth, (float) viewHeight, 1f - (secondRingInner / 100f), 1f - (secondRingOuter / 100f), false);
                } else {
                    secondShader = GradientStop.createSweepShader(secondRingGradient, 0f, 0f, (float) viewWidth, (float) viewHeight, 0f, 360f, false);
                }

                secondRingPaint.setShader(secondShader);
                secondRingPaint.setColor(Color.BLACK);
            } else {
                secondRingPaint.setShader(null);
                secondRingPaint.setColor(secondRingColor);
            }

            if (backgroundUseGradient) {
                Shader bgShader;
                if (backgroundUseRadial) {
                    // The radial background spans 0 to 1 over the padded rectangle; the linear one
                    // runs top to bottom at x = paddingPx.
                    bgShader = GradientStop.createRadialShader(backgroundGradient, paddingPx, paddingPx, (float) viewWidth - paddingPx, (float) viewHeight - paddingPx, 0f, 1f, false);
                } else {
                    bgShader = GradientStop.createLinearShader(backgroundGradient, paddingPx, paddingPx, paddingPx, (float) viewHeight - paddingPx, false);
                }

                backgroundPaint.setShader(bgShader);
                backgroundPaint.setColor(Color.BLACK);
            } else {
                backgroundPaint.setShader(null);
                backgroundPaint.setColor(backgroundColor);
            }

            shadowPaint.setColor(Color.BLACK);
            // The blur radius is 1% of the width, e.g. 2 px at 200; one paint serves the
            // background and both ring shadows.
            shadowPaint.setMaskFilter(new BlurMaskFilter((float) viewWidth * 0.01f, BlurMaskFilter.Blur.NORMAL));
        }
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // Null input returns false with no change; the method returns false on every path.
        if (preferences == null) {
            return false;
        } else {
            try {
                JSONObject prefs = JsonUtils.parseJsonObject(preferences);

                // Each missing key resets its field to the default, so a preference string
                // replaces the whole configuration rather than patching it.
                if (prefs.has("widgetpref_firstring")) {
                    showFirstRing = prefs.getBoolean("widgetpref_firstring");
                } else {
                    showFirstRing = true;
                }

                if (prefs.has("widgetpref_secondring")) {
                    showSecondRing = prefs.getBoolean("widgetpref_secondring");
                } else {
                    showSecondRing = true;
                }

                if (prefs.has("widgetpref_showbackground")) {
                    showBackground = prefs.getBoolean("widgetpref_showbackground");
                } else {
                    showBackground = true;
                }

                if (prefs.has("widgetpref_firstring_outer")) {
                    // Stored in tenths of a percent: 36 becomes 3.6, clamped to 0..100.
                    firstRingOuter = GeometryUtils.clamp((float) prefs.getInt("widgetpref_firstring_outer") / 10f, 0f, 100f);
                } else {
                    firstRingOuter = 3.6f;
                }

                if (prefs.has("widgetpref_firstring_inner")) {
                    firstRingInner = GeometryUtils.clamp((float) prefs.getInt("widgetpref_firstring_inner") / 10f, 0f, 100f);
                } else {
                    firstRingInner = 8.5f;
                }

                if (prefs.has("widgetpref_secondring_outer")) {
                    secondRingOuter = GeometryUtils.clamp((float) prefs.getInt("widgetpref_secondring_outer") / 10f, 0f, 100f);
                } else {
                    secondRingOuter = 7.8f;
                }

                if (prefs.has("widgetpref_secondring_inner")) {
                    secondRingInner = GeometryUtils.clamp((float) prefs.getInt("widgetpref_secondring_inner") / 10f, 0f, 100f);
                } else {
                    secondRingInner = 20f;
                }

                if (prefs.has("widgetpref_firstring_color")) {
                    firstRingColor = prefs.getInt("widgetpref_firstring_color");
                } else {
                    firstRingColor = Color.BLACK;
                }
                if (prefs.has("widgetpref_secondring_color")) {
                    secondRingColor = prefs.getInt("widgetpref_secondring_color");
                } else {
                    secondRingColor = Color.BLACK;
                }
                if (prefs.has("widgetpref_backcolor")) {
                    backgroundColor = prefs.getInt("widgetpref_backcolor");
                } else {
                    backgroundColor = Color.BLACK;
                }
                if (prefs.has("widgetpref_roundcorners")) {
                    cornerRadius = prefs.getInt("widgetpref_roundcorners");
                } else {
                    cornerRadius = 25;
                }

                if (prefs.has("widgetpref_firstring_usegradient")) {
                    firstRingUseGradient = prefs.getBoolean("widgetpref_firstring_usegradient");
                } else {
                    firstRingUseGradient = true;
                }

                if (prefs.has("widgetpref_secondring_usegradient")) {
                    secondRingUseGradient = prefs.getBoolean("widgetpref_secondring_usegradient");
                } else {
                    secondRingUseGradient = true;
                }

                if (prefs.has("widgetpref_background_usegradient")) {
                    backgroundUseGradient = prefs.getBoolean("widgetpref_background_usegradient");
                } else {
                    backgroundUseGradient = true;
                }

                if (prefs.has("widgetpref_firstring_useradialgradient")) {
                    firstRingUseRadial = prefs.getBoolean("widgetpref_firstring_useradialgradient");
                } else {
                    firstRingUseRadial = false;
                }

                if (prefs.has("widgetpref_secondring_useradialgradient")) {
                    secondRingUseRadial = prefs.getBoolean("widgetpref_secondring_useradialgradient");
                } else {
                    secondRingUseRadial = false;
                }

                if (prefs.has("widgetpref_background_useradialgradient")) {
                    backgroundUseRadial = prefs.getBoolean("widgetpref_background_useradialgradient");
                } else {
                    backgroundUseRadial = false;
                }

                String colorJson;
                // Stops are parsed only while the gradient is enabled; otherwise the old list is
                // kept and the shader is cleared. A missing key falls back to a string resource,
                // or to an empty string when there is no context.
                if (firstRingUseGradient) {
                    if (prefs.has("widgetpref_firstring_gradientcolor")) {
                        colorJson = prefs.getString("widgetpref_firstring_gradientcolor");
                    } else {
                        Context context = getContext();
                        colorJson = context != null ? context.getString(R.string.default_gradientcolor) : "";
                    }

                    firstRingGradient = GradientStop.parseList(colorJson);
                } else {
                    firstRingPaint.setShader(null);
                }

                if (secondRingUseGradient) {
                    if (prefs.has("widgetpref_secondring_gradientcolor")) {
                        colorJson = prefs.getString("widgetpref_secondring_gradientcolor");
                    } else {
                        Context context = getContext();
                        colorJson = context != null ? context.getString(R.string.default_secondring_gradientcolor) : "";
                    }

                    secondRingGradient = GradientStop.parseList(colorJson);
                } else {
                    secondRingPaint.setShader(null);
                }

                if (backgroundUseGradient) {
                    if (prefs.has("widgetpref_background_gradientcolor")) {
                        colorJson = prefs.getString("widgetpref_background_gradientcolor");
                    } else {
                        Context context = getContext();
                        colorJson = context != null ? context.getString(R.string.default_background_gradientcolor) : "";
                    }

                    backgroundGradient = GradientStop.parseList(colorJson);
                } else {
                    backgroundPaint.setShader(null);
                }

                if (prefs.has("widgetpref_backgroundpadding")) {
                    // Stored in hundredths: 1 becomes 0.01 of the width.
                    backgroundPadding = (float) prefs.getInt("widgetpref_backgroundpadding") / 100f;
                } else {
                    backgroundPadding = 0.01f;
                }

                // Reached only if all parsing succeeded; a JSONException keeps the fields assigned
                // before it but skips the rebuild and redraw.
                updateGeometry();
                invalidate();
            } catch (JSONException ignored) {
            }

            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showBackground) {
            // The inner disc is clipped only when a ring is visible; API 26+ uses clipOutPath, and
            // older versions use a DIFFERENCE clip.
            boolean clipInnerCircle = showFirstRing || showSecondRing;
            if (clipInnerCircle) {
                canvas.save();
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        canvas.clipOutPath(innerCirclePath);
                    } else {
                        canvas.clipPath(innerCirclePath, Region.Op.DIFFERENCE);
                    }
                } catch (UnsupportedOperationException ignored) {
                }
            }
            if (shadowEnabled) {
                // The shadow uses the same path with no offset, so the blur shows only as a halo
                // around the fill drawn over it.
                canvas.drawPath(backgroundPath, shadowPaint);
            }
            canvas.drawPath(backgroundPath, backgroundPaint);
            if (clipInnerCircle) {
                canvas.restore();
            }
        }

        // Both ring shadows come before either fill, so no shadow lies over a ring.
        if (shadowEnabled) {
            if (showFirstRing) {
                canvas.drawPath(firstRingPath, shadowPaint);
            }
            if (showSecondRing) {
                canvas.drawPath(secondRingPath, shadowPaint);
            }
        }

        // The second ring is drawn first, so the first ring is on top where the two overlap.
        if (showSecondRing) {
            canvas.drawPath(secondRingPath, secondRingPaint);
        }
        if (showFirstRing) {
            canvas.drawPath(firstRingPath, firstRingPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMessureSpec, int heightMessureSpec) {
        sizer.measure(widthMessureSpec, heightMessureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    public DualRingView(Context context) {
        super(context); initViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The center is recomputed for every size before the geometry is rebuilt, which also
        // unlocks updateGeometry after the first layout.
        center = new PointF((float) w / 2, (float) h / 2);

        updateGeometry();
    }

    /**
     * Returns 1 for every key.
     */
    public static float defaultScale(String key) {
        return 1f;
    }
}
