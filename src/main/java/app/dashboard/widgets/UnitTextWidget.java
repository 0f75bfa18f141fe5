/*
 * Describes a unit text widget with fixed resource ids that is scrollable and matches only
 * SensorTypeOptionB collections. It does not override getAllowedIds, so that list is the one
 * inherited from WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class UnitTextWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<UnitTextWidget> CREATOR = new Parcelable.Creator<UnitTextWidget>() {
        @Override
        public UnitTextWidget createFromParcel(Parcel source) {
            return new UnitTextWidget(source);
        }

        @Override
        public UnitTextWidget[] newArray(int size) {
            return new UnitTextWidget[size];
        }
    };

    public UnitTextWidget() {
        // Passes 20 as the third argument where the other widgets pass 40, and passes two resource
        // ids.
        super(89, 2, 20, 10, false, 2132148513, 2132148322);
    }

    protected UnitTextWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        // Shares its display name id with CircularGaugeWidget and FrontBrakeBiasWidget.
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891833;
    }

    @Override
    public int getIconRes(int options) {
        return 2131892254;
    }

    @Override
    public boolean isScrollable() {
        // Reports itself as scrollable, as CircularGaugeWidget and FrontBrakeBiasWidget do.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        // Uses the same parser as CircularGaugeWidget and FrontBrakeBiasWidget.
        return BaseWidgetView.parseAspectRatio(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        // Null fails the check, so a missing collection never matches.
        return (options != null && (options instanceof SensorTypeOptionB));
    }
}
