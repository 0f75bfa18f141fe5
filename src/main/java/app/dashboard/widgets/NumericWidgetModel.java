/*
 * Widget configuration for TableTypeOptionC collections that allows id 165. It is scrollable and
 * takes its float from BaseWidgetView.parseAspectRatio. The gravity and spacing getters return
 * constants unaffected by any state. WidgetConfig does all parceling, because the class declares
 * no fields.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Scrollable, text-scaled widget model. It matches TableTypeOptionC and uses the same icon resource
 * as ListWidgetModel.
 */
public class NumericWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892237;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131886778;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new one-element list per call, so callers may change it freely.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(165);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891545;
    }

    public NumericWidgetModel() {
        // The second value is 1, as in ListWidgetModel's call, which also matches
        // TableTypeOptionC.
        super(265,
                1,
                40,
                8,
                false,
                2132148492,
                2132148243
        );
    }

    /**
     * Returns false for null; subclasses of TableTypeOptionC match too.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof TableTypeOptionC); }

    protected NumericWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<NumericWidgetModel> CREATOR = new Parcelable.Creator<NumericWidgetModel>() {
        @Override
        public NumericWidgetModel createFromParcel(Parcel parcel) {
            return new NumericWidgetModel(parcel);
        }

        @Override
        public NumericWidgetModel[] newArray(int size) {
            return new NumericWidgetModel[size];
        }
    };
}
