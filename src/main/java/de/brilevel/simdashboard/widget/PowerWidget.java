/*
 * Shows engine power or torque, either as reported by the game or estimated by VehiclePhysics from
 * weight, drag coefficient and wheel radius. update is the per-frame entry point. In peak-hold
 * mode it clears the held value after more than a second at closed throttle. It then picks the
 * source and hands the raw number to updateValue, which applies peak hold or realtime smoothing,
 * converts units and shows the result. applyPreferences reloads the physics parameters from JSON
 * and clears the held value when weight or drag change.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerWidget extends BaseWidgetView {

    private boolean useTorque;
    private int carModelId;
    private int carWeight;
    private int personsWeight;
    private float dragCoefficient;
	private int wheelRadius;
    private boolean realtime;
    private float currentValue;
    /**
     * Time when the throttle first read below 0.01; 0 means the throttle is not idle.
     */
    private long idleSinceMillis;

    public PowerWidget(final Context context) {
        super(context);
        this.useTorque = false;
        this.carWeight = 1500;
        this.personsWeight = 80;
        this.dragCoefficient = 0.33f;
		this.wheelRadius = 322;
        this.realtime = false;
        this.currentValue = 0;
        this.idleSinceMillis = 0;
    }

    // Without realtime the shown value only rises (peak hold); averaging smooths towards the new value.
    private void updateValue(DataStore data, float rawValue, int storedUnit, int targetUnit, boolean averaging) {
        // In peak-hold mode with currentValue 120, a raw 100 returns early and leaves the display
        // untouched, while a raw 150 without averaging stores and shows 150. In realtime mode a
        // drop is always taken at once and only rises are smoothed. The shown number is converted
        // from storedUnit to targetUnit and truncated to int.
        if (!this.realtime) {
            if (rawValue <= this.currentValue) {
                return;
            }
            if (!averaging) {
                this.currentValue = rawValue;
            } else {
                this.currentValue = app.util.GeometryUtils.inverseLerp(Math.max(0, rawValue), this.currentValue, 0.35f);
            }
        } else {
            if (!averaging || rawValue < this.currentValue) {
                this.currentValue = rawValue;
            } else {
                this.currentValue = app.util.GeometryUtils.inverseLerp(Math.max(0, rawValue), this.currentValue, 0.35f);
            }
        }
        this.setValue(String.valueOf((int) app.util.UnitConverter.convert(storedUnit, targetUnit, this.currentValue)), targetUnit);
    }

    @Override
    public boolean applyPreferences(final String prefs) {
        final boolean changed = super.applyPreferences(prefs);
        if (prefs == null) {
            return changed;
        }
        try {
            final JSONObject prefObj = app.util.JsonUtils.parseJsonObject(prefs);
            final int lastCarWeight = this.carWeight;
            int lastPersonsWeight = this.personsWeight;
            final float lastDragCoffic = this.dragCoefficient;
            // Each absent key resets its field to the constructor default, so a preference object
            // that lacks a key undoes an earlier setting.
            if (prefObj.has("widgetpref_weightcar")) {
                this.carWeight = Math.max(100, prefObj.getInt("widgetpref_weightcar"));
            } else {
                this.carWeight = 1500;
            }
            if (prefObj.has("widgetpref_weightpersons")) {
                this.personsWeight = Math.min(200, Math.max(0, prefObj.getInt("widgetpref_weightpersons")));
            } else {
                this.personsWeight = 80;
            }
            if (prefObj.has("widgetpref_realtime")) {
                this.realtime = prefObj.getBoolean("widgetpref_realtime");
            } else {
                this.realtime = false;
            }
            if (prefObj.has("widgetpref_cw")) {
                // cw is given in hundredths, so 33 becomes 0.33; the result is clamped to
                // 0.1..1.5.
                this.dragCoefficient = Math.min(1.5f, Math.max(0.1f, ((float) prefObj.getInt("widgetpref_cw") / 100f)));
            } else {
                this.dragCoefficient = 0.33f;
            }
	        if (prefObj.has("widgetpref_rwheel")) {
		        this.wheelRadius = Math.min(500, Math.max(200, prefObj.getInt("widgetpref_rwheel")));
	        } else {
		        this.wheelRadius = 322;
	        }
            // Model 41 overrides the weights and drag coefficient whatever the preferences say;
            // carModelId is set only by the three-argument constructor.
            if (this.carModelId == 41) {
                this.carWeight = 157;
                this.personsWeight = 65;
                this.dragCoefficient = 0.5f;
            }
            // Only weight and drag changes clear the held value; a new wheel radius or realtime
            // flag keeps it, and drag differences up to 0.01 are ignored.
            if (lastCarWeight != this.carWeight || lastPersonsWeight != this.personsWeight || Math.abs(this.dragCoefficient - lastDragCoffic) > 0.01f) {
                this.currentValue = 0;
                this.setText("0");
            }
        } catch (JSONException ignored) {
        }
        return changed;
    }

    public void update(DataStore data, int lastUnitW, int curUnitW) {
        if (data == null) {
            return;
        }
        if (!realtime) {
            // After more than 1000 ms of throttle below 0.01, the value is cleared on every call
            // until the throttle opens again; updateValue below can still raise it in the same
            // call.
            if (data.mThrottle01() < 0.01f) {
                if (this.idleSinceMillis == 0) {
                    this.idleSinceMillis = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - this.idleSinceMillis > 1000) {
                        this.currentValue = 0;
                        this.setText("0");
                    }
                }
            } else {
                this.idleSinceMillis = 0;
            }
        }
        // Game-supplied values are shown without averaging, while estimated values are averaged.
        if (data.mPowerByGame()) {
            if (useTorque) {
                updateValue(data, (float) data.eTorque(), lastUnitW, curUnitW, false);
            } else {
                updateValue(data, (float) data.ePower(), lastUnitW, curUnitW, false);
            }
        } else {
            boolean isRealMaxIsUsed = true;
            double maxSpeed = 0;
            double horsePower = 0;
	        double slipThrottle = 1.0d;
	        // A tyre radius from the data takes precedence; the preference value is used when the
	        // data gives 0 or less.
	        final int wheelRadius = data.mTyreRadius() > 0 ? data.mTyreRadius() : this.wheelRadius;
            // For menu codes, fixed maxSpeed, horsePower and slip-throttle values are passed, and
            // isRealMaxIsUsed is false.
            if (ButtonCodes.isMenuCode(this.carModelId)) {
                maxSpeed = 193.2299024727497d;
                horsePower = 140d;
                slipThrottle = 0.82d;
                isRealMaxIsUsed = false;
            }
            app.util.VehiclePhysics.applyEngineTorque(data, this.carWeight, this.personsWeight, this.dragCoefficient, wheelRadius, isRealMaxIsUsed, maxSpeed, horsePower, slipThrottle);
            // eTorque or ePower is read from data only after applyEngineTorque has been called
            // with it.
            if (useTorque) {
                updateValue(data, (float) data.eTorque(), lastUnitW, curUnitW, true);
            } else {
                updateValue(data, (float) data.ePower(), lastUnitW, curUnitW, true);
            }
        }
    }

	/**
	 * Applies all defaults through the one-argument constructor first, then sets the model and the
	 * torque mode.
	 */
	public PowerWidget(final Context context, final int carModelId, final boolean useTorque) {
		this(context);
		this.carModelId = carModelId;
		this.useTorque = useTorque;
	}
}
