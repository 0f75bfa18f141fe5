/*
 * Configures one item-type entry that scales sizes with WheelPairWidget.defaultScale and answers
 * every other GaugeSpec query with a constant. Its no-argument constructor passes WidgetConfig a
 * single trailing resource id. Parcelling uses CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WheelPairWidget;

/**
 * Names Parcelable directly besides GaugeSpec; CREATOR below serves that interface.
 */
public class SpeedWidget extends WidgetConfig implements Parcelable, GaugeSpec {
    public static final Parcelable.Creator<SpeedWidget> CREATOR = new Parcelable.Creator<SpeedWidget>() {
        @Override
        public SpeedWidget createFromParcel(Parcel in) {
            return new SpeedWidget(in);
        }

        @Override
        public SpeedWidget[] newArray(int size) {
            return new SpeedWidget[size];
        }
    };

    public SpeedWidget() {
        super(19, 6, 40, 12, false, 2132148378);
    }

    protected SpeedWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return WheelPairWidget.defaultScale(sizeString);
    }

    @Override
    public int getSpacing() {
        return 2131891525;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892076;
    }

    @Override
    public int getGravity() {
        return 2131231088;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only ItemTypeOptionA instances and their subclasses match.
        return id != null && id instanceof ItemTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The ids come out as 14 then 13, in a list built fresh on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(14);
        list.add(13);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
