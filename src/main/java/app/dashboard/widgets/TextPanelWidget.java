/*
 * Configures a key-sender style widget that also implements BackgroundWidget. Hint text and label
 * pairs come from KeySenderWidget per option, and the description is a single fixed string
 * resource. Values are parsed by KeySenderWidget.parseScale. It allows only id 153, like
 * TextLabelWidget, but matches GaugeTypeOptionF instead of GaugeTypeOptionG, which is how the two
 * are told apart. Parceling is delegated to WidgetConfig.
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

public class TextPanelWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget {

    public TextPanelWidget() {
        // Six trailing constants are passed; the first four equal TextLabelWidget's.
        super(345, 1, 40, 4, false,
                2132148467,
                2132148538,
                2132148426,
                2132148405,
                2132148406,
                2132148439);
    }

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131891950;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return KeySenderWidget.parseScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231433;
    }

    @Override
    public Pair getLabelPair(Context context, int option) {
        // The Pair is built by KeySenderWidget from the option, so it changes with the option.
        return KeySenderWidget.getActionLabels(context, option);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // A new single-element list is built on every call.
        result.add(153);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // A null argument returns false.
        return itemTypeObject != null && itemTypeObject instanceof GaugeTypeOptionF;
    }

    @Override
    public String getHint(Context ctx, int option) {
        return KeySenderWidget.getActionLabel(ctx, option);
    }

    @Override
    public String getDescription(Context ctx, int option) {
        // The option does not change the result; every option shows the same localized text.
        return ctx.getString(2131887186);
    }

    //Parcelable methods
    public static final Parcelable.Creator<TextPanelWidget> CREATOR = new Parcelable.Creator<TextPanelWidget>() {
        public TextPanelWidget createFromParcel(Parcel source) {
            return new TextPanelWidget(source);
        }

        public TextPanelWidget[] newArray(int size) {
            return new TextPanelWidget[size];
        }
    };

    /**
     * This reads nothing beyond what super(in) reads.
     */
    protected TextPanelWidget(Parcel in) {
        super(in);
    }
}
