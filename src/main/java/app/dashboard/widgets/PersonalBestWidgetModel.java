/*
 * Describes a scrollable widget that matches ScreenTypeOptionC filters and accepts value id 76.
 * Every answer is a constant except value parsing, which goes to BaseWidgetView.parseAspectRatio.
 * Its constructor shares several superclass arguments with GearPersonalWidgetModel but passes
 * different and additional trailing constants.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class PersonalBestWidgetModel extends WidgetConfig implements GaugeSpec {
    public PersonalBestWidgetModel() {
        super(181, 2, 20, 10, false, 2132148443, 2132148492, 2132148249, 2132148487, 2132148510);
    }

    protected PersonalBestWidgetModel(Parcel in) {
        super(in);
    }

    /**
     * Parcelable factory: both methods only construct, so all restored state comes from super(in).
     */
    public static final Creator<PersonalBestWidgetModel> CREATOR = new Creator<PersonalBestWidgetModel>() {
        @Override
        public PersonalBestWidgetModel createFromParcel(Parcel in) {
            return new PersonalBestWidgetModel(in);
        }

        @Override
        public PersonalBestWidgetModel[] newArray(int size) {
            return new PersonalBestWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131891776;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only ScreenTypeOptionC filters match.
        return filter != null && filter instanceof ScreenTypeOptionC;
    }

    @Override
    public boolean isScrollable() {
        // Returns true unconditionally, whereas GearWidgetModel keeps the inherited answer.
        return true;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131891900;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList getAllowedIds() {
        // New single-element list with id 76 on each call.
        ArrayList result = new ArrayList();
        result.add(76);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
