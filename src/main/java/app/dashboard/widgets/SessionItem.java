/*
 * A widget configuration that implements FlagProvider rather than GaugeSpec. It is built with a
 * different constructor argument shape and a true flag. Its count is derived from
 * ShiftLightWidget.parseEnabledFlag, and its hint and description vary by index through
 * TextHelper. It allows no ids and matches ChartTypeOptionH collections.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;
import app.filter.ChartTypeOptionH;
import app.display.FlagProvider;

public class SessionItem extends WidgetConfig implements FlagProvider {
    public static final Parcelable.Creator<SessionItem> CREATOR = new Parcelable.Creator<SessionItem>() {
        @Override
        public SessionItem createFromParcel(Parcel source) {
            // Restoration runs through the Parcel constructor, which leaves everything to
            // WidgetConfig.
            return new SessionItem(source);
        }

        @Override
        public SessionItem[] newArray(int size) {
            return new SessionItem[size];
        }
    };

    public SessionItem() {
        // Unlike the GaugeSpec items, this passes eight arguments with a true boolean.
        super(34, 40, 40, 40, 2, true, 2132148266, 2132148273);
    }

    protected SessionItem(Parcel in) {
        super(in);
    }

    @Override
    public int getDrawable() {
        // getGravity returns this same value.
        return 2131230902;
    }

    @Override
    public int lookupCount(String config, int def) {
        // The def argument is ignored. The count is one more than the parsed flag, so a parsed 0
        // gives 1 and a parsed 1 gives 2.
        return ShiftLightWidget.parseEnabledFlag(config) + 1;
    }

    @Override
    public int getSpacing() {
        return 2131891907;
    }

    @Override
    public String getHint(Context context, int index) {
        // The index is passed through unchanged, so the hint and description can differ per index,
        // unlike the items that return fixed strings.
        return TextHelper.getPrimaryText(context, index);
    }

    @Override
    public String getDescription(Context context, int index) {
        return TextHelper.getSecondaryText(context, index);
    }

    @Override
    public int getIconRes(int index) {
        return 2131891906;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // An empty list is returned, so no ids are allowed for this item. A new list is built on
        // each call.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof ChartTypeOptionH;
    }

    @Override
    public int getGravity() {
        return 2131230902;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
