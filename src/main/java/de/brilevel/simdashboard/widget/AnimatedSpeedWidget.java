/*
 * Shows a speed reading as its absolute value through a very short integer animation that starts
 * from the previously shown value, and can hold a peak. When the speed falls right after a sample
 * that beat the stored maximum, that earlier sample stays on screen in the highlight color for
 * timeoutSeconds. applyPreferences reads the JSON settings and adjusts a hold that is already
 * running, and updateSpeed is called for each sample and drives animateTo. Both methods share
 * holdUntilMillis, lastValue, maxSpeed and baseColor.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimatedSpeedWidget extends BaseWidgetView {
    private ValueAnimator animator;
    /**
     * Start value of the next animation; set to each target as soon as an animation starts, and -1
     * before the first one.
     */
    private int animatedValue = -1;

    private boolean showMaxSpeed = false;
    private boolean resetMaxSpeedWithTimeout = false;

    private int maxSpeed = 0;
    private int lastValue = 0;
    private int timeoutSeconds = 4;
    /**
     * 0 means no hold is active; otherwise the System.currentTimeMillis() value at which the held
     * peak is released.
     */
    private long holdUntilMillis = 0;

    private int baseColor = Color.TRANSPARENT;
    private int highlightColor = Color.RED;
    /**
     * Number of digits to left-pad with zeros; padding is applied only when this is greater than
     * 1.
     */
    private int fixedLength = 0;
    private LinearInterpolator interpolator = new LinearInterpolator();


    /**
     * Prepends c until the string reaches length n, and leaves longer strings unchanged, e.g.
     * padLeft("7", '0', 3) gives "007".
     */
    private static String padLeft(String s, char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = n-s.length(); i > 0; i--) sb.append(c);
        sb.append(s);
        return sb.toString();
    }


    private void animateTo(int speed, final int decimals) {
        // Cancels the running animation so that only the new animator drives setValue from here
        // on.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(animatedValue, speed);
        // 16 ms is about one display frame at 60 Hz, so the value jumps almost at once.
        animator.setDuration(16);
        animator.setInterpolator(interpolator);

        final int targetValue = speed;

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With fixedLength 3 and a frame value of 45, the text shown is "045".
                if (fixedLength > 1 && targetValue >= 0) {
                    setValue(padLeft(animation.getAnimatedValue().toString(), '0', fixedLength), decimals);
                }
                else {
                    setValue(animation.getAnimatedValue().toString(), decimals);
                }
            }
        });
        // Recorded before the animation runs, so a call that cuts this one short still starts from
        // the intended target.
        animatedValue = speed;
        animator.start();
    }

    public AnimatedSpeedWidget(Context context) {
        super(context);
    }

    @Override
    public boolean applyPreferences(String data) {
        boolean isTextUpdated = super.applyPreferences(data);

        // The color applied by the base preferences becomes the color that is restored when a
        // highlight ends.
        baseColor = getColor();

        if (data != null) {
            try {
                JSONObject root = JsonUtils.parseJsonObject(data);

                if (root.has("widgetpref_showmaxspeed")) {
                    showMaxSpeed = root.getBoolean("widgetpref_showmaxspeed");
                }

                if (showMaxSpeed) {
                    // Resetting the maximum on timeout is honoured only while max-speed display is
                    // enabled.
                    resetMaxSpeedWithTimeout = root.has("widgetpref_alsoresetmaxspeed") ? root.getBoolean("widgetpref_alsoresetmaxspeed") : false;
                }
                else resetMaxSpeedWithTimeout = false;

                if (root.has("widgetpref_hcolor")) {
                    int hcolor = root.getInt("widgetpref_hcolor");
                    if (highlightColor != hcolor) {
                        highlightColor = hcolor;
                        // If a hold is running, the new highlight color is shown right away
                        // instead of on the next peak.
                        if (holdUntilMillis != 0) {
                            baseColor = getColor();
                            setColor(highlightColor);
                        }
                    }
                }

                if (root.has("widgetpref_timeout")) {
                    int val = root.getInt("widgetpref_timeout");

                    // Timeouts outside 1..20 seconds are ignored and the previous value is kept.
                    if (val >= 1 && val <= 20)
                    {
                        if (holdUntilMillis != 0) {
                            // Moves a running deadline by the difference, e.g. changing 4 s to 10
                            // s during a hold extends it by 6000 ms.
                            holdUntilMillis = holdUntilMillis - (timeoutSeconds * 1000) + (val * 1000);
                        }
                        timeoutSeconds = val;
                    }
                }

                if (root.has("widgetpref_fixedlength")) {
                    fixedLength = GeometryUtils.clampInt(root.getInt("widgetpref_fixedlength"), 0, 4);
                }
                else {
                    // A missing key gives 1, which, like 0, means no padding.
                    fixedLength = 1;
                }
            }
            catch (JSONException jsex) {
                // Ignore
            }
        }

        return isTextUpdated;
    }

    /**
     * Being in the pit clears the stored maximum and prevents a new hold from starting.
     */
    public void updateSpeed(int newSpeed, boolean inPit, int decimals) {
        if (inPit) {
            maxSpeed = 0;
        }

        int finalSpeed = Math.abs(newSpeed);

        boolean highlightStarted = false;

        if (showMaxSpeed) {
            boolean highlightFinished = false;

            // While a hold runs, samples are dropped without animating. When it expires, lastValue
            // becomes the current speed so the held peak cannot start a new hold at once.
            if (holdUntilMillis != 0) {
                if (System.currentTimeMillis() < holdUntilMillis) return;
                else {
                    holdUntilMillis = 0;
                    if (resetMaxSpeedWithTimeout) maxSpeed = 0;
                    lastValue = finalSpeed;
                    highlightFinished = true;
                }
            }

            // Example: with maxSpeed 0 and samples 100, 120, 118, the sample 118 is below 120 and
            // 120 > 0, so maxSpeed becomes 120 and 120 stays on screen for the timeout.
            if (!inPit && finalSpeed < lastValue && lastValue > maxSpeed) {
                maxSpeed = lastValue;
                holdUntilMillis = System.currentTimeMillis() + (timeoutSeconds * 1000);
                finalSpeed = lastValue;
                highlightStarted = true;
            }

            animateTo(finalSpeed, decimals);

            if (highlightStarted) {
                // baseColor is updated only when the current color is not already the highlight,
                // so a restore never brings the highlight back.
                if (getColor() != highlightColor)
                    baseColor = getColor();
                setColor(highlightColor);
                invalidate();
            }
            else if (highlightFinished) {
                setColor(baseColor);
                invalidate();
            }

            // Stores the displayed value, which is the held peak when a hold has just started.
            lastValue = finalSpeed;
        }
        else {
            animateTo(finalSpeed, decimals);
        }
    }
}
