/*
 * Describes one dashboard widget type on top of WidgetConfig. It fixes the constructor values and
 * the spacing, padding, icon and gravity resources, accepts only ListTypeOptionA categories, and
 * lists data id 45 as its sole allowed id. Setting strings are parsed with
 * BarGaugeView.parseBarWidth. A new instance is created and then disabled; CREATOR rebuilds a
 * saved one from a Parcel and hands all of its state to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BarGaugeView;

import java.util.ArrayList;

public class BasicGaugeItem extends WidgetConfig implements GaugeSpec {



    public BasicGaugeItem() {
        super(90, 1, 40, 10, false, 2132148404);
        // Called after super, so the new item starts disabled whatever enabled state the
        // superclass constructor sets.
        setEnabled(false);
    }



    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int index) {
        // The index is ignored, so every position gets the same resource id.
        return 2131892096;
    }

    public static final Parcelable.Creator<BasicGaugeItem> CREATOR = new Parcelable.Creator<BasicGaugeItem>() {
        @Override
        public BasicGaugeItem createFromParcel(Parcel in) {
            return new BasicGaugeItem(in);
        }

        @Override
        public BasicGaugeItem[] newArray(int size) {
            return new BasicGaugeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof ListTypeOptionA;
    }

    protected BasicGaugeItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231252;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(45);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((BarGaugeView.parseBarWidth(value)));
    }
}
