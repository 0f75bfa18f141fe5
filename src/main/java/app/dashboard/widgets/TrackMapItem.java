/*
 * Declares a widget type for GaugeTypeOptionG categories that also implements BackgroundWidget,
 * accepts data id 153 and parses setting strings with KeySenderWidget.parseScale. Labels and hints
 * for each index come from KeySenderWidget through the caller's Context, while the description is
 * one fixed string resource for every index. State restored from a Parcel passes straight to
 * WidgetConfig through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import app.filter.GaugeTypeOptionG;
import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.KeySenderWidget;

import java.util.ArrayList;

public class TrackMapItem extends WidgetConfig implements GaugeSpec, BackgroundWidget {

    public TrackMapItem() {
        // Passes 8 as the third argument, where most items in this package pass 40, followed by
        // five trailing resources.
        super(245, 1, 8, 4, false,
                2132148467, 2132148538,
                2132148426, 2132148405, 2132148407);
    }



    @Override
    public int getSpacing() {
        return 2131891517;
    }

    @Override
    public Pair getLabelPair(Context context, int index) {
        // This method and getHint both delegate to KeySenderWidget with the same index, so label
        // changes belong in that class rather than here.
        return KeySenderWidget.getActionLabels(context, index);
    }

    @Override
    public String getHint(Context context, int index) {
        return KeySenderWidget.getActionLabel(context, index);
    }

    @Override
    public String getDescription(Context context, int index) {
        // The index is ignored; every index gets the same string, resolved in the Context's
        // current locale.
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int index) {
        return 2131891953;
    }

    public static final Parcelable.Creator<TrackMapItem> CREATOR = new Parcelable.Creator<TrackMapItem>() {
        @Override
        public TrackMapItem createFromParcel(Parcel in) {
            return new TrackMapItem(in);
        }

        @Override
        public TrackMapItem[] newArray(int size) {
            return new TrackMapItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof GaugeTypeOptionG;
    }

    protected TrackMapItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231547;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(153);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((KeySenderWidget.parseScale(value)));
    }

}
