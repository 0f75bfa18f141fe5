/*
 * Configures a locked gauge widget for ItemTypeOptionC items that scales string values with
 * BaseGauge.unitScale and allows only id 300. Through ConfigurableItem, needle images for a theme
 * come from OptionLoader: getImageNames lists them and isValid checks that the theme has custom
 * ones. The text methods return a help link, hint and description that are the same for every
 * option because optionId is never read. It shares its spacing, value parsing, image source and
 * texts with FuelLevelCompactWidget, and differs in its constructor numbers, gravity, icon,
 * allowed id and matched item type.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

import app.filter.ItemTypeOptionC;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class FuelLevelWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {


    public FuelLevelWidget() {
        super(424, 4, 40, 10,false, 2132148362);
        // Only this constructor locks the widget, and the call must come after super.
        setLocked(true);
    }


    @Override
    public int getSpacing() {

        return 2131891521;
    }


    @Override
    public int getGravity() {
        return 2131230848;
    }



    @Override
    public int getIconRes(int style) {
        return 2131891891;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of ItemTypeOptionC also match, and null gives false.
        return item!=null && item instanceof ItemTypeOptionC;
    }


    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(300);
        return prefs;
    }

    @Override
    public List getImageNames(String theme) {
        // The names depend on the theme passed in, and isValid answers for the same theme.
        return OptionLoader.getNeedleImageList(theme);
    }


    @Override
    public boolean isValid(String theme) {
        // Theme validity is judged only by OptionLoader.hasCustomNeedleImages, so a theme without
        // custom needles fails here.
        return OptionLoader.hasCustomNeedleImages(theme);
    }


    @Override
    public Pair getLabelPair(Context context, int optionId) {
        // The first element is whatever DashboardUtils.getAnalogGaugeHelpUrl returns for this
        // context, and the second is a localized label.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int optionId) {
        // The hint does not depend on optionId.
        return context.getString(2131887194);
    }

    @Override
    public String getDescription(Context context, int optionId) {
        return context.getString(2131887186);
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<FuelLevelWidget> CREATOR = new Parcelable.Creator<FuelLevelWidget>()
    {
        public FuelLevelWidget createFromParcel(Parcel in) {return new FuelLevelWidget(in);}
        public FuelLevelWidget[] newArray(int size) {
            return new FuelLevelWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected FuelLevelWidget(Parcel in) {
        // The Parcel path skips setLocked, so the locked state comes only from
        // WidgetConfig(Parcel).
        super(in);
    }

}
