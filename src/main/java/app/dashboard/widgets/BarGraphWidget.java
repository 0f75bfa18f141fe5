/*
 * Supplies one widget type's fixed settings to the WidgetConfig framework. The constructor hands
 * constant integers to the superclass, and each override returns either a constant or a freshly
 * built list. The matches method accepts only ScreenTypeOptionA collections. Value strings become
 * floats through BaseWidgetView.parseAspectRatio. The class declares no fields of its own, so
 * parceling relies entirely on WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ScreenTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class BarGraphWidget extends WidgetConfig implements GaugeSpec {
    public BarGraphWidget() {
        super(223, 2, 20, 10, false,
                2132148443,
                2132148492,
                2132148245);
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
    public int getIconRes(int colors) {
        return 2131892054;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891798;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on every call, so a caller that edits it affects no other caller.
        // Ids keep insertion order (31, 32, 58, 37, 36), not sorted order.
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.add(31);
        result.add(32);
        result.add(58);
        result.add(37);
        result.add(36);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // instanceof is already false for null, so a null argument returns false instead of
        // throwing.
        return itemTypeObject != null && itemTypeObject instanceof ScreenTypeOptionA;
    }

    //Parcelable methods
    public static final Parcelable.Creator<BarGraphWidget> CREATOR = new Parcelable.Creator<BarGraphWidget>() {
        public BarGraphWidget createFromParcel(Parcel source) {
            // The Parcel is handed straight to the protected constructor, which reads only through
            // super(in).
            return new BarGraphWidget(source);
        }

        public BarGraphWidget[] newArray(int size) {
            return new BarGraphWidget[size];
        }
    };

    protected BarGraphWidget(Parcel in) {
        super(in);
    }
}
