/*
 * Configures an image-backed chart widget for ChartTypeOptionF collections whose middle style
 * value depends on a flag. The constructor and onChanged both pass three values to WidgetConfig,
 * with flagStyle choosing the middle one from an int of flags, so the style can be switched after
 * construction without building a new object. Image queries delegate to WidgetImage for the
 * selected image, and getChildren lists eight inner widget ids while getAllowedIds lists none.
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
import app.util.FlagSet;

public class MapGauge extends WidgetConfig implements ConfigurableItem, FlagProvider, Labelled
{
    public MapGauge(int flags)
    {
        super(195, 40, 40, 40, true, 2132148263, flagStyle(flags), 2132148258);
    }

    // Extra style only when flag 207 is set, otherwise none
    private static int flagStyle(int flags)
    {
        // A new FlagSet wraps the argument on every call, so the result depends only on the int
        // passed in.
        FlagSet flagSet = new FlagSet(flags);
        if (flagSet.has(207))
            return 2132148321;

        return 0;
    }

    @Override
    public void onChanged(int groupKey)
    {
        // Keeps the outer two values the constructor used and recomputes only the middle one. A
        // groupKey whose FlagSet has 207 gives 2132148321 there, and any other gives 0.
        setItems(2132148263, flagStyle(groupKey), 2132148258);
    }
    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof ChartTypeOptionF;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131891905;
    }


    @Override
    public int getSpacing() {
        return 2131891513;
    }


    @Override
    public List getImageNames(String selectedImage) {
        return WidgetImage.listImagePaths(selectedImage);
    }

    @Override
    public String getDefaultCrop() {
        return "0 0 1230 740";
    }

    @Override
    public boolean isValid(String selectedImage) {
        return WidgetImage.hasImage(selectedImage);
    }

    @Override
    public int getGravity(){
        return 2131230878;
    }

    @Override
    public int getDrawable(){
        return 2131230877;
    }

    @Override
    public int lookupCount(String text, int count) {
        // Both arguments are ignored, and the count is always 2.
        return 2;
    }
    @Override
    public List getChildren() {
        // The eight ids come back in insertion order in a new list.
        ArrayList<Integer> innerWidgets = new ArrayList<Integer>();
        innerWidgets.add(30);
        innerWidgets.add(29);
        innerWidgets.add(51);
        innerWidgets.add(69);
        innerWidgets.add(81);
        innerWidgets.add(54);
        innerWidgets.add(55);
        innerWidgets.add(67);
        return innerWidgets;
    }

    @Override
    public ArrayList getAllowedIds(){
        return new ArrayList<Integer>();
    }

    public static final Parcelable.Creator<MapGauge> CREATOR = new Parcelable.Creator<MapGauge>() {
        @Override
        public MapGauge createFromParcel(Parcel source) {
            return new MapGauge(source);
        }

        @Override
        public MapGauge[] newArray(int size) {
            return new MapGauge[size];
        }
    };

    protected MapGauge(Parcel in) {
        super(in);
    }
}
