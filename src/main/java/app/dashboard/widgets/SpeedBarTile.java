/*
 * Defines a scrollable widget type with five resource ids and two allowed ids. Matching accepts
 * only ScreenTypeOptionC configs. Values are parsed by BaseWidgetView.parseAspectRatio. Every
 * other override answers a constant. Instances are recreated from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionC;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class SpeedBarTile extends WidgetConfig implements GaugeSpec {

    public SpeedBarTile() {
        super(53, 2, 20, 10, false, 2132148443, 2132148492, 2132148508, 2132148510, 2132148249);
    }

    protected SpeedBarTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891546;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131891816;
    }

    @Override
    public int getIconRes(int which) {
        // which is ignored; all indexes share this icon.
        return 2131892061;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new list on each call, in the order 31 then 32, so both ids are allowed.
        ids.add(31);
        ids.add(32);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // A type check only; null yields false.
        return (config != null && config instanceof ScreenTypeOptionC);
    }

    @Override
    public float getValue(String data) {
        // Parsing and any failure on malformed text are left to parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SpeedBarTile> CREATOR = new Parcelable.Creator<SpeedBarTile>() {
        @Override
        public SpeedBarTile createFromParcel(Parcel source) {
            return new SpeedBarTile(source);
        }

        @Override
        public SpeedBarTile[] newArray(int size) {
            return new SpeedBarTile[size];
        }
    };
}
