/*
 * Supplies a fixed WidgetConfig setup through constants and one delegated parse. The no-argument
 * constructor passes a fixed set of values to WidgetConfig, getValue hands the ext string to
 * BaseWidgetView.parseAspectRatio, and the other overrides return constants. Instances travel
 * through a Parcel via CREATOR, and matches accepts only ListTypeOptionD collections.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class BoostGauge extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<BoostGauge> CREATOR = new Parcelable.Creator<BoostGauge>()
    {
        @Override
        public BoostGauge createFromParcel(Parcel in)
        {
            return new BoostGauge(in);
        }
        @Override
        public BoostGauge[] newArray(int size)
        {
            return new BoostGauge[size];
        }
    };
    /**
     * The parcel constructor passes the whole parcel to WidgetConfig; this class declares no
     * fields, so there is nothing extra to read.
     */
    protected BoostGauge(final Parcel in)
    {
        super(in);
    }
    public BoostGauge()
    {
        super(57, 2, 20, 10, false, 2132148443, 2132148492, 2132148245);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        // A fresh list is built on every call, in the order 31, 32, 58, 37, so a caller that edits
        // it cannot change what the next call returns.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(31);
        ids.add(32);
        ids.add(58);
        ids.add(37);
        return ids;
    }

    @Override
    public boolean isScrollable()
    {
        return true;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892053;
    }

    @Override
    public int getGravity()
    {
        return 2131891798;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Null yields false, as does any collection of another type.
        return obj != null && (obj instanceof ListTypeOptionD);
    }

    @Override
    public int describeContents()
    {
        // Returning 0 tells Parcelable that the flattened form holds no file descriptors.
        return 0;
    }
}
