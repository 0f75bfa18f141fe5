/*
 * Builds a fixed WidgetConfig preset and answers each GaugeSpec query with a constant: spacing,
 * gravity, icon, a one-element allowed-id list and a scroll flag of true. Preference values go to
 * BaseWidgetView.parseAspectRatio. Matching accepts ItemTypeOptionD collections only. Instances
 * come either from the no-argument preset constructor or back out of a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BrakePanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public BrakePanelSettings() {
        // The five leading preset values and the two trailing constants are passed through
        // unchanged; WidgetConfig decides what they mean.
        super(300, 2, 40, 4, false, 2132148492,
                2132148244);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected BrakePanelSettings(Parcel in) {
        // No fields are declared here, so the superclass restores all state from the parcel.
        super(in);
    }


    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public int getGravity() {
        return 2131891794;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is made on every call, so editing the returned list does not change what
        // later calls return.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(12);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseWidgetView.parseAspectRatio(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892219;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not an ItemTypeOptionD.
        return other != null && other instanceof ItemTypeOptionD;
    }

    public static final Parcelable.Creator<BrakePanelSettings> CREATOR = new Parcelable.Creator<BrakePanelSettings>() {
        public BrakePanelSettings createFromParcel(Parcel in) {
            return new BrakePanelSettings(in);
        }

        public BrakePanelSettings[] newArray(int size) {
            return new BrakePanelSettings[size];
        }
    };

}
