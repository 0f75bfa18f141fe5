/*
 * Configures a key-sender style widget that also implements BackgroundWidget. Hints and label
 * pairs are looked up per option through KeySenderWidget, while the description is one fixed
 * string resource for every option. Values are parsed by KeySenderWidget.parseScale. The single
 * allowed id is 153, the same as TextPanelWidget's, and matches accepts only GaugeTypeOptionG.
 * Parceling is left to WidgetConfig.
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

public class TextLabelWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget {

    public TextLabelWidget() {
        // The five trailing constants share their first four values with TextPanelWidget's list.
        super(243, 1, 8, 4, false,
                2132148467,
                2132148538,
                2132148426,
                2132148405,
                2132148407);
    }

    @Override
    public int getSpacing() {
        return 2131891517;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131891949;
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
        return 2131231257;
    }

    @Override
    public Pair getLabelPair(Context context, int option) {
        // Both label strings come back together as an androidx Pair built from the option.
        return KeySenderWidget.getActionLabels(context, option);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // 153 is also the only id allowed by TextPanelWidget.
        result.add(153);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // null gives false; only GaugeTypeOptionG instances match.
        return itemTypeObject != null && itemTypeObject instanceof GaugeTypeOptionG;
    }

    @Override
    public String getHint(Context ctx, int option) {
        // The hint varies with the option, while getDescription below does not.
        return KeySenderWidget.getActionLabel(ctx, option);
    }

    @Override
    public String getDescription(Context ctx, int option) {
        // Every option receives the same localized string from one resource.
        return ctx.getString(2131887186);
    }

    //Parcelable methods
    public static final Parcelable.Creator<TextLabelWidget> CREATOR = new Parcelable.Creator<TextLabelWidget>() {
        public TextLabelWidget createFromParcel(Parcel source) {
            return new TextLabelWidget(source);
        }

        public TextLabelWidget[] newArray(int size) {
            return new TextLabelWidget[size];
        }
    };

    protected TextLabelWidget(Parcel in) {
        super(in);
    }
}
