/*
 * Describes a text label widget that acts as a FlagProvider. lookupCount derives a count from the
 * id string, and hint and description come from TextHelper for the given options. Its allowed-id
 * list is empty, it matches only ChartTypeOptionH collections, and its gravity and drawable ids
 * are equal.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.display.FlagProvider;
import app.filter.ChartTypeOptionH;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

import java.util.ArrayList;

public class TextLabelWidget2 extends WidgetConfig implements FlagProvider {

    public static final Parcelable.Creator<TextLabelWidget2> CREATOR = new Parcelable.Creator<TextLabelWidget2>() {
        @Override
        public TextLabelWidget2 createFromParcel(Parcel source) {
            return new TextLabelWidget2(source);
        }

        @Override
        public TextLabelWidget2[] newArray(int size) {
            return new TextLabelWidget2[size];
        }
    };

    public TextLabelWidget2() {
        // Uses an eight-argument super constructor and passes true where the other widgets pass
        // false.
        super(189, 40, 40, 40, 2, true, 2132148266, 2132148273);
    }

    protected TextLabelWidget2(Parcel in) {
        super(in);
    }

    @Override
    public int lookupCount(String id, int options) {
        // Adds one to the parsed flag, so a parsed 0 gives 1 and a parsed 1 gives 2; options are
        // not used.
        return ShiftLightWidget.parseEnabledFlag(id) + 1;
    }

    @Override
    public String getHint(Context context, int options) {
        // Hint and description both come from TextHelper with the same options, so they change
        // together.
        return TextHelper.getPrimaryText(context, options);
    }

    @Override
    public String getDescription(Context context, int options) {
        return TextHelper.getSecondaryText(context, options);
    }

    @Override
    public int getSpacing() {
        return 2131891909;
    }

    @Override
    public int getGravity() {
        // getGravity and getDrawable return the same id, so keep them equal.
        return 2131231033;
    }

    @Override
    public int getIconRes(int options) {
        return 2131891906;
    }

    @Override
    public int getDrawable() {
        return 2131231033;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returns a new empty list on each call.
        return new ArrayList<Integer>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof ChartTypeOptionH));
    }
}
