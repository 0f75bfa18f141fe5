/*
 * Widget configuration for TableTypeOptionA collections that allows id 138. Its description and
 * hint appear only when the int argument equals 17. buildPreferenceKeys reads the same kind of int
 * as flags and adds "widgetpref_precision" unless FlagSet reports flag 162. Value scaling uses
 * BaseWidgetView.parseAspectRatio, and the other getters return constants.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import app.util.FlagSet;

import java.util.ArrayList;

public class PrecisionGaugeWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892174;
    }
    /**
     * Compares i to 17 directly rather than through FlagSet. For example, i = 17 gives the text
     * from DashboardUtils.getStringOrEmpty, while i = 16 or any other value gives an empty string.
     */
    @Override
    public String getDescription(Context context, int i) { return (i == 17) ? DashboardUtils.getStringOrEmpty(context, 2131887237) : ""; }
    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(138);
        return list;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131891780;
    }
    /**
     * Same rule as getDescription: only i = 17 yields text.
     */
    @Override
    public String getHint(Context context, int i) { return (i == 17) ? DashboardUtils.getStringOrEmpty(context, 2131886353) : ""; }

    @Override
    public ArrayList buildPreferenceKeys(int context) {
        // Builds the FlagSet before asking WidgetConfig for its keys, then appends to that list
        // only when flag 162 is clear; with 162 set, the result is just WidgetConfig's keys.
        FlagSet flags = new FlagSet(context);
        ArrayList<String> prefs = super.buildPreferenceKeys(context);
        if (!flags.isSet(162)) {
            prefs.add("widgetpref_precision");
        }
        return prefs;
    }
    public PrecisionGaugeWidgetModel() {
        // Three trailing constants follow the five leading values.
        super(218,
                2,
                40,
                10,
                false,
                2132148492,
                2132148442,
                2132148249
        );
    }
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof TableTypeOptionA); }

    protected PrecisionGaugeWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<PrecisionGaugeWidgetModel> CREATOR = new Parcelable.Creator<PrecisionGaugeWidgetModel>() {
        @Override
        public PrecisionGaugeWidgetModel createFromParcel(Parcel parcel) {
            return new PrecisionGaugeWidgetModel(parcel);
        }

        @Override
        public PrecisionGaugeWidgetModel[] newArray(int size) {
            return new PrecisionGaugeWidgetModel[size];
        }
    };
}
