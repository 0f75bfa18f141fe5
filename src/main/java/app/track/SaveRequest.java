/*
 * Bundles a point series with a folder name and a file name, so that the background save task can
 * receive one object as its single parameter.
 */
package app.track;

import de.brilevel.simdashboard.model.PointSeries;

/**
 * Holds all the save request information for use in our thread
 */
public class SaveRequest {
    private PointSeries track;
    /**
     * SaveTrackTask resolves this folder name inside the app's files directory.
     */
    private String directory;
    private String fileName;

    public SaveRequest(PointSeries track, String directory, String fileName) {
        this.track = track;
        this.directory = directory;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirectory() {
        return directory;
    }

    public PointSeries getTrack() {
        return track;
    }
}
