/*
 * Shows a fraction as a percentage in its value slot, optionally shown as its complement (1 minus
 * the value).
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

/**
 * Widget that optionally inverts the received percentages before displaying it
 */

public class InvertiblePercentWidget extends PrecisionValueWidget2 {

    private boolean inverted = false;

    public InvertiblePercentWidget(final Context context, final int slotId, final boolean inverted) {
        super(context, 0, slotId, false);
        setShowUnitDefault(true);
        setShowUnitWithBlankDefault(false);
        this.inverted = inverted;
    }

    public void setPercent(boolean zeroed, float value) {
        // Don't invert 0 values!!!
        float val = zeroed ? 0f : (inverted ? (1f - value) : value);
        // Scaled to percent, so 0.75 is sent as 75 together with code 28.
        setValueInSlot(val * 100f, 28);
    }

}
