/*
 * Widget configuration for GaugeTypeOptionF collections that also implements ConfigurableItem and
 * allows id 153. The description and hint are string resources read from the given Context, and
 * both ignore their int argument. The constructor passes seven trailing constants after the five
 * leading values, the most among these models. Parceling is left entirely to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetImage;
import de.brilevel.simdashboard.widget.LedStatusView;
import app.filter.GaugeTypeOptionF;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its scale from LedStatusView, and its image paths and validation from WidgetImage
 * rather than OptionLoader.
 */
public class TrackerWidgetModel extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    @Override
    public float getValue(String context) {
        return LedStatusView.defaultScale(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131891948;
    }
    @Override
    public String getDescription(Context context, int i) {
        return context.getString(2131887186);
    }
    @Override
    public List getImageNames(String context) {
        // Passes the string unchanged to WidgetImage; isValid asks WidgetImage.hasImage about the
        // same string, so both go through WidgetImage.
        return WidgetImage.listImagePaths(context);
    }
    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(153);
        return list;
    }
    @Override
    public boolean isValid(String context) {
        return WidgetImage.hasImage(context);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131230996;
    }
    @Override
    public String getHint(Context context, int i) {
        // A different string resource from the hint that the two text-field models return.
        return context.getString(2131887193);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }
    public TrackerWidgetModel() {
        super(254, 2, 40, 10, false, 2132148467, 2132148538,
                2132148299, 2132148426, 2132148405,
                2132148406, 2132148233);
    }

    /**
     * False for null; LabelWidgetModel matches GaugeTypeOptionE, which is a different type.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof GaugeTypeOptionF); }

    protected TrackerWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<TrackerWidgetModel> CREATOR = new Parcelable.Creator<TrackerWidgetModel>() {
        @Override
        public TrackerWidgetModel createFromParcel(Parcel parcel) {
            return new TrackerWidgetModel(parcel);
        }

        @Override
        public TrackerWidgetModel[] newArray(int size) {
            return new TrackerWidgetModel[size];
        }
    };
}
