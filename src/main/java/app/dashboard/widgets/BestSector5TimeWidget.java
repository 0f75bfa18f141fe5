/*
 * Configures a widget type for ChartTypeOptionE collections that reports itself scrollable. Its
 * one allowed id is 65, the id Sector5DeltaTimeWidget also lists under ChartTypeOptionA. Its
 * getters return constants, and text values go through BaseWidgetView.parseAspectRatio. The class
 * adds no fields, so CREATOR and the Parcel constructor defer all state to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class BestSector5TimeWidget extends WidgetConfig implements GaugeSpec {
    public BestSector5TimeWidget() {
        super(110, 2, 20, 10, false, 2132148412, 2132148492, 2132148236);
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
    public int getIconRes(int code) {
        // The same icon is returned whatever code is passed.
        return 2131891936;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh list is built per call, so callers can modify it without affecting the next
        // call.
        ArrayList<Integer> ret = new ArrayList();
        ret.add(65);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Only ChartTypeOptionE collections match; null and any other type give false.
        return collection != null && (collection instanceof ChartTypeOptionE);
    }

    public static final Parcelable.Creator<BestSector5TimeWidget> CREATOR = new Parcelable.Creator<BestSector5TimeWidget>() {
        @Override
        public BestSector5TimeWidget createFromParcel(Parcel in) {
            return new BestSector5TimeWidget(in);
        }

        @Override
        public BestSector5TimeWidget[] newArray(int size) {
            return new BestSector5TimeWidget[size];
        }
    };

    protected BestSector5TimeWidget(Parcel in) {
        super(in);
    }
}
