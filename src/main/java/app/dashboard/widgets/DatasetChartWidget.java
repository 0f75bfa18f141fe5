/*
 * Configures a chart widget type whose count follows the datasets stored in a widget's JSON extra.
 * lookupCount parses that string, reads the "widgetpref_datasets" field as an array string and
 * filters the parsed datasets against the profile flags before counting them. Allowed ids come
 * from the chart helper rather than a fixed list.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.MeterTypeOptionE;
import app.graph.WidgetChartHelper;
import app.input.GaugeSpec;
import app.util.FlagSet;
import app.util.FloatParser;
import de.brilevel.simdashboard.model.ChartDataset;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DatasetChartWidget extends WidgetConfig implements GaugeSpec {
    public DatasetChartWidget() {
        super(510, 3, 40, 14, 2, false, 2132148293, 2132148245);
    }

    public static final Creator<DatasetChartWidget> CREATOR = new Creator<DatasetChartWidget>() {
        @Override
        public DatasetChartWidget createFromParcel(Parcel p) { return new DatasetChartWidget(p); }

        @Override
        public DatasetChartWidget[] newArray(int size) {
            return new DatasetChartWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        return typeSet != null && (typeSet instanceof MeterTypeOptionE);
    }
    @Override
    public float getValue(String v) {
        // The second argument is the ratio 24/18, about 1.333.
        return FloatParser.parse(v, 24f / 18f);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131891961;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131230948;
    }

    protected DatasetChartWidget(Parcel in) {
        super(in);
    }

    @Override
    public ArrayList getAllowedIds() {
        // Copies the helper's ids into a new list, so the caller may modify the result without
        // touching the helper's collection.
        return new ArrayList<>(WidgetChartHelper.Companion.getAvailableIds());
    }

    // Number of datasets configured in the json extra, at least one
    @Override
    public int lookupCount(String serializedJsonExtra, int profileExtras) {
        // Both the wrapped flags and the raw profileExtras integer are handed to the filter below.
        FlagSet flags = new FlagSet(profileExtras);
        List<ChartDataset> datasets = new ArrayList<>();
        // With a null extra the list stays empty and the method returns 1.
        if (serializedJsonExtra !=null) {
            try {
                JSONObject json = new JSONObject(serializedJsonExtra);
                if (json.has("widgetpref_datasets")) {
                    String jsonArrayStr = json.getString("widgetpref_datasets");
                    datasets = ChartDataset.Companion.parse(jsonArrayStr);
                    // Filtering happens before counting, so datasets excluded by the flags do not
                    // add to the result.
                    datasets = ChartDataset.Companion.unfilteredDatasets(datasets, flags, profileExtras);
                }
            } catch (JSONException ignore) {
                //Can not read json
            }
        }
        // A missing key or unreadable JSON also leaves the list empty and yields 1; for example,
        // three datasets left after filtering give 3.
        return Math.max(1, datasets.size());
    }
}
