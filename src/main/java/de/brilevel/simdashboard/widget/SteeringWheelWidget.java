/*
 * Shows a steering wheel image and turns it by setting the view's rotation from a normalized
 * input. applyPreferences sets the tint, the image variant and rotationScale, and setWheel
 * multiplies its input by that scale, so preferences change how far later inputs turn the wheel.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import de.brilevel.simdashboard.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SteeringWheelWidget extends AppCompatImageView implements PreferenceReceiver, JsonPreferenceReceiver  {
    private boolean blueRing = false;
    private float wheelAngle = 0f;
    /**
     * Degrees for a full input of ±1, i.e. half the configured total rotation; 180 means 360° lock
     * to lock.
     */
    private float rotationScale = 180f;
    private AspectRatioHelper wheelSize;

    public static float parseScale(String scaleStr) { return 1f; }
    public SteeringWheelWidget(Context context) {
        super(context);
        initWheel();
    }
    public void initWheel() {
        wheelSize = new AspectRatioHelper(1f, 1f);
        setImageResource(R.drawable.gauge_wheel);
    }
    @Override
    public boolean applyPreferences(String settings) {
        if (settings == null) return false;
        try {
            final JSONObject JSO = app.util.JsonUtils.parseJsonObject(settings);
            if (JSO.has("widgetpref_wheelcolor")) {
                final int wheelColor = JSO.getInt("widgetpref_wheelcolor");
                setColorFilter(wheelColor);
            }
            // Runs after the tint is set, so a false flag clears any colour just applied.
            if (JSO.has("widgetpref_steeringchangecolor") && !JSO.getBoolean("widgetpref_steeringchangecolor")) {
                clearColorFilter();
            }
            if (JSO.has("widgetpref_steeringbluering")) {
                blueRing = JSO.getBoolean("widgetpref_steeringbluering");
            }
            if (JSO.has("widgetpref_steeringwheelrotation")) {
                int rot = JSO.getInt("widgetpref_steeringwheelrotation");
                // Clamped to 0..1080, so the scale is at most 540; for example, 900 gives 450.
                rot = Math.min(1080, Math.max(0, rot));
                rotationScale = rot / 2f;
            }
            // The image is reset on every call from the stored blueRing flag, even when that key
            // was absent this time.
            if (blueRing) {
                setImageResource(R.drawable.gauge_wheel_bluering);
            } else {
                setImageResource(R.drawable.gauge_wheel);
            }
            invalidate();
        } catch (JSONException ignored) {
        }
        return false;
    }
    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        wheelSize.measure(widthSpec, heightSpec);
        setMeasuredDimension(wheelSize.getMeasuredWidth(), wheelSize.getMeasuredHeight());
    }
    /**
     * Inputs outside -1..1 are ignored, and changes of 0.01 or less are skipped; for example, 0.5
     * with scale 450 rotates the wheel to 225°.
     */
    public synchronized void setWheel(float deg) {
        if (deg < -1f || deg > 1f) return;
        if (Math.abs(wheelAngle - deg) > 0.01f) {
            wheelAngle = deg;
            setRotation(deg * rotationScale);
        }
    }
}
