/*
 * Describes a scrollable text-style widget type for the editor with constant resource ids and a
 * single allowed id. Its values are parsed through FourLineTextView, and CREATOR restores
 * instances from a Parcel via the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.FourLineTextView;

import java.util.ArrayList;

public class OilItem extends WidgetConfig implements GaugeSpec {

    /**
     * Must stay public, static and named CREATOR for Android to unparcel it.
     */
    public static final Parcelable.Creator<OilItem> CREATOR = new Parcelable.Creator<OilItem>() {
        @Override
        public OilItem createFromParcel(Parcel in) {
            return new OilItem(in);
        }

        @Override
        public OilItem[] newArray(int size) {
            return new OilItem[size];
        }
    };

    public OilItem() {
        super(
                45,
                6,
                20,
                10,
                false,
                2132148351,
                2132148509);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        // LedItem returns the same icon resource, and flavor is ignored.
        return 2131891942;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Parsing uses FourLineTextView.getDefaultFontScale rather than the BaseWidgetView parser.
        return FourLineTextView.getDefaultFontScale(value);
    }

    @Override
    public int getGravity() {
        return 2131891781;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, containing only 15, the same id as LedItem.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(15);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only TableTypeOptionA instances match.
        return collection != null && collection instanceof TableTypeOptionA;
    }


    /**
     * CREATOR calls this; the superclass reads every stored value.
     */
    protected OilItem(Parcel in) {
        super(in);
    }
}
