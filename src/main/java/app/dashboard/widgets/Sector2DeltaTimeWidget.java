/*
 * Configures one chart-type entry whose hint and preference list vary with flags. getHint and
 * buildPreferenceKeys each wrap their int argument in a FlagSet. Flag 211 adds a second hint
 * paragraph and drops the invalidated colour key, while flag 154 on its own drops the best-colour
 * key. The description, row span and the other GaugeSpec answers are constants.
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

public class Sector2DeltaTimeWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<Sector2DeltaTimeWidget> CREATOR = new Parcelable.Creator<Sector2DeltaTimeWidget>() {
        @Override
        public Sector2DeltaTimeWidget createFromParcel(Parcel in) {
            return new Sector2DeltaTimeWidget(in);
        }

        @Override
        public Sector2DeltaTimeWidget[] newArray(int size) {
            return new Sector2DeltaTimeWidget[size];
        }
    };

    public Sector2DeltaTimeWidget() {
        super(104, 4, 20, 10, false, 2132148412, 2132148316, 2132148463, 2132148492, 2132148236);
    }

    protected Sector2DeltaTimeWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public String getHint(Context context, int highestItem) {
        // With 211 present, the result is the first string, a blank line, then the second string;
        // without it, just the first string.
        String descriptionText = context.getString(2131887201);
        FlagSet set = new FlagSet(highestItem);
        if(set.contains(211)) {
            descriptionText += "\n\n" + context.getString(2131887202);
        }
        return descriptionText;
    }

    @Override
    public String getDescription(Context context, int highestItem) {
        // highestItem is not read, so any flag value yields the same string.
        return context.getString(2131887186);
    }

    @Override
    public ArrayList buildPreferenceKeys(int flags) {
        FlagSet set = new FlagSet(flags);
        ArrayList<CharSequence> keys = super.buildPreferenceKeys(flags);
        // With neither 154 nor 211 set, both keys are added with the best-colour key first; with
        // both set, only the inherited keys remain.
        if(!set.contains(154)){//color options
            keys.add("widgetpref_colorbesto");
        }
        if(!set.contains(211)){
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
        return 2131886801;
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
        return 2131892190;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // Only id 39 is listed, in a list built fresh on each call.
        list.add(39);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
