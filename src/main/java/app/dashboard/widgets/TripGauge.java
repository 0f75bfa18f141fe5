/*
 * Configures an image-backed chart widget for ChartTypeOptionF collections that starts out
 * selected. Unlike MapGauge, its three WidgetConfig values are fixed at construction and never
 * recomputed. Image queries are answered by delegating to WidgetImage with the selected image.
 * Options and allowed ids are both empty, lookupCount is constant, and parcelling goes through
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.display.FlagProvider;
import app.display.Labelled;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetImage;
import app.input.ConfigurableItem;
import app.filter.ChartTypeOptionF;

public class TripGauge extends WidgetConfig implements ConfigurableItem, FlagProvider, Labelled
{
    public TripGauge()
    {
        super(221, 40, 40, 40, true, 2132148263, 2132148265, 2132148322);
        //Trip gauge is selected 'by default'
        setSelected(true);
    }

    @Override
    public List getOptions() {
        // An empty list is returned on each call, so no options are offered.
        return new ArrayList<>();
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof ChartTypeOptionF;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131891924;
    }


    @Override
    public int getSpacing() {
        return 2131891518;
    }


    @Override
    public List getImageNames(String selectedImage) {
        // Both image queries take the selected image name and pass it straight to WidgetImage.
        return WidgetImage.listImagePaths(selectedImage);
    }

    @Override
    public String getDefaultCrop() {
        return "70 282 2298 1536";
    }

    @Override
    public boolean isValid(String selectedImage) {
        return WidgetImage.hasImage(selectedImage);
    }

    @Override
    public int getGravity(){
        return 2131230944;
    }

    @Override
    public int getDrawable(){
        return 2131230942;
    }

    @Override
    public int lookupCount(String text, int count) {
        // The text and count arguments are ignored, and the result is always 1.
        return 1;
    }


    @Override
    public ArrayList getAllowedIds(){
        return new ArrayList<Integer>();
    }

    public static final Parcelable.Creator<TripGauge> CREATOR = new Parcelable.Creator<TripGauge>() {
        @Override
        public TripGauge createFromParcel(Parcel source) {
            return new TripGauge(source);
        }

        @Override
        public TripGauge[] newArray(int size) {
            return new TripGauge[size];
        }
    };

    protected TripGauge(Parcel in) {
        // setSelected(true) from the no-argument constructor is not repeated here, so the restored
        // selection is whatever WidgetConfig(Parcel) reads.
        super(in);
    }
}
