/*
 * Configures a locked gauge widget that accepts MeterTypeOptionB items, scales string values with
 * BaseGauge.unitScale and allows only id 302. Through ConfigurableItem it ties its needle artwork
 * to a theme: isValid asks OptionLoader whether the theme has custom needle images, and
 * getImageNames lists them. getLabelPair, getHint and getDescription return the same texts for
 * every option because none of them reads optionId. Apart from its constructor numbers, resource
 * ids, allowed id and matched item type, it behaves like FuelLevelWidget.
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

import app.filter.MeterTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class FuelLevelCompactWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {


    public FuelLevelCompactWidget() {
        super(431, 4, 40, 10,false, 2132148363);
        // setLocked can only follow the super call, and it runs for each instance built with this
        // constructor.
        setLocked(true);
    }


    @Override
    public int getSpacing() {

        return 2131891521;
    }


    @Override
    public int getGravity() {
        return 2131230862;
    }



    @Override
    public int getIconRes(int style) {
        return 2131891892;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Only MeterTypeOptionB and its subclasses match, and null gives false.
        return item!=null && item instanceof MeterTypeOptionB;
    }


    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(302);
        return prefs;
    }

    @Override
    public List getImageNames(String theme) {
        // The list depends on the theme string, and isValid checks that same theme with
        // OptionLoader.hasCustomNeedleImages.
        return OptionLoader.getNeedleImageList(theme);
    }

    @Override
    public boolean isValid(String theme) {
        return OptionLoader.hasCustomNeedleImages(theme);
    }


    @Override
    public Pair getLabelPair(Context context, int optionId) {
        // The raw Pair carries the value of DashboardUtils.getAnalogGaugeHelpUrl first and a
        // localized string second, so callers get both back untyped.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int optionId) {
        // FuelLevelWidget returns the same string resource, so changing it here leaves that widget
        // unchanged.
        return context.getString(2131887194);
    }

    @Override
    public String getDescription(Context context, int optionId) {
        return context.getString(2131887186);
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<FuelLevelCompactWidget> CREATOR = new Parcelable.Creator<FuelLevelCompactWidget>()
    {
        public FuelLevelCompactWidget createFromParcel(Parcel in) {return new FuelLevelCompactWidget(in);}
        public FuelLevelCompactWidget[] newArray(int size) {
            return new FuelLevelCompactWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected FuelLevelCompactWidget(Parcel in) {
        // setLocked is not called on this path, so the lock of a rebuilt instance depends only on
        // what WidgetConfig(Parcel) restores.
        super(in);
    }

}
