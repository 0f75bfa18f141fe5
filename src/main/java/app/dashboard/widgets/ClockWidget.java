/*
 * Supplies a fixed WidgetConfig setup whose text comes from KeySenderWidget. getValue,
 * getLabelPair and getHint each forward their arguments to a KeySenderWidget static method, while
 * getDescription and the resource getters return constants. It passes six trailing values to the
 * WidgetConfig constructor and also implements BackgroundWidget. Parcel round trips go through
 * CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.core.util.Pair;
import app.filter.GaugeTypeOptionF;
import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.KeySenderWidget;

public class ClockWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget
{
    public static final Parcelable.Creator<ClockWidget> CREATOR = new Parcelable.Creator<ClockWidget>()
    {
        @Override
        public ClockWidget createFromParcel(Parcel in)
        {
            return new ClockWidget(in);
        }
        @Override
        public ClockWidget[] newArray(int size)
        {
            return new ClockWidget[size];
        }
    };
    /**
     * Rebuilds from a parcel by letting WidgetConfig read everything; no fields are declared here.
     */
    protected ClockWidget(final Parcel in)
    {
        super(in);
    }
    public ClockWidget()
    {
        super(246, 1, 10, 4, false, 2132148467, 2132148538, 2132148426,
                2132148278, 2132148405, 2132148406);
    }

    @Override
    public float getValue(final String ext)
    {
        return KeySenderWidget.parseScale(ext);
    }

    @Override
    public Pair getLabelPair(final Context context, final int sensorId)
    {
        // Returns the raw Pair exactly as KeySenderWidget.getActionLabels builds it for this
        // context and sensor id.
        return KeySenderWidget.getActionLabels(context, sensorId);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        // Only id 153 is allowed, in a list that is new on each call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(153);
        return ids;
    }

    @Override
    public String getHint(final Context context, final int sensorId)
    {
        return KeySenderWidget.getActionLabel(context, sensorId);
    }

    @Override
    public String getDescription(final Context context, final int sensorId)
    {
        // The same string is returned for every sensorId; the argument is not consulted.
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131891951;
    }

    @Override
    public int getGravity()
    {
        return 2131231466;
    }

    @Override
    public int getSpacing()
    {
        return 2131891516;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // False for null and for any collection that is not a GaugeTypeOptionF.
        return obj != null && (obj instanceof GaugeTypeOptionF);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
