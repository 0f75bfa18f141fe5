/*
 * Configures a scrollable coloured widget that, like NavTimeEtaFullWidget, matches only
 * TrackTypeOptionA and returns the same negative row span and spacing, but allows only id 84. As a
 * ColoredItemSpec it supplies a fixed pair of floats, 12 and 3, from getItemValue. The details
 * string is scaled through BaseWidgetView.parseAspectRatio. Hint, description and preference keys
 * are not overridden here, so WidgetConfig decides them.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.TrackTypeOptionA;
import app.input.GaugeSpec;
import color.ColoredItemSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

/**
 * Scrollable coloured widget configuration offered only for TrackTypeOptionA collections, with the
 * same match and id as NavTimeEtaFullWidget.
 */
public class NavTimeLeftWidget extends WidgetConfig implements GaugeSpec, ColoredItemSpec {

    public static final Parcelable.Creator<NavTimeLeftWidget> CREATOR = new Parcelable.Creator<NavTimeLeftWidget>() {
        @Override
        public NavTimeLeftWidget createFromParcel(Parcel source) {
            return new NavTimeLeftWidget(source);
        }

        @Override
        public NavTimeLeftWidget[] newArray(int size) {
            return new NavTimeLeftWidget[size];
        }
    };

    public NavTimeLeftWidget() {
        super(160, 2, 40, 5, false, 2132148492, 2132148236);
    }

    /**
     * The class declares no fields of its own, so nothing beyond WidgetConfig's state is restored.
     */
    protected NavTimeLeftWidget(Parcel in) {super(in);}

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(84);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892133;
    }

    @Override
    public int getGravity() {
        return 2131891812;
    }

    // opaque black (0xFF000000)
    @Override
    public int getRowSpan() {
        return -16777216;
    }

    @Override
    public Pair getItemValue() {
        // The floats are autoboxed as Float inside a raw Pair built anew on each call, so a caller
        // must cast first and second to Float before unboxing.
        return new Pair(12.0F, 3.0F);
    }

    @Override
    public float getValue(String objdetails) {
        // This shares the BaseWidgetView scale helper with NavTimeEtaFullWidget and OilTempWidget.
        return BaseWidgetView.parseAspectRatio(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof TrackTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
