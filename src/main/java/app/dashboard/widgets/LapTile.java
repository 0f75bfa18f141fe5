/*
 * Configures a lap widget for GaugeTypeOptionA collections from two fixed superclass values. Like
 * GearTile and PositionTile, it parses its scale as an aspect ratio and is always scrollable. Its
 * allowed ids are just 147.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.GaugeTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class LapTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<LapTile> CREATOR = new Parcelable.Creator() {
        public LapTile createFromParcel(Parcel in) {
            return new LapTile(in);
        }

        public LapTile[] newArray(int size) {
            return new LapTile[size];
        }
    };

    public LapTile() {
        super(
                216, 2, 40, 14, false,
                2132148492, 2132148243
        );
    }

    protected LapTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131891959;
    }

    @Override
    public float getValue(String scaleString) {
        // Delegates to BaseWidgetView.parseAspectRatio and returns its result unchanged.
        return BaseWidgetView.parseAspectRatio(scaleString);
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
        return 2131891784;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof GaugeTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new single-element list is built on each call.
        list.add(147);
        return list;
    }
}
