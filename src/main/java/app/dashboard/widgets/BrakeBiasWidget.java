/*
 * Declares a widget type for WidgetConfig with two item resources and fixed answers for gravity,
 * icon and spacing. The scale comes from BaseGauge.unitScale, only ListTypeOptionD collections
 * match, and one allowed id plus five option ids are returned as new lists on each call. The class
 * holds no fields, so parceling reduces to the base class through CREATOR and the protected
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseGauge;

public class BrakeBiasWidget extends WidgetConfig implements GaugeSpec {
    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131231246;
    }

    public BrakeBiasWidget()
    {
        // Four ints, a boolean and two item resource ids go to the base constructor; the item list
        // is fixed for every instance.
        super(86,
                2,
                40,
                10,
                false,
                2132148402,
                2132148403
        );
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892262;
    }

    @Override
    public int getSpacing() {
        return 2131891530;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        return BaseGauge.unitScale(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null fails the check, as does any collection that is not a ListTypeOptionD.
        return item != null && item instanceof ListTypeOptionD;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(28);
        return list;
    }

    @Override
    public List getOptions() {
        // The first five of these ids, in this order, also open the option lists of MapTrackWidget
        // and PrimaryGaugeWidget; the order of insertion is the order callers receive.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        return options;
    }

    /**
     * Rebuilds instances through the Parcel constructor so WidgetConfig restores its state;
     * newArray only allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<BrakeBiasWidget> CREATOR = new Parcelable.Creator<BrakeBiasWidget>() {
        @Override
        public BrakeBiasWidget createFromParcel(Parcel in) {
            return new BrakeBiasWidget(in);
        }

        @Override
        public BrakeBiasWidget[] newArray(int size) {
            return new BrakeBiasWidget[size];
        }
    };

    protected BrakeBiasWidget(Parcel in){
        super(in);
    }
}
