/*
 * Configures a widget for ScreenTypeOptionD data. It shares BaseGauge.unitScale parsing, the icon
 * value and the matching rule with GearIndicatorItem, but allows three ids. Its option list is
 * partly fixed and partly filled by ButtonCodes. Parcel restoration is handled by the superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.filter.ScreenTypeOptionD;

import java.util.ArrayList;
import java.util.List;

public class LapDeltaItem extends WidgetConfig implements GaugeSpec {

    public LapDeltaItem() {
        // Passes one extra value after the flag, where GearIndicatorItem passes none.
        super(83, 5, 40, 18, false, 2132148457);
    }

    @Override
    public int getSpacing() {return 2131891540;}

    @Override
    public List<Integer> getOptions() {
        // The five fixed codes go first. ButtonCodes.addHoldCodes then receives the same list, so
        // whatever it appends follows them, and the final size depends on that method.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        ButtonCodes.addHoldCodes(options);
        return options;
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
        return BaseGauge.unitScale(content);
    }

    @Override
    public int getGravity() {
        return 2131231454;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built each call, in the order 46, 2, 3.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(46);
        result.add(2);
        result.add(3);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Type test only; null returns false.
        return (dataObject != null && dataObject instanceof ScreenTypeOptionD);
    }

    protected LapDeltaItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LapDeltaItem> CREATOR = new Parcelable.Creator<LapDeltaItem>() {
        @Override
        public LapDeltaItem createFromParcel(Parcel in) {
            return new LapDeltaItem(in);
        }

        @Override
        public LapDeltaItem[] newArray(int size) {
            return new LapDeltaItem[size];
        }
    };
}
