/*
 * A parcelable record of a distance, speed and index, with tolerance-based equality and a helper
 * that tells whether two zone arrays differ element by element. equals compares all three fields,
 * each float within 0.001, while the comparator and arraysDiffer compare only distance and speed
 * and ignore index. Fields are written to and read from a Parcel in the same fixed order.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Track zone with distance, speed and index
 */
public class TrackZone implements Parcelable {
    public float distance;
    public float speed;
    public int index;

    public TrackZone() {
    }

    /**
     * Checks if two zone arrays differ
     *
     * @param zones1 first array
     * @param zones2 second array
     * @return true if they differ
     */
    public static boolean arraysDiffer(TrackZone[] zones1, TrackZone[] zones2) {
        // Two null arrays count as matching and a single null as differing; otherwise lengths are
        // compared first, then each pair by position through comparePoints, so zones differing
        // only in index do not make the arrays differ.
        if (zones1 == null && zones2 == null) {
            return false;
        } else if (zones1 == null || zones2 == null) {
            return true;
        } else if (zones1.length != zones2.length) {
            return true;
        } else {
            TrackPointComparator comp = new TrackPointComparator();
            for (int i = 0; i < zones1.length; i++) {
                if (comp.comparePoints(zones1[i], zones2[i]) != 0) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom also accepts instances of TrackZone subclasses.
        if (!TrackZone.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final TrackZone other = (TrackZone) obj;
        if (this.index != other.index) {
            return false;
        }
        // Floats within 0.001 count as equal, e.g. distance 10.0 against 10.0005 passes this
        // check.
        if (Math.abs(this.distance - other.distance) > 0.001f) {
            return false;
        }
        if (Math.abs(this.speed - other.speed) > 0.001f) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 53 * hash + Float.floatToIntBits(this.distance);
        hash = 53 * hash + Float.floatToIntBits(this.speed);
        hash = 53 * hash + index;
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order distance, speed, index must match the reads in the Parcel constructor below,
        // or values land in the wrong fields.
        dest.writeFloat(distance);
        dest.writeFloat(speed);
        dest.writeInt(index);
    }

    protected TrackZone(Parcel in) {
        distance = in.readFloat();
        speed = in.readFloat();
        index = in.readInt();
    }

    public static final Creator<TrackZone> CREATOR = new Creator<TrackZone>() {
        @Override
        public TrackZone createFromParcel(Parcel source) {
            return new TrackZone(source);
        }

        @Override
        public TrackZone[] newArray(int size) {
            return new TrackZone[size];
        }
    };

    public static class TrackPointComparator implements Comparator {
        public TrackPointComparator() {
        }

        /**
         * Compares two points and returns if they differ
         *
         * @param point1 first point
         * @param point2 second point
         * @return 0 if they are the same, -1 otherwise
         */
        public int comparePoints(TrackZone point1, TrackZone point2) {
            // Only 0 or -1 is ever returned, so the result marks difference rather than an
            // ordering; two nulls match, one null differs.
            if (point1 == null && point2 == null) {
                return 0;
            }
            if (point1 == null || point2 == null) {
                return -1;
            }
            if (Math.abs(point1.distance - point2.distance) > 0.001f) {
                return -1;
            }
            if (Math.abs(point1.speed - point2.speed) > 0.001f) {
                return -1;
            }
            return 0;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return comparePoints((TrackZone) o1, (TrackZone) o2);
        }
    }
}
