/*
 * Configures a scrollable widget type for ChartTypeOptionE collections and the ids 38 and 20. It
 * shares every constructor argument except the first with LapTimesWidget, and it uses the same
 * preference-key rules. A change to those shared rules has to be made in both classes to keep them
 * in step.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class PersonalBestBarWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable requires this static field. Instances rebuilt from a parcel carry only what
     * WidgetConfig restores.
     */
    public static final Parcelable.Creator<PersonalBestBarWidget> CREATOR = new Parcelable.Creator<PersonalBestBarWidget>() {
        @Override
        public PersonalBestBarWidget createFromParcel(Parcel source) {
            return new PersonalBestBarWidget(source);
        }

        @Override
        public PersonalBestBarWidget[] newArray(int size) {
            return new PersonalBestBarWidget[size];
        }
    };

    public PersonalBestBarWidget() {
        super(65,
                2,
                20,
                10,
                false,
                2132148412,
                2132148462,
                2132148413,
                2132148492,
                2132148236);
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
    public int getIconRes(int minwidth) {
        return 2131892189;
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
        return 2131891804;
    }

    /**
     * Builds a fresh list on each call, holding 38 and then 20.
     */
    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(38);
        ids.add(20);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ChartTypeOptionE;
    }

    /**
     * Flag 154 selects info_personalbest in place of widgetpref_colorbesto, and flag 211
     * suppresses widgetpref_colorinvalidated. An item with both flags therefore gets the super
     * keys plus info_personalbest only.
     */
    @Override
    public ArrayList<String> buildPreferenceKeys(int itemId) {
        FlagSet flags = new FlagSet(itemId);

        ArrayList<String> keys = super.buildPreferenceKeys(itemId);
        if (!flags.has(154)) {
            keys.add("widgetpref_colorbesto");
        } else {
            keys.add("info_personalbest");
        }
        if (!flags.has(211)) {
            keys.add("widgetpref_colorinvalidated");
        }
        return keys;
    }


    protected PersonalBestBarWidget(Parcel in) {
        super(in);
    }

}
