/*
 * Configures a scrollable widget with one allowed id (200) that matches only ItemTypeOptionF
 * collections. Hint and description are non-empty only when cardflag equals exactly 17; the test
 * is plain equality, not a bit test, so cardflag 17 gives text while 16 or 49 give "". Both
 * strings are read through DashboardUtils.getString rather than the Context directly. getValue
 * parses the details string with BaseWidgetView.parseAspectRatio.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class EngineMapAbsWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<EngineMapAbsWidget> CREATOR = new Parcelable.Creator<EngineMapAbsWidget>() {
        @Override
        public EngineMapAbsWidget createFromParcel(Parcel source) {
            return new EngineMapAbsWidget(source);
        }

        @Override
        public EngineMapAbsWidget[] newArray(int size) {
            return new EngineMapAbsWidget[size];
        }
    };

    public EngineMapAbsWidget() {
        super(312, 2, 40, 10, false, 2132148492, 2132148249);
    }

    protected EngineMapAbsWidget(Parcel in) {
        super(in);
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
    public String getHint(Context context, int cardflag) {
        if (cardflag == 17)
            return DashboardUtils.getString(context, 2131886353);
        return "";
    }

    @Override
    public String getDescription(Context context, int cardflag) {
        // Uses the same cardflag test as getHint, so hint and description are either both taken
        // from DashboardUtils or both empty.
        if (cardflag == 17)
            return DashboardUtils.getString(context, 2131887237);
        return "";
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(200);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
         return 2131892018;
    }

    @Override
    public int getGravity() {
        return 2131886734;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseWidgetView.parseAspectRatio(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ItemTypeOptionF;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
