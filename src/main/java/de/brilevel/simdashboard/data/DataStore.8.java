package de.brilevel.simdashboard.data;

import com.google.gson.Gson;
import java.util.List;

import de.brilevel.simdashboard.data.DataAnnotations.FieldAlias;

import org.parceler.Parcel;

/**
 * Plain data holder for one telemetry snapshot. It is packed by Parceler and turned into JSON by
 * serialize(). The class has no declared constructor and relies on the implicit no-argument one.
 * Declaring any constructor with arguments removes that implicit constructor, so a no-argument one
 * would then have to be added by hand.
 */
@Parcel
public class DataStore {

    /**
     * Fields are package-private, not private, and have no getters. Parceler and Gson both see
     * exactly these fields, so adding, removing or renaming one changes the parcel layout and the
     * JSON keys together.
     */
    float mBestSector1Time;
    float mBestSector2Time;
    float mBestSector3Time;
    float mBestSector4Time;
    float mBestSector5Time;
    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    float mFastestSessionTimeSector4;
    float mFastestSessionTimeSector5;
    byte mSector1TimeType;
    byte mSector2TimeType;
    byte mSector3TimeType;
    byte mSector4TimeType;
    byte mSector5TimeType;
    int mTechLevel;
    float mThrottle01;
    byte mThrottleShape;
    float mTimeSector1;
    float mTimeSector2;
    float mTimeSector3;
    float mTimeSector4;
    float mTimeSector5;
    long mTimestamp;

    /**
     * The alias string is identical to the field name. If this field is renamed, update the string
     * as well, or the two will no longer match.
     */
    @FieldAlias(field = "mTrack")
    float mTrack;

    @FieldAlias(field = "mTrackLength")
    float mTrackLength;

    String mTrackLocation;
    float mTrackTemp;
    String mTrackVariant;
    /**
     * Null until a caller sets it. serialize() then leaves the key out of the JSON instead of
     * writing an empty array.
     */
    TrackZone[] mTrackZones;
    byte mTyreCompound;
    int mTyreCompoundInternal;
    String mTyreCompoundStr;
    float mTyreDamageFrontLeft;
    float mTyreDamageFrontRight;
    float mTyreDamageRearLeft;
    float mTyreDamageRearRight;
    float mTyreDirtLevelFrontLeft;
    float mTyreDirtLevelFrontRight;
    float mTyreDirtLevelRearLeft;
    float mTyreDirtLevelRearRight;
    float mTyrePressureFrontLeftBAR;
    float mTyrePressureFrontRightBAR;
    float mTyrePressureRearLeftBAR;
    float mTyrePressureRearRightBAR;
    int mTyreRadius;
    float mTyreTempFrontLeft;
    float mTyreTempFrontLeftInside;
    float mTyreTempFrontLeftOutside;
    float mTyreTempFrontRight;
    float mTyreTempFrontRightInside;
    float mTyreTempFrontRightOutside;
    float mTyreTempRearLeft;
    float mTyreTempRearLeftInside;
    float mTyreTempRearLeftOutside;
    float mTyreTempRearRight;
    float mTyreTempRearRightInside;
    float mTyreTempRearRightOutside;
    float mTyreTempSurfaceFrontLeft;
    float mTyreTempSurfaceFrontRight;
    float mTyreTempSurfaceRearLeft;
    float mTyreTempSurfaceRearRight;
    float mTyreWearFrontLeft;
    float mTyreWearFrontRight;
    float mTyreWearRearLeft;
    float mTyreWearRearRight;
    float mWaterPressureKpa;
    float mWaterTempCelsius;
    /**
     * The explicit zero is the same as the default byte value. It only documents that zero is the
     * starting state.
     */
    byte mWeatherConditions = 0;
    /**
     * Null until set, like the zone array. The setter stores the caller's list itself, so later
     * edits to that list show up here.
     */
    List<WeatherForecastInfo> mWeatherForecastInfos;
    int mWeightJackerLeft;
    int mWeightJackerRight;
    float mWheelRotFrontLeft;
    float mWheelRotFrontRight;
    float mWheelRotRearLeft;
    float mWheelRotRearRight;
    float mWindDirectionX;
    float mWindDirectionY;
    float mWindSpeed;

