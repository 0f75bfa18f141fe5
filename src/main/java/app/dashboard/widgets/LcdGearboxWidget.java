/*
 * Configures a scrollable widget type for ScreenTypeOptionF collections and the single id 81. As a
 * ColoredItemSpec it also reports a fixed pair of floats. Its preference keys depend both on the
 * raw item id and on a flag read from that id.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import color.ColoredItemSpec;
import app.filter.ScreenTypeOptionF;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class LcdGearboxWidget extends WidgetConfig implements GaugeSpec, ColoredItemSpec {

    public static final Parcelable.Creator<LcdGearboxWidget> CREATOR = new Parcelable.Creator<LcdGearboxWidget>() {
        @Override
        public LcdGearboxWidget createFromParcel(Parcel source) {
            return new LcdGearboxWidget(source);
        }

        @Override
        public LcdGearboxWidget[] newArray(int size) {
            return new LcdGearboxWidget[size];
        }
    };

    public LcdGearboxWidget() {
        super(170,
                2,
                40,
                10,
			    false,
                2132148359,
                2132148503);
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
        return 2131892075;
    }

    /**
     * Always returns a new raw Pair holding 8.0 and 4.0 as boxed Floats. Because the Pair is raw,
     * callers must cast each element.
     */
    @Override
    public Pair getItemValue() {
        return new Pair<>(8.0F, 4.0F);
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
        return 2131891801;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(81);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ScreenTypeOptionF;
    }

    /**
     * The gearbox-type key is skipped for ids 29 and 30 and added for any other id. The two LCD
     * keys are added together or not at all, depending on flag 207. For id 29 with flag 207 unset,
     * the result is the super keys plus widgetpref_lcdoffon and widgetpref_lcdoffon_offcolor. For
     * another id whose flags include 207, it is the super keys plus widgetpref_gearboxtype.
     */
    @Override
    public ArrayList<String> buildPreferenceKeys(int itemId) {
        ArrayList<String> pref = super.buildPreferenceKeys(itemId);
        if (itemId != 30
                && itemId != 29)
            pref.add("widgetpref_gearboxtype");

        FlagSet flags = new FlagSet(itemId);
        if (!flags.has(207)) {
            pref.add("widgetpref_lcdoffon");
            pref.add("widgetpref_lcdoffon_offcolor");
        }

        return pref;
    }

    protected LcdGearboxWidget(Parcel in) {
        super(in);
    }

}
