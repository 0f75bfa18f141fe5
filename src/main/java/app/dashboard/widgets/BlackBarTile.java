/*
 * Defines one dashboard widget type for the WidgetConfig base. The public constructor passes the
 * base fixed numbers and three resource ids, and every override answers with a constant. Turning a
 * data string into a float is left to BaseWidgetView.parseAspectRatio. Instances are rebuilt from
 * a Parcel through CREATOR and the protected constructor, which leaves all restoring to the base.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class BlackBarTile extends WidgetConfig implements GaugeSpec {

    public BlackBarTile() {
        super(157, 2, 40, 5, false, 2132148300, 2132148492, 2132148236);
    }

    protected BlackBarTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131891802;
    }

    @Override
    public int getRowSpan() {
        // Returns the framework constant Color.BLACK, the opaque black color int 0xFF000000.
        return Color.BLACK;
    }

    @Override
    public int getIconRes(int which) {
        // which is never read, so every index gets the same resource id.
        return 2131892092;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new raw list is built on each call and holds only the Integer 82, so a caller that
        // changes it cannot affect later calls.
        ArrayList ids = new ArrayList();
        ids.add(82);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only HistoryTypeOptionA instances or subclasses match; a null config yields false.
        return (config != null && config instanceof HistoryTypeOptionA);
    }

    @Override
    public float getValue(String data) {
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlackBarTile> CREATOR = new Parcelable.Creator<BlackBarTile>() {
        @Override
        public BlackBarTile createFromParcel(Parcel source) {
            return new BlackBarTile(source);
        }

        @Override
        public BlackBarTile[] newArray(int size) {
            return new BlackBarTile[size];
        }
    };
}
