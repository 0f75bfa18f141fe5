/*
 * Configures a scrollable widget for TextTypeOptionC data with allowed id 210. Its five style
 * values follow BestLapItem's except the first and third. Its spacing value and value parsing are
 * the same as BestLapItem's. Parcel restoration goes through the superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.TextTypeOptionC;

import java.util.ArrayList;

public class TyreStatusItem extends WidgetConfig implements GaugeSpec {

    public TyreStatusItem() {
        // Same argument layout as BestLapItem, with a smaller fourth int (6 against 10).
        super(331, 2, 40, 6, false
                , 2132148443
                , 2132148492
                , 2132148509
                , 2132148510
                , 2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131891880;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        // Parsing is delegated to BaseWidgetView.parseAspectRatio, as in BestLapItem and
        // WeatherItem.
        return BaseWidgetView.parseAspectRatio(content);
    }

    @Override
    public int getGravity() {
        return 2131891776;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(210);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Type test only; null returns false.
        return (dataObject != null && dataObject instanceof TextTypeOptionC);
    }

    protected TyreStatusItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TyreStatusItem> CREATOR = new Parcelable.Creator<TyreStatusItem>() {
        @Override
        public TyreStatusItem createFromParcel(Parcel in) {
            return new TyreStatusItem(in);
        }

        @Override
        public TyreStatusItem[] newArray(int size) {
            return new TyreStatusItem[size];
        }
    };
}
