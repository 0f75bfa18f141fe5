package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

/**
 * Widget type 256: the speed readout of type 24, fed the whole store by WidgetUpdater. The store's
 * speed is shown in km/h (unit 3).
 */
public class DataTableWidget extends AnimatedSpeedWidget {

    public DataTableWidget(Context context) {
        super(context);
    }

    public void setData(DataStore data) {
        updateSpeed(Math.round(data.getSpeedometerSpeed()), data.isEmpty(), 3);
    }
}
