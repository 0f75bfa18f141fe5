/*
 * Defines one fixed widget configuration on top of WidgetConfig. The constructor hands the base
 * class a set of numbers, a true flag and three resource ids. Each override then returns a
 * constant or delegates to a shared helper: TextHelper supplies the hint and description text, and
 * ShiftLightWidget parses the string that lookupCount receives. Instances are rebuilt from a
 * Parcel through the protected constructor together with CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.display.FlagProvider;
import app.display.Labelled;
import app.filter.ChartTypeOptionF;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

public class AnalogClockWidget extends WidgetConfig implements FlagProvider, Labelled
{
    public AnalogClockWidget(){
        super(82,40,40,40,2,true, 2132148261, 2132148273, 2132148322);
    }

    protected AnalogClockWidget(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getDrawable(){
        return 2131230940;
    }

    /**
     * The count argument is ignored, so every count gets the same icon resource.
     */
    @Override
    public int getIconRes(int count){
        return 2131891917;
    }

    @Override
    public int getGravity(){
        return 2131231269;
    }

    @Override
    public int getSpacing(){
        return 2131891906;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The hint and description come from two different TextHelper methods, both keyed by the same
     * count.
     */
    @Override
    public String getHint(Context context, int count) {
        return TextHelper.getPrimaryText(context,count);
    }

    @Override
    public String getDescription(Context context, int count) {
        return TextHelper.getSecondaryText(context,count);
    }

    @Override
    public String getDefaultCrop(){
        return "0 360 2560 1800";
    }

    /**
     * A new empty list is built on each call, so a caller that adds to it does not change what
     * later calls return.
     */
    @Override
    public ArrayList getAllowedIds(){
        return new ArrayList<Integer>();
    }

    /**
     * A null item fails both tests and yields false, and subclasses of ChartTypeOptionF also
     * match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof ChartTypeOptionF;
    }

    /**
     * Ignores count and shifts the parsed value up by one. For example, a string that
     * ShiftLightWidget parses to 0 yields 1, and one that parses to 1 yields 2.
     */
    @Override
    public int lookupCount(String value, int count) {
        return ShiftLightWidget.parseEnabledFlag(value)+1;
    }

    /**
     * Android's Parcelable mechanism finds this public static field by name, and createFromParcel
     * routes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AnalogClockWidget> CREATOR = new Parcelable.Creator<AnalogClockWidget>() {
        @Override
        public AnalogClockWidget createFromParcel(Parcel source) {
            return new AnalogClockWidget(source);
        }

        @Override
        public AnalogClockWidget[] newArray(int size) {
            return new AnalogClockWidget[size];
        }
    };
}
