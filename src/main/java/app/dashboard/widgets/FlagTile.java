/*
 * Configures a flag widget for ChartTypeOptionA collections, built from four fixed superclass
 * values. It is one of the tiles whose scale comes from BaseWidgetView.parseAspectRatio and that
 * reports itself scrollable. It also overrides row span, description and hint, with the two texts
 * read from string resources through the caller's Context.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ChartTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class FlagTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<FlagTile> CREATOR = new Parcelable.Creator() {
        public FlagTile createFromParcel(Parcel in) {
            return new FlagTile(in);
        }

        public FlagTile[] newArray(int size) {
            return new FlagTile[size];
        }
    };

    public FlagTile() {
        // The four values after the five leading arguments include 2132148492 and 2132148236,
        // which PedalTile also passes.
        super(
                0x2b, 0x4, 0x14, 0xa, false,
                2132148272,
                2132148383,
                2132148492,
                2132148236
        );
    }

    protected FlagTile(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131891937;
    }

    @Override
    public float getValue(String scaleString) {
        return BaseWidgetView.parseAspectRatio(scaleString);
    }

    @Override
    public int getGravity() {
        return 2131886799;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891790;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ChartTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // Ids 21 and 22 are added in that order; callers receive a new list each time.
        list.add(21);
        list.add(22);
        return list;
    }

    @Override
    public int getRowSpan() {
        // A fixed negative constant replaces the inherited row span, whatever the layout.
        return -65536;
    }

    @Override
    public String getDescription(Context context, int buttonCode) {
        // buttonCode is ignored, so every code gets the same text, localised by the Context's
        // resources.
        return context.getString(2131887200);
    }

    @Override
    public String getHint(Context context, int buttonCode) {
        // Like getDescription, this ignores buttonCode and resolves one fixed string through the
        // given Context.
        return context.getString(2131887186);
    }
}
