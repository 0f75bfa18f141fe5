/*
 * Defines a widget type with fixed constructor values and one resource, restorable from a Parcel
 * through CREATOR. Unlike most sibling configs, its float value is the constant 1.0f and no view
 * helper is asked. Ids 7 and 8 are allowed, and only ListTypeOptionC collections match.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionC;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class TyreWidget2 extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<TyreWidget2> CREATOR = new Parcelable.Creator<TyreWidget2>() {
        @Override
        public TyreWidget2 createFromParcel(Parcel in) {
            return new TyreWidget2(in);
        }

        @Override
        public TyreWidget2[] newArray(int size) {
            return new TyreWidget2[size];
        }
    };

    public TyreWidget2() {
        super(13, 10, 22, 15, false, 2132148504);

    }

    @Override
    public int getSpacing() {
        return 2131891548;
    }

    protected TyreWidget2(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892246;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        // The widget class string is ignored; every caller gets 1.0f.
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return 2131231559;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Two ids, 7 then 8, on a new list each call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(7);
        ids.add(8);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // False for null; otherwise true only for a ListTypeOptionC.
        return collection != null && collection instanceof ListTypeOptionC;
    }
}
