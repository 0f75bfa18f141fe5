/*
 * Immutable forecast entry holding session, time offset, weather code, track and air temperatures
 * with their changes, and rain percentage; it is sent between Android components as a Parcelable.
 * writeToParcel writes the nine fields in a fixed order, and the nested creator reads them back in
 * that order straight into the constructor. equals, hashCode and toString cover all nine fields.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class WeatherForecastInfo implements Parcelable {
    private final int sessionType;
    private final int sessionTypeRaw;
    private final int timeOffset;
    /**
     * Weather is the only byte field and travels as a single byte through writeByte and readByte.
     */
    private final byte weather;
    private final int trackTemperature;
    private final int trackTemperatureChange;
    private final int airTemperature;
    private final int airTemperatureChange;
    private final int rainPercentage;

    /**
     * Android requires this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<WeatherForecastInfo> CREATOR = new WeatherForecastInfoCreator();

    /**
     * Argument order must match the read order in createFromParcel, since that call passes parcel
     * reads by position.
     */
    public WeatherForecastInfo(int sessionType, int sessionTypeRaw, int timeOffset, byte weather, int trackTemperature, int trackTemperatureChange, int airTemperature, int airTemperatureChange, int rainPercentage) {
        this.sessionType = sessionType;
        this.sessionTypeRaw = sessionTypeRaw;
        this.timeOffset = timeOffset;
        this.weather = weather;
        this.trackTemperature = trackTemperature;
        this.trackTemperatureChange = trackTemperatureChange;
        this.airTemperature = airTemperature;
        this.airTemperatureChange = airTemperatureChange;
        this.rainPercentage = rainPercentage;
    }

    public final int getAirTemperature() {
        return this.airTemperature;
    }

    public final int getAirTemperatureChange() {
        return this.airTemperatureChange;
    }

    public final int getRainPercentage() {
        return this.rainPercentage;
    }

    public final int getSessionType() {
        return this.sessionType;
    }

    public final int getSessionTypeRaw() {
        return this.sessionTypeRaw;
    }

    public final int getTimeOffset() {
        return this.timeOffset;
    }

    public final int getTrackTemperature() {
        return this.trackTemperature;
    }

    public final int getTrackTemperatureChange() {
        return this.trackTemperatureChange;
    }

    public final byte getWeather() {
        return this.weather;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares every field by value, so two entries built from the same parcel data are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeatherForecastInfo)) return false;
        WeatherForecastInfo that = (WeatherForecastInfo) o;
        if (sessionType != that.sessionType) return false;
        if (sessionTypeRaw != that.sessionTypeRaw) return false;
        if (timeOffset != that.timeOffset) return false;
        if (weather != that.weather) return false;
        if (trackTemperature != that.trackTemperature) return false;
        if (trackTemperatureChange != that.trackTemperatureChange) return false;
        if (airTemperature != that.airTemperature) return false;
        if (airTemperatureChange != that.airTemperatureChange) return false;
        return rainPercentage == that.rainPercentage;
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; e.g. all fields 0 except
     * rainPercentage 40 give 40, while sessionType alone contributes its value times 31^8,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = sessionType;
        result = 31 * result + sessionTypeRaw;
        result = 31 * result + timeOffset;
        // The byte widens with its sign, so a weather code of -1 adds -1, not 255.
        result = 31 * result + (int) weather;
        result = 31 * result + trackTemperature;
        result = 31 * result + trackTemperatureChange;
        result = 31 * result + airTemperature;
        result = 31 * result + airTemperatureChange;
        result = 31 * result + rainPercentage;
        return result;
    }

    @Override
    public String toString() {
        return "WeatherForecastInfo(sessionType=" + sessionType + ", sessionTypeRaw=" + sessionTypeRaw + ", timeOffset=" + timeOffset + ", weather=" + weather + ", trackTemperature=" + trackTemperature + ", trackTemperatureChange=" + trackTemperatureChange + ", airTemperature=" + airTemperature + ", airTemperatureChange=" + airTemperatureChange + ", rainPercentage=" + rainPercentage + ")";
    }


    /**
     * Write order is three ints, the weather byte, then five ints; createFromParcel must read the
     * same sequence, and the flags argument is ignored.
     */
    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.sessionType);
        dest.writeInt(this.sessionTypeRaw);
        dest.writeInt(this.timeOffset);
        dest.writeByte(this.weather);
        dest.writeInt(this.trackTemperature);
        dest.writeInt(this.trackTemperatureChange);
        dest.writeInt(this.airTemperature);
        dest.writeInt(this.airTemperatureChange);
        dest.writeInt(this.rainPercentage);
    }

    public static final class WeatherForecastInfoCreator implements Creator<WeatherForecastInfo> {

        @Override
        public final WeatherForecastInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readInt or readByte lands in the
            // constructor parameter written in that position.
            return new WeatherForecastInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final WeatherForecastInfo[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new WeatherForecastInfo[size];
        }
    }
}
