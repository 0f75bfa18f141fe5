/*
 * Configures a widget for ScreenTypeOptionD data with allowed id 2. It supplies its code list
 * through getChildren rather than getOptions. The constructor passes only four ints and false to
 * the superclass, with no extra style values. Value parsing goes to BaseGauge.unitScale, and
 * Parcel restoration to the superclass constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.filter.ScreenTypeOptionD;

import java.util.ArrayList;
import java.util.List;

public class GearIndicatorItem extends WidgetConfig implements GaugeSpec {

    public GearIndicatorItem() {
        super(142, 5, 40, 16, false);
    }

    @Override
    public int getSpacing() {
        return 2131891538;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892182;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        // Delegates to BaseGauge.unitScale and returns its result unchanged.
        return BaseGauge.unitScale(content);
    }

    @Override
    public int getGravity() {
        return 2131231317;
    }

    @Override
    public List<Integer> getChildren() {
        // Returns eight codes in a new list on each call, in insertion order. Compared with
        // BestLapItem's list, 50 and 53 are absent.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(54);
        options.add(55);
        options.add(67);
        return options;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A single-element list, rebuilt on every call.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(2);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Type test only; null and other ItemCollection kinds return false.
        return (dataObject != null && dataObject instanceof ScreenTypeOptionD);
    }

    protected GearIndicatorItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GearIndicatorItem> CREATOR = new Parcelable.Creator<GearIndicatorItem>() {
        @Override
        public GearIndicatorItem createFromParcel(Parcel in) {
            return new GearIndicatorItem(in);
        }

        @Override
        public GearIndicatorItem[] newArray(int size) {
            return new GearIndicatorItem[size];
        }
    };
}
