/*
 * Pairs a TrackMap with a display name. The name is either passed in or derived from the map's
 * width, height and length scale through TrackFiles.buildFileName.
 */
package de.brilevel.simdashboard.model;

import app.track.TrackFiles;

public class LabeledItem {
    private String name;
    private TrackMap item;

    public LabeledItem(String title, TrackMap contents) {
        name = title;
        item = contents;
    }

    public String getName() {
        return name;
    }

    public TrackMap getItem() {
        return item;
    }

    public LabeledItem(TrackMap contents) {
        item = contents;
        // A null map gets an empty name, so this constructor never leaves the name null.
        if (item != null)
            name = TrackFiles.buildFileName(contents.getWidth(), contents.getHeight(), contents.getLengthScale());
        else
            name = "";
    }
}
