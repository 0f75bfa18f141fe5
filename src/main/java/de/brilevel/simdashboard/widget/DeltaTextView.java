package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View for positive and negative delta times, colored by their sign.
 */
public class DeltaTextView extends BaseWidgetView implements app.input.PrefsReceiver {

    /**
     * Restored whenever the matching key is missing from the preferences.
     */
    private static final int defaultBestColor = Color.rgb(230, 0, 230);
    private static final int defaultInvalidColor = Color.rgb(255, 0, 0);
    private static final int defaultFasterColor = Color.parseColor("#40d000");
    private static final int defaultSlowerColor = Color.parseColor("#d00000");

    private int precision = 3;
    private boolean hideZeros = true;

    private int fasterColor = defaultFasterColor;
    private int slowerColor = defaultSlowerColor;

    /**
     * Starts at -1, so a first value of -1 with neither flag set leaves the text unchanged.
     */
    private float lastValue = -1f;
    private boolean isBest = false;
    private boolean isInvalid = false;

    private int invalidColor = defaultInvalidColor;
    private int bestColor = defaultBestColor;

    /** Currently used format type. */
    private int formatType = 0;

    private boolean signed;


    /**
     * Instantiates a new delta display.
     *
     * @param context
     *            The context.
     * @param signed if true, the sign is shown in front of the value.
     * @param formatType the time format type.
     */
    public DeltaTextView(Context context, boolean signed, int formatType) {
        super(context);

        this.signed = signed;
        this.formatType = app.util.LapTimeFormatter.getFormatOption(formatType);
    }

    private void updateText(float value, boolean isBest, boolean isInvalid) {
        // The absolute value is formatted and the sign is added separately. Zero gets no prefix.
        int sign = (int) Math.signum(value);
        String displayedDelta = app.util.LapTimeFormatter.formatTime(Math.abs(value), precision, hideZeros, formatType);

        if (!signed) {
            setText(displayedDelta);
        } else if (sign == -1) {
            setText("- " + displayedDelta);
        } else if (sign == 1) {
            setText("+ " + displayedDelta);
        } else {
            setText(displayedDelta);
        }

        // Zero gets the default color. Otherwise invalid wins, then negative gets the best or
        // faster color, and positive the slower color.
        final boolean changedColor = setColor(sign == 0 ? getDefaultColor() :
                                                  ((isInvalid ? invalidColor :
                                                               (sign == -1 ? (isBest ? bestColor : fasterColor) : slowerColor))));

        if (changedColor) {
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String jsonData) {
        boolean modelChanged = super.applyPreferences(jsonData);

        if (jsonData == null) {
            return modelChanged;
        }

        try {
            JSONObject jsonObj = app.util.JsonUtils.parseJsonObject(jsonData);

            if (jsonObj.has("widgetpref_precision")) {
                // Limited to 0 to 9 digits. A missing key resets it to 3.
                precision = Math.max(0, Math.min(9, jsonObj.getInt("widgetpref_precision")));
            } else {
                precision = 3; // default value
            }

            if (jsonObj.has("widgetpref_hidezeros")) {
                hideZeros = jsonObj.getBoolean("widgetpref_hidezeros");
            } else {
                hideZeros = true; // default value
            }

            if (jsonObj.has("widgetpref_fastercolor")) {
                final int coreColor = jsonObj.getInt("widgetpref_fastercolor");
                if (fasterColor != coreColor) {
                    fasterColor = coreColor;

                    // update if currently used
                    if (!isInvalid && getText().startsWith("-") && !isBest) {
                        setColor(fasterColor);
                        invalidate();
                    }
                }
            } else {
                fasterColor = defaultFasterColor; // default value
            }

            if (jsonObj.has("widgetpref_colorbesto")) {
                final int coreColor = jsonObj.getInt("widgetpref_colorbesto");
                if (bestColor != coreColor) {
                    bestColor = coreColor;

                    // update if currently used
                    if (!isInvalid && getText().startsWith("-") && isBest) {
                        setColor(bestColor);
                        invalidate();
                    }
                }
            } else {
                bestColor = defaultBestColor; // default value
            }

            if (jsonObj.has("widgetpref_slowercolor")) {
                final int coreColor = jsonObj.getInt("widgetpref_slowercolor");
                if (slowerColor != coreColor) {
                    slowerColor = coreColor;

                    // update if currently used
                    if (!isInvalid && getText().startsWith("+")) {
                        setColor(slowerColor);
                        invalidate();
                    }
                }
            } else {
                slowerColor = defaultSlowerColor; // default value
            }

            if (jsonObj.has("widgetpref_colorinvalidated")) {
                final int coreColor = jsonObj.getInt("widgetpref_colorinvalidated");
                if (invalidColor != coreColor) {
                    invalidColor = coreColor;

                    // update if currently used
                    if (isInvalid && !getText().startsWith("0")) {
                        setColor(invalidColor);
                        invalidate();
                    }
                }
            } else {
                invalidColor = defaultInvalidColor; // default value
            }
        } catch (JSONException ex) {
            // nothing to do here
        }

        return modelChanged;
    }

    /** This just is a small convenience function for non-delta input values. */
    public void setDelta(boolean invalidated, float value, float previous, float personalBest) {
        // NOTE: values at or below 0.01f count as zero
        if (value <= 0.01f || previous <= 0.01f) {
            setValue(invalidated, 0f, false);
        } else {
            // Example: 92.5 after 93.1 gives -0.6. It counts as best when it matches a positive
            // best within 0.001.
            setValue(invalidated, value - previous, personalBest > 0 && Math.abs(personalBest - value) < 0.001f);
        }
    }

    /**
     * Sets the delta value to show instead of the text value.
     *
     * @see app.util.TimeFormatter
     *
     * @param invalidated Should this value be displayed as invalid in the invalid color.
     * @param value The delta value. We will set the correct color based on its sign and format it.
     * @param isBest Will set the "best" color for negative numbers.
     */
    public void setValue(boolean invalidated, float value, boolean isBest) {
        // Redraws when a flag changes or the value moves by 0.001 or more. The negated test also
        // redraws on NaN.
        if (isBest != this.isBest || invalidated != this.isInvalid || !(Math.abs(value - lastValue) < 0.001f)) {
            updateText(value, isBest, invalidated);
            lastValue = value;
            this.isBest = isBest;
            this.isInvalid = invalidated;
        }
    }
}
