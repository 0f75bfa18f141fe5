/*
 * Configures a scrollable gauge matched to ItemTypeOptionF collections, with a long option list,
 * three allowed ids and six constructor values. Five widget ids (85, 38, 76, 41, 84) are treated
 * specially in three places. getHint and getDescription return empty text for them, and
 * buildPreferenceKeys appends four extra keys only for them. Every other id gets the shared hint
 * and description strings and only the inherited keys. The five-id test is written out separately
 * in each of the three methods, so adding or removing an id means editing all three.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class WeightGauge extends WidgetConfig implements GaugeSpec {

    public WeightGauge() {
        super(194, 2, 40, 10, false,
                2132148279,
                2132148496,
                2132148492,
                2132148487,
                2132148510,
                2132148249
        );
    }

    @Override
    public int getSpacing() { return 2131891545; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public List getOptions() {
        // Thirty ids are added in four blank-line-separated groups and kept in written order, not
        // sorted; for example, 29 follows 30 and 86 follows 87.
        ArrayList list = new ArrayList();

        list.add(30);
        list.add(29);
        list.add(20);
        list.add(21);
        list.add(22);
        list.add(23);
        list.add(24);
        list.add(25);
        list.add(7);
        list.add(8);
        list.add(32);
        list.add(33);

        list.add(39);
        list.add(45);
        list.add(56);
        list.add(68);
        list.add(71);
        list.add(75);
        list.add(79);
        list.add(83);

        list.add(46);
        list.add(54);
        list.add(51);
        list.add(69);
        list.add(81);

        list.add(55);
        list.add(67);
        list.add(80);
        list.add(87);
        list.add(86);
        return list;
    }


    @Override
    public String getHint(Context context, int widgetid) {
        // Worked cases: widgetid 41 returns "", while widgetid 40 returns the string for
        // 2131887203.
        return (widgetid == 85 || widgetid == 38 || widgetid == 76 || widgetid == 41 || widgetid == 84)
                ? "" : context.getString(2131887203);
    }
    @Override
    public String getDescription(Context context, int widgetid) {
        // Applies the same five-id test as getHint, so both texts are blank or both are present.
        return (widgetid == 85 || widgetid == 38 || widgetid == 76 || widgetid == 41 || widgetid == 84)
                ? "" :context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131892121; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        return BaseWidgetView.parseAspectRatio(gravity);
    }


    @Override
    public int getGravity() { return 2131891807; }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // Three allowed ids, in the order 4, 14, 9.
        list.add(4);
        list.add(14);
        list.add(9);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int widgetid) {
        // The inherited keys come first. For id 38, for example, the four keys are appended after
        // them in the order written. Any other id returns the base list unchanged.
        ArrayList retval = super.buildPreferenceKeys(widgetid);
        if (widgetid == 85 || widgetid == 38 || widgetid == 76 || widgetid == 41 || widgetid == 84) {
            retval.add("widgetpref_weightcar");
            retval.add("widgetpref_weightpersons");
            retval.add("widgetpref_cw");
            retval.add("widgetpref_rwheel");
        }
        return retval;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // ItemTypeOptionF.
        return data != null && data instanceof ItemTypeOptionF;
    }

    public static final Parcelable.Creator<WeightGauge> CREATOR = new Parcelable.Creator<WeightGauge>() {
        @Override
        public WeightGauge createFromParcel(Parcel in) {
            return new WeightGauge(in);
        }

        @Override
        public WeightGauge[] newArray(int size) {
            return new WeightGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor. The five-id rules are
     * recomputed on each call, not stored.
     */
    protected WeightGauge(Parcel p) { super(p); }

}
