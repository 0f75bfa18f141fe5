/*
 * Widget configuration for MeterTypeOptionI collections that also implements ConfigurableItem and
 * allows only id 77. It takes its float from BaseGauge.unitScale. It checks and lists images for a
 * string through OptionLoader.hasCustomNeedleImages and getNeedleImageList. The Context-based
 * getters read string resources, and getLabelPair adds a DashboardUtils help URL. Each of them
 * ignores its int argument.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;
import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Same scale, description, hint, label pair, image paths and validation as
 * MultiFieldTextWidgetModel. It differs in matching MeterTypeOptionI and in using type id 77
 * only.
 */
public class TextFieldWidgetModel extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    @Override
    public float getValue(String context) {
        return BaseGauge.unitScale(context);
    }

    @Override
    public int getIconRes(int context) {
        // The same constant that ProgressBarWidgetModel returns, whatever the argument.
        return 2131891890;
    }

    @Override
    public String getDescription(Context context, int i) {
        return context.getString(2131887186);
    }

    @Override
    public androidx.core.util.Pair getLabelPair(Context context, int i) {
        // The first element is the help URL and the second is the string resource text.
        return new androidx.core.util.Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(77);
        return list;
    }

    @Override
    public boolean isValid(String context) {
        // The answer comes straight from OptionLoader for the given string; nothing is cached
        // here.
        return OptionLoader.hasCustomNeedleImages(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public List getImageNames(String context) {
        // Returns OptionLoader's list as it is; this class keeps no copy.
        return OptionLoader.getNeedleImageList(context);
    }

    @Override
    public String getHint(Context context, int i) {
        return context.getString(2131887194);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }
    public TextFieldWidgetModel() {
        // The five leading values match MultiFieldTextWidgetModel's; the first value and the last
        // constant differ.
        super(403, 4, 40, 18, false, 2132148364, 2132148361);
    }

    /**
     * False for null; ProgressBarWidgetModel matches the same type.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof MeterTypeOptionI); }

    protected TextFieldWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<TextFieldWidgetModel> CREATOR = new Parcelable.Creator<TextFieldWidgetModel>() {
        @Override
        public TextFieldWidgetModel createFromParcel(Parcel parcel) {
            return new TextFieldWidgetModel(parcel);
        }

        @Override
        public TextFieldWidgetModel[] newArray(int size) {
            return new TextFieldWidgetModel[size];
        }
    };
}
