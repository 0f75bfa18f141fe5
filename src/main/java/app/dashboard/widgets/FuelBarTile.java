/*
 * Defines a widget type that also implements BackgroundWidget. Besides the gauge answers it
 * supplies text: the label pair and the hint both come from KeySenderWidget keyed by which, while
 * the description is one fixed string resource. The constructor passes the base five resource ids
 * after its numeric settings and boolean. Values are parsed by KeySenderWidget.parseScale, and
 * instances are rebuilt from a Parcel via CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.core.util.Pair;
import app.filter.GaugeTypeOptionG;
import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.KeySenderWidget;

public class FuelBarTile extends WidgetConfig implements GaugeSpec, BackgroundWidget {

    public FuelBarTile() {
        super(242, 1, 10, 6, false, 2132148467, 2132148538,2132148426
                , 2132148405
                , 2132148407);
    }

    protected FuelBarTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891517;
    }

    @Override
    public int getGravity() {
        return 2131231463;
    }

    @Override
    public int getIconRes(int which) {
        // which is ignored; the icon never varies.
        return 2131891953;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new list on each call, holding only the Integer 153.
        ids.add(153);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only GaugeTypeOptionG instances match; null gives false.
        return (config != null && config instanceof GaugeTypeOptionG);
    }

    @Override
    public float getValue(String data) {
        return KeySenderWidget.parseScale(data);
    }

    @Override
    public Pair getLabelPair(Context context, int which) {
        // which is passed through unchanged, so the pair and the hint for one index come from the
        // same helper class.
        return KeySenderWidget.getActionLabels(context, which);
    }

    @Override
    public String getHint(Context context, int which) {
        return KeySenderWidget.getActionLabel(context, which);
    }


    @Override
    public String getDescription(Context context, int whichStringResource) {
        // whichStringResource is ignored. Every call resolves the same string through the given
        // Context, so the text follows that context's locale.
        return context.getString(2131887186);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FuelBarTile> CREATOR = new Parcelable.Creator<FuelBarTile>() {
        @Override
        public FuelBarTile createFromParcel(Parcel source) {
            return new FuelBarTile(source);
        }

        @Override
        public FuelBarTile[] newArray(int size) {
            return new FuelBarTile[size];
        }
    };
}
