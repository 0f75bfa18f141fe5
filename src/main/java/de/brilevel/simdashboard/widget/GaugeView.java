package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.widget.TextDisplay;

/**
 * Only constructors; every argument passes unchanged to BaseGaugeWidget, which supplies all
 * behavior.
 */
public class GaugeView extends RpmBarView2 implements TextDisplay {

    public GaugeView(Context context) {
        super(context);
    }

    public GaugeView(Context context, float min, float max, int decimalFractions, int valueDataType) {
        super(context, min, max, decimalFractions, valueDataType);
    }

}
