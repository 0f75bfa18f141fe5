/*
 * Shows a float as text through a PrecisionDecimalFormatter whose fraction digits, rounding mode
 * and minimum integer digits come from the constructor and JSON preferences. setPrecision
 * configures the formatter, and applyPreferences calls it again after reading the precision key.
 * The setters cache the last shown value and slot in currentValue and currentSlot. They only
 * reformat when the value moves by at least valueThreshold, the slot changes, or the secondary
 * color state flips. clearValue, the underscore placeholder and applyPreferences reset that cache.
 */
package de.brilevel.simdashboard.widget;

import app.util.JsonUtils;
import app.util.GeometryUtils;
import android.content.Context;

import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LapTimeFormatter;

/**
 * Text view with configurable precision.
 * 
 */
public class PrecisionValueWidget2 extends BaseWidgetView {
    /** True when the widget puts its own sign prefix before the value (LapDeltaWidget). */
    protected boolean customPrefix = false;

    /**
     * Precision used when the preferences carry no widgetpref_precision key.
     */
    private int defaultPrecision = 1;

    // Current precision setting
    protected int precision = 1;

    // Helper object to format numbers
    private app.util.PrecisionDecimalFormatter numberFormatter = new app.util.PrecisionDecimalFormatter();

    // Current value
    private float currentValue = -1;

    //reset cached float if changed by a amount larger than X
    private float valueThreshold = 0.01f;

    // Current edit slot
    protected int currentSlot = -1;

    //color for alternative values
    private int secondaryColor = 0xffff0000;

    //is secondary value painted
    private boolean secondaryActive = false;

    //rounding mode from preferences
    private int roundingKind = 0;

    //flag if alternative rounding method is set of preferences
    private boolean alternateRounding;

    /**
     * Construct new view.
     * 
     * @param context This widgets context.
     * @param defaultPrecision Initial precision setting.
     */
    public PrecisionValueWidget2(Context context, int defaultPrecision, int roundingKind, boolean alternative) {
        super(context);

        this.defaultPrecision = defaultPrecision;
        this.alternateRounding = alternative;
        // The raw rounding kind is mapped through one of two LapTimeFormatter functions;
        // setPrecision then switches on the mapped value, treating 1 and 2 specially and anything
        // else as DOWN.
        this.roundingKind = alternateRounding ? LapTimeFormatter.alternateRoundingKind(roundingKind) : LapTimeFormatter.roundingKind(roundingKind);

        precision = defaultPrecision;
        setPrecision(defaultPrecision);
    }

    @Override
    public boolean applyPreferences(String prefs) {
        boolean changed = super.applyPreferences(prefs);
        try {
            JSONObject obj = JsonUtils.parseJsonObject(prefs);
            // Precision is clamped to 0..9, so 12 becomes 9 and -2 becomes 0; a missing key falls
            // back to defaultPrecision.
            if (obj.has("widgetpref_precision"))
                precision = Math.max(0, Math.min(9, (obj.getInt("widgetpref_precision"))));
            else
                precision = defaultPrecision;
            // After the formatter changes, the cached value is reset to -1, so a next value of 0
            // differs by 1 and is reformatted with the new settings.
            setPrecision(precision);
            //reset cached value
            currentValue = -1;

            if (obj.has("widgetpref_secondarycolor")) {
                int newColor = obj.getInt("widgetpref_secondarycolor");
                // The new color is applied at once only while the secondary state is active;
                // otherwise it is used at the next switch in setLabeledValue or
                // setLabeledValueNoSlot.
                if(this.secondaryColor != newColor) {
                    this.secondaryColor = newColor;
                    if(this.secondaryActive) {
                        setColor(this.secondaryColor);
                        this.invalidate();
                    }
                }
            }
            if (obj.has("widgetpref_fixedlength")) {
                // Minimum integer digits are clamped to 1..10 and reset to 1 when the key is
                // absent, so removing the key undoes an earlier fixed length.
                int fixedLength = GeometryUtils.clampInt(obj.getInt("widgetpref_fixedlength"),
                        1, 10);
                this.numberFormatter.setMinIntegerDigits(fixedLength);
            }
            else {
                this.numberFormatter.setMinIntegerDigits(1);
            }
        } catch (JSONException e) {
        }
        return changed;
    }

    /**
     * Clear a slot.
     */
    public void clearValue() {
        // With the cache at 0, a following setData of 0 or anything within valueThreshold of it
        // leaves the blank text in place.
        currentValue = 0.0f;
        setText("");
    }

