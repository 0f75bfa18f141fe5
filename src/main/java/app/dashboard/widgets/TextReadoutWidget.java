/*
 * Describes a Parcelable widget type that applies only to SensorTypeOptionB collections and parses
 * values as aspect ratios through BaseWidgetView. It overrides neither getAllowedIds nor
 * getOptions, so their inherited behavior applies.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TextReadoutWidget extends WidgetConfig implements GaugeSpec {
    public TextReadoutWidget() {
        super(25, 1, 40, 10, false, 2132148408, 2132148492, 2132148249);
        // New instances start hidden but, unlike ColorBarWidget2, are not disabled here; an
        // instance built from a Parcel skips this call.
        setHidden(true);
    }
    public static final Creator<TextReadoutWidget> CREATOR = new Creator<TextReadoutWidget>() {
        @Override
        public TextReadoutWidget createFromParcel(Parcel p) { return new TextReadoutWidget(p); }

        @Override
        public TextReadoutWidget[] newArray(int size) {
            return new TextReadoutWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131891522;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // A null collection or any other collection type yields false.
        return typeSet != null && (typeSet instanceof SensorTypeOptionB);
    }
    @Override
    public float getValue(String v) {
        return BaseWidgetView.parseAspectRatio(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892097;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131230760;
    }

    protected TextReadoutWidget(Parcel in) {
        super(in);
    }
}
