/*
 * Defines a scrollable widget type whose getRowSpan returns a color constant. It also holds three
 * resource ids passed to the base and a one-element allowed-id list. Matching is by
 * GaugeTypeOptionA type. Floats are parsed by BaseWidgetView.parseAspectRatio. Instances are
 * restored from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class GreenBarTile extends WidgetConfig implements GaugeSpec {

    public GreenBarTile() {
        super(280, 6, 40, 10, false, 2132148460, 2132148492, 2132148236);
    }

    protected GreenBarTile(Parcel in) {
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
        return 2131891789;
    }

    @Override
    public int getRowSpan() {
        // Returns the framework constant Color.GREEN, opaque green 0xFF00FF00.
        return Color.GREEN;
    }

    @Override
    public int getIconRes(int which) {
        // which is ignored, so there is one icon for every index.
        return 2131892185;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new list on each call, holding only the Integer 191.
        ids.add(191);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only GaugeTypeOptionA instances match; null yields false.
        return (config != null && config instanceof GaugeTypeOptionA);
    }

    @Override
    public float getValue(String data) {
        // Parsing and any failure on bad text are left entirely to parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GreenBarTile> CREATOR = new Parcelable.Creator<GreenBarTile>() {
        @Override
        public GreenBarTile createFromParcel(Parcel source) {
            return new GreenBarTile(source);
        }

        @Override
        public GreenBarTile[] newArray(int size) {
            return new GreenBarTile[size];
        }
    };
}
