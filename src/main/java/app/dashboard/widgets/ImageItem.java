/*
 * Describes an image widget type that, besides GaugeSpec, also serves as a VectorIconSpec and a
 * Colorable. It supplies a vector drawable id, a colour resource and a padding size in pixels
 * taken from the context's resources. Value text is parsed by LightIconWidget, and CREATOR
 * restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class ImageItem extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    /**
     * Android looks this factory up by the name CREATOR, so it must stay a public static field of
     * that name.
     */
    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public ImageItem() {
        super(
                8,
                1,
                40,
                4,
                false,
                2132148428,
                2132148322,
                2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892084;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getVectorDrawable() {
        // getGravity returns this same resource id.
        return 2131231105;
    }

    @Override
    public float getValue(String value) {
        // Text is scaled by LightIconWidget.fontScale, the same helper IndicatorLightItem uses.
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231105;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, containing only 52.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(52);
        return defidlist;
    }

    @Override
    public int getColorRes(int flavor) {
        // The flavor argument is ignored, so each flavor gets the same colour resource.
        return 2131099993;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension resource to a whole number of pixels for
        // the current display density, so the result differs between devices and needs a non-null
        // context.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only MeterTypeOptionM instances match.
        return collection != null && collection instanceof MeterTypeOptionM;
    }

    protected ImageItem(Parcel in) {
        super(in);
    }
}
