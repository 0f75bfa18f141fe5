/*
 * Configures a locked gauge widget for ScreenTypeOptionB items that scales values with
 * BaseGauge.unitScale and allows only id 75. Its theme artwork comes from NeedleGaugeView instead
 * of OptionLoader: getImageNames lists the images for a theme, and isValid checks that the theme
 * has them. getChildren returns a fixed list of three ids. Its text methods ignore optionId,
 * returning the custom-gauge help link, a hint of their own and the description string the
 * fuel-level widgets also use.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import app.filter.ScreenTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class TyreWearWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public TyreWearWidget() {
        super(234, 2, 40, 10,false, 2132148301);
        // Locking happens only in this constructor, after super.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }


    @Override
    public int getGravity() {
        return 2131230996;
    }


    @Override
    public int getIconRes(int style) {
        return 2131891887;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of ScreenTypeOptionB also match, and null gives false.
        return item!=null && item instanceof ScreenTypeOptionB;
    }


    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-entry list is built per call.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(75);
        return prefs;
    }

    @Override
    public List getImageNames(String theme) {
        // The image list depends on the theme, and isValid checks the same theme with
        // NeedleGaugeView.hasImages.
        return NeedleGaugeView.getImageNames(theme);
    }

    @Override
    public List getChildren() {
        // Three ids in fixed order, 30, 29 and 51. All three also appear in WeightPrefsWidget's
        // options list.
        List<Integer> children = new ArrayList<>();
        children.add(30);
        children.add(29);
        children.add(51);
        return children;
    }

    @Override
    public boolean isValid(String theme) {
        // A theme counts as valid only when NeedleGaugeView.hasImages reports images for it.
        return NeedleGaugeView.hasImages(theme);
    }


    @Override
    public Pair getLabelPair(Context context, int optionId) {
        // The first element is DashboardUtils.getCustomGaugeHelpUrl, where the fuel-level widgets
        // use the analog gauge one, and the label string is shared with them.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int optionId) {
        // This hint resource differs from the one the fuel-level widgets return, and optionId is
        // not read.
        return context.getString(2131887195);
    }

    @Override
    public String getDescription(Context context, int optionId) {
        return context.getString(2131887186);
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<TyreWearWidget> CREATOR = new Parcelable.Creator<TyreWearWidget>()
    {
        public TyreWearWidget createFromParcel(Parcel in) {return new TyreWearWidget(in);}
        public TyreWearWidget[] newArray(int size) {
            return new TyreWearWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected TyreWearWidget(Parcel in) {
        // The Parcel path skips setLocked, so the lock comes only from WidgetConfig(Parcel).
        super(in);
    }

}
