/*
 * Configures a scrollable widget for GaugeTypeOptionB data, the same type FuelGaugeItem accepts,
 * with allowed ids 58 and 59. It passes three style values, parses with
 * BaseWidgetView.parseAspectRatio and leaves Parcel restoration to the superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.GaugeTypeOptionB;

import java.util.ArrayList;

public class WeatherItem extends WidgetConfig implements GaugeSpec {

    public WeatherItem() {
        // Unlike every other config in this package, the third int is 20 rather than 40.
        super(61, 2, 20, 10, false, 2132148506
                , 2132148492
                , 2132148249);
    }

    @Override
    public int getSpacing() {
        return 2131891678;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892102;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return BaseWidgetView.parseAspectRatio(content);
    }

    @Override
    public int getGravity() {
        return 2131891786;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // A new list per call, with 58 then 59.
        result.add(58);
        result.add(59);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Type test only; null and other ItemCollection types return false.
        return (dataObject != null && dataObject instanceof GaugeTypeOptionB);
    }

    protected WeatherItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<WeatherItem> CREATOR = new Parcelable.Creator<WeatherItem>() {
        @Override
        public WeatherItem createFromParcel(Parcel in) {
            return new WeatherItem(in);
        }

        @Override
        public WeatherItem[] newArray(int size) {
            return new WeatherItem[size];
        }
    };
}
