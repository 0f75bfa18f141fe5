/*
 * Describes a color indicator widget that supplies a fixed opaque color, hint and description
 * strings, and a label pair made of a help URL and a label. It allows ids 263 and 265. Its value
 * comes from SliderBarWidget.defaultAspectValue on the state string, and it matches only
 * MeterTypeOptionH collections.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import app.filter.MeterTypeOptionH;
import app.input.ColorSource;
import app.input.GaugeSpec;
import app.input.PrefsReceiver;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderBarWidget;

import java.util.ArrayList;

public class ColorIndicatorWidget extends WidgetConfig implements ColorSource, GaugeSpec, PrefsReceiver {

    public static final Parcelable.Creator<ColorIndicatorWidget> CREATOR = new Parcelable.Creator<ColorIndicatorWidget>() {
        @Override
        public ColorIndicatorWidget createFromParcel(Parcel source) {
            return new ColorIndicatorWidget(source);
        }

        @Override
        public ColorIndicatorWidget[] newArray(int size) {
            return new ColorIndicatorWidget[size];
        }
    };

    public ColorIndicatorWidget() {
        // Only two resource ids are passed to the super constructor, where the gauge widgets here
        // pass three.
        super(385, 2, 40, 10, false, 2132148341, 2132148230);
    }

    protected ColorIndicatorWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getColor() {
        // Alpha 255 makes the color fully opaque; red 255, green 179 and blue 0 are fixed and
        // depend on no setting.
        return Color.argb(255, 255, 179, 0);
    }

    @Override
    public int getGravity() {
        return 2131231061;
    }

    @Override
    public int getIconRes(int options) {
        return 2131892042;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Both ids go into a new list on each call, in the order 263 then 265.
        ArrayList r = new ArrayList<Integer>();
        r.add(263);
        r.add(265);
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        return SliderBarWidget.defaultAspectValue(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof MeterTypeOptionH));
    }

    @Override
    public String getHint(Context context, int options) {
        // The options argument is ignored, so hint and description are the same for every options
        // value.
        return context.getString(2131887231);
    }

    @Override
    public String getDescription(Context context, int options) {
        return context.getString(2131887237);
    }

    @Override
    public Pair getLabelPair(Context context, int options) {
        // The first element is the help URL from DashboardUtils and the second is a localized
        // string; the Pair is raw-typed, so callers get Object elements.
        return new Pair(DashboardUtils.getFilterDataHelpUrl(context), context.getString(2131890435));
    }
}
