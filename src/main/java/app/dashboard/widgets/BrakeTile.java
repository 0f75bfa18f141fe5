/*
 * Describes one dashboard widget kind as a fixed WidgetConfig whose getters return constants or
 * simple lookups, so an instance holds only what WidgetConfig stores and parcels. Layouts accept
 * it only through matches on a MeterTypeOptionM collection. Beyond GaugeSpec, it supplies the
 * vector drawable and colour that VectorIconSpec and Colorable ask for.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import color.Colorable;
import app.specs.VectorIconSpec;
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionM;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

/**
 * Brake widget config for MeterTypeOptionM collections. It also implements VectorIconSpec and
 * Colorable, so it supplies a colour and a background.
 */
public class BrakeTile extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {
    /**
     * Restores instances through the protected Parcel constructor, so all restored state comes
     * from WidgetConfig's own reading; a field added to this class would need matching write and
     * read steps to survive the round trip.
     */
    public static final Parcelable.Creator<BrakeTile> CREATOR = new Parcelable.Creator() {
        public BrakeTile createFromParcel(Parcel in) {
            return new BrakeTile(in);
        }

        public BrakeTile[] newArray(int size) {
            return new BrakeTile[size];
        }
    };

    public BrakeTile() {
        // Hands the superclass five leading values and then three more fixed values; every
        // instance starts identical because nothing here depends on arguments.
        super(
                0x10c, 0x1, 0x28, 0x4, false,
                2132148429,
                2132148322,
                2132148421
        );
    }

    protected BrakeTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolves the dimension on each call, so the pixel size follows the density of the
        // Context passed in; FuelTile, TempTile and TyreTile read the same dimension.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131891927;
    }

    @Override
    public float getValue(String scaleString) {
        return LightIconWidget.fontScale(scaleString);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getGravity() {
        return 2131230849;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection gives false, and subclasses of MeterTypeOptionM match as well.
        return collection != null && collection instanceof MeterTypeOptionM;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on every call, so a caller that edits the result cannot change what
        // later calls return.
        ArrayList list = new ArrayList();
        list.add(102);
        return list;
    }

    /**
     * The colour resource uses the same literal id as getGravity. The two are separate literals,
     * so changing one leaves the other as is.
     */
    @Override
    public int getVectorDrawable() {
        return 2131230849;
    }

    @Override
    public int getColorRes(int colSpan) {
        // colSpan is ignored here, as in getIconRes, so the colour does not change with the tile's
        // width.
        return 2131099995;
    }
}
