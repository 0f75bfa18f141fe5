/*
 * Configures a hidden widget for ScreenTypeOptionF items that parses values with
 * SegmentDigitView.getAspectRatio and allows only id 6. getOptions builds its list through
 * ButtonCodes.addFarmingCodes. buildPreferenceKeys wraps the options bitmask in a FlagSet and uses
 * it to decide whether the aspect preference key follows the inherited keys.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SegmentDigitView;

import app.filter.ScreenTypeOptionF;
import app.input.GaugeSpec;
import app.util.FlagSet;

import java.util.ArrayList;
import java.util.List;

public class InputPitsWidget extends WidgetConfig implements GaugeSpec {


    public InputPitsWidget() {
        super(3, 2, 40, 10,false, 2132148226);
        // Only this constructor hides the widget, and the Parcel constructor leaves that state to
        // WidgetConfig(Parcel).
        setHidden(true);
    }


    @Override
    public int getSpacing() {
        return 2131891508;
    }



    @Override
    public int getGravity() {
        return 2131231082;
    }


    @Override
    public List getOptions() {
        // The raw list starts empty and is filled in place by ButtonCodes.addFarmingCodes, so its
        // contents and order come from that method.
        ArrayList options = new ArrayList<>();
        ButtonCodes.addFarmingCodes(options);
        return options;
    }


    @Override
    public int getIconRes(int style) {
        return 2131891883;
    }

    @Override
    public boolean matches(ItemCollection item) {
        return item!=null && item instanceof ScreenTypeOptionF;
    }


    @Override
    public float getValue(String value) {
        return SegmentDigitView.getAspectRatio(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(6);
        return prefs;
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        // The options value is wrapped once and queried only after the base keys are collected.
        // When flag 48 is set, the result is exactly the inherited list.
        FlagSet flags = new FlagSet(options);
        ArrayList<String> prefs = super.buildPreferenceKeys(options);
        // the aspect preference is offered only while flag 48 is not set
        if(!flags.isSet(48))
            prefs.add("widgetpref_inpitsasp");
        return prefs;
    }



    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<InputPitsWidget> CREATOR = new Parcelable.Creator<InputPitsWidget>()
    {
        // Rebuilding delegates to the protected constructor, which adds nothing beyond
        // WidgetConfig(Parcel).
        public InputPitsWidget createFromParcel(Parcel in) {return new InputPitsWidget(in);}
        public InputPitsWidget[] newArray(int size) {
            return new InputPitsWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected InputPitsWidget(Parcel in) {
        super(in);
    }

}
