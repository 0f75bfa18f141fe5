/*
 * Describes an indicator-light widget type for the editor. Besides the constant resource ids used
 * by the other items, it supplies localised description and hint strings and a label pair that
 * joins a help URL with a label text. Its allowed id list is empty, and CREATOR restores instances
 * from a Parcel.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import app.filter.SensorTypeOptionA;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class IndicatorLightItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<IndicatorLightItem> CREATOR = new Parcelable.Creator<IndicatorLightItem>() {
        @Override
        public IndicatorLightItem createFromParcel(Parcel in) {
            return new IndicatorLightItem(in);
        }

        @Override
        public IndicatorLightItem[] newArray(int size) {
            return new IndicatorLightItem[size];
        }
    };

    public IndicatorLightItem() {
        super(
                334,
                1,
                40,
                4,
                false,
                2132148313,
                2132148393,
                2132148322,
                2132148461,
                2132148232
        );
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public String getDescription(Context context, int flavor) {
        // The flavor is ignored; the text is looked up in the context's current locale on each
        // call.
        return context.getString(2131887196);
    }

    @Override
    public String getHint(Context context, int flavor) {
        // Also flavor-independent and resolved from the context's resources on each call.
        return context.getString(2131887186);
    }

    @Override
    public Pair getLabelPair(Context context, int flavor) {
        // The first element is a help URL that DashboardUtils builds from the context and a fixed
        // page path, and the second is the label string. The raw Pair type leaves both element
        // types unchecked.
        return new Pair(DashboardUtils.buildHelpUrl(context, "SIM_Dashboard_App/Design_Editor/How_to_create_a_custom_Indicator_Light"),
                context.getString(2131890209));
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131891971;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The same LightIconWidget.fontScale helper that ImageItem uses.
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getGravity() {
        return 2131230995;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh empty list, so this item allows no ids; callers adding to it affect only their
        // own copy.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only SensorTypeOptionA instances are accepted.
        return collection != null && collection instanceof SensorTypeOptionA;
    }

    protected IndicatorLightItem(Parcel in) {
        super(in);
    }
}
