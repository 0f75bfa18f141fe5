/*
 * Describes a widget whose middle superclass item is chosen by an integer option id.
 * getRangeValues maps that id to a constant, the constructor uses it at creation, and onChanged
 * reapplies it through setItems. The first and last items are the same in both paths. Parcel
 * restore recomputes nothing and relies on super(in).
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class RangeWidgetModel extends WidgetConfig implements GaugeSpec {
    public RangeWidgetModel(int gameDefId) {
        super(284, 1, 40, 5, false, 2132148534, getRangeValues(gameDefId), 2132148233);
    }

    /**
     * The method is static because it runs as an argument to super(...), before any instance
     * method may be called. Ids 45 and 56 share a result, as do 79 and 83. Every unlisted id,
     * negatives included, falls to the default. Example: 71 returns its own constant, while 72
     * returns the default.
     */
    private static int getRangeValues(int ratingOptionId) {
        switch (ratingOptionId) {
            case 39: return 2132148281;
            case 45:
            case 56: return 2132148283;
            case 68: return 2132148285;
            case 71: return 2132148287;
            case 75: return 2132148289;
            case 79:
            case 83: return 2132148291;
            default: return 2132148280;
        }
    }

    protected RangeWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<RangeWidgetModel> CREATOR = new Creator<RangeWidgetModel>() {
        @Override
        public RangeWidgetModel createFromParcel(Parcel in) {
            return new RangeWidgetModel(in);
        }

        @Override
        public RangeWidgetModel[] newArray(int size) {
            return new RangeWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231052;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof; the filter type is the same one SpeedWidgetModel matches.
        return filter != null && filter instanceof TableTypeOptionA;
    }

    @Override
    public void onChanged(int ratingOptionId) {
        // Passes the same three items as the constructor, so a model built with id X and one later
        // given X here end up with identical items.
        setItems(2132148534, getRangeValues(ratingOptionId), 2132148233);
    }

    @Override
    public float getValue(String value) {
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131891942;
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList result = new ArrayList();
        // New single-element list with id 15 on each call.
        result.add(15);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
