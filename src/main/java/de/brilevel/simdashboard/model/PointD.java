/*
 * Holds a mutable 2D point in doubles, with vector arithmetic that returns new points, value
 * equality, and Parcelable support that writes x and then y.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointD implements Parcelable {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public PointD() {
    }

    /**
     * subtract, scale and add each return a new point and leave both operands unchanged.
     */
    public PointD subtract(PointD p2) {
        return new PointD(x - p2.x, y - p2.y);
    }

    public PointD scale(double factor) {
        return new PointD(x * factor, y * factor);
    }

    public PointD add(PointD p2) {
        return new PointD(x + p2.x, y + p2.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads x and then y, the order in which writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        x = in.readDouble();
        y = in.readDouble();
    }

    public static final Creator<PointD> CREATOR = new Creator<PointD>() {
        public PointD createFromParcel(Parcel in) {
            PointD point = new PointD();
            point.readFromParcel(in);
            return point;
        }

        @Override
        public PointD[] newArray(int size) {
            return new PointD[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PointD pointD = (PointD) o;

        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0.
        if (Double.compare(pointD.x, x) != 0) return false;
        return Double.compare(pointD.y, y) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(x);
        // x == +0.0 also holds for -0.0, so both zeros hash to 0. Other values fold the two halves
        // of the bit pattern together with XOR.
        result = (x == +0.0 ? 0 : (int) (temp ^ (temp >>> 32)));
        temp = Double.doubleToLongBits(y);
        result = 31 * result + (y == +0.0 ? 0 : (int) (temp ^ (temp >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        return "PointD(" +
                "" + x +
                ", " + y +
                ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x);
        dest.writeDouble(y);
    }
}
