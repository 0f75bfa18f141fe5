/*
 * Defines a scrollable widget type for the WidgetConfig base. It has fixed constructor settings,
 * constant resource answers and a one-element allowed-id list. Floats for a data string come from
 * BaseWidgetView.parseAspectRatio. Saved instances are recreated from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class ColorBarTile extends WidgetConfig implements GaugeSpec {

    public ColorBarTile() {
        super(184, 2, 40, 10, false, 2132148492, 2132148236);
    }

    protected ColorBarTile(Parcel in) {
        super(in);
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
    public int getGravity() {
        return 2131891792;
    }

    @Override
    public int getIconRes(int which) {
        // The same id is returned for every which value.
        return 2131891992;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new list on each call, holding only the Integer 125.
        ids.add(125);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Accepts only HistoryTypeOptionA instances; null yields false.
        return (config != null && config instanceof HistoryTypeOptionA);
    }

    @Override
    public float getValue(String data) {
        // Behaviour on malformed or null text is whatever parseAspectRatio does, because nothing
        // here checks the input.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ColorBarTile> CREATOR = new Parcelable.Creator<ColorBarTile>() {
        @Override
        public ColorBarTile createFromParcel(Parcel source) {
            return new ColorBarTile(source);
        }

        @Override
        public ColorBarTile[] newArray(int size) {
            return new ColorBarTile[size];
        }
    };
}
