/*
 * Configures a WidgetConfig whose behavior hangs on an int mode, set by the public constructor and
 * replaced by onChanged. The mode decides which label and value items go to the superclass,
 * through ButtonCodes.isToggleCode, and which gravity constant getGravity returns. isSelectable
 * and getColorRes apply the same toggle test to the sensor they are given. Unlike the other
 * configs here it parcels an extra field.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import color.Colorable;
import color.ColorSelectable;
import app.specs.VectorIconSpec;
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionF;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

public class ModeWidget extends WidgetConfig implements ColorSelectable, Colorable, GaugeSpec, VectorIconSpec {
    protected ModeWidget(Parcel in) {
        super(in);
        // This read must follow super(in), which reads the superclass data first. It matches
        // writeToParcel writing mode after the superclass, and changing the order on either side
        // would misread the parcel.
        mode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
    }

    public static final Parcelable.Creator<ModeWidget> CREATOR = new Parcelable.Creator<ModeWidget>() {
        @Override
        public ModeWidget createFromParcel(Parcel in) {
            return new ModeWidget(in);
        }

        @Override
        public ModeWidget[] newArray(int size) {
            return new ModeWidget[size];
        }

    };

    /**
     * Two-way choice: toggle codes get one item and all other codes get the other. getValueResId
     * below uses the same test.
     */
    private static int getLabelResId(int sensor) {
        return ButtonCodes.isToggleCode(sensor) ? 2132148399 : 2132148400;
    }

    private static int getValueResId(int sensor) {
        return ButtonCodes.isToggleCode(sensor)  ? 2132148428 : 2132148433;
    }

    /**
     * Read by getGravity, replaced by onChanged, and carried across parceling.
     */
    private int mode;

    public ModeWidget(int mode) {
        // The mode is passed to the helpers as their sensor argument, so the first items follow
        // the same toggle test that onChanged applies later.
        super(166, 2, 40, 8, false, ModeWidget.getLabelResId(mode), ModeWidget.getValueResId(mode), 2132148322);
        this.mode=mode;
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public boolean isSelectable(int sensor) {
        return ButtonCodes.isToggleCode(sensor);
    }

    @Override
    public int getGravity() {
        // For example, mode 30 gives the first constant, 69 gives the shared constant for 51, 69
        // and 81, and 45 falls to the default. The default is the same value getVectorDrawable
        // returns.
        switch(mode) {
            case 30:
                return 2131230885;
            case 51:
            case 69:
            case 81:
                return 2131231553;
            default:
                return 2131231032;
        }
    }

    @Override
    public int getPaddingSize(Context ctx) {
        return ctx.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131891981;
    }

    @Override
    public float getValue(String id) {
        // Ignores the id and returns 2.0f for every input.
        return 2.0f;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231032;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof MeterTypeOptionF;
    }

    @Override
    public int getColorRes(int sensor) {
        // Uses the same toggle test as isSelectable, so selectable codes and the first color
        // constant go together.
        return ButtonCodes.isToggleCode(sensor)  ? 2131099993 : 2131100587;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(89);
        return ids;
    }

    @Override
    public void onChanged(int id) {
        // mode is updated alongside setItems, which receives the same helper results and trailing
        // constant as the constructor. A changed mode therefore leaves the object as if it had
        // been built with that mode.
        mode=id;
        setItems(ModeWidget.getLabelResId(id), ModeWidget.getValueResId(id), 2132148322);
    }
}