    @FieldAlias(field = "mX")
    float mX;

    @FieldAlias(field = "mY")
    float mY;

    float mYawNorth;

    @FieldAlias(field = "mZ")
    float mZ;

    float mTurboPressure;

    long millisGameRunning;
    /**
     * Zero is the default here too, so a snapshot that never had this set serializes it as 0, not
     * as a missing key.
     */
    long startOfProcessingUnixTime = 0;

    // Fluent setters
    public DataStore mTechLevel(int mTechLevel) {
        this.mTechLevel = mTechLevel;
        return this;
    }

    public DataStore mThrottle01(float mThrottle01) {
        this.mThrottle01 = mThrottle01;
        return this;
    }

    public DataStore mThrottleShape(byte mThrottleShape) {
        this.mThrottleShape = mThrottleShape;
        return this;
    }

    public DataStore mTimeSector1(float mTimeSector1) {
        this.mTimeSector1 = mTimeSector1;
        return this;
    }

    public DataStore mTimeSector2(float mTimeSector2) {
        this.mTimeSector2 = mTimeSector2;
        return this;
    }

    public DataStore mTimeSector3(float mTimeSector3) {
        this.mTimeSector3 = mTimeSector3;
        return this;
    }

    public DataStore mTimeSector4(float mTimeSector4) {
        this.mTimeSector4 = mTimeSector4;
        return this;
    }

    public DataStore mTimeSector5(float mTimeSector5) {
        this.mTimeSector5 = mTimeSector5;
        return this;
    }

