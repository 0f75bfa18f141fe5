/*
 * Configures a gauge for TableTypeOptionC collections whose middle WidgetConfig value is chosen
 * from an int code. The constructor and onChanged both run the code through styleForCode and place
 * the result between fixed first and last values. This lets the gauge be restyled in place when
 * the code changes. Other overrides return constants or delegate scaling to
 * LightIconWidget.fontScale.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.input.GaugeSpec;
import app.filter.TableTypeOptionC;

public class VoltageGauge2 extends WidgetConfig implements GaugeSpec {
    /**
     * Holds the first of the three values; the constructor passes the same number directly.
     */
    private static final int BASE_STYLE = 2132148534;

    public VoltageGauge2(int widgetId)
    {
        super(286, 1, 40, 5, false, 2132148534, styleForCode(widgetId), 2132148233);
    }

    // Picks the middle style from the given code
    private static int styleForCode(int routingCode)
    {
        switch (routingCode)
        {
            case 39:        return 2132148282;
            case 68:        return 2132148286;
            case 71:        return 2132148288;
            case 75:        return 2132148290;
            // 79 and 83 share one result. For example, a code of 83 gives 2132148292, while an
            // unlisted code such as 40 falls to the default 2132148284.
            case 79:
            case 83:        return 2132148292;
            default:
                return 2132148284;
        }
    }

    @Override
    public void onChanged(int widgetId)
    {
        // Only the middle value varies with widgetId, and the first and last match the
        // constructor, so calling this with the construction code reproduces the original values.
        setItems(BASE_STYLE, styleForCode(widgetId), 2132148233);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof TableTypeOptionC;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892252;
    }

    @Override
    public float getValue(String size) {
        return LightIconWidget.fontScale(size);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public int getGravity() {
        return 2131230953;
    }


    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(192);
        return ids;
    }

    public static final Parcelable.Creator<VoltageGauge2> CREATOR = new Parcelable.Creator<VoltageGauge2>() {
        @Override
        public VoltageGauge2 createFromParcel(Parcel source) {
            return new VoltageGauge2(source);
        }

        @Override
        public VoltageGauge2[] newArray(int size) {
            return new VoltageGauge2[size];
        }
    };

    protected VoltageGauge2(Parcel in) {
        super(in);
    }
}
