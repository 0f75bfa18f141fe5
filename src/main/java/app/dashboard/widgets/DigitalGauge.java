/*
 * Configures a scrollable gauge for TableTypeOptionC sources that allows id 16. Its hint and
 * description come from UnitGauge's static helpers, which TickGauge also uses. Text scaling is
 * delegated to FourLineTextView.getDefaultFontScale, and the other getters return constants.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.FourLineTextView;

import java.util.ArrayList;

public class DigitalGauge extends WidgetConfig implements GaugeSpec {

    public DigitalGauge() {
        // Passes 6 and 20 where most gauges here pass 2 and 40, followed by two trailing ids.
        super(44, 6, 20, 10, false,
                2132148351,
                2132148509);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public String getHint(Context context, int mode) {
        return UnitGauge.getTitleText(context, mode);
    }

    @Override
    public String getDescription(Context context, int mode) {
        return UnitGauge.getUnitText(context, mode);
    }

    @Override
    public int getIconRes(int mode) {
        return 2131892251;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return FourLineTextView.getDefaultFontScale(text);
    }

    @Override
    public int getGravity() {
        return 2131891831;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Lists only 16; TickGauge lists 16 together with 69 and 70.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(16);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Null gives false; only TableTypeOptionC or a subclass gives true.
        return source != null && (source instanceof TableTypeOptionC);
    }

    /**
     * WidgetConfig does all the restoring.
     */
    protected DigitalGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name to rebuild the type.
     */
    public static final Parcelable.Creator<DigitalGauge> CREATOR = new Parcelable.Creator<DigitalGauge>() {
        @Override
        public DigitalGauge createFromParcel(Parcel in) {
            return new DigitalGauge(in);
        }

        @Override
        public DigitalGauge[] newArray(int size) {
            return new DigitalGauge[size];
        }
    };

}
