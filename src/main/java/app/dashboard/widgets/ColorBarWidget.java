/*
 * Supplies fixed settings for one widget type to WidgetConfig. It passes six trailing constants to
 * the superclass constructor, and its overrides return constants or newly built lists. The matches
 * method accepts only MeterTypeOptionF collections. Values are parsed by
 * BaseWidgetView.parseAspectRatio. Besides the overrides shared with its sibling gauges, the class
 * also overrides getRowSpan. With no fields of its own, parceling is handled entirely by
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class ColorBarWidget extends WidgetConfig implements GaugeSpec {
    public ColorBarWidget() {
        super(172, 2, 40, 20, false,
                2132148441,
                2132148399,
                2132148492,
                2132148488,
                2132148511,
                2132148249);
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
        return 2131891981;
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
        return 2131890312;
    }

    @Override
    public int getRowSpan() {
        return Color.BLACK;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list is built on each call. Order is kept as inserted (91, 90, 93, 94, 89), so
        // callers that index into it see that order.
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.add(91);
        result.add(90);
        result.add(93);
        result.add(94);
        result.add(89);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // A null collection yields false; only MeterTypeOptionF instances and their subclasses
        // match.
        return itemTypeObject != null && itemTypeObject instanceof MeterTypeOptionF;
    }

    //Parcelable methods
    public static final Parcelable.Creator<ColorBarWidget> CREATOR = new Parcelable.Creator<ColorBarWidget>() {
        // Android finds this creator through the public static CREATOR field. Each unparceled
        // instance is built by the protected Parcel constructor, so WidgetConfig restores all of
        // its state.
        public ColorBarWidget createFromParcel(Parcel source) {
            return new ColorBarWidget(source);
        }

        public ColorBarWidget[] newArray(int size) {
            return new ColorBarWidget[size];
        }
    };

    protected ColorBarWidget(Parcel in) {
        super(in);
    }
}
