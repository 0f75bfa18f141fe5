/*
 * Describes one dashboard widget type to the WidgetConfig framework: fixed constructor values, a
 * single allowed id (109), and constant icon, colour, gravity, drawable and spacing values. Hint
 * and description text appear only when the FlagSet built from cardflag reports flag 298; any
 * other cardflag yields empty strings. matches accepts only MeterTypeOptionM collections, and
 * getValue hands the details string to LightIconWidget.fontScale. Instances rebuilt through
 * CREATOR pass the Parcel straight to WidgetConfig's constructor, so no state is read in this
 * class.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class BlinkerLeftWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    /**
     * Android looks up this static CREATOR field by name when unparcelling; newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Parcelable.Creator<BlinkerLeftWidget> CREATOR = new Parcelable.Creator<BlinkerLeftWidget>() {
        @Override
        public BlinkerLeftWidget createFromParcel(Parcel source) {
            return new BlinkerLeftWidget(source);
        }

        @Override
        public BlinkerLeftWidget[] newArray(int size) {
            return new BlinkerLeftWidget[size];
        }
    };

    public BlinkerLeftWidget() {
        super(321, 1, 40, 4, false, 2132148428, 2132148421, 2132148322);
    }

    protected BlinkerLeftWidget(Parcel in) {super(in);}

    @Override
    public String getHint(Context context, int cardflag) {
        // A new FlagSet is built on every call and only flag 298 is tested, so any cardflag
        // lacking it falls through to the empty string.
        if(new FlagSet(cardflag).hasFlag(298))
            return context.getString(2131886297);
        return "";
    }

    @Override
    public String getDescription(Context context, int cardflag) {
        if(new FlagSet(cardflag).hasFlag(298))
            return context.getString(2131887237);
        return "";
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list is built per call, so a caller that edits the returned list cannot change
        // what later calls return.
        ArrayList ids = new ArrayList();
        ids.add(109);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131891939;
    }

    @Override
    public int getColorRes(int cardflag) {
        return 2131099993;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize resolves the dimension resource for this context and converts it
        // to whole pixels.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getGravity() {
        return 2131230908;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same constant as getGravity above.
        return 2131230908;
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public float getValue(String objdetails) {
        return LightIconWidget.fontScale(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof MeterTypeOptionM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
