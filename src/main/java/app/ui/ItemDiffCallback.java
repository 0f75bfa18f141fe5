/*
 * DiffUtil callback that compares two lists of SourceRef entries, where each entry is either a
 * named entry or one that holds weather forecast data. Two items count as the same item when both
 * are named with equal names, or when both hold data with equal raw session type and time offset.
 * Contents count as equal when named entries have equal names, or when every compared forecast
 * field is equal. A named entry never matches a data entry.
 */
package app.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import de.brilevel.simdashboard.data.WeatherForecastInfo;
import de.brilevel.simdashboard.model.SourceRef;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {

    private final List<SourceRef> oldItems;
    private final List<SourceRef> newItems;

    public ItemDiffCallback(List<SourceRef> oldItems, List<SourceRef> newItems){
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    /**
     * Compares the forecast fields in order and returns false at the first difference: weather,
     * session type, track and air temperature, their changes, rain percentage, and finally time
     * offset. For named entries, TextUtils.equals treats two null names as equal.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SourceRef oldItem = this.oldItems.get(oldItemPosition);
        SourceRef newItem = this.newItems.get(newItemPosition);
        if (oldItem.isByName() && newItem.isByName()) {
            return TextUtils.equals(oldItem.getName(), newItem.getName());
        } else if (!oldItem.isByName() && !newItem.isByName()) {
            WeatherForecastInfo oldWf = oldItem.getData();
            WeatherForecastInfo newWf = newItem.getData();
            if (oldWf.getWeather() != newWf.getWeather()) {
                return false;
            } else if (oldWf.getSessionType() != newWf.getSessionType()) {
                return false;
            } else if (oldWf.getTrackTemperature() != newWf.getTrackTemperature()) {
                return false;
            } else if (oldWf.getAirTemperature() != newWf.getAirTemperature()) {
                return false;
            } else if (oldWf.getTrackTemperatureChange() != newWf.getTrackTemperatureChange()) {
                return false;
            } else if (oldWf.getAirTemperatureChange() != newWf.getAirTemperatureChange()) {
                return false;
            } else if (oldWf.getRainPercentage() != newWf.getRainPercentage()) {
                return false;
            } else {
                return oldWf.getTimeOffset() == newWf.getTimeOffset();
            }
        } else {
            return false;
        }

    }

    /**
     * Identity for a data entry is its raw session type plus its time offset. So a forecast whose
     * temperature changes is reported as the same item with changed contents, and RecyclerView can
     * update it in place instead of removing and inserting it.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SourceRef oldItem = this.oldItems.get(oldItemPosition);
        SourceRef newItem = this.newItems.get(newItemPosition);
        if (oldItem.isByName() == newItem.isByName()) {
            return oldItem.isByName() && newItem.isByName()
                    ? TextUtils.equals(oldItem.getName(), newItem.getName()) : oldItem.getData().getSessionTypeRaw() == newItem.getData().getSessionTypeRaw() && oldItem.getData().getTimeOffset() == newItem.getData().getTimeOffset();
        } else {
            return false;
        }
    }

    /**
     * Returns the base class result, so no partial-update payload is provided.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
