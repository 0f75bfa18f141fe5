package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.FuelLapsView;

import java.util.ArrayList;

/**
 * Describes a scrollable text widget type with constant resource ids and four allowed ids. Like
 * LedItem, it extends the superclass preference keys, here with keys from FuelLapsView for the
 * given view. Text is parsed through BaseWidgetView, and CREATOR restores instances from a Parcel.
 */
public class TextItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android looks up this factory by the field name CREATOR.
     */
    public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel in) {
            return new TextItem(in);
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };

    public TextItem() {
        super(
                56,
                2,
                20,
                10,
                false,
                2132148254,
                2132148443,
                2132148492,
                2132148245
        );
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
        return 2131891901;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Text goes unchanged to BaseWidgetView.parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891777;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call in the order 31, 32, 58, 37; callers that depend on position see
        // that order.
        final ArrayList<Integer> tmp = new ArrayList<>();
        tmp.add(31);
        tmp.add(32);
        tmp.add(58);
        tmp.add(37);
        return tmp;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only ScreenTypeOptionA instances match.
        return collection != null && collection instanceof ScreenTypeOptionA;
    }

    @Override
    public ArrayList buildPreferenceKeys(int viewId) {
        // The superclass keys stay first, and FuelLapsView's keys for the same viewId, built with
        // the flag false, are appended after them. addAll needs the list from super to be
        // modifiable.
        final ArrayList keys = super.buildPreferenceKeys(viewId);
        keys.addAll(FuelLapsView.getPreferenceKeys(viewId, false));
        return keys;
    }


    /**
     * CREATOR calls this; the superclass reads all stored state.
     */
    protected TextItem(Parcel in) {
        super(in);
    }
}
