/*
 * Defines a scrollable widget type with fixed constructor settings and three resource ids. Its
 * overrides answer constant resource ids and allowed id 215. Matching accepts MeterTypeOptionL
 * configs. Floats come from BaseWidgetView.parseAspectRatio. Parcel restore runs through CREATOR
 * and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class LapTimeTile extends WidgetConfig implements GaugeSpec {

    public LapTimeTile() {
        super(336, 2, 40, 26, false, 2132148492, 2132148322, 2132148243);
    }

    protected LapTimeTile(Parcel in) {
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
        return 2131886776;
    }

    @Override
    public int getIconRes(int which) {
        // which is never read.
        return 2131892172;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A fresh list holding only the Integer 215, so callers may change it freely.
        ids.add(215);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // A type check only; a null config gives false.
        return (config != null && config instanceof MeterTypeOptionL);
    }

    @Override
    public float getValue(String data) {
        // Nothing checks the input here, so null or malformed text is handled, or not, by
        // parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LapTimeTile> CREATOR = new Parcelable.Creator<LapTimeTile>() {
        @Override
        public LapTimeTile createFromParcel(Parcel source) {
            return new LapTimeTile(source);
        }

        @Override
        public LapTimeTile[] newArray(int size) {
            return new LapTimeTile[size];
        }
    };
}
