/*
 * Configures one gauge-type entry. The constructor passes fixed constants to WidgetConfig, and
 * each GaugeSpec query returns a constant. Sizes are parsed as an aspect ratio by BaseWidgetView,
 * and the inherited preference keys are left unchanged.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class WeatherWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<WeatherWidget> CREATOR = new Parcelable.Creator<WeatherWidget>() {
        @Override
        public WeatherWidget createFromParcel(Parcel in) {
            return new WeatherWidget(in);
        }

        @Override
        public WeatherWidget[] newArray(int size) {
            return new WeatherWidget[size];
        }
    };

    public WeatherWidget() {
        super(263, 2, 40, 10, false, 2132148228, 2132148492, 2132148237);
    }

    protected WeatherWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        // The size string goes unchanged to the shared aspect-ratio parser.
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892009;
    }

    @Override
    public int getGravity() {
        return 2131886749;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only GaugeTypeOptionE instances and their subclasses match, the
        // same type TyreWidget accepts.
        return id != null && id instanceof GaugeTypeOptionE;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The single id 163 is placed in a fresh list on each call, so a caller's changes do not
        // carry over.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(163);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }
}
