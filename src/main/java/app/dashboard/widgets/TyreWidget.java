/*
 * Configures one gauge-type entry. The constructor passes fixed constants to WidgetConfig, and
 * each GaugeSpec query returns a constant. Sizes are parsed as an aspect ratio by BaseWidgetView,
 * and no preference keys are added to the inherited ones.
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

public class TyreWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<TyreWidget> CREATOR = new Parcelable.Creator<TyreWidget>() {
        @Override
        public TyreWidget createFromParcel(Parcel in) {
            return new TyreWidget(in);
        }

        @Override
        public TyreWidget[] newArray(int size) {
            return new TyreWidget[size];
        }
    };

    public TyreWidget() {
        super(27, 2, 20, 10, false, 2132148506, 2132148492, 2132148249);
    }

    protected TyreWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        // The size string goes unchanged to the shared aspect-ratio parser.
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public int getGravity() {
        return 2131891678;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892164;
    }

    @Override
    public int getSpacing() {
        return 2131891787;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only GaugeTypeOptionE instances and their subclasses match;
        // WeatherWidget matches the same type.
        return id != null && id instanceof GaugeTypeOptionE;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Ids 18 then 19 are returned in a list built fresh on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(18);
        list.add(19);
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
