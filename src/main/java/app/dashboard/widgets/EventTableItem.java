/*
 * Configures a non-scrollable widget type for GaugeTypeOptionA collections with one allowed ID.
 * Its description and hint depend on a global single-tap setting rather than on the profile
 * argument. lookupCount takes a count resolved by EventTableView and clamps it to at least one,
 * and value parsing also goes through EventTableView. The class has no fields, so parceling
 * restores only what WidgetConfig keeps.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.eventtable.EventTableView;
import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import java.util.ArrayList;

public class EventTableItem extends WidgetConfig implements GaugeSpec {

    public EventTableItem(int initialWidgetId) {
        super(495, 6, 40, 40, 1, false,
                2132148240, 2132148334);
    }

    @Override
    public float getValue(String value) {
        return EventTableView.parseAspectRatio(value);
    }

    @Override
    public int lookupCount(String value, int profileId) {
        // Math.max keeps the result at 1 or more. A resolved 0 or -2 becomes 1, while 5 stays 5.
        return Math.max(1, EventTableView.resolveColor(value, profileId));
    }

    @Override
    public int getSpacing() {
        return 2131892236;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public int getGravity() {
        return 2131231034;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof GaugeTypeOptionA;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(399);
        return ids;
    }

    @Override
    public String getDescription(Context context, int profile) {
        // The setting is read through the application context from App. The passed-in context is
        // used only to load the string.
        Context appContext = App.getAppContext();
        String descriptionText = "";
        // When single tap is off, the description stays the empty string, not null.
        if (DefaultPrefsSettings.isSingleTap(appContext)) {
            descriptionText = descriptionText + context.getString(2131887236);
        }
        return descriptionText;
    }

    @Override
    public String getHint(Context context, int profile) {
        Context appContext = App.getAppContext();
        // This uses the same setting test as getDescription. With single tap off, both methods
        // return empty strings.
        if (DefaultPrefsSettings.isSingleTap(appContext)) {
            return context.getString(2131887230);
        }
        return "";
    }

    @Override
    public int getIconRes(int keyId) {
        return 2131892026;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected EventTableItem(Parcel source) {
        // Rebuilds from the Parcel through WidgetConfig alone; the public constructor is not
        // involved.
        super(source);
    }

    /**
     * Android reads this CREATOR to unparcel the type and to size typed arrays.
     */
    public static final Parcelable.Creator<EventTableItem> CREATOR = new Parcelable.Creator<EventTableItem>() {
        public EventTableItem createFromParcel(Parcel source) {
            return new EventTableItem(source);
        }

        public EventTableItem[] newArray(int size) {
            return new EventTableItem[size];
        }
    };

}
