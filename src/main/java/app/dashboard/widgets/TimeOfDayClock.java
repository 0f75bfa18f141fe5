/*
 * Defines a widget configuration whose constructor passes fixed numbers, a true flag and two
 * resource ids to WidgetConfig. Its overrides return constants or delegate to helpers: TextHelper
 * for hint and description text, and ShiftLightWidget for parsing the value in lookupCount. No ids
 * are allowed, and matches accepts ChartTypeOptionH items. The Parcel constructor and CREATOR
 * restore instances.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.display.FlagProvider;
import app.filter.ChartTypeOptionH;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

public class TimeOfDayClock extends WidgetConfig implements FlagProvider{
    public TimeOfDayClock(){
        super(36,40,40,40,2,true,2132148266,2132148273);
    }

    protected TimeOfDayClock(Parcel parcel){
        super(parcel);
    }

    /**
     * Returns the same constant as getGravity, but the two are separate literals that must be
     * changed separately.
     */
    @Override
    public int getDrawable(){
        return 2131230904;
    }

    @Override
    public int getGravity(){
        return 2131230904;
    }

    /**
     * The count argument is ignored, so every count gets the same icon resource.
     */
    @Override
    public int getIconRes(int count){
        return 2131891906;
    }

    @Override
    public int getSpacing(){
        return 2131891909;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hint and description come from two different TextHelper methods that take the same context
     * and count.
     */
    @Override
    public String getHint(Context context, int count) {
        return TextHelper.getPrimaryText(context,count);
    }

    @Override
    public String getDescription(Context context, int count) {
        return TextHelper.getSecondaryText(context,count);
    }

    /**
     * Returns a new empty list on each call, so a caller that adds to it does not change later
     * results.
     */
    @Override
    public ArrayList getAllowedIds(){
        return new ArrayList<Integer>();
    }

    /**
     * Null yields false, and subclasses of ChartTypeOptionH also match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof ChartTypeOptionH;
    }

    /**
     * Ignores count and returns the parsed value plus one. For example, a string parsed to 0 gives
     * 1 and one parsed to 2 gives 3.
     */
    @Override
    public int lookupCount(String value, int count) {
        return ShiftLightWidget.parseEnabledFlag(value)+1;
    }

    public static final Parcelable.Creator<TimeOfDayClock> CREATOR = new Parcelable.Creator<TimeOfDayClock>() {
        @Override
        public TimeOfDayClock createFromParcel(Parcel source) {
            return new TimeOfDayClock(source);
        }

        @Override
        public TimeOfDayClock[] newArray(int size) {
            return new TimeOfDayClock[size];
        }
    };
}
