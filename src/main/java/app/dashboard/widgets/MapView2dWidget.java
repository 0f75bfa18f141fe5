/*
 * Configures a widget with five allowed ids (133, 4, 134, 60, 61) that matches only
 * ChartTypeOptionG collections, the same type GForceWidget2 matches. Its hint and description are
 * fixed strings from the Context, whatever the cardflag, and it reports 0 from getFlags. New
 * instances are marked selected in the constructor; the Parcel constructor does not repeat this,
 * so restored instances keep whatever selected state WidgetConfig reads back.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionG;
import app.display.FlagProvider;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class MapView2dWidget extends WidgetConfig implements FlagProvider {

    public static final Parcelable.Creator<MapView2dWidget> CREATOR = new Parcelable.Creator<MapView2dWidget>() {
        @Override
        public MapView2dWidget createFromParcel(Parcel source) {
            return new MapView2dWidget(source);
        }

        @Override
        public MapView2dWidget[] newArray(int size) {
            return new MapView2dWidget[size];
        }
    };

    public MapView2dWidget() {
        super(190, 40, 40, 40, 3, true, 2132148423);
        setSelected(true);
    }

    protected MapView2dWidget(Parcel in) {super(in);}

    @Override
    public String getHint(Context context, int cardflag) {
        // cardflag is ignored, so every call resolves the same string resource for the Context's
        // current configuration.
        return context.getString(2131886915);
    }

    @Override
    public String getDescription(Context context, int cardflag) {
        // Uses the same string resource as BlinkerLeftWidget's and EngineMapAbsWidget's
        // descriptions, but without their cardflag condition.
        return context.getString(2131887237);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built per call, and the five ids keep this insertion order.
        ArrayList ids = new ArrayList();
        ids.add(133);
        ids.add(4);
        ids.add(134);
        ids.add(60);
        ids.add(61);
        return ids;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892116;
    }

    @Override
    public int getGravity() {
        return 2131231326;
    }

    @Override
    public int getSpacing() {
        return 2131892240;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ChartTypeOptionG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
