package app.track;

import android.content.Context;

import de.brilevel.simdashboard.model.PointSeries;

/**
 * Listener for updating tracks that are being saved
 */
public interface TrackStorageListener {
    /**
     * Receives the saved series together with its file name and official flag.
     */
    public void onTrackSaved(Context context, PointSeries track, String filename,
                             boolean isOfficialTrack);

    public void onTrackRemoved(Context context, String filename);
}
