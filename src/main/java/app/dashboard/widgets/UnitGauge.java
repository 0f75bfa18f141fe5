/*
 * Configures a gauge for TableTypeOptionC collections that also supplies a localized title and
 * unit text per key. The two static helpers map an id to a string resource through the Context,
 * and getDescription and getHint forward their groupKey to them. The remaining overrides return
 * constants or delegate scaling to TemperatureGaugeView.scaleFor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.TemperatureGaugeView;
import app.input.GaugeSpec;
import app.filter.TableTypeOptionC;

public class UnitGauge extends WidgetConfig implements GaugeSpec {
    public static String getTitleText(Context context, int id)
    {
        // Only id 17 has a title. Every other id, including negative ones, gives the empty string
        // rather than null, so callers need no null check.
        switch (id)
        {
            case 17: return context.getString(2131887274);
            default: return "";
        }
    }

    public static String getUnitText(Context context, int id)
    {
        // Mirrors getTitleText: id 17 resolves a string resource, and any other id yields an empty
        // string.
        switch (id)
        {
            case 17: return context.getString(2131887237);
            default: return "";
        }
    }

    public UnitGauge()
    {
        super(22, 6, 22, 14, false, 2132148507);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof TableTypeOptionC;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892251;
    }

    @Override
    public String getDescription(Context context, int groupKey) {
        // For groupKey 17 this returns the localized title, and for any other key it returns the
        // empty string.
        return getTitleText(context, groupKey);
    }

    @Override
    public String getHint(Context context, int groupKey) {
        return getUnitText(context, groupKey);
    }

    @Override
    public float getValue(String size) {
        return TemperatureGaugeView.scaleFor(size);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public int getGravity() {
        return 2131231569;
    }


    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(16);
        return ids;
    }

    public static final Parcelable.Creator<UnitGauge> CREATOR = new Parcelable.Creator<UnitGauge>() {
        @Override
        public UnitGauge createFromParcel(Parcel source) {
            return new UnitGauge(source);
        }

        @Override
        public UnitGauge[] newArray(int size) {
            return new UnitGauge[size];
        }
    };

    protected UnitGauge(Parcel in) {
        super(in);
    }
}
