/*
 * Describes one dashboard widget type to the shared WidgetConfig base: the constructor passes
 * fixed sizing numbers and a list of item resources upward, and the overrides answer fixed queries
 * for gravity, icon, spacing, allowed ids and which item collections fit. Scale, label pair and
 * hint are delegated to KeySenderWidget helpers, and the description is a single string resource.
 * The class keeps no fields of its own, so all per-instance state lives in WidgetConfig and
 * travels through CREATOR and the Parcel constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionG;
import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import androidx.core.util.Pair;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.KeySenderWidget;

public class AnalogSpeedWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget {

    public AnalogSpeedWidget()
    {
        // DigitalSpeedWidget passes the same five trailing resource ids and differs only in the
        // four leading numbers and its gravity value, so a change to the item list here may need
        // mirroring there.
        super(240,
                1,
                10,
                6,
                false,
                2132148467,
                2132148538,
                2132148426,
                2132148405,
                2132148407
        );
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131230934;
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891953;
    }

    @Override
    public int getSpacing() {
        return 2131891517;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Only GaugeTypeOptionG collections are accepted; a null item yields false.
        return item != null && item instanceof GaugeTypeOptionG;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on every call, so a caller that edits the result does not affect
        // later calls.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(153);
        return list;
    }

    /**
     * Parcelable needs this static CREATOR; createFromParcel goes through the protected
     * constructor so WidgetConfig reads back its own fields.
     */
    public static final Parcelable.Creator<AnalogSpeedWidget> CREATOR = new Parcelable.Creator<AnalogSpeedWidget>() {
        @Override
        public AnalogSpeedWidget createFromParcel(Parcel in) {
            return new AnalogSpeedWidget(in);
        }

        @Override
        public AnalogSpeedWidget[] newArray(int size) {
            return new AnalogSpeedWidget[size];
        }
    };

    @Override
    public float getValue(String itemName) {
        // The item name is handed unchanged to KeySenderWidget.parseScale, which supplies the
        // whole result.
        return KeySenderWidget.parseScale(itemName);
    }

    @Override
    public Pair getLabelPair(Context c, int supportFlags) {
        // Both the label pair and the single hint below come from KeySenderWidget with the same
        // supportFlags, which keeps them consistent for one flag set.
        return KeySenderWidget.getActionLabels(c, supportFlags);
    }

    @Override
    public String getDescription(Context c, int supportFlags) {
        return c.getString(2131887186);
    }

    @Override
    public String getHint(Context c, int supportFlags) {
        return KeySenderWidget.getActionLabel(c, supportFlags);
    }

    /**
     * Only super(in) runs, because the class adds no fields that would need reading.
     */
    protected AnalogSpeedWidget(Parcel in){
        super(in);
    }
}
