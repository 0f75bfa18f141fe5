/*
 * Configures a locked widget type that also implements ConfigurableItem and so supplies a label
 * pair, a hint and a description from string resources. Everything that depends on the widget
 * class string is passed to FuelParser: the float value, the image path list and the validity
 * check. Allowed ids are 303 and 304, and only MeterTypeOptionI collections match.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.FuelParser;

import java.util.ArrayList;
import java.util.List;

public class FuelWidget3 extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    public static final Parcelable.Creator<FuelWidget3> CREATOR = new Parcelable.Creator<FuelWidget3>() {
        @Override
        public FuelWidget3 createFromParcel(Parcel in) {
            return new FuelWidget3(in);
        }

        @Override
        public FuelWidget3[] newArray(int size) {
            return new FuelWidget3[size];
        }
    };

    public FuelWidget3() {
        super(437, 2, 40, 10, false);
        // Only the no-argument constructor calls setLocked; the Parcel constructor does not call
        // it itself.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public Pair getLabelPair(Context context, int widgetId) {
        // Pairs the value from DashboardUtils.getCustomGaugeHelpUrl with a string resource.
        // widgetId is ignored, so every id gets the same pair.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));

    }

    @Override
    public String getHint(Context context, int widgetId) {
        return context.getString(2131887192);
    }

    @Override
    public String getDescription(Context context, int widgetId) {
        return context.getString(2131887186);
    }

    protected FuelWidget3(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131891898;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return FuelParser.scaleFor(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131230889;
    }

    @Override
    public List getImageNames(String widgetClass) {
        // Returns the list FuelParser.collectImagePaths builds for the same widget class string
        // that isValid checks.
        return FuelParser.collectImagePaths(widgetClass);
    }

    @Override
    public ArrayList getAllowedIds() {
        // Two ids, added in this order, on a new list each call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(303);
        ids.add(304);
        return ids;
    }

    @Override
    public boolean isValid(String widgetClass) {
        // Validity depends only on FuelParser.hasImagePaths for the given class string, not on any
        // state of this instance.
        return FuelParser.hasImagePaths(widgetClass);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof MeterTypeOptionI;
    }
}
