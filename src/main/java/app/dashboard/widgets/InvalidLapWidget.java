/*
 * Configures one chart-type entry in which flag 211 has two opposite effects. When 211 is in the
 * FlagSet, the hint gains a second paragraph, while the invalidated colour key is left out of the
 * preference list. Both methods wrap their int argument in a FlagSet. The other answers are
 * constants passed to or returned from WidgetConfig overrides.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

/**
 * Invalid lap chart config. Its hint, description, spacing and row span equal Sector2DeltaTimeWidget's,
 * while gravity and icon differ.
 */
public class InvalidLapWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<InvalidLapWidget> CREATOR = new Parcelable.Creator<InvalidLapWidget>() {
        @Override
        public InvalidLapWidget createFromParcel(Parcel in) {
            return new InvalidLapWidget(in);
        }

        @Override
        public InvalidLapWidget[] newArray(int size) {
            return new InvalidLapWidget[size];
        }
    };

    public InvalidLapWidget() {
        super(252, 4, 20, 10, false, 2132148412, 2132148316, 2132148463, 2132148492, 2132148236);
    }

    protected InvalidLapWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public String getHint(Context context, int highestItem) {
        // context.getString resolves the string resource id. The second string is appended after a
        // blank line only when the set holds 211, so the result is either one paragraph or two.
        String descriptionText = context.getString(2131887201);
        // highestItem is wrapped in a FlagSet in the same way buildPreferenceKeys wraps its
        // argument, so one int controls both outputs.
        FlagSet set = new FlagSet(highestItem);
        if(set.contains(211)) {
            descriptionText += "\n\n" + context.getString(2131887202);
        }
        return descriptionText;
    }

    @Override
    public String getDescription(Context context, int highestItem) {
        // highestItem is not read, so every flag combination gets the same description string.
        return context.getString(2131887186);
    }

    @Override
    public ArrayList buildPreferenceKeys(int flags) {
        FlagSet set = new FlagSet(flags);
        // Only the invalidated colour key is conditional here. There is no flag 154 check as in
        // Sector2DeltaTimeWidget.
        ArrayList<CharSequence> keys = super.buildPreferenceKeys(flags);

        if(!set.contains(211)){
            // With 211 absent the list ends in this key; with 211 present only the inherited keys
            // are returned.
            keys.add("widgetpref_colorinvalidated");
        }
        return keys;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only ChartTypeOptionA instances and their subclasses match.
        return id != null && id instanceof ChartTypeOptionA;
    }

    @Override
    public int getGravity() {
        return 2131886805;
    }

    @Override
    public int getRowSpan() {
        return -65536;
    }

    @Override
    public int getSpacing() {
        return 2131891790;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892191;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // Both 154 and 39 are listed, in that order, in a list built fresh on each call.
        list.add(154);
        list.add(39);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
