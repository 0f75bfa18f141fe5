/*
 * Widget configuration for ScreenTypeOptionB collections that also implements ConfigurableItem and
 * allows id 75. It scales a string through BaseGauge.unitScale. It also hands such a string to
 * OptionLoader twice: isValid asks hasCustomNeedleImages, and getImageNames fetches
 * getNeedleImageList. The description and hint are string resources read from the given Context.
 * getLabelPair pairs a DashboardUtils help URL with a label string. Each of these Context methods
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
import app.filter.ScreenTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiFieldTextWidgetModel extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    @Override
    public float getValue(String context) {
        return BaseGauge.unitScale(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131891887;
    }
    @Override
    public String getDescription(Context context, int i) {
        return context.getString(2131887186);
    }
    @Override
    public androidx.core.util.Pair getLabelPair(Context context, int i) {
        // The Pair's first element holds the help URL and the second holds the resource text;
        // readers of first and second depend on that order.
        return new androidx.core.util.Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }
    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(75);
        return list;
    }
    @Override
    public boolean isValid(String context) {
        // The same string goes to OptionLoader here and in getImagePaths, so both use one helper.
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
    /**
     * Returns OptionLoader's list for the string as it is; the class keeps no copy.
     */
    @Override
    public List getImageNames(String context) {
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
    public MultiFieldTextWidgetModel() {
        // Same leading values and first constant as TextFieldWidgetModel; only the first value and
        // the last constant differ.
        super(402, 4, 40, 18, false, 2132148364, 2132148368);
    }
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ScreenTypeOptionB); }

    protected MultiFieldTextWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<MultiFieldTextWidgetModel> CREATOR = new Parcelable.Creator<MultiFieldTextWidgetModel>() {
        @Override
        public MultiFieldTextWidgetModel createFromParcel(Parcel parcel) {
            return new MultiFieldTextWidgetModel(parcel);
        }

        @Override
        public MultiFieldTextWidgetModel[] newArray(int size) {
            return new MultiFieldTextWidgetModel[size];
        }
    };
}
