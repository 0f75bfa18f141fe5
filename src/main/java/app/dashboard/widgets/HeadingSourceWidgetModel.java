/*
 * Describes a scrollable widget whose preference-key list depends on a flag of the model id.
 * buildPreferenceKeys extends the superclass list with one extra key unless flag 339 is set in a
 * FlagSet built from that id. The other overrides return constants or delegate to
 * BaseWidgetView.parseAspectRatio. Parcel restore goes entirely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ItemTypeOptionB;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class HeadingSourceWidgetModel extends WidgetConfig implements GaugeSpec {
    public HeadingSourceWidgetModel() {
        super(433, 2, 40, 6, false, 2132148380, 2132148492, 2132148236);
    }

    protected HeadingSourceWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<HeadingSourceWidgetModel> CREATOR = new Creator<HeadingSourceWidgetModel>() {
        @Override
        public HeadingSourceWidgetModel createFromParcel(Parcel in) {
            return new HeadingSourceWidgetModel(in);
        }

        @Override
        public HeadingSourceWidgetModel[] newArray(int size) {
            return new HeadingSourceWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131886813;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only ItemTypeOptionB filters match.
        return filter != null && filter instanceof ItemTypeOptionB;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892081;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList result = new ArrayList();
        // New single-element list with id 134 on each call.
        result.add(134);
        return result;
    }

    @Override
    public ArrayList buildPreferenceKeys(int modelId) {
        // Starting from the superclass list keeps the inherited keys first, and this override only
        // appends. Example: if flag 339 is clear for the given modelId, the result is the super
        // keys followed by widgetpref_headingsource; if it is set, the super list is returned as
        // it came.
        ArrayList result = super.buildPreferenceKeys(modelId);
        FlagSet flags = new FlagSet(modelId);
        if (!flags.isSet(339)) result.add("widgetpref_headingsource");
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
