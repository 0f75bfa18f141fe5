/*
 * Describes a gauge configuration matched to SensorTypeOptionA collections. It passes a single
 * item value to WidgetConfig and takes its scale from DualRingView.defaultScale. It keeps the
 * inherited allowed ids, hint and description.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.SensorTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DualRingView;

public class PedalGauge extends WidgetConfig implements GaugeSpec {

    public PedalGauge() {
        // Only one item value follows the fixed numbers, the fewest of any gauge in this package.
        super(448, 2, 40, 10, false,
                2132148450
        );
    }

    @Override
    public int getSpacing() { return 2131891551; }

    @Override
    public int getIconRes(int widgetid) { return 2131892180; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public float getValue(String gravity) {
        // Scaling is delegated to DualRingView rather than to the BaseWidgetView or BaseGauge
        // helpers the other gauges use.
        return DualRingView.defaultScale(gravity);
    }

    @Override
    public int getGravity() { return 2131231465; }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // SensorTypeOptionA.
        return data != null && data instanceof SensorTypeOptionA;
    }

    public static final Parcelable.Creator<PedalGauge> CREATOR = new Parcelable.Creator<PedalGauge>() {
        @Override
        public PedalGauge createFromParcel(Parcel in) {
            return new PedalGauge(in);
        }

        @Override
        public PedalGauge[] newArray(int size) {
            return new PedalGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected PedalGauge(Parcel p) { super(p); }

}
