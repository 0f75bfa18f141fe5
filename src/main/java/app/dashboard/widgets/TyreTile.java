/*
 * Configures a tyre widget for TextTypeOptionA collections from one fixed superclass value. It
 * matches TempTile in padding dimension, LightIconWidget font scale, gravity and spacing. It
 * differs in its leading superclass value, its icon and its single allowed id, 208.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.TextTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class TyreTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<TyreTile> CREATOR = new Parcelable.Creator() {
        public TyreTile createFromParcel(Parcel in) {
            return new TyreTile(in);
        }

        public TyreTile[] newArray(int size) {
            return new TyreTile[size];
        }
    };

    public TyreTile() {
        super(
                0x148, 0x1, 0x28, 0x8, false,
                2132148531
        );
    }

    protected TyreTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolves the dimension on every call rather than caching it, so the current Context's
        // metrics apply.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int colSpan) {
        // colSpan is ignored, so the icon stays the same at every width.
        return 2131892265;
    }

    @Override
    public float getValue(String scaleString) {
        return LightIconWidget.fontScale(scaleString);
    }

    @Override
    public int getGravity() {
        return 2131231583;
    }

    @Override
    public int getSpacing() {
        return 2131891541;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts TextTypeOptionA or its subclasses, as TempTile does; null gives false.
        return collection != null && collection instanceof TextTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new list holding only 208 is built on every call, so caller edits do not carry over.
        list.add(208);
        return list;
    }
}
