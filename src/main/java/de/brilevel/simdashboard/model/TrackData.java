/*
 * One track sample holding a distance and an x/y position, bound to the CSV columns dist, pos_x
 * and pos_y by univocity's @Parsed. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package de.brilevel.simdashboard.model;

import androidx.annotation.Keep;

import com.univocity.parsers.annotations.Parsed;

import java.util.Locale;

@Keep
public class TrackData {
    @Parsed(field = "dist")
    int distance;
    @Parsed(field = "pos_x")
    float posx;
    @Parsed(field = "pos_y")
    float posy;

    /**
     * univocity creates a row object through this no-argument constructor and then sets the
     * annotated fields.
     */
    public TrackData() {

    }

    public int getDistance() {
        return distance;
    }

    public float getPosx() {
        return posx;
    }

    public float getPosy() {
        return posy;
    }

    public void setDistance(int value) {
        distance = value;
    }

    @Override
    public String toString() {
        // Locale.US keeps '.' as the decimal separator with two decimals. For example, 120,
        // 3.14159 and 2 print as 120,3.14,2.00.
        return String.format(Locale.US, "%d,%.2f,%.2f", distance, posx, posy);
    }

    public TrackData(int distance, float posx, float posy) {
        this.distance = distance;
        this.posx = posx;
        this.posy = posy;
    }

    public TrackData(TrackData src) {
        this.distance = src.getDistance();
        this.posx = src.getPosx();
        this.posy = src.getPosy();
    }
}
