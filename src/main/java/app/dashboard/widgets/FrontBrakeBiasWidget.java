/*
 * Describes a front brake bias widget that adds a precision key to the inherited preference keys
 * unless flag 162 is set in the options. Hint and description are produced only when options
 * equals 17 and are empty otherwise. The widget is scrollable and allows only id 138. Its value is
 * parsed with BaseWidgetView.parseAspectRatio, and it matches only TableTypeOptionA collections.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class FrontBrakeBiasWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<FrontBrakeBiasWidget> CREATOR = new Parcelable.Creator<FrontBrakeBiasWidget>() {
        @Override
        public FrontBrakeBiasWidget createFromParcel(Parcel source) {
            return new FrontBrakeBiasWidget(source);
        }

        @Override
        public FrontBrakeBiasWidget[] newArray(int size) {
            return new FrontBrakeBiasWidget[size];
        }
    };

    public FrontBrakeBiasWidget() {
        super(217, 2, 40, 10, false, 2132148492, 2132148442, 2132148249);
    }

    protected FrontBrakeBiasWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891780;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        // Wraps options so that single flags can be queried with has.
        FlagSet filter = new FlagSet(options);
        // Starts from the keys the base class builds for the same options, so the precision key is
        // appended after them.
        ArrayList r = super.buildPreferenceKeys(options);
        //decide, if the precision preference is supported, added it then
        if (!filter.has(162)) {
            r.add("widgetpref_precision");
        }
        return r;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList r = new ArrayList<Integer>();
        r.add(138);
        return r;
    }

    @Override
    public String getHint(Context context, int options) {
        // Requires exact equality with 17; any other value, such as 16 or 18, yields an empty
        // string.
        if (options == 17) {
            return DashboardUtils.getStringOrEmpty(context, 2131886353);
        }
        return "";
    }

    @Override
    public String getDescription(Context context, int options) {
        // Follows the same rule as getHint: only options equal to 17 produce text, via
        // getStringOrEmpty.
        if (options == 17) {
            return DashboardUtils.getStringOrEmpty(context, 2131887237);
        }
        return "";
    }

    @Override
    public int getIconRes(int options) {
        return 2131892049;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        return BaseWidgetView.parseAspectRatio(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof TableTypeOptionA));
    }
}
