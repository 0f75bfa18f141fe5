/*
 * Builds a WidgetConfig preset with one trailing item constant and answers GaugeSpec queries with
 * fixed numbers. The allowed ids are 46, 2 and 3. The options list combines five fixed codes with
 * the ButtonCodes hold codes. The count lookup is derived from AnalogGaugeWidget.parseNeedleFlag
 * plus one. Preference values go to BaseGauge.unitScale, and matching accepts ScreenTypeOptionD
 * collections only.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.AnalogGaugeWidget;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class TyrePanelSettings extends WidgetConfig implements GaugeSpec {
    /**
     * Create preset
     */
    public TyrePanelSettings() {
        // The five preset numbers, the false flag and one item constant are passed unchanged.
        super(123, 5, 40, 18, false, 2132148456);
    }

    /**
     * Internal constructor from parcel
     *
     * @param in parcel to construct from
     */
    protected TyrePanelSettings(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891509;
    }

    @Override
    public int getGravity() {
        return 2131230866;
    }

    @Override
    public List getOptions() {
        // The five fixed codes are added first, so they lead the list. The hold codes from
        // ButtonCodes follow, and a new list is built per call.
        ArrayList<Integer> supported = new ArrayList<>();
        supported.add(30);
        supported.add(29);
        supported.add(51);
        supported.add(69);
        supported.add(81);
        ButtonCodes.addHoldCodes(supported);
        return supported;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The allowed ids are 46, 2 and 3, in that order.
        ArrayList supportedIds = new ArrayList<>();
        supportedIds.add(46);
        supportedIds.add(2);
        supportedIds.add(3);
        return supportedIds;
    }

    @Override
    public float getValue(String prefkey) {
        return BaseGauge.unitScale(prefkey);
    }

    @Override
    public int getIconRes(int id) {
        return 2131892182;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection other) {
        // False for null and for any collection that is not a ScreenTypeOptionD.
        return other != null && other instanceof ScreenTypeOptionD;
    }

    @Override
    public int lookupCount(String key, int id) {
        // The id is ignored, and the result is one more than the parsed flag. A parsed 0 gives 1
        // and a parsed 2 gives 3.
        return AnalogGaugeWidget.parseNeedleFlag(key) + 1;
    }

    /**
     * Android finds this public static CREATOR field when unparcelling.
     */
    public static final Parcelable.Creator<TyrePanelSettings> CREATOR = new Parcelable.Creator<TyrePanelSettings>() {
        public TyrePanelSettings createFromParcel(Parcel in) {
            return new TyrePanelSettings(in);
        }

        public TyrePanelSettings[] newArray(int size) {
            return new TyrePanelSettings[size];
        }
    };

}
