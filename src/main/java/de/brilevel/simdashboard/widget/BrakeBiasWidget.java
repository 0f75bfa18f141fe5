/*
 * Shows front or rear brake bias from a DataStore. In float mode it builds a fraction from two
 * bytes and hands it to setData; otherwise it shows integer text from mBrakeBias alone. The rear
 * value is always 100 minus the front, and applyPreferences picks the rounding mode from the
 * configured precision.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BrakeBiasWidget extends PrecisionValueWidget2 implements PreferenceReceiver {

    private boolean useFloatValue;

    public BrakeBiasWidget(Context context, int rtDelay, boolean floatValue) {
        super(context, 1, rtDelay, false);
        useFloatValue = floatValue;
    }

    /**
     * Packs two bytes little-endian, with mBrakeBias as the low byte and mFrontRightWingDamage as
     * the high byte, and masks with 0xFFFF to read them unsigned. For example, low 92 and high 20
     * give 20 × 256 + 92 = 5212, which is returned as 52.12.
     */
    public static float readBrakeBiasFraction(DataStore data) {
        ByteBuffer damages = ByteBuffer.allocate(2);
        damages.order(ByteOrder.LITTLE_ENDIAN);
        damages.put(data.mBrakeBias());
        damages.put(data.mFrontRightWingDamage());
        ((Buffer) damages).position(0);
        int bias = damages.getShort() & 0xFFFF;
        // Move right to put decimal places infront of decimal point
        return bias / 100f;
    }

    @Override
    public boolean applyPreferences(String jsonPrefs) {
        boolean res = super.applyPreferences(jsonPrefs);
        // Round down when no decimal places are shown, otherwise round half up
        if (precision == 0) {
            setRoundingMode(RoundingMode.DOWN);
        } else {
            setRoundingMode(RoundingMode.HALF_UP);
        }
        return res;
    }

    public void updateBrakeBias(DataStore data, boolean frontValue) {
        if (frontValue) {
            if (useFloatValue) {
                setData(readBrakeBiasFraction(data));
            } else {
                setText(String.valueOf(data.mBrakeBias()));
            }
        } else {
            if (useFloatValue) {
                // Invert brake bias for rear
                setData(100f - readBrakeBiasFraction(data));
            } else {
                // In integer mode an empty store shows "0" for the rear instead of 100 minus
                // whatever mBrakeBias holds.
                if (!data.isEmpty()) {
                    // Invert brake bias for rear
                    setText(String.valueOf((100 - data.mBrakeBias())));
                } else {
                    // No data received
                    setText("0");
                }
            }
        }
    }
}
