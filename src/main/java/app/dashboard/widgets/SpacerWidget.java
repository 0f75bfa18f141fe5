/*
 * Configures a flag-provider and configurable item widget. Its hint and description text comes
 * from TextHelper, its image list and validity check come from WidgetImage, and its padding comes
 * from a dimension resource. It allows no ids and returns 0 as its drawable. The matches method
 * accepts ChartTypeOptionG collections. lookupCount adds one to the imported
 * ShiftLightWidget.parseEnabledFlag result, and parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ChartTypeOptionG;
import app.display.FlagProvider;
import app.input.ConfigurableItem;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetImage;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

public class SpacerWidget extends WidgetConfig implements FlagProvider, ConfigurableItem {
    public SpacerWidget() {
        // This uses the same five-int, true constructor form as FlagLedWidget2, with four trailing
        // constants.
        super(80, 40, 40, 40, 2, true,
                2132148263,
                2132148255,
                2132148273,
                2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131891914;
    }

    @Override
    public int getPaddingSize(Context ctx) {
        // getDimensionPixelSize converts the dimension into whole pixels for this context's
        // display metrics. If the id is not found, it throws Resources.NotFoundException.
        return ctx.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public String getHint(Context ctx, int option) {
        return TextHelper.getPrimaryText(ctx, option);
    }

    @Override
    public String getDescription(Context ctx, int option) {
        return TextHelper.getSecondaryText(ctx, option);
    }

    @Override
    public int getDrawable() {
        // In Android, 0 is the null resource id, meaning no drawable resource.
        return 0;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131891913;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231184;
    }

    @Override
    public List getImageNames(String option) {
        // This uses the same option string as isValid, so both consult WidgetImage for one image
        // source.
        return WidgetImage.listImagePaths(option);
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list is new and empty on every call, so this widget allows no ids.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean isValid(String option) {
        // This returns true only when WidgetImage reports an image for the option.
        return WidgetImage.hasImage(option);
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // null gives false.
        return itemTypeObject != null && itemTypeObject instanceof ChartTypeOptionG;
    }

    @Override
    public int lookupCount(String prefValues, int elementCount) {
        // ShiftLightWidget resolves to the imported model class, not the same-package widget. The
        // count is its parsed flag plus one, and elementCount does not change the result.
        return ShiftLightWidget.parseEnabledFlag(prefValues) + 1;
    }

    //Parcelable methods
    public static final Parcelable.Creator<SpacerWidget> CREATOR = new Parcelable.Creator<SpacerWidget>() {
        public SpacerWidget createFromParcel(Parcel source) {
            return new SpacerWidget(source);
        }

        public SpacerWidget[] newArray(int size) {
            return new SpacerWidget[size];
        }
    };

    protected SpacerWidget(Parcel in) {
        super(in);
    }
}
