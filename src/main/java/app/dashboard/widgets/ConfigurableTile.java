/*
 * Configures a widget type whose third item depends on a flag value. style(flags) builds a FlagSet
 * and is run once in the constructor and again in onChanged. onChanged gives setItems the same two
 * fixed resources as the constructor plus the new style result, so only that last item can change.
 * Hint and description text come from TextHelper. lookupCount derives a count from the item tag
 * through ShiftLightWidget.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionG;
import app.display.FlagProvider;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

public class ConfigurableTile extends WidgetConfig implements FlagProvider {

    public ConfigurableTile(final int flags) {
        // style(flags) can be called inside the super argument list only because it is static; an
        // instance method cannot be called before super returns.
        super(9, 40, 40, 40, 2, true, 2132148255, 2132148273, style(flags));
    }

    protected ConfigurableTile(final Parcel in) {
        super(in);
    }
    // extra resource only when flag 207 is set, 0 otherwise
    private static int style(final int flags) {
        // A new FlagSet is made on every call, so nothing carries over between the constructor and
        // later onChanged calls.
        final FlagSet set = new FlagSet(flags);
        return set.contains(207) ? 2132148322 : 0;
    }
    @Override
    public int getFlags() {
        // Reports zero no matter which flags were given to the constructor or onChanged.
        return 0;
    }

    @Override
    public boolean matches(ItemCollection config) {
        return (config != null && config instanceof ChartTypeOptionG);
    }

    @Override
    public int getSpacing() {
        return 2131891923;
    }

    @Override
    public int getGravity() {
        return 2131231094;
    }

    @Override
    public int getIconRes(int which) {
        return 2131891922;
    }

    @Override
    public ArrayList getAllowedIds() {
        // An empty list, newly made on each call.
        return new ArrayList();
    }

    @Override
    public void onChanged(int flags) {
        // The first two ids must stay equal to those in the constructor, or a change of flags
        // would also swap those items.
        setItems(2132148255, 2132148273, style(flags));
    }

    @Override
    public String getDescription(Context context, int which) {
        return TextHelper.getSecondaryText(context, which);
    }

    @Override
    public int lookupCount(String itemTag, int lookupId) {
        // lookupId is ignored. The +1 shifts the parsed value, so a parse result of 0 becomes 1.
        return ShiftLightWidget.parseEnabledFlag(itemTag) + 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigurableTile> CREATOR = new Parcelable.Creator<ConfigurableTile>() {
        @Override
        public ConfigurableTile createFromParcel(Parcel source) {
            return new ConfigurableTile(source);
        }

        @Override
        public ConfigurableTile[] newArray(int size) {
            return new ConfigurableTile[size];
        }
    };

    @Override
    public String getHint(Context context, int which) {
        return TextHelper.getPrimaryText(context, which);
    }
}
