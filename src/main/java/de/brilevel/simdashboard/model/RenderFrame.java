/*
 * Immutable bundle of what is needed to draw one frame of the track view: visibility, a timestamp,
 * one Path per layer, the scale, and the viewport the paths were laid out in. Everything is set in
 * the constructor and exposed through getters only.
 */
package de.brilevel.simdashboard.model;

import android.graphics.Path;

public class RenderFrame {
    private boolean visible;
    private long timestamp;
    private Path trackPath;
    private Path sectorPath;
    private Path lapPath;
    private Path startPath;
    private Path finishPath;
    private Path gridPath;
    private float scale;
    private FitViewport viewport;

    public RenderFrame(boolean visible,
                       long time,
                       Path trackPath,
                       Path sectorPath,
                       Path lapPath,
                       Path startPath,
                       Path finishPath,
                       Path gridPath,
                       FitViewport viewport,
                       float scale) {
        this.visible = visible;
        this.timestamp = time;
        this.trackPath = trackPath;
        this.sectorPath = sectorPath;
        this.lapPath = lapPath;
        this.startPath = startPath;
        this.finishPath = finishPath;
        this.gridPath = gridPath;
        // The viewport is copied, so later changes to the caller's FitViewport do not move this
        // frame, and a null viewport throws. The Path objects are stored as given and stay shared
        // with the caller.
        this.viewport = new FitViewport(viewport);
        this.scale = scale;
    }

    public Path getLapPath() {
        return lapPath;
    }

    public Path getSectorPath() {
        return sectorPath;
    }

    public Path getGridPath() {
        return gridPath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getScale() {
        return scale;
    }

    public Path getStartPath() {
        return startPath;
    }

    public Path getFinishPath() {
        return finishPath;
    }

    public Path getTrackPath() {
        return trackPath;
    }

    public FitViewport getViewport() {
        return viewport;
    }

    public boolean isVisible() {
        return visible;
    }
}
