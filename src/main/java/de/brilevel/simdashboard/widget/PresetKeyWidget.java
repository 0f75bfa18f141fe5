/*
 * Sets up a gauge with three divisions swept from -60 to 60, using the three-position background
 * and needle drawables and fixed needle position values.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;

public class PresetKeyWidget extends GaugeConfig {
    public PresetKeyWidget() {
        setDivisions(3);
        setGaugeStartAngle(-60);
        setGaugeEndAngle(60);
        setNeedleYPos(0.65f);
        setBackgroundResId(R.drawable.special_3position_0);
        setNeedleResId(R.drawable.special_3position_needle_05);
        setRelativeNeedleHeight(0.62f);
        setNeedlePivotY(0.6928571f);
    }
}
