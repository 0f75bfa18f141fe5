/*
 * Defines a widget config whose second resource depends on an item id. The constructor and
 * onChanged both pass that id through colorResFor, so the pair of resources given to the
 * superclass always follows the current item. getChildren lists ten dependent ids, ids 15 and 16
 * are allowed, the float value comes from CarDiagramView.defaultScale, and only TableTypeOptionC
 * collections match.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.CarDiagramView;

import java.util.ArrayList;
import java.util.List;

public class F1CarTempWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<F1CarTempWidget> CREATOR = new Parcelable.Creator<F1CarTempWidget>() {
        @Override
        public F1CarTempWidget createFromParcel(Parcel in) {
            return new F1CarTempWidget(in);
        }

        @Override
        public F1CarTempWidget[] newArray(int size) {
            return new F1CarTempWidget[size];
        }
    };

    /**
     * colorResFor is static because it runs inside the super(...) argument list, where Java allows
     * no instance method calls yet.
     */
    public F1CarTempWidget(int widgetId) {
        super(208, 2, 40, 8, 3, false, 2132148339,
                colorResFor(widgetId));
    }

    // Second resource, chosen by the given item id
    private static int colorResFor(int widgetId) {
        // Shared results fall through: 45 and 56 give the same value, as do 79 and 83. Any id not
        // listed, such as 32 or 33 from getChildren, gets the default.
        switch (widgetId) {
            case 39:
                return 2132148281;
            case 45:
            case 56:
                return 2132148283;
            case 68:
                return 2132148285;
            case 71:
                return 2132148287;
            case 75:
                return 2132148289;
            case 79:
            case 83:
                return 2132148291;
            default:
                return 2132148280;
        }
    }

    @Override
    public int getSpacing() {
        return 2131891519;
    }

    protected F1CarTempWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892028;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return CarDiagramView.defaultScale(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131231049;
    }

    @Override
    public List getChildren() {
        // Ten ids in a fixed order. Seven of them have their own case in colorResFor; 32 and 33 do
        // not.
        List<Integer> dependants = new ArrayList<>();
        dependants.add(32);
        dependants.add(33);
        dependants.add(39);
        dependants.add(45);
        dependants.add(56);
        dependants.add(68);
        dependants.add(71);
        dependants.add(75);
        dependants.add(79);
        dependants.add(83);
        return dependants;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(15);
        ids.add(16);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof TableTypeOptionC;
    }

    @Override
    public void onChanged(int widgetId) {
        // The first resource stays fixed and only the second is recomputed. For example, id 68
        // gives 2132148285, the same value the constructor would pick for that id.
        setItems(2132148339, colorResFor(widgetId));
    }
}
