/*
 * Widget configuration for TableTypeOptionC collections. Unlike the other models here, it allows
 * no ids; instead getChildren lists ten ids. Its float comes from
 * GearIndicatorView.defaultTextScale. It keeps WidgetConfig's scrolling behavior because it does
 * not override isScrollable.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GearIndicatorView;
import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;

import java.util.ArrayList;
import java.util.List;

public class ListWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public float getValue(String context) {
        return GearIndicatorView.defaultTextScale(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892237;
    }
    @Override
    public int getGravity() {
        return 2131231544;
    }
    @Override
    public List getChildren() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(32);
        list.add(33);
        list.add(39);
        list.add(45);
        list.add(56);
        list.add(68);
        list.add(71);
        list.add(75);
        list.add(79);
        list.add(83);
        return list;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public ArrayList getAllowedIds() {
        // Always empty and newly created per call, so adding to it affects nothing else.
        return new ArrayList<>();
    }
    @Override
    public int getSpacing() {
        return 2131890316;
    }

    public ListWidgetModel() {
        // Only the five leading values; no trailing constants follow.
        super(212, 1, 40, 3, false);
    }

    /**
     * NumericWidgetModel matches the same TableTypeOptionC type.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof TableTypeOptionC); }

    protected ListWidgetModel(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<ListWidgetModel> CREATOR = new Parcelable.Creator<ListWidgetModel>() {
        @Override
        public ListWidgetModel createFromParcel(Parcel parcel) {
            return new ListWidgetModel(parcel);
        }

        @Override
        public ListWidgetModel[] newArray(int size) {
            return new ListWidgetModel[size];
        }
    };
}
