/*
 * Describes a scrollable widget that accepts two value ids and whose preference keys depend on two
 * flags of the model id. buildPreferenceKeys always appends exactly one of two keys, chosen by
 * flag 154. It appends a third key only when flag 211 is clear. Value parsing goes to
 * BaseWidgetView.parseAspectRatio, and every other answer is a constant.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class HeadingWidgetModel extends WidgetConfig implements GaugeSpec {
    public HeadingWidgetModel() {
        super(108, 2, 20, 10, false, 2132148412, 2132148462, 2132148413, 2132148492, 2132148236);
    }

    protected HeadingWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<HeadingWidgetModel> CREATOR = new Creator<HeadingWidgetModel>() {
        @Override
        public HeadingWidgetModel createFromParcel(Parcel in) {
            return new HeadingWidgetModel(in);
        }

        @Override
        public HeadingWidgetModel[] newArray(int size) {
            return new HeadingWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ChartTypeOptionE;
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
        return 2131892199;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The ids keep insertion order, 65 then 20, in a new list on each call.
        ArrayList result = new ArrayList();
        result.add(65);
        result.add(20);
        return result;
    }

    @Override
    public ArrayList buildPreferenceKeys(int modelId) {
        // The FlagSet depends only on modelId, so building it before the super call does not
        // change the result.
        FlagSet flags = new FlagSet(modelId);
        ArrayList result = super.buildPreferenceKeys(modelId);
        // The if/else appends exactly one of these two keys. Example: flag 154 set and 211 clear
        // gives the super keys, then info_personalbest, then widgetpref_colorinvalidated; 154
        // clear and 211 set gives the super keys plus widgetpref_colorbesto only.
        if (!flags.isSet(154)) {
            result.add("widgetpref_colorbesto");
        } else {
            result.add("info_personalbest");
        }
        if (!flags.isSet(211)) {
            result.add("widgetpref_colorinvalidated");
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
