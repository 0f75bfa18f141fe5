/*
 * Supplies a fixed WidgetConfig setup that also acts as a ColoredItemSpec, giving a constant float
 * pair from getItemValue. getValue forwards to BaseWidgetView.parseAspectRatio, the allowed ids
 * hold only 79, and matches accepts only HistoryTypeOptionA. Parcel round trips use CREATOR and
 * the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.core.util.Pair;
import color.ColoredItemSpec;
import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class SpeedometerWidget extends WidgetConfig implements ColoredItemSpec, GaugeSpec
{
    public static final Parcelable.Creator<SpeedometerWidget> CREATOR = new Parcelable.Creator<SpeedometerWidget>()
    {
        @Override
        public SpeedometerWidget createFromParcel(Parcel in)
        {
            return new SpeedometerWidget(in);
        }

        @Override
        public SpeedometerWidget[] newArray(int size)
        {
            return new SpeedometerWidget[size];
        }
    };

    /**
     * WidgetConfig restores all state; this class adds none.
     */
    protected SpeedometerWidget(final Parcel in)
    {
        super(in);
    }
    public SpeedometerWidget()
    {
        super(163, 2, 40, 5, false, 2132148492, 2132148237);
    }

    @Override
    public Pair getItemValue()
    {
        // Builds a new Pair of 14.0F and 2.0F on each call. The values are autoboxed to Float and
        // returned through the raw Pair type, so their element type is not checked at compile
        // time.
        return new Pair<>(14.0F, 2.0F);
    }

    @Override
    public int getRowSpan()
    {
        // Same constant as OilPressureGauge returns.
        return -16777216;
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        // Only id 79, in a fresh list each call.
        ids.add(79);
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
        return 2131891988;
    }

    @Override
    public int getGravity()
    {
        return 2131891788;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // False for null and for any other collection type.
        return obj != null && (obj instanceof HistoryTypeOptionA);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
