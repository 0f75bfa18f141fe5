/*
 * Describes a widget type that is both a GaugeSpec and a ConfigurableItem. Instances made by the
 * no-argument constructor start locked. The allowed ids are fixed to two values, and value
 * scaling, validation and image-key extraction are delegated to ForegroundLayer. CREATOR restores
 * instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionK;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ForegroundLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsing, validation and tags all go through ForegroundLayer, so the three stay consistent with one
 * another.
 */
public class SwitchItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    /**
     * Android finds this factory through the public static field named CREATOR.
     */
    public static final Parcelable.Creator<SwitchItem> CREATOR = new Parcelable.Creator<SwitchItem>() {
        @Override
        public SwitchItem createFromParcel(Parcel in) {
            return new SwitchItem(in);
        }

        @Override
        public SwitchItem[] newArray(int size) {
            return new SwitchItem[size];
        }
    };

    public SwitchItem() {
        super(
                439,
                2,
                40,
                10,
                false,
                2132148505);
        // Only this constructor sets the lock; the parcel constructor calls super(in) alone, so a
        // restored item's lock state is whatever the superclass reads.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892248;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // ForegroundLayer.getScaleFactor receives the text unchanged.
        return ForegroundLayer.getScaleFactor(value);
    }

    @Override
    public int getGravity() {
        return 2131231565;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh list with 305 then 306, in that order.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(305);
        defidlist.add(306);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only MeterTypeOptionK instances match.
        return collection != null && collection instanceof MeterTypeOptionK;
    }

    @Override
    public boolean isValid(String text) {
        // Returns what ForegroundLayer.hasImagePrefs reports for the text.
        return ForegroundLayer.hasImagePrefs(text);
    }

    @Override
    public List getImageNames(String text) {
        // The raw List return type leaves element types unchecked for callers.
        return ForegroundLayer.parseImageKeys(text);
    }

    protected SwitchItem(Parcel in) {
        super(in);
    }
}
