/*
 * Configures a gauge for TableTypeOptionC sources that allows ids 16, 69 and 70. Like
 * DigitalGauge, it takes its hint and description from UnitGauge, but it scales text through
 * TyreTempWidget.defaultScale and has no isScrollable override. It passes only one trailing
 * resource id to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.TyreTempWidget;

import java.util.ArrayList;

public class TickGauge extends WidgetConfig implements GaugeSpec {

    public TickGauge() {
        // Uses six leading arguments, with 2 just before false, followed by a single trailing id.
        super(126, 6, 25, 14, 2, false,
                2132148507);
    }

    @Override
    public int getSpacing() {
        return 2131891544;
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
        return TyreTempWidget.defaultScale(text);
    }

    @Override
    public int getGravity() {
        return 2131231570;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Builds a new list on each call in the order 16, 69, 70; only 16 is shared with
        // DigitalGauge.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(16);
        itemAddress.add(69);
        itemAddress.add(70);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null; true only for TableTypeOptionC or a subclass.
        return source != null && (source instanceof TableTypeOptionC);
    }

    /**
     * WidgetConfig does all the restoring.
     */
    protected TickGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this CREATOR field by name.
     */
    public static final Parcelable.Creator<TickGauge> CREATOR = new Parcelable.Creator<TickGauge>() {
        @Override
        public TickGauge createFromParcel(Parcel in) {
            return new TickGauge(in);
        }

        @Override
        public TickGauge[] newArray(int size) {
            return new TickGauge[size];
        }
    };

}
