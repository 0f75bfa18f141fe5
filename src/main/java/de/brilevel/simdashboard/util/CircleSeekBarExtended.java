/*
 * Circular seek bar that also stores an integer degree value for the caller. The value starts at 0
 * and is only changed through setSavedDegrees.
 */
package de.brilevel.simdashboard.util;

import android.content.Context;
import android.util.AttributeSet;

import io.feeeei.circleseekbar.CircleSeekBar;

public class CircleSeekBarExtended extends CircleSeekBar {

    private int savedDegrees = 0;

    public CircleSeekBarExtended(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public int getSavedDegrees() {
        return savedDegrees;
    }

    public void setSavedDegrees(int savedDegrees) {
        this.savedDegrees = savedDegrees;
    }
}