    /**
     * Apply value.
     * 
     * @param value New value to display.
     */
    public void setData(float value) {
        // With the threshold at 0.001, going from 12.3 to 12.3005 keeps the old text, while 12.302
        // is reformatted.
        if((Math.abs(currentValue - value) >= valueThreshold)) {
            setText(numberFormatter.format(value));
            currentValue = value;
        }
    }

    public void setIsEmptyShownAsUnderscores(int unit) {
        final StringBuilder s = new StringBuilder();
        s.append("__");
        // For precision 2 this builds "__.__"; the unit symbol is only added when precision is
        // above 0, so precision 0 gives just "__".
        if (precision > 0) {
            s.append('.');
            for (int xx = 0; xx < precision; xx++) {
                s.append('_');
            }
            //append unit symbol
            if (showUnit) {
                if(unitBlank) s.append(' ');
                s.append(app.util.UnitConverter.getSymbol(unit));
            }
        }
        setText(s.toString());
        currentValue = 0.0f;
    }

    /**
     * Set display precision.
     * 
     * @param precision Number of digits after decimal point in subsequent calls to
     *            {@link #setValueInSlot(float, int)}.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        // Every precision change sets the threshold to 0.001, replacing the field's initial 0.01.
        this.valueThreshold = 0.001f;
        numberFormatter.setFractionDigits(precision);
        numberFormatter.setPrecisionLevel(precision);
        if(alternateRounding) {
            switch (this.roundingKind) {
                case 1:
                    // In alternative mode the chosen rounding applies only at precision 3; every
                    // other precision rounds DOWN.
                    numberFormatter.setRoundingMode(precision == 3 ? RoundingMode.HALF_UP : RoundingMode.DOWN);
                    break;
                case 2:
                    numberFormatter.setRoundingMode(precision == 3 ? RoundingMode.UP : RoundingMode.DOWN);
                    break;
                default:
                    numberFormatter.setRoundingMode(RoundingMode.DOWN);
            }
        }
        else {
            switch (this.roundingKind) {
                case 1:
                    numberFormatter.setRoundingMode(RoundingMode.HALF_UP);
                    break;
                case 2:
                    numberFormatter.setRoundingMode(RoundingMode.UP);
                    break;
                default:
                    numberFormatter.setRoundingMode(RoundingMode.DOWN);
            }
        }
    }

    /**
     * Set rounding mode.
     * 
     * @param mode Rounding mode.
     */
    public void setRoundingMode(RoundingMode mode) {
        numberFormatter.setRoundingMode(mode);
    }

    public void setValueInSlot(float value, int slot) {
        // A slot change forces a reformat even for the same value, so a value moved to another
        // slot is drawn there.
        if((currentSlot != slot) || (Math.abs(currentValue - value) >= valueThreshold)) {
            setValue(numberFormatter.format(value), slot);
            currentValue = value;
            currentSlot = slot;
        }
    }

    public void setLabeledValue(String prefix, float value, int slot, boolean isSecond) {
        boolean colorChanged = false;
        if (secondaryActive != isSecond) {
            colorChanged = true;
        }
        // The color flag is part of the trigger, so switching between default and secondary color
        // redraws even when value and slot are unchanged.
        if((colorChanged) || (currentSlot != slot) || (Math.abs(currentValue - value) >= valueThreshold)) {
            secondaryActive = isSecond;
            if(colorChanged) {
                this.setColor(secondaryActive ? secondaryColor : defaultColor);
            }
            // A false result from setValue is followed by an explicit invalidate(), which redraws
            // with the color set above.
            if(!setValue(prefix + numberFormatter.format(value), slot)) {
                invalidate();
            }
            currentValue = value;
            currentSlot = slot;
        }
    }

    /**
     * Apply labeled value.
     *  @param label
     * @param value New value to display.
     */
    public void setLabeledValueNoSlot(String label, float value, boolean colored) {
        boolean colorChanged = false;
        if (secondaryActive != colored) {
            colorChanged = true;
        }
        if((colorChanged) || (Math.abs(currentValue - value) >= valueThreshold)) {
            secondaryActive = colored;
            if(colorChanged) {
                this.setColor(secondaryActive ? secondaryColor : defaultColor);
            }
            // Unlike setLabeledValue, a false result from setText only triggers invalidate() when
            // the color switched.
            if(!setText(label + numberFormatter.format(value))) {
                if(colorChanged) invalidate();
            }
            currentValue = value;
        }
    }
}
