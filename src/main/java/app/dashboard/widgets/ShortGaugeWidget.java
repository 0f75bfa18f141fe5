/*
 * Configures a scrollable widget type for MeterTypeOptionI collections, the same type
 * ColorBarWidget3 accepts. It allows only id 170 and passes two trailing ints to WidgetConfig. It
 * holds no fields of its own, so its parcel form is exactly WidgetConfig's.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ShortGaugeWidget extends WidgetConfig implements GaugeSpec {

    /**
     * This is the Parcelable creator. Both methods only construct, and newArray leaves its slots
     * null.
     */
    public static final Creator<ShortGaugeWidget> CREATOR = new Creator<ShortGaugeWidget>() {
        @Override
        public ShortGaugeWidget createFromParcel(Parcel source) {
            return new ShortGaugeWidget(source);
        }

        @Override
        public ShortGaugeWidget[] newArray(int size) {
            return new ShortGaugeWidget[size];
        }
    };

    public ShortGaugeWidget() {
        super(272,
                2,
                40,
                14,
                false,
                2132148492,
                2132148245);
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
    public int getIconRes(int minwidth) {
        return 2131892137;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses through BaseWidgetView.parseAspectRatio, the same helper ColorBarWidget3 uses, so
     * both widgets read setting strings the same way.
     */
    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891814;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(170);
        return ids;
    }

    /**
     * Any subtype of MeterTypeOptionI also matches, while a null collection does not.
     */
    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof MeterTypeOptionI;
    }

    protected ShortGaugeWidget(Parcel in) {
        super(in);
    }

}
