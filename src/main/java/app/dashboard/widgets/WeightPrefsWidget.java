/*
 * Configures a scrollable widget for ItemTypeOptionF items that converts values with
 * BaseWidgetView.parseAspectRatio and allows ids 4, 14 and 9. getOptions returns a fixed list of
 * thirty ids. One set of five ids, 85, 38, 76, 41 and 84, is tested in three methods. For those
 * ids, buildPreferenceKeys adds four extra keys, while getHint and getDescription return empty
 * strings. For every other id the keys stay inherited and both texts are localized. The five-id
 * test is written out separately in each method, so all three must be changed together.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;

import java.util.ArrayList;
import java.util.List;

public class WeightPrefsWidget extends WidgetConfig implements GaugeSpec {

    public WeightPrefsWidget() {
        // The third, fifth and sixth resource ids match FuelCalcWidget's in the same positions,
        // while the others differ.
        super(193, 2, 40, 10,false,
                2132148279,
                2132148496,
                2132148492,
                2132148487,
                2132148510,
                2132148249
        );
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }


    @Override
    public int getGravity() {
        return 2131891806;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int ignored) {
        return 2131892119;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of ItemTypeOptionF also match, and null gives false.
        return item!=null
                && item instanceof ItemTypeOptionF;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        // The ids are kept in the fixed order 4, 14, 9, not sorted.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(4);
        prefs.add(14);
        prefs.add(9);
        return prefs;
    }

    @Override
    public List getOptions() {
        // Thirty ids in fixed order, with 30 and 29 first. None of them is one of the five ids
        // that receive extra handling below.
        List<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(20);
        options.add(21);
        options.add(22);
        options.add(23);
        options.add(24);
        options.add(25);
        options.add(7);
        options.add(8);
        options.add(32);
        options.add(33);
        options.add(39);
        options.add(45);
        options.add(56);
        options.add(68);
        options.add(71);
        options.add(75);
        options.add(79);
        options.add(83);
        options.add(46);
        options.add(54);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(55);
        options.add(67);
        options.add(80);
        options.add(87);
        options.add(86);

        return options;
    }

    @Override
    public ArrayList buildPreferenceKeys(int itemid) {
        // Here the argument is compared against single ids rather than read as flags. Example:
        // itemid 38 gives the base keys followed by weightcar, weightpersons, cw and rwheel in
        // that order. itemid 30 gives only the base keys.
        ArrayList<String> prefs = super.buildPreferenceKeys(itemid);
        if(itemid == 85
                || itemid == 38
                || itemid == 76
                || itemid == 41
                || itemid == 84){
            prefs.add("widgetpref_weightcar");
            prefs.add("widgetpref_weightpersons");
            prefs.add("widgetpref_cw");
            prefs.add("widgetpref_rwheel");
        }
        return prefs;
    }


    @Override
    public String getHint(Context context, int id) {
        // The negated test returns an empty string, not null, for the five ids. Any other id, for
        // example 30, gets the localized hint.
        return !(id == 85 || id == 38 || id == 76 || id == 41 || id == 84)
                ? context.getString(2131887203)
                : "";
    }

	@Override
	public String getDescription(Context context, int id) {
		// Same five-id test as getHint: those ids get an empty string, and all others get the
		// description resource the other configurable widgets also return.
		return !(id == 85 || id == 38 || id == 76 || id == 41 || id == 84)
                ? context.getString(2131887186)
                : "";
	}


	/*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<WeightPrefsWidget> CREATOR = new Parcelable.Creator<WeightPrefsWidget>()
    {
        // Rebuilding goes through the protected constructor, which only calls
        // WidgetConfig(Parcel).
        public WeightPrefsWidget createFromParcel(Parcel in) {return new WeightPrefsWidget(in);}
        public WeightPrefsWidget[] newArray(int size) {
            return new WeightPrefsWidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected WeightPrefsWidget(Parcel in) {
        super(in);
    }

}
