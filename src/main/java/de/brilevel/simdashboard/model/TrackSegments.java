/*
 * Holds a list of track items together with viewport bounds. The second constructor keeps the
 * given list but stores a new Bounds built from the given one.
 */
package de.brilevel.simdashboard.model;

import java.util.ArrayList;
import java.util.List;

public class TrackSegments {
    private List items;
    private Bounds viewport;

    public TrackSegments() {
        items = new ArrayList<>();
        viewport = new Bounds();
    }

    public List getItems() {
        return items;
    }

    public TrackSegments(List items, Bounds viewport) {
        this.items = items;
        this.viewport = new Bounds(viewport);
    }

}
