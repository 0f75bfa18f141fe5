/*
 * Configures a temperature widget for TextTypeOptionA collections from one fixed superclass value.
 * It uses the same padding dimension, LightIconWidget font scale, gravity and spacing values as
 * TyreTile. The two tiles differ only in their leading superclass value, their icon and their
 * allowed id, which is 248 here.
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

public class TempTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<TempTile> CREATOR = new Parcelable.Creator<TempTile>() {
        public TempTile createFromParcel(Parcel in) {
            return new TempTile(in);
        }

        public TempTile[] newArray(int size) {
            return new TempTile[size];
        }
    };

    public TempTile() {
        super(
                0x167, 0x1, 0x28, 0x8, false,
                2132148531
        );
    }

    protected TempTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolves the dimension through the Context on each call, so the pixel size tracks screen
        // density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131892266;
    }

    @Override
    public float getValue(String scaleString) {
        // Delegates to LightIconWidget.fontScale, as BrakeTile and TyreTile do, and returns its
        // result unchanged.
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
        // TyreTile accepts the same TextTypeOptionA type; which of the two applies is then set
        // apart by the allowed ids, 248 here and 208 there.
        return collection != null && collection instanceof TextTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(248);
        return list;
    }
}
