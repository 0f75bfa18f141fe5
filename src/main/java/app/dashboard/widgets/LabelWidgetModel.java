/*
 * Widget configuration for GaugeTypeOptionE collections. It is scrollable and turns a string into
 * its float with BaseWidgetView.parseAspectRatio. The icon, gravity and spacing getters return
 * constants that ignore any argument. Instances are rebuilt from a Parcel through CREATOR and the
 * protected constructor, which delegates to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Scrollable, text-scaled widget model for GaugeTypeOptionE, with the single type id 18.
 */
public class LabelWidgetModel extends WidgetConfig implements GaugeSpec {

    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        // Passes the string through unchanged, so the result for null or malformed text is
        // whatever parseAspectRatio returns.
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892165;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131891818;
    }
    @Override
    public ArrayList getAllowedIds() {
        // A fresh one-element list on each call, so callers may modify it without affecting later
        // calls.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(18);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891677;
    }

    public LabelWidgetModel() {
        super(26,
                2,
                20,
                10,
                false,
                2132148492,
                2132148245
        );
    }

    /**
     * False for null; any subclass of GaugeTypeOptionE also matches.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof GaugeTypeOptionE); }

    protected LabelWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<LabelWidgetModel> CREATOR = new Parcelable.Creator<LabelWidgetModel>() {
        @Override
        public LabelWidgetModel createFromParcel(Parcel parcel) {
            return new LabelWidgetModel(parcel);
        }

        @Override
        public LabelWidgetModel[] newArray(int size) {
            return new LabelWidgetModel[size];
        }
    };
}
