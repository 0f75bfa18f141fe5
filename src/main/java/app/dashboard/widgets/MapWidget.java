/*
 * Configures a WidgetConfig whose item list depends on the sensor id: the constructor and
 * onChanged both pass three values to WidgetConfig, with the middle one chosen by flagResource.
 * Image support is delegated to WidgetImage, with isValid and getImageNames forwarding the same
 * ext string, and getChildren lists five fixed ids. It implements FlagProvider and
 * ConfigurableItem rather than GaugeSpec, reports itself optional and allows no ids.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.display.FlagProvider;
import app.input.ConfigurableItem;
import app.filter.ChartTypeOptionF;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetImage;

public class MapWidget extends WidgetConfig implements FlagProvider, ConfigurableItem
{
    public static final Parcelable.Creator<MapWidget> CREATOR = new Parcelable.Creator<MapWidget>()
    {
        @Override
        public MapWidget createFromParcel(final Parcel in)
        {
            return new MapWidget(in);
        }
        @Override
        public MapWidget[] newArray(int size)
        {
            return new MapWidget[size];
        }
    };
    protected MapWidget(final Parcel in)
    {
        super(in);
    }

    public MapWidget(final int sensorId)
    {
        // flagResource is static, so it can run inside the super call before the instance exists.
        super(390, 40, 40, 40, true, 2132148263, flagResource(sensorId), 2132148264);
    }

    // Extra resource only when flag 207 is set, otherwise 0
    private static int flagResource(final int sensorId)
    {
        // A new FlagSet is built from sensorId on each call, so nothing is cached between the
        // constructor and later onChanged calls.
        if (new FlagSet(sensorId).contains(207))
        {
            return 2132148321;
        }
        return 0;
    }

    @Override
    public boolean isOptional()
    {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        return new ArrayList<>();
    }

    @Override
    public int getDrawable()
    {
        return 2131231249;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892095;
    }

    @Override
    public int getGravity()
    {
        return 2131231308;
    }

    @Override
    public int getSpacing()
    {
        return 2131891538;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        return obj != null && (obj instanceof ChartTypeOptionF);
    }

    @Override
    public List<Integer> getChildren()
    {
        // Five ids in the order 30, 29, 51, 69, 81, in a list built fresh per call.
        List<Integer> children = new ArrayList<>();
        children.add(30);
        children.add(29);
        children.add(51);
        children.add(69);
        children.add(81);
        return children;
    }

    @Override
    public boolean isValid(final String ext)
    {
        return WidgetImage.hasImage(ext);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public int lookupCount(final String ext, final int sensorId)
    {
        // Returns 2 for every ext and sensorId.
        return 2;
    }

    @Override
    public void onChanged(final int sensorId)
    {
        // Repeats the constructor's three values, so only the middle one is recomputed for the new
        // sensorId and the outer two stay the same. Keep the two argument lists in step when
        // either is edited.
        setItems(2132148263, flagResource(sensorId), 2132148264);
    }

    @Override
    public List getImageNames(final String ext)
    {
        return WidgetImage.listImagePaths(ext);
    }
}
