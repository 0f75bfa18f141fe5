/*
 * Callback asking for a point series to be saved as an official or temporary track.
 */
package app.track;

import android.content.Context;

import de.brilevel.simdashboard.model.PointSeries;

public interface TrackSaveListener {
    public void onSaveRequested(Context context, TrackStorageListener trackSaveListener, PointSeries trackData, String fileName,
                                boolean isOfficialTrack);
}
