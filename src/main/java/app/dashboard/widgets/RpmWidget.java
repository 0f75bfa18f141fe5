/*
 * Configures a widget type for SensorTypeOptionB collections and parses its values with
 * HeadingLabelView.parseRatio. It overrides neither getAllowedIds nor isScrollable, so both come
 * from its supertypes. It passes a single trailing int to the constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.HeadingLabelView;

public class RpmWidget extends WidgetConfig implements GaugeSpec {

    /**
     * This is the Parcelable lookup point. createFromParcel defers to the protected constructor,
     * which leaves parcel reading to WidgetConfig.
     */
    public static final Parcelable.Creator<RpmWidget> CREATOR = new Parcelable.Creator<RpmWidget>() {
        @Override
        public RpmWidget createFromParcel(Parcel source) {
            return new RpmWidget(source);
        }

        @Override
        public RpmWidget[] newArray(int size) {
            return new RpmWidget[size];
        }
    };

    public RpmWidget() {
        super(237,
                2,
                20,
                10,
                false,
                2132148276);
    }

    @Override
    public int getSpacing() {
        return 2131891515;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892097;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to HeadingLabelView.parseRatio, so the returned float is whatever that helper
     * makes of the string.
     */
    @Override
    public float getValue(String value) {
        return HeadingLabelView.parseRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131231101;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof SensorTypeOptionB;
    }

    protected RpmWidget(Parcel in) {
        super(in);
    }

}
