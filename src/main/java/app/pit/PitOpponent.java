/*
 * Holds one driver on the pit display: a fixed identity given at construction, plus race state
 * that the caller updates through setters between draws, such as progress, position, lap, pit
 * stops, colors and visibility flags. Equality, hashing and the text form cover only the
 * constructor values, so an opponent stays equal to itself and keeps its hash while its race state
 * changes. The center point is one mutable PointF handed out by reference, and callers fill it in
 * place.
 */
package app.pit;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;
import android.graphics.RectF;

public final class PitOpponent {
    private final int driverId;
    private final String name;
    private final String originalName;
    private final boolean nameSet;
    private final boolean player;
    private final int teamColor;
    private final RectF textDimensions;

    private float progress;
    private int pitStops;
    private boolean selected;
    private boolean highlighted;
    private int position;
    private int lap;
    private int color;
    private int textColor;
    private boolean out;
    private boolean hidden;

    /**
     * Never replaced; getCenter returns this same object, so writes through it change this
     * opponent's center.
     */
    private final PointF center = new PointF();

    public PitOpponent(int driverId, String name, String originalName,
            boolean nameSet, boolean player, int teamColor, RectF textDimensions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        Intrinsics.checkNotNullParameter(textDimensions, "textDimensions");
        this.driverId = driverId;
        this.name = name;
        this.originalName = originalName;
        this.nameSet = nameSet;
        this.player = player;
        this.teamColor = teamColor;
        this.textDimensions = textDimensions;
        // Starts at -1 so isProgressValid is false until a real value in [0, 1] is set;
        // highlighted starts true, and every other state field starts at zero or false.
        this.progress = -1.0f;
        this.highlighted = true;
    }

    public final int getDriverId() {
        return driverId;
    }

    public final PointF getCenter() {
        return center;
    }

    public final String getName() {
        return name;
    }

    public final String getOriginalName() {
        return originalName;
    }

    public final boolean isNameSet() {
        return nameSet;
    }

    public final boolean isPlayer() {
        return player;
    }

    public final RectF getTextDimensions() {
        return textDimensions;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setPitStops(int pitStops) {
        this.pitStops = pitStops;
    }

    public final int getPitStops() {
        return pitStops;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final void setLap(int lap) {
        this.lap = lap;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** A car that is out of the session is not drawn. */
    public final void setOut(boolean out) {
        this.out = out;
    }

    /**
     * Reports only the out flag; hidden is a separate flag that this method ignores, so an
     * opponent can be shown and hidden at once.
     */
    public final boolean isShown() {
        return !out;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    // Progress counts as valid only within [0, 1]; -1 marks it as unset.
    public final boolean isProgressValid() {
        return progress >= 0.0f && progress <= 1.0f;
    }

    /**
     * Compares the seven constructor fields and leaves out progress, position, lap, colors and the
     * flags, so two records for the same driver with different race state are equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PitOpponent)) return false;
        PitOpponent that = (PitOpponent) other;
        if (this.driverId != that.driverId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.originalName, that.originalName)) return false;
        if (this.nameSet != that.nameSet) return false;
        if (this.player != that.player) return false;
        if (this.teamColor != that.teamColor) return false;
        // RectF compares its four edges by value, so a different RectF object with the same edges
        // still matches.
        if (!Intrinsics.areEqual(this.textDimensions, that.textDimensions)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier and lets int overflow
        // wrap. textDimensions is a mutable RectF, so its edges must not change while this object
        // is a hash key.
        return (((((driverId * 31 + name.hashCode()) * 31 + originalName.hashCode()) * 31 + Boolean.hashCode(nameSet))
                * 31 + Boolean.hashCode(player)) * 31 + teamColor) * 31 + textDimensions.hashCode();
    }

    public String toString() {
        return "PitOpponent(driverId=" + driverId
            + ", name=" + name
            + ", originalName=" + originalName
            + ", isNameSet=" + nameSet
            + ", isPlayer=" + player
            + ", teamColor=" + teamColor
            + ", textDimensions=" + textDimensions + ')';
    }
}
