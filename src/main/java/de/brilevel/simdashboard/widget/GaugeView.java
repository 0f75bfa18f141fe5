package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;


/**
 * Only constructors; every argument passes unchanged to VerticalBarView, which supplies all
 * behavior.
 */
public class GaugeView extends VerticalBarView implements PreferenceReceiver {

    public GaugeView(Context context) {
        super(context);
    }

    public GaugeView(Context context, float min, float max, int decimalFractions, int valueDataType) {
        super(context, min, max, decimalFractions, valueDataType);
    }

}
