/*
 * Describes an LED widget type for the editor, with constant resource ids and a single allowed id.
 * Unlike most sibling items, it extends buildPreferenceKeys with extra keys from WearLedView for
 * the given view. Text is parsed by BaseWidgetView, and CREATOR restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.WearLedView;

import java.util.ArrayList;

public class LedItem extends WidgetConfig implements GaugeSpec {

    /**
     * Must remain a public static field called CREATOR for Android's Parcelable lookup.
     */
    public static final Parcelable.Creator<LedItem> CREATOR = new Parcelable.Creator<LedItem>() {
        @Override
        public LedItem createFromParcel(Parcel in) {
            return new LedItem(in);
        }

        @Override
        public LedItem[] newArray(int size) {
            return new LedItem[size];
        }
    };

    public LedItem() {
        super(
                209,
                2,
                40,
                10,
                false,
                2132148534,
                2132148319,
                2132148492,
                2132148508,
                2132148510,
                2132148249);
    }

    @Override
    public boolean isScrollable() {
        // Constant true.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131891942;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The text is handed unchanged to BaseWidgetView.parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131886315;
    }

    @Override
    public ArrayList buildPreferenceKeys(int viewId) {
        // The base keys come first and the WearLedView keys for the same viewId, built with the
        // count argument 3, are appended after them. addAll needs the list returned by super to be
        // modifiable.
        final ArrayList keys = super.buildPreferenceKeys(viewId);
        keys.addAll(WearLedView.buildDisabledPrefs(viewId, 3));
        return keys;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, holding only 15; OilItem returns the same id.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(15);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only TableTypeOptionA instances match, the same test OilItem uses.
        return collection != null && collection instanceof TableTypeOptionA;
    }

    /**
     * CREATOR calls this; the superclass reads the stored values.
     */
    protected LedItem(Parcel in) {
        super(in);
    }
}
