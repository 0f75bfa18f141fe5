/*
 * Configures a widget for ScreenTypeOptionB data with allowed id 31, one style value and
 * ScaleBarView.getTextWidth as its value function. Parcelable is declared again next to GaugeSpec.
 * The Parcel constructor and CREATOR restore the object through the superclass alone.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ScaleBarView;
import app.filter.ScreenTypeOptionB;

import java.util.ArrayList;

public class TankLevelItaliaItem extends WidgetConfig implements Parcelable, GaugeSpec {

    public TankLevelItaliaItem() {
        // Passes a single style value after the flag.
        super(55, 6, 40, 12, false, 2132148491);
    }

    @Override
    public int getSpacing() {
        return 2131891543;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892226;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        // The float from ScaleBarView.getTextWidth is returned unchanged; nothing here clamps or
        // rescales it.
        return ScaleBarView.getTextWidth(content);
    }

    @Override
    public int getGravity() {
        return 2131231534;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // Shares id 31 with SpeedometerItem, though matches accepts a different data type.
        result.add(31);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Only ScreenTypeOptionB instances, including subclasses, pass; null gives false.
        return (dataObject != null && dataObject instanceof ScreenTypeOptionB);
    }

    protected TankLevelItaliaItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TankLevelItaliaItem> CREATOR = new Parcelable.Creator<TankLevelItaliaItem>() {
        @Override
        public TankLevelItaliaItem createFromParcel(Parcel in) {
            return new TankLevelItaliaItem(in);
        }

        @Override
        public TankLevelItaliaItem[] newArray(int size) {
            return new TankLevelItaliaItem[size];
        }
    };
}
