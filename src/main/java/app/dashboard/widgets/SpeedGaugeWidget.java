/*
 * Configures a widget type for TableTypeOptionC collections that reports itself scrollable. Its
 * hint and description text come from UnitGauge for the given code. Its preference keys extend the
 * WidgetConfig list with keys from WearLedView. Other getters return constants, and getValue
 * passes text to BaseWidgetView.parseAspectRatio. CREATOR rebuilds instances from a Parcel through
 * the WidgetConfig constructor, since the class holds no fields.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.WearLedView;

public class SpeedGaugeWidget extends WidgetConfig implements GaugeSpec {
    public SpeedGaugeWidget() {
        super(210, 2, 40, 10, false, 2132148534, 2132148319, 2132148492, 2132148508, 2132148510, 2132148249);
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
    public String getHint(Context context, int code) {
        // The code is passed through unchanged, so the text varies by code, unlike the fixed
        // strings most siblings return.
        return UnitGauge.getTitleText(context, code);
    }

    @Override
    public String getDescription(Context context, int code) {
        return UnitGauge.getUnitText(context, code);
    }

    @Override
    public int getIconRes(int code) {
        return 2131892251;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131890311;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        ret.add(16);
        return ret;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int itemcode) {
        // Base keys come first, followed by the keys WearLedView.buildDisabledPrefs produces for
        // this item code; addAll keeps any duplicate keys.
        ArrayList<String> ret = super.buildPreferenceKeys(itemcode);
        ret.addAll(WearLedView.buildDisabledPrefs(itemcode, 1));
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts the same collection type as AnalogWidget; null gives false.
        return collection != null && (collection instanceof TableTypeOptionC);
    }

    public static final Parcelable.Creator<SpeedGaugeWidget> CREATOR = new Parcelable.Creator<SpeedGaugeWidget>() {
        @Override
        public SpeedGaugeWidget createFromParcel(Parcel in) {
            return new SpeedGaugeWidget(in);
        }

        @Override
        public SpeedGaugeWidget[] newArray(int size) {
            return new SpeedGaugeWidget[size];
        }
    };

    protected SpeedGaugeWidget(Parcel in) {
        super(in);
    }
}
