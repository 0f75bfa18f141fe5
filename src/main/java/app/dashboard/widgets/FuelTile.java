/*
 * Configures a fuel widget for ItemTypeOptionD collections from a single fixed superclass value.
 * Its padding is a density-dependent dimension, its scale comes from SliderView.getDefaultScale,
 * and its allowed id is 12. That id, the matched collection type and the icon value are the same
 * as in SpeedTile.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ItemTypeOptionD;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderView;

public class FuelTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<FuelTile> CREATOR = new Parcelable.Creator<FuelTile>() {
        public FuelTile createFromParcel(Parcel in) {
            return new FuelTile(in);
        }

        public FuelTile[] newArray(int size) {
            return new FuelTile[size];
        }
    };

    public FuelTile() {
        super(
                0x11, 0x3, 0x28, 0x6, false,
                2132148391
        );
    }

    protected FuelTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolves the dimension on each call, so the pixel value follows the Context's display
        // metrics.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131892219;
    }

    @Override
    public float getValue(String scaleString) {
        // Delegates to SliderView.getDefaultScale and returns its result unchanged.
        return SliderView.getDefaultScale(scaleString);
    }

    @Override
    public int getGravity() {
        return 2131231524;
    }

    @Override
    public int getSpacing() {
        return 2131891529;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Only ItemTypeOptionD collections, or their subclasses, are accepted; null gives false.
        return collection != null && collection instanceof ItemTypeOptionD;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new single-element list holding 12 is built on every call.
        list.add(12);
        return list;
    }
}