    public DataStore mTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
        return this;
    }

    public DataStore mTrack(float mTrack) {
        this.mTrack = mTrack;
        return this;
    }

    public DataStore mTrackLength(float mTrackLength) {
        this.mTrackLength = mTrackLength;
        return this;
    }

    public DataStore mTrackLocation(String mTrackLocation) {
        this.mTrackLocation = mTrackLocation;
        return this;
    }

    public DataStore mTrackTemp(float mTrackTemp) {
        this.mTrackTemp = mTrackTemp;
        return this;
    }

    public DataStore mTrackVariant(String mTrackVariant) {
        this.mTrackVariant = mTrackVariant;
        return this;
    }

    /**
     * Keeps the reference it is given and does not copy it. Changes the caller later makes to the
     * array are visible in this snapshot and in what serialize() writes.
     */
    public DataStore mTrackZones(TrackZone[] mTrackZones) {
        this.mTrackZones = mTrackZones;
        return this;
    }

    public DataStore mTurboPressure(float mTurboPressure) {
        this.mTurboPressure = mTurboPressure;
        return this;
    }

    public DataStore mTyreCompound(byte mTyreCompound) {
        this.mTyreCompound = mTyreCompound;
        return this;
    }

    public DataStore mTyreCompoundInternal(int mTyreCompoundInternal) {
        this.mTyreCompoundInternal = mTyreCompoundInternal;
        return this;
    }

    public DataStore mTyreCompoundStr(String mTyreCompoundStr) {
        this.mTyreCompoundStr = mTyreCompoundStr;
        return this;
    }

    public DataStore mTyreDamageFrontLeft(float mTyreDamageFrontLeft) {
        this.mTyreDamageFrontLeft = mTyreDamageFrontLeft;
        return this;
    }

    public DataStore mTyreDamageFrontRight(float mTyreDamageFrontRight) {
        this.mTyreDamageFrontRight = mTyreDamageFrontRight;
        return this;
    }

    public DataStore mTyreDamageRearLeft(float mTyreDamageRearLeft) {
        this.mTyreDamageRearLeft = mTyreDamageRearLeft;
        return this;
    }

    public DataStore mTyreDamageRearRight(float mTyreDamageRearRight) {
        this.mTyreDamageRearRight = mTyreDamageRearRight;
        return this;
    }

    public DataStore mTyreDirtLevelFrontLeft(float mTyreDirtLevelFrontLeft) {
        this.mTyreDirtLevelFrontLeft = mTyreDirtLevelFrontLeft;
        return this;
    }

    public DataStore mTyreDirtLevelFrontRight(float mTyreDirtLevelFrontRight) {
        this.mTyreDirtLevelFrontRight = mTyreDirtLevelFrontRight;
        return this;
    }

    public DataStore mTyreDirtLevelRearLeft(float mTyreDirtLevelRearLeft) {
        this.mTyreDirtLevelRearLeft = mTyreDirtLevelRearLeft;
        return this;
    }

    public DataStore mTyreDirtLevelRearRight(float mTyreDirtLevelRearRight) {
        this.mTyreDirtLevelRearRight = mTyreDirtLevelRearRight;
        return this;
    }

    public DataStore mTyrePressureFrontLeftBAR(float mTyrePressureFrontLeftBAR) {
        this.mTyrePressureFrontLeftBAR = mTyrePressureFrontLeftBAR;
        return this;
    }

    public DataStore mTyrePressureFrontRightBAR(float mTyrePressureFrontRightBAR) {
        this.mTyrePressureFrontRightBAR = mTyrePressureFrontRightBAR;
        return this;
    }

    public DataStore mTyrePressureRearLeftBAR(float mTyrePressureRearLeftBAR) {
        this.mTyrePressureRearLeftBAR = mTyrePressureRearLeftBAR;
        return this;
    }

    public DataStore mTyrePressureRearRightBAR(float mTyrePressureRearRightBAR) {
        this.mTyrePressureRearRightBAR = mTyrePressureRearRightBAR;
        return this;
    }

    public DataStore mTyreRadius(int mTyreRadius) {
        this.mTyreRadius = mTyreRadius;
        return this;
    }

    public DataStore mTyreTempFrontLeft(float mTyreTempFrontLeft) {
        this.mTyreTempFrontLeft = mTyreTempFrontLeft;
        return this;
    }

    public DataStore mTyreTempFrontLeftInside(float mTyreTempFrontLeftInside) {
        this.mTyreTempFrontLeftInside = mTyreTempFrontLeftInside;
        return this;
    }

    public DataStore mTyreTempFrontLeftOutside(float mTyreTempFrontLeftOutside) {
        this.mTyreTempFrontLeftOutside = mTyreTempFrontLeftOutside;
        return this;
    }

    public DataStore mTyreTempFrontRight(float mTyreTempFrontRight) {
        this.mTyreTempFrontRight = mTyreTempFrontRight;
        return this;
    }

    public DataStore mTyreTempFrontRightInside(float mTyreTempFrontRightInside) {
        this.mTyreTempFrontRightInside = mTyreTempFrontRightInside;
        return this;
    }

    public DataStore mTyreTempFrontRightOutside(float mTyreTempFrontRightOutside) {
        this.mTyreTempFrontRightOutside = mTyreTempFrontRightOutside;
        return this;
    }

    public DataStore mTyreTempRearLeft(float mTyreTempRearLeft) {
        this.mTyreTempRearLeft = mTyreTempRearLeft;
        return this;
    }

    public DataStore mTyreTempRearLeftInside(float mTyreTempRearLeftInside) {
        this.mTyreTempRearLeftInside = mTyreTempRearLeftInside;
        return this;
    }

    public DataStore mTyreTempRearLeftOutside(float mTyreTempRearLeftOutside) {
        this.mTyreTempRearLeftOutside = mTyreTempRearLeftOutside;
        return this;
    }

    public DataStore mTyreTempRearRight(float mTyreTempRearRight) {
        this.mTyreTempRearRight = mTyreTempRearRight;
        return this;
    }

    public DataStore mTyreTempRearRightInside(float mTyreTempRearRightInside) {
        this.mTyreTempRearRightInside = mTyreTempRearRightInside;
        return this;
    }

    public DataStore mTyreTempRearRightOutside(float mTyreTempRearRightOutside) {
        this.mTyreTempRearRightOutside = mTyreTempRearRightOutside;
        return this;
    }

    public DataStore mTyreTempSurfaceFrontLeft(float mTyreTempSurfaceFrontLeft) {
        this.mTyreTempSurfaceFrontLeft = mTyreTempSurfaceFrontLeft;
        return this;
    }

    public DataStore mTyreTempSurfaceFrontRight(float mTyreTempSurfaceFrontRight) {
        this.mTyreTempSurfaceFrontRight = mTyreTempSurfaceFrontRight;
        return this;
    }

    public DataStore mTyreTempSurfaceRearLeft(float mTyreTempSurfaceRearLeft) {
        this.mTyreTempSurfaceRearLeft = mTyreTempSurfaceRearLeft;
        return this;
    }

    public DataStore mTyreTempSurfaceRearRight(float mTyreTempSurfaceRearRight) {
        this.mTyreTempSurfaceRearRight = mTyreTempSurfaceRearRight;
        return this;
    }

    public DataStore mTyreWearFrontLeft(float mTyreWearFrontLeft) {
        this.mTyreWearFrontLeft = mTyreWearFrontLeft;
        return this;
    }

    public DataStore mTyreWearFrontRight(float mTyreWearFrontRight) {
        this.mTyreWearFrontRight = mTyreWearFrontRight;
        return this;
    }

    public DataStore mTyreWearRearLeft(float mTyreWearRearLeft) {
        this.mTyreWearRearLeft = mTyreWearRearLeft;
        return this;
    }

    public DataStore mTyreWearRearRight(float mTyreWearRearRight) {
        this.mTyreWearRearRight = mTyreWearRearRight;
        return this;
    }

    public DataStore mWaterPressureKpa(float mWaterPressureKpa) {
        this.mWaterPressureKpa = mWaterPressureKpa;
        return this;
    }

    public DataStore mWaterTempCelsius(float mWaterTempCelsius) {
        this.mWaterTempCelsius = mWaterTempCelsius;
        return this;
    }

    public DataStore mWeatherConditions(byte mWeatherConditions) {
        this.mWeatherConditions = mWeatherConditions;
        return this;
    }

    /**
     * Stores the list reference as given. A null argument clears the field, and the key then
     * disappears from the JSON.
     */
    public DataStore mWeatherForecastInfos(List<WeatherForecastInfo> mWeatherForecastInfos) {
        this.mWeatherForecastInfos = mWeatherForecastInfos;
        return this;
    }

    public DataStore mWeightJackerLeft(int mWeightJackerLeft) {
        this.mWeightJackerLeft = mWeightJackerLeft;
        return this;
    }

    public DataStore mWeightJackerRight(int mWeightJackerRight) {
        this.mWeightJackerRight = mWeightJackerRight;
        return this;
    }

    public DataStore mWheelRotFrontLeft(float mWheelRotFrontLeft) {
        this.mWheelRotFrontLeft = mWheelRotFrontLeft;
        return this;
    }

    public DataStore mWheelRotFrontRight(float mWheelRotFrontRight) {
        this.mWheelRotFrontRight = mWheelRotFrontRight;
        return this;
    }

    public DataStore mWheelRotRearLeft(float mWheelRotRearLeft) {
        this.mWheelRotRearLeft = mWheelRotRearLeft;
        return this;
    }

    public DataStore mWheelRotRearRight(float mWheelRotRearRight) {
        this.mWheelRotRearRight = mWheelRotRearRight;
        return this;
    }

    public DataStore mWindDirectionX(float mWindDirectionX) {
        this.mWindDirectionX = mWindDirectionX;
        return this;
    }

    public DataStore mWindDirectionY(float mWindDirectionY) {
        this.mWindDirectionY = mWindDirectionY;
        return this;
    }

    public DataStore mWindSpeed(float mWindSpeed) {
        this.mWindSpeed = mWindSpeed;
        return this;
    }

    public DataStore mX(float mX) {
        this.mX = mX;
        return this;
    }

    public DataStore mY(float mY) {
        this.mY = mY;
        return this;
    }

    public DataStore mYawNorth(float mYawNorth) {
        this.mYawNorth = mYawNorth;
        return this;
    }

    public DataStore mZ(float mZ) {
        this.mZ = mZ;
        return this;
    }

    public DataStore millisGameRunning(long millisGameRunning) {
        this.millisGameRunning = millisGameRunning;
        return this;
    }

    /**
     * Writes every non-static, non-transient field, including the nested zone array and forecast
     * list. Gson's default settings apply: null fields are omitted. A NaN or infinite value in any
     * float field makes toJson throw IllegalArgumentException instead of returning a string.
     */
    public String serialize() {
        // A fresh Gson is built on every call. Nothing is cached between calls, so each call pays
        // the setup cost again.
        Gson gson = new Gson();
        // The method reads the fields while this call runs. If another thread changes fields
        // meanwhile, the JSON can mix values from before and after the change.
        return gson.toJson(this);
    }

    // The sector setters below take a 1-based sector index; other indices are ignored.
    public void setBestSectorTime(int sector, float time) {
        switch (sector) {
            case 1:
                mBestSector1Time(time);
                break;
            case 2:
                mBestSector2Time(time);
                break;
            case 3:
                mBestSector3Time(time);
                break;
            case 4:
                mBestSector4Time(time);
                break;
            case 5:
                mBestSector5Time(time);
                break;
        }
    }

    /**
     * Sector index 1 to 5 selects which of the five session-fastest fields receives the time. For
     * example, index 3 writes mFastestSessionTimeSector3. Unlike the fluent setters, this returns
     * nothing, so it cannot be chained.
     */
    public void setFastestSessionSectorTime(int sector, float time) {
        switch (sector) {
            case 1:
                mFastestSessionTimeSector1(time);
                break;
            case 2:
                mFastestSessionTimeSector2(time);
                break;
            case 3:
                mFastestSessionTimeSector3(time);
                break;
            case 4:
                mFastestSessionTimeSector4(time);
                break;
            case 5:
                mFastestSessionTimeSector5(time);
                break;
        }
    }

    /**
     * Writes the current-lap sector time that mTimeSector1 through mTimeSector5 hold. It uses the
     * same fluent setters a caller could invoke directly, and it also returns nothing.
     */
    public void setSectorTime(int sector, float time) {
        switch (sector) {
            case 1:
                mTimeSector1(time);
                break;
            case 2:
                mTimeSector2(time);
                break;
            case 3:
                mTimeSector3(time);
                break;
            case 4:
                mTimeSector4(time);
                break;
            case 5:
                mTimeSector5(time);
                break;
        }
    }

    /**
     * Stores the type byte as given, with no range check on its value. Only the sector index is
     * checked, and an index of 0 or 6 leaves every type field unchanged.
     */
    public void setSectorTimeType(int sector, byte type) {
        switch (sector) {
            case 1:
                mSector1TimeType(type);
                break;
            case 2:
                mSector2TimeType(type);
                break;
            case 3:
                mSector3TimeType(type);
                break;
            case 4:
                mSector4TimeType(type);
                break;
            case 5:
                mSector5TimeType(type);
                break;
        }
    }

    /**
     * This is the last setter and is still fluent, so it can end a chain started with the other
     * setters, for example mX(x).mY(y).startOfProcessingUnixTime(t).
     */
    public DataStore startOfProcessingUnixTime(long startOfProcessingUnixTime) {
        this.startOfProcessingUnixTime = startOfProcessingUnixTime;
        return this;
    }
}
