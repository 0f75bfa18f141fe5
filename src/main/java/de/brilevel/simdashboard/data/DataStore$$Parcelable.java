/*
 * Flattens a DataStore into an Android Parcel and rebuilds it, using the Parceler runtime's
 * IdentityCollection to track instances. writeToParcel and the CREATOR each start a fresh
 * collection and hand it to the static write and read methods. Those two methods walk the same
 * fixed sequence of fields, with nested DriverInfo and ExtendedDriverInfo values passing through
 * their own static write/read with the same collection. The other element types go through
 * Parcel.writeParcelable and readParcelable. Correctness rests entirely on write and read emitting
 * and consuming the same types in the same order.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Plays two roles: as a Parcelable it is what Android actually marshals, and as a ParcelWrapper it
 * hands the wrapped DataStore back out through getParcel. The static write and read methods carry
 * all the encoding logic, so other generated wrappers can call them directly with a shared
 * IdentityCollection.
 */
public class DataStore$$Parcelable implements Parcelable, ParcelWrapper<DataStore> {

    /**
     * Holds whichever DataStore this wrapper was built with, either by a caller or by the CREATOR
     * after a read. It may be null, in which case getParcel simply returns null.
     */
    private de.brilevel.simdashboard.data.DataStore dataStore$$0;

    /**
     * Stores the reference without copying. writeToParcel reads the object's fields when it runs,
     * so any change made to the DataStore after construction but before marshalling is what ends
     * up in the parcel.
     */
    public DataStore$$Parcelable(de.brilevel.simdashboard.data.DataStore dataStore$$2) {
        dataStore$$0 = dataStore$$2;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents flags are reported. The encoding below only writes
        // primitives, strings and nested Parcelables, with no file descriptors written directly
        // here.
        return 0;
    }

    /**
     * Android calls this when the wrapper is marshalled. The flags are passed unchanged to every
     * nested writeParcelable and nested static write call.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection is made for every top-level write. Whatever it tracks applies only within
        // this one parcel, and the nested DriverInfo and ExtendedDriverInfo writes below share it.
        write(dataStore$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one DataStore, or just a back-reference to it, into the parcel. The caller supplies
     * the IdentityCollection, so a parent wrapper can share one collection across several objects
     * in the same parcel. Every field here must be read back by read in exactly this position and
     * with the same width: float to readFloat, int to readInt, byte to readByte, long to readLong,
     * double to readDouble. Inserting, removing or reordering a single write shifts every later
     * value the reader sees.
     */
    public static void write(de.brilevel.simdashboard.data.DataStore dataStore$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        // The first int always goes out before any field. When getKey gives anything other than -1,
        // that int is the only thing written for this instance, and the reader's containsKey branch
        // returns early without reading fields.
        int identity$$1 = identity$$0.getKey(dataStore$$1);
        if (identity$$1 != -1) {
            // The id written here comes from getKey for an instance already put earlier in this
            // parcel. read finds it through containsKey and hands back that same object, so shared
            // references inside one parcel come back shared rather than duplicated.
            parcel$$1.writeInt(identity$$1);
        } else {
            // This is the full-body path. The int from put comes first, then every field below.
            // read() reads this int as id$$0 before it allocates a new DataStore.
            parcel$$1.writeInt(identity$$0.put(dataStore$$1));
            // From here to the end of the branch each line is one field in a fixed sequence. This
            // sequence is not sorted by name or grouped by type, and read mirrors it line for
            // line. Adding a field to DataStore means adding a matching write here and a matching
            // read at the same relative position in read.
            parcel$$1.writeFloat(dataStore$$1.mTyreWearFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mSessionRunningTime);
            parcel$$1.writeInt(dataStore$$1.mCurrentFlag);
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLapMGUHMax);
            parcel$$1.writeInt(dataStore$$1.mPitStopWindowIdealLap);
            // Byte fields are written with writeByte and come back through readByte, so the stored
            // value keeps its byte range of -128 to 127 through the round trip.
            parcel$$1.writeByte(dataStore$$1.mNumberOfSectors);
            parcel$$1.writeFloat(dataStore$$1.mTrack);
            parcel$$1.writeFloat(dataStore$$1.mErsStoreEnergyMax);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearRight);
            parcel$$1.writeFloat(dataStore$$1.mEventTime);
            // writeString accepts null, and readString on the other side gives null back. An
            // absent name therefore needs no separate marker, unlike the arrays and lists further
            // down.
            parcel$$1.writeString(dataStore$$1.mDriverNameBehind);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempSurfaceRearLeft);
            parcel$$1.writeInt(dataStore$$1.mTyreRadius);
            parcel$$1.writeFloat(dataStore$$1.mBestSector1Time);
            parcel$$1.writeFloat(dataStore$$1.mPenaltyBehind);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearLeft);
            parcel$$1.writeFloat(dataStore$$1.mOilTempCelsius);
            // Arrays use a length prefix with -1 for null. For example, an int array {4, 7, 9} is
            // written as the ints 3, 4, 7, 9, while a null array is the single int -1. An empty
            // array writes just 0, and read then rebuilds it as a zero-length array, not as null,
            // so null and empty stay distinct.
            if (dataStore$$1.mLapStatisticBestSectorLapNumbers == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mLapStatisticBestSectorLapNumbers.length);
                for (int int$0 : dataStore$$1.mLapStatisticBestSectorLapNumbers) {
                    parcel$$1.writeInt(int$0);
                }
            }
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLapMGUK);
            parcel$$1.writeByte(dataStore$$1.mTC2);
            parcel$$1.writeByte(dataStore$$1.mBrakeBias);
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLapMGUH);
            parcel$$1.writeInt(dataStore$$1.mRejoinPosition);
            parcel$$1.writeByte(dataStore$$1.mEngineMguHDmg);
            // Booleans travel as a full int, 1 for true and 0 for false. read tests for equality
            // with 1, so only the value 1 becomes true.
            parcel$$1.writeInt(dataStore$$1.mPowerByGame ? 1 : 0);
            // Long fields take eight bytes and must be read with readLong. Swapping one for an int
            // read would misalign every field after it.
            parcel$$1.writeLong(dataStore$$1.mEventInfosLastUpdate);
            parcel$$1.writeFloat(dataStore$$1.mFuelPerHour);
            parcel$$1.writeFloat(dataStore$$1.mTimeSector5);
            parcel$$1.writeByte(dataStore$$1.mEngineIceDmg);
            parcel$$1.writeFloat(dataStore$$1.mTimeSector4);
            parcel$$1.writeFloat(dataStore$$1.mTimeSector3);
            parcel$$1.writeByte(dataStore$$1.mCarDataDataStore3);
            parcel$$1.writeFloat(dataStore$$1.mTimeSector2);
            parcel$$1.writeByte(dataStore$$1.mCarDataDataStore4);
            parcel$$1.writeByte(dataStore$$1.mNumberOfSessionResets);
            parcel$$1.writeFloat(dataStore$$1.mTimeSector1);
            parcel$$1.writeFloat(dataStore$$1.mSafetyCarDelta);
            parcel$$1.writeString(dataStore$$1.mCarName);
            parcel$$1.writeFloat(dataStore$$1.mMaxRpm);
            // Same -1-for-null and length-prefix scheme as the int array above, but each element
            // goes out with writeFloat. A two-element array {1.5, 2.0} becomes the int 2 followed
            // by those two floats.
            if (dataStore$$1.mFuelConsumptions == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mFuelConsumptions.length);
                for (float float$0 : dataStore$$1.mFuelConsumptions) {
                    parcel$$1.writeFloat(float$0);
                }
            }
            parcel$$1.writeFloat(dataStore$$1.mBestSector4Time);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontRightOutside);
            parcel$$1.writeByte(dataStore$$1.mTyreCompound);
            parcel$$1.writeByte(dataStore$$1.mSector3TimeType);
            parcel$$1.writeFloat(dataStore$$1.mFuelConsumptionThisLap);
            parcel$$1.writeFloat(dataStore$$1.mFuelAvgPerMin);
            parcel$$1.writeByte(dataStore$$1.mWeatherConditions);
            parcel$$1.writeFloat(dataStore$$1.mYawNorth);
            parcel$$1.writeFloat(dataStore$$1.mBestLapTime);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontLeftInside);
            parcel$$1.writeFloat(dataStore$$1.mDistanceToDrsZone);
            // Encoded as 1 or 0 like the other booleans. read maps any value other than 1 to
            // false.
            parcel$$1.writeInt(dataStore$$1.mLapStatisticUpdatedThisTime ? 1 : 0);
            parcel$$1.writeFloat(dataStore$$1.mBrakeTempFrontRight);
            parcel$$1.writeString(dataStore$$1.mServerIp);
            parcel$$1.writeInt(dataStore$$1.mOriginalGameId);
            parcel$$1.writeFloat(dataStore$$1.mTyreDirtLevelFrontLeft);
            parcel$$1.writeFloat(dataStore$$1.mWheelRotFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mSteering);
            parcel$$1.writeFloat(dataStore$$1.mRpm);
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLap);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontLeft);
            parcel$$1.writeInt(dataStore$$1.counterSinceGameStartOnThisScreen);
            parcel$$1.writeFloat(dataStore$$1.mTyreDirtLevelRearLeft);
            parcel$$1.writeFloat(dataStore$$1.mPenaltySelf);
            parcel$$1.writeInt(dataStore$$1.mMsgId);
            parcel$$1.writeFloat(dataStore$$1.mTyreDamageRearRight);
            parcel$$1.writeFloat(dataStore$$1.mLightsDashboard);
            parcel$$1.writeInt(dataStore$$1.mPitStopWindowLatestLap);
            parcel$$1.writeLong(dataStore$$1.mLastTimingCompResetTimestamp);
            parcel$$1.writeFloat(dataStore$$1.mDeltaBehind);
            parcel$$1.writeString(dataStore$$1.mDriverNameAhead);
            parcel$$1.writeFloat(dataStore$$1.mTyrePressureRearRightBAR);
            parcel$$1.writeByte(dataStore$$1.mEngineCeDmg);
            parcel$$1.writeByte(dataStore$$1.mSidePodDamage);
            parcel$$1.writeInt(dataStore$$1.mIsUdpGame ? 1 : 0);
            parcel$$1.writeInt(dataStore$$1.mHasSpeedoSpeed ? 1 : 0);
            parcel$$1.writeByte(dataStore$$1.mEngineTcDmg);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempSurfaceFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mSpeedoSpeed);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionNormalizedFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mGForceZ);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearLeftOutside);
            parcel$$1.writeInt(dataStore$$1.mNumberOfStartLightsOn);
            parcel$$1.writeFloat(dataStore$$1.mGForceX);
            parcel$$1.writeInt(dataStore$$1.mGridPositionByGame);
            parcel$$1.writeFloat(dataStore$$1.mBrakeTempRearLeft);
            parcel$$1.writeByte(dataStore$$1.mThrottleShape);
            parcel$$1.writeByte(dataStore$$1.mFuelMix);
            parcel$$1.writeFloat(dataStore$$1.mCurrentDeltaSpeed);
            parcel$$1.writeByte(dataStore$$1.mRearWingDamage);
            parcel$$1.writeFloat(dataStore$$1.mTyreWearRearLeft);
            parcel$$1.writeString(dataStore$$1.mSenderIp);
            parcel$$1.writeFloat(dataStore$$1.mBestSector1TimeExpiry);
            parcel$$1.writeString(dataStore$$1.mTyreCompoundStr);
            // Double fields use eight bytes with writeDouble and must be paired with readDouble at
            // the same spot in read.
            parcel$$1.writeDouble(dataStore$$1.eTorque);
            parcel$$1.writeFloat(dataStore$$1.mTyreDamageFrontLeft);
            parcel$$1.writeByte(dataStore$$1.mAntiRollbarFront);
            parcel$$1.writeFloat(dataStore$$1.mTyreDamageRearLeft);
            parcel$$1.writeByte(dataStore$$1.mFrontLeftWingDamage);
            parcel$$1.writeInt(dataStore$$1.mRevLightsBitValue);
            parcel$$1.writeFloat(dataStore$$1.mSessionOptimalTimeDelta);
            parcel$$1.writeFloat(dataStore$$1.mTyreDirtLevelRearRight);
            parcel$$1.writeFloat(dataStore$$1.mBestSector2TimeExpiry);
            parcel$$1.writeFloat(dataStore$$1.mDifferential);
            parcel$$1.writeByte(dataStore$$1.mSuggestedGear);
            parcel$$1.writeInt(dataStore$$1.mWeightJackerRight);
            parcel$$1.writeFloat(dataStore$$1.mWindDirectionY);
            parcel$$1.writeFloat(dataStore$$1.mTyreDamageFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mWindDirectionX);
            parcel$$1.writeDouble(dataStore$$1.cFbed);
            parcel$$1.writeFloat(dataStore$$1.mWheelRotRearRight);
            parcel$$1.writeInt(dataStore$$1.mTechLevel);
            parcel$$1.writeByte(dataStore$$1.mAeroDamage);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionMetersRearLeft);
            parcel$$1.writeByte(dataStore$$1.mSector5TimeType);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionNormalizedRearLeft);
            parcel$$1.writeFloat(dataStore$$1.mBrakeTempFrontLeft);
            parcel$$1.writeInt(dataStore$$1.mSafetyCarStatus);
            parcel$$1.writeFloat(dataStore$$1.mWheelRotRearLeft);
            // DriverInfo elements are not written with writeParcelable. Each goes through the
            // generated DriverInfo$$Parcelable.write with this same IdentityCollection and flags,
            // so the nested objects share one id space with this DataStore. As with the primitive
            // arrays, the length prefix or -1 comes first, and read uses it to size the array
            // before reading each element.
            if (dataStore$$1.mDriverInfo == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mDriverInfo.length);
                for (de.brilevel.simdashboard.data.DriverInfo de$brilevel$simdashboard$data$DriverInfo : dataStore$$1.mDriverInfo) {
                    de.brilevel.simdashboard.data.DriverInfo$$Parcelable.write(de$brilevel$simdashboard$data$DriverInfo, parcel$$1, flags$$0, identity$$0);
                }
            }
            parcel$$1.writeFloat(dataStore$$1.mCurrentTime);
            parcel$$1.writeByte(dataStore$$1.mProtocolVersion);
            parcel$$1.writeFloat(dataStore$$1.mOilPressureKpa);
            parcel$$1.writeByte(dataStore$$1.mSectorYellowBits);
            parcel$$1.writeFloat(dataStore$$1.mBestSector5Time);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionMetersRearRight);
            parcel$$1.writeFloat(dataStore$$1.mOptimalTimeDelta);
            parcel$$1.writeInt(dataStore$$1.mDriverIdAhead);
            parcel$$1.writeInt(dataStore$$1.mNumCyclinders);
            parcel$$1.writeFloat(dataStore$$1.mLapStatisticsBestLapTimeWithoutGame);
            parcel$$1.writeFloat(dataStore$$1.mFuelLevel);
            parcel$$1.writeInt(dataStore$$1.mCurrentLap);
            parcel$$1.writeByte(dataStore$$1.mEngineDamage);
            parcel$$1.writeInt(dataStore$$1.isEmpty ? 1 : 0);
            parcel$$1.writeString(dataStore$$1.mTrackLocation);
            parcel$$1.writeInt(dataStore$$1.mMaxLaps);
            parcel$$1.writeLong(dataStore$$1.mLapStatisticLastUpdate);
            parcel$$1.writeInt(dataStore$$1.mGameProvidesBestTimeDelta ? 1 : 0);
            parcel$$1.writeFloat(dataStore$$1.mFuelConsumptionLastLap);
            parcel$$1.writeLong(dataStore$$1.millisGameRunning);
            parcel$$1.writeByte(dataStore$$1.mSessionType);
            parcel$$1.writeByte(dataStore$$1.mAbs);
            // The list is walked by index with size and get, and the length prefix is taken from
            // size before any element is written. Each element goes through writeParcelable, which
            // records the element's class so readParcelable can find its CREATOR later. These
            // elements do not join the IdentityCollection, so the same element appearing twice is
            // written twice.
            if (dataStore$$1.mWeatherForecastInfos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mWeatherForecastInfos.size());
                for (int i = 0; i < dataStore$$1.mWeatherForecastInfos.size(); ++i) {
                    int i$0 = i;
                    // The cast to Parcelable happens at runtime. An element whose class does not
                    // implement Parcelable fails here with a ClassCastException, and the parcel is
                    // left partly written.
                    parcel$$1.writeParcelable(((Parcelable) dataStore$$1.mWeatherForecastInfos.get(i$0)), flags$$0);
                }
            }
            // Same length-prefixed, index-driven writeParcelable loop as the list above, with -1
            // standing for a null list.
            if (dataStore$$1.mEventInfos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mEventInfos.size());
                for (int i$1 = 0; i$1 < dataStore$$1.mEventInfos.size(); ++i$1) {
                    int i$2 = i$1;
                    parcel$$1.writeParcelable(((Parcelable) dataStore$$1.mEventInfos.get(i$2)), flags$$0);
                }
            }
            parcel$$1.writeFloat(dataStore$$1.mLapStatisticBestLapTime);
            parcel$$1.writeInt(dataStore$$1.mSupportsIgnitionOn ? 1 : 0);
            // TrackZone is an array rather than a list, so its prefix is the array length. Each
            // element still goes through writeParcelable, not through a generated static writer.
            if (dataStore$$1.mTrackZones == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mTrackZones.length);
                for (de.brilevel.simdashboard.data.TrackZone trackZone$0 : dataStore$$1.mTrackZones) {
                    parcel$$1.writeParcelable(((Parcelable) trackZone$0), flags$$0);
                }
            }
            parcel$$1.writeByte(dataStore$$1.mSector2TimeType);
            parcel$$1.writeFloat(dataStore$$1.mWindSpeed);
            parcel$$1.writeInt(dataStore$$1.mLapStatisticBestLapNumber);
            parcel$$1.writeFloat(dataStore$$1.mKers);
            parcel$$1.writeFloat(dataStore$$1.mClutch01);
            parcel$$1.writeFloat(dataStore$$1.mTurboPressure);
            parcel$$1.writeFloat(dataStore$$1.mWheelRotFrontLeft);
            parcel$$1.writeFloat(dataStore$$1.mFuelCapacity);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionMetersFrontLeft);
            parcel$$1.writeInt(dataStore$$1.mSplitScreenAvailable ? 1 : 0);
            parcel$$1.writeFloat(dataStore$$1.mTyrePressureFrontLeftBAR);
            parcel$$1.writeFloat(dataStore$$1.mFuelPerLap);
            // ExtendedDriverInfo is a collection read back as an ArrayList. Like DriverInfo, each
            // element goes through its generated static write with the shared IdentityCollection,
            // so an instance already put earlier in this parcel is written only as its id.
            if (dataStore$$1.mExtendedDriverInfo == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mExtendedDriverInfo.size());
                // The for-each loop depends on the collection's iteration order. read rebuilds the
                // list in the order the elements appear in the parcel.
                for (de.brilevel.simdashboard.data.ExtendedDriverInfo de$brilevel$simdashboard$data$ExtendedDriverInfo : dataStore$$1.mExtendedDriverInfo) {
                    de.brilevel.simdashboard.data.ExtendedDriverInfo$$Parcelable.write(de$brilevel$simdashboard$data$ExtendedDriverInfo, parcel$$1, flags$$0, identity$$0);
                }
            }
            parcel$$1.writeFloat(dataStore$$1.mSpeed);
            parcel$$1.writeFloat(dataStore$$1.mThrottle01);
            parcel$$1.writeFloat(dataStore$$1.mFastestSessionTimeSector2);
            parcel$$1.writeByte(dataStore$$1.mGearBoxDamage);
            parcel$$1.writeInt(dataStore$$1.mCurrentPos);
            parcel$$1.writeFloat(dataStore$$1.mFastestSessionTimeSector3);
            parcel$$1.writeByte(dataStore$$1.mCarData2);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearLeftInside);
            parcel$$1.writeFloat(dataStore$$1.mFastestSessionTimeSector1);
            // A second float array with the same -1, 0 or length-prefix handling as
            // mFuelConsumptions.
            if (dataStore$$1.mLapStatisticBestSectorLapTimes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mLapStatisticBestSectorLapTimes.length);
                for (float float$1 : dataStore$$1.mLapStatisticBestSectorLapTimes) {
                    parcel$$1.writeFloat(float$1);
                }
            }
            parcel$$1.writeString(dataStore$$1.mCarClass);
            parcel$$1.writeLong(dataStore$$1.mTimestamp);
            parcel$$1.writeFloat(dataStore$$1.mFuelLapsLeft);
            parcel$$1.writeByte(dataStore$$1.mAntiRollbarRear);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontRightInside);
            parcel$$1.writeFloat(dataStore$$1.mFastestSessionTimeSector4);
            parcel$$1.writeFloat(dataStore$$1.mFastestSessionTimeSector5);
            parcel$$1.writeFloat(dataStore$$1.mBestSector3Time);
            parcel$$1.writeFloat(dataStore$$1.mLastSectorTime);
            parcel$$1.writeByte(dataStore$$1.mEngineMguKDmg);
            parcel$$1.writeInt(dataStore$$1.mWeightJackerLeft);
            parcel$$1.writeInt(dataStore$$1.mErsDeployMode);
            parcel$$1.writeByte(dataStore$$1.mCurrentSector);
            parcel$$1.writeFloat(dataStore$$1.mBestSector4TimeExpiry);
            parcel$$1.writeInt(dataStore$$1.mCarPerformanceIndex);
            parcel$$1.writeFloat(dataStore$$1.mWaterPressureKpa);
            parcel$$1.writeFloat(dataStore$$1.mAmbientTemp);
            parcel$$1.writeLong(dataStore$$1.mLightsOutEventTime);
            parcel$$1.writeFloat(dataStore$$1.mDeltaAhead);
            parcel$$1.writeInt(dataStore$$1.mRevLightsPercent);
            parcel$$1.writeFloat(dataStore$$1.mRemainingErs);
            parcel$$1.writeInt(dataStore$$1.mFlagTurnOn ? 1 : 0);
            parcel$$1.writeFloat(dataStore$$1.mPenaltyAhead);
            parcel$$1.writeByte(dataStore$$1.mEngineMode);
            parcel$$1.writeInt(dataStore$$1.mDriverIndex);
            parcel$$1.writeFloat(dataStore$$1.mHeading);
            parcel$$1.writeDouble(dataStore$$1.ePower);
            parcel$$1.writeByte(dataStore$$1.mPacketType);
            parcel$$1.writeByte(dataStore$$1.mConfigured);
            parcel$$1.writeFloat(dataStore$$1.mLapDistance);
            parcel$$1.writeFloat(dataStore$$1.mErsDeployedThisLapMax);
            parcel$$1.writeFloat(dataStore$$1.mBrakeTempRearRight);
            parcel$$1.writeByte(dataStore$$1.mFrontRightWingDamage);
            parcel$$1.writeFloat(dataStore$$1.mBestSector3TimeExpiry);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mTyrePressureFrontRightBAR);
            parcel$$1.writeByte(dataStore$$1.mDiffusorDamage);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempSurfaceRearRight);
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLapMGUKMax);
            parcel$$1.writeString(dataStore$$1.mTrackVariant);
            parcel$$1.writeFloat(dataStore$$1.mBrake01);
            parcel$$1.writeFloat(dataStore$$1.mTrackLength);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearRightInside);
            parcel$$1.writeFloat(dataStore$$1.mSessionBestTime);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionMetersFrontRight);
            parcel$$1.writeByte(dataStore$$1.mFloorDamage);
            parcel$$1.writeByte(dataStore$$1.mCarData);
            // Written through size and get by index with writeParcelable. read rebuilds it as an
            // ArrayList of LapInfo, so each element must be a Parcelable whose CREATOR produces a
            // LapInfo.
            if (dataStore$$1.mLapStatisticTimes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mLapStatisticTimes.size());
                for (int i$2 = 0; i$2 < dataStore$$1.mLapStatisticTimes.size(); ++i$2) {
                    int i$3 = i$2;
                    parcel$$1.writeParcelable(((Parcelable) dataStore$$1.mLapStatisticTimes.get(i$3)), flags$$0);
                }
            }
            parcel$$1.writeInt(dataStore$$1.mFormula);
            parcel$$1.writeFloat(dataStore$$1.mErsHarvestedThisLapMax);
            parcel$$1.writeFloat(dataStore$$1.mWaterTempCelsius);
            // This is the LapInfo array, unlike the LapInfo list just above. It is written element
            // by element with writeParcelable after its length, and read builds a LapInfo array of
            // that length.
            if (dataStore$$1.mLapInfoFromGame == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dataStore$$1.mLapInfoFromGame.length);
                for (de.brilevel.simdashboard.data.LapInfo lapInfo$0 : dataStore$$1.mLapInfoFromGame) {
                    parcel$$1.writeParcelable(((Parcelable) lapInfo$0), flags$$0);
                }
            }
            parcel$$1.writeLong(dataStore$$1.startOfProcessingUnixTime);
            parcel$$1.writeFloat(dataStore$$1.mTyreWearFrontLeft);
            parcel$$1.writeFloat(dataStore$$1.mX);
            parcel$$1.writeFloat(dataStore$$1.mY);
            parcel$$1.writeInt(dataStore$$1.mDriveTrainType);
            parcel$$1.writeFloat(dataStore$$1.mZ);
            parcel$$1.writeLong(dataStore$$1.mLastSectorTimeChangeTimestamp);
            parcel$$1.writeFloat(dataStore$$1.mSessionBestTimeDelta);
            parcel$$1.writeFloat(dataStore$$1.mErsDeployedThisLap);
            parcel$$1.writeFloat(dataStore$$1.mBestTimeDelta);
            parcel$$1.writeFloat(dataStore$$1.mTyreDirtLevelFrontRight);
            parcel$$1.writeFloat(dataStore$$1.mFuelEstimatedMinsUntilEmpty);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionNormalizedRearRight);
            parcel$$1.writeByte(dataStore$$1.mTC);
            parcel$$1.writeByte(dataStore$$1.mSector4TimeType);
            parcel$$1.writeInt(dataStore$$1.mSessionTypeRaw);
            parcel$$1.writeFloat(dataStore$$1.mTyreWearRearRight);
            parcel$$1.writeFloat(dataStore$$1.mFuelPressureKpa);
            parcel$$1.writeByte(dataStore$$1.mEngineEsDmg);
            parcel$$1.writeFloat(dataStore$$1.mBestSector2Time);
            parcel$$1.writeInt(dataStore$$1.mDriverId);
            parcel$$1.writeFloat(dataStore$$1.mSuspensionPositionNormalizedFrontLeft);
            parcel$$1.writeLong(dataStore$$1.mSectorChangeTimestamp);
            parcel$$1.writeFloat(dataStore$$1.mKersInput);
            parcel$$1.writeInt(dataStore$$1.mDriverIdBehind);
            parcel$$1.writeFloat(dataStore$$1.mSessionTimeRemaining);
            parcel$$1.writeInt(dataStore$$1.mTyreCompoundInternal);
            parcel$$1.writeFloat(dataStore$$1.mLastLapTime);
            parcel$$1.writeFloat(dataStore$$1.mNormalizedPos);
            parcel$$1.writeLong(dataStore$$1.mLastStartLightsEventTime);
            parcel$$1.writeInt(dataStore$$1.mSupportsEngineRunning ? 1 : 0);
            parcel$$1.writeByte(dataStore$$1.mGear);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempSurfaceFrontLeft);
            parcel$$1.writeInt(dataStore$$1.mGameId);
            parcel$$1.writeByte(dataStore$$1.mSector1TimeType);
            parcel$$1.writeFloat(dataStore$$1.mTyrePressureRearLeftBAR);
            parcel$$1.writeInt(dataStore$$1.mLapStatisticPreviousLapInvalidated ? 1 : 0);
            parcel$$1.writeFloat(dataStore$$1.mBestSector5TimeExpiry);
            parcel$$1.writeByte(dataStore$$1.mExhaustDamage);
            parcel$$1.writeFloat(dataStore$$1.mErsStoreEnergy);
            parcel$$1.writeFloat(dataStore$$1.mBestLapTimeExpiry);
            parcel$$1.writeInt(dataStore$$1.mLapStatisticsBestLapNumberWithoutGame);
            parcel$$1.writeFloat(dataStore$$1.mTrackTemp);
            parcel$$1.writeInt(dataStore$$1.mMaxPos);
            parcel$$1.writeFloat(dataStore$$1.mMaxTurboPressure);
            parcel$$1.writeFloat(dataStore$$1.mCurrentLapTime);
            parcel$$1.writeFloat(dataStore$$1.mTyreTempRearRightOutside);
            // This is the last value of a full-body write. read stops after consuming the matching
            // readFloat, so anything written to the parcel after this call starts right behind it.
            parcel$$1.writeFloat(dataStore$$1.mTyreTempFrontLeftOutside);
        }
    }

    /**
     * Returns the same reference the wrapper holds, either the one given to the constructor or the
     * one built by read inside createFromParcel.
     */
    @Override
    public de.brilevel.simdashboard.data.DataStore getParcel() {
        return dataStore$$0;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper from a parcel. It must stay
     * public, static and final with this exact name.
     */
    public static final Parcelable.Creator<de.brilevel.simdashboard.data.DataStore$$Parcelable> CREATOR = new Parcelable.Creator<de.brilevel.simdashboard.data.DataStore$$Parcelable>() {
        @Override
        public de.brilevel.simdashboard.data.DataStore$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel is read with its own fresh IdentityCollection, mirroring writeToParcel. Ids from one
            // parcel are never looked up in another.
            return new de.brilevel.simdashboard.data.DataStore$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        // Supports the Parcelable contract for typed arrays. Each slot starts null until Android
        // fills it with createFromParcel results.
        @Override
        public de.brilevel.simdashboard.data.DataStore$$Parcelable[] newArray(int size) {
            return new de.brilevel.simdashboard.data.DataStore$$Parcelable[size];
        }
    };

    /**
     * Consumes exactly what write produced for one DataStore, starting at the parcel's current
     * position. With a known id it returns the earlier instance without reading further. Otherwise
     * it builds a new instance and reads every field in write's order. Nested DriverInfo and
     * ExtendedDriverInfo reads receive the same IdentityCollection, so ids they read resolve
     * against the same table.
     */
    public static de.brilevel.simdashboard.data.DataStore read(Parcel parcel$$3, IdentityCollection identity$$2) {
        // This is always the leading int write put out, either a back-reference to an instance
        // already rebuilt or the id for a full body that follows.
        int id$$0 = parcel$$3.readInt();
        // A known id means this DataStore was already rebuilt earlier in the same parcel, so no
        // field data follows and nothing more is read. With the fresh collection from
        // createFromParcel, the first id in the parcel is unknown and the else branch runs.
        if (identity$$2.containsKey(id$$0)) {
            // A reserved but known id means the reader reached an instance that is still being
            // built further up the call chain, and a loop like that aborts deserialization with an
            // exception.
            if (identity$$2.isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // Returns the very same object stored earlier, so two references that pointed to
                // one DataStore on the writing side point to one object after reading.
                return ((de.brilevel.simdashboard.data.DataStore) identity$$2.get(id$$0));
            }
        } else {
            // Reserving takes an id in the collection before the object exists. The new instance
            // is then put under that id straight away, ahead of any field read.
            int id$$1 = identity$$2.reserve();
            // Built with the no-arg constructor, so that constructor must stay available. Each
            // field in the encoded sequence is then overwritten by the parcel value, and any field
            // write does not emit keeps whatever the constructor set.
            de.brilevel.simdashboard.data.DataStore dataStore$$0 = new de.brilevel.simdashboard.data.DataStore();
            // Registering the half-built object before reading fields means it is already in the
            // collection while the nested DriverInfo and ExtendedDriverInfo reads run against the
            // same IdentityCollection.
            identity$$2.put(id$$1, dataStore$$0);
            // Field reads start here and follow write's sequence exactly. The first float read is
            // the first float write emitted after the leading id.
            dataStore$$0.mTyreWearFrontRight = parcel$$3.readFloat();
            dataStore$$0.mSessionRunningTime = parcel$$3.readFloat();
            dataStore$$0.mCurrentFlag = parcel$$3.readInt();
            dataStore$$0.mErsHarvestedThisLapMGUHMax = parcel$$3.readFloat();
            dataStore$$0.mPitStopWindowIdealLap = parcel$$3.readInt();
            dataStore$$0.mNumberOfSectors = parcel$$3.readByte();
            dataStore$$0.mTrack = parcel$$3.readFloat();
            dataStore$$0.mErsStoreEnergyMax = parcel$$3.readFloat();
            dataStore$$0.mTyreTempRearRight = parcel$$3.readFloat();
            dataStore$$0.mEventTime = parcel$$3.readFloat();
            dataStore$$0.mDriverNameBehind = parcel$$3.readString();
            dataStore$$0.mTyreTempSurfaceRearLeft = parcel$$3.readFloat();
            dataStore$$0.mTyreRadius = parcel$$3.readInt();
            dataStore$$0.mBestSector1Time = parcel$$3.readFloat();
            dataStore$$0.mPenaltyBehind = parcel$$3.readFloat();
            dataStore$$0.mTyreTempRearLeft = parcel$$3.readFloat();
            dataStore$$0.mOilTempCelsius = parcel$$3.readFloat();
            // This int is the length prefix. A value of 3 allocates int[3] and reads three more
            // ints into it, while -1 yields null. 0 yields an empty array, so a null array and an
            // empty array are kept apart.
            int int$0 = parcel$$3.readInt();
            int[] int$1 = null;
            // Any negative prefix is taken as null, not only -1. No elements are read in that
            // case, so the next value in the parcel is the float that follows.
            if (int$0 < 0) {
                int$1 = null;
            } else {
                int$1 = new int[int$0];
                for (int i$0 = 0; i$0 < int$0; ++i$0) {
                    int i$1 = i$0;
                    int$1[i$1] = parcel$$3.readInt();
                }
            }
            dataStore$$0.mLapStatisticBestSectorLapNumbers = int$1;
            dataStore$$0.mErsHarvestedThisLapMGUK = parcel$$3.readFloat();
            dataStore$$0.mTC2 = parcel$$3.readByte();
            dataStore$$0.mBrakeBias = parcel$$3.readByte();
            dataStore$$0.mErsHarvestedThisLapMGUH = parcel$$3.readFloat();
            dataStore$$0.mRejoinPosition = parcel$$3.readInt();
            dataStore$$0.mEngineMguHDmg = parcel$$3.readByte();
            // A boolean is true only when the stored int is exactly 1. write emits 1 or 0, so the
            // round trip preserves it.
            dataStore$$0.mPowerByGame = parcel$$3.readInt() == 1;
            dataStore$$0.mEventInfosLastUpdate = parcel$$3.readLong();
            dataStore$$0.mFuelPerHour = parcel$$3.readFloat();
            dataStore$$0.mTimeSector5 = parcel$$3.readFloat();
            dataStore$$0.mEngineIceDmg = parcel$$3.readByte();
            dataStore$$0.mTimeSector4 = parcel$$3.readFloat();
            dataStore$$0.mTimeSector3 = parcel$$3.readFloat();
            dataStore$$0.mCarDataDataStore3 = parcel$$3.readByte();
            dataStore$$0.mTimeSector2 = parcel$$3.readFloat();
            dataStore$$0.mCarDataDataStore4 = parcel$$3.readByte();
            dataStore$$0.mNumberOfSessionResets = parcel$$3.readByte();
            dataStore$$0.mTimeSector1 = parcel$$3.readFloat();
            dataStore$$0.mSafetyCarDelta = parcel$$3.readFloat();
            dataStore$$0.mCarName = parcel$$3.readString();
            dataStore$$0.mMaxRpm = parcel$$3.readFloat();
            // Float-array counterpart of the int array above. For example, a prefix of 2 followed
            // by 1.5 and 2.0 rebuilds {1.5, 2.0}.
            int int$2 = parcel$$3.readInt();
            float[] float$0 = null;
            if (int$2 < 0) {
                float$0 = null;
            } else {
                float$0 = new float[int$2];
                for (int i$2 = 0; i$2 < int$2; ++i$2) {
                    int i$3 = i$2;
                    float$0[i$3] = parcel$$3.readFloat();
                }
            }
            dataStore$$0.mFuelConsumptions = float$0;
            dataStore$$0.mBestSector4Time = parcel$$3.readFloat();
            dataStore$$0.mTyreTempFrontRightOutside = parcel$$3.readFloat();
            dataStore$$0.mTyreCompound = parcel$$3.readByte();
            dataStore$$0.mSector3TimeType = parcel$$3.readByte();
            dataStore$$0.mFuelConsumptionThisLap = parcel$$3.readFloat();
            dataStore$$0.mFuelAvgPerMin = parcel$$3.readFloat();
            dataStore$$0.mWeatherConditions = parcel$$3.readByte();
            dataStore$$0.mYawNorth = parcel$$3.readFloat();
            dataStore$$0.mBestLapTime = parcel$$3.readFloat();
            dataStore$$0.mTyreTempFrontLeftInside = parcel$$3.readFloat();
            dataStore$$0.mDistanceToDrsZone = parcel$$3.readFloat();
            dataStore$$0.mLapStatisticUpdatedThisTime = parcel$$3.readInt() == 1;
            dataStore$$0.mBrakeTempFrontRight = parcel$$3.readFloat();
            dataStore$$0.mServerIp = parcel$$3.readString();
            dataStore$$0.mOriginalGameId = parcel$$3.readInt();
            dataStore$$0.mTyreDirtLevelFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mWheelRotFrontRight = parcel$$3.readFloat();
            dataStore$$0.mSteering = parcel$$3.readFloat();
            dataStore$$0.mRpm = parcel$$3.readFloat();
            dataStore$$0.mErsHarvestedThisLap = parcel$$3.readFloat();
            dataStore$$0.mTyreTempFrontLeft = parcel$$3.readFloat();
            dataStore$$0.counterSinceGameStartOnThisScreen = parcel$$3.readInt();
            dataStore$$0.mTyreDirtLevelRearLeft = parcel$$3.readFloat();
            dataStore$$0.mPenaltySelf = parcel$$3.readFloat();
            dataStore$$0.mMsgId = parcel$$3.readInt();
            dataStore$$0.mTyreDamageRearRight = parcel$$3.readFloat();
            dataStore$$0.mLightsDashboard = parcel$$3.readFloat();
            dataStore$$0.mPitStopWindowLatestLap = parcel$$3.readInt();
            dataStore$$0.mLastTimingCompResetTimestamp = parcel$$3.readLong();
            dataStore$$0.mDeltaBehind = parcel$$3.readFloat();
            dataStore$$0.mDriverNameAhead = parcel$$3.readString();
            dataStore$$0.mTyrePressureRearRightBAR = parcel$$3.readFloat();
            dataStore$$0.mEngineCeDmg = parcel$$3.readByte();
            dataStore$$0.mSidePodDamage = parcel$$3.readByte();
            dataStore$$0.mIsUdpGame = parcel$$3.readInt() == 1;
            dataStore$$0.mHasSpeedoSpeed = parcel$$3.readInt() == 1;
            dataStore$$0.mEngineTcDmg = parcel$$3.readByte();
            dataStore$$0.mTyreTempSurfaceFrontRight = parcel$$3.readFloat();
            dataStore$$0.mSpeedoSpeed = parcel$$3.readFloat();
            dataStore$$0.mSuspensionPositionNormalizedFrontRight = parcel$$3.readFloat();
            dataStore$$0.mGForceZ = parcel$$3.readFloat();
            dataStore$$0.mTyreTempRearLeftOutside = parcel$$3.readFloat();
            dataStore$$0.mNumberOfStartLightsOn = parcel$$3.readInt();
            dataStore$$0.mGForceX = parcel$$3.readFloat();
            dataStore$$0.mGridPositionByGame = parcel$$3.readInt();
            dataStore$$0.mBrakeTempRearLeft = parcel$$3.readFloat();
            dataStore$$0.mThrottleShape = parcel$$3.readByte();
            dataStore$$0.mFuelMix = parcel$$3.readByte();
            dataStore$$0.mCurrentDeltaSpeed = parcel$$3.readFloat();
            dataStore$$0.mRearWingDamage = parcel$$3.readByte();
            dataStore$$0.mTyreWearRearLeft = parcel$$3.readFloat();
            dataStore$$0.mSenderIp = parcel$$3.readString();
            dataStore$$0.mBestSector1TimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mTyreCompoundStr = parcel$$3.readString();
            dataStore$$0.eTorque = parcel$$3.readDouble();
            dataStore$$0.mTyreDamageFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mAntiRollbarFront = parcel$$3.readByte();
            dataStore$$0.mTyreDamageRearLeft = parcel$$3.readFloat();
            dataStore$$0.mFrontLeftWingDamage = parcel$$3.readByte();
            dataStore$$0.mRevLightsBitValue = parcel$$3.readInt();
            dataStore$$0.mSessionOptimalTimeDelta = parcel$$3.readFloat();
            dataStore$$0.mTyreDirtLevelRearRight = parcel$$3.readFloat();
            dataStore$$0.mBestSector2TimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mDifferential = parcel$$3.readFloat();
            dataStore$$0.mSuggestedGear = parcel$$3.readByte();
            dataStore$$0.mWeightJackerRight = parcel$$3.readInt();
            dataStore$$0.mWindDirectionY = parcel$$3.readFloat();
            dataStore$$0.mTyreDamageFrontRight = parcel$$3.readFloat();
            dataStore$$0.mWindDirectionX = parcel$$3.readFloat();
            dataStore$$0.cFbed = parcel$$3.readDouble();
            dataStore$$0.mWheelRotRearRight = parcel$$3.readFloat();
            dataStore$$0.mTechLevel = parcel$$3.readInt();
            dataStore$$0.mAeroDamage = parcel$$3.readByte();
            dataStore$$0.mSuspensionPositionMetersRearLeft = parcel$$3.readFloat();
            dataStore$$0.mSector5TimeType = parcel$$3.readByte();
            dataStore$$0.mSuspensionPositionNormalizedRearLeft = parcel$$3.readFloat();
            dataStore$$0.mBrakeTempFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mSafetyCarStatus = parcel$$3.readInt();
            dataStore$$0.mWheelRotRearLeft = parcel$$3.readFloat();
            // The count is read first and the array sized to it. Each element is then handed to
            // DriverInfo$$Parcelable.read with the shared collection, which consumes that
            // element's own leading id and, for a new instance, its fields.
            int int$3 = parcel$$3.readInt();
            de.brilevel.simdashboard.data.DriverInfo[] de$brilevel$simdashboard$data$DriverInfo$0 = null;
            if (int$3 < 0) {
                de$brilevel$simdashboard$data$DriverInfo$0 = null;
            } else {
                de$brilevel$simdashboard$data$DriverInfo$0 = new de.brilevel.simdashboard.data.DriverInfo[int$3];
                for (int i$4 = 0; i$4 < int$3; ++i$4) {
                    int i$5 = i$4;
                    // An element whose id was already seen in this parcel comes back as the
                    // existing DriverInfo instance. In that case the array slot shares that object
                    // instead of holding a copy.
                    de$brilevel$simdashboard$data$DriverInfo$0[i$5] = de.brilevel.simdashboard.data.DriverInfo$$Parcelable.read(parcel$$3, identity$$2);
                }
            }
            dataStore$$0.mDriverInfo = de$brilevel$simdashboard$data$DriverInfo$0;
            dataStore$$0.mCurrentTime = parcel$$3.readFloat();
            dataStore$$0.mProtocolVersion = parcel$$3.readByte();
            dataStore$$0.mOilPressureKpa = parcel$$3.readFloat();
            dataStore$$0.mSectorYellowBits = parcel$$3.readByte();
            dataStore$$0.mBestSector5Time = parcel$$3.readFloat();
            dataStore$$0.mSuspensionPositionMetersRearRight = parcel$$3.readFloat();
            dataStore$$0.mOptimalTimeDelta = parcel$$3.readFloat();
            dataStore$$0.mDriverIdAhead = parcel$$3.readInt();
            dataStore$$0.mNumCyclinders = parcel$$3.readInt();
            dataStore$$0.mLapStatisticsBestLapTimeWithoutGame = parcel$$3.readFloat();
            dataStore$$0.mFuelLevel = parcel$$3.readFloat();
            dataStore$$0.mCurrentLap = parcel$$3.readInt();
            dataStore$$0.mEngineDamage = parcel$$3.readByte();
            dataStore$$0.isEmpty = parcel$$3.readInt() == 1;
            dataStore$$0.mTrackLocation = parcel$$3.readString();
            dataStore$$0.mMaxLaps = parcel$$3.readInt();
            dataStore$$0.mLapStatisticLastUpdate = parcel$$3.readLong();
            dataStore$$0.mGameProvidesBestTimeDelta = parcel$$3.readInt() == 1;
            dataStore$$0.mFuelConsumptionLastLap = parcel$$3.readFloat();
            dataStore$$0.millisGameRunning = parcel$$3.readLong();
            dataStore$$0.mSessionType = parcel$$3.readByte();
            dataStore$$0.mAbs = parcel$$3.readByte();
            // The count both decides null versus present and serves as the initial capacity of the
            // ArrayList, so no resizing happens while it is filled.
            int int$4 = parcel$$3.readInt();
            ArrayList<de.brilevel.simdashboard.data.WeatherForecastInfo> de$brilevel$simdashboard$data$WeatherForecastInfo = null;
            if (int$4 < 0) {
                de$brilevel$simdashboard$data$WeatherForecastInfo = null;
            } else {
                de$brilevel$simdashboard$data$WeatherForecastInfo = new ArrayList<de.brilevel.simdashboard.data.WeatherForecastInfo>(int$4);
                for (int i$6 = 0; i$6 < int$4; ++i$6) {
                    // readParcelable reads the class recorded by writeParcelable and resolves it
                    // through this wrapper's class loader. The result is then cast to
                    // WeatherForecastInfo, so a different recorded class makes the cast fail at
                    // runtime.
                    de$brilevel$simdashboard$data$WeatherForecastInfo.add(((de.brilevel.simdashboard.data.WeatherForecastInfo) parcel$$3.readParcelable(de.brilevel.simdashboard.data.DataStore$$Parcelable.class.getClassLoader())));
                }
            }
            dataStore$$0.mWeatherForecastInfos = de$brilevel$simdashboard$data$WeatherForecastInfo;
            // Same scheme for the EventInfo list: negative count gives null, otherwise an
            // ArrayList filled through readParcelable and cast per element.
            int int$5 = parcel$$3.readInt();
            ArrayList<de.brilevel.simdashboard.data.EventInfo> de$brilevel$simdashboard$data$EventInfo = null;
            if (int$5 < 0) {
                de$brilevel$simdashboard$data$EventInfo = null;
            } else {
                de$brilevel$simdashboard$data$EventInfo = new ArrayList<de.brilevel.simdashboard.data.EventInfo>(int$5);
                for (int i$7 = 0; i$7 < int$5; ++i$7) {
                    de$brilevel$simdashboard$data$EventInfo.add(((de.brilevel.simdashboard.data.EventInfo) parcel$$3.readParcelable(de.brilevel.simdashboard.data.DataStore$$Parcelable.class.getClassLoader())));
                }
            }
            dataStore$$0.mEventInfos = de$brilevel$simdashboard$data$EventInfo;
            dataStore$$0.mLapStatisticBestLapTime = parcel$$3.readFloat();
            dataStore$$0.mSupportsIgnitionOn = parcel$$3.readInt() == 1;
            // Rebuilt as a TrackZone array of the stored length. Each slot is filled through
            // readParcelable and cast, mirroring the writeParcelable loop in write.
            int int$6 = parcel$$3.readInt();
            de.brilevel.simdashboard.data.TrackZone[] de$brilevel$simdashboard$data$TrackZone$0 = null;
            if (int$6 < 0) {
                de$brilevel$simdashboard$data$TrackZone$0 = null;
            } else {
                de$brilevel$simdashboard$data$TrackZone$0 = new de.brilevel.simdashboard.data.TrackZone[int$6];
                for (int i$8 = 0; i$8 < int$6; ++i$8) {
                    int i$9 = i$8;
                    de$brilevel$simdashboard$data$TrackZone$0[i$9] = ((de.brilevel.simdashboard.data.TrackZone) parcel$$3.readParcelable(de.brilevel.simdashboard.data.DataStore$$Parcelable.class.getClassLoader()));
                }
            }
            dataStore$$0.mTrackZones = de$brilevel$simdashboard$data$TrackZone$0;
            dataStore$$0.mSector2TimeType = parcel$$3.readByte();
            dataStore$$0.mWindSpeed = parcel$$3.readFloat();
            dataStore$$0.mLapStatisticBestLapNumber = parcel$$3.readInt();
            dataStore$$0.mKers = parcel$$3.readFloat();
            dataStore$$0.mClutch01 = parcel$$3.readFloat();
            dataStore$$0.mTurboPressure = parcel$$3.readFloat();
            dataStore$$0.mWheelRotFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mFuelCapacity = parcel$$3.readFloat();
            dataStore$$0.mSuspensionPositionMetersFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mSplitScreenAvailable = parcel$$3.readInt() == 1;
            dataStore$$0.mTyrePressureFrontLeftBAR = parcel$$3.readFloat();
            dataStore$$0.mFuelPerLap = parcel$$3.readFloat();
            // ExtendedDriverInfo elements are read through their generated static read with the
            // shared collection, in the order write iterated them. A repeated instance therefore
            // comes back as one shared object.
            int int$7 = parcel$$3.readInt();
            ArrayList<de.brilevel.simdashboard.data.ExtendedDriverInfo> de$brilevel$simdashboard$data$ExtendedDriverInfo$0 = null;
            if (int$7 < 0) {
                de$brilevel$simdashboard$data$ExtendedDriverInfo$0 = null;
            } else {
                de$brilevel$simdashboard$data$ExtendedDriverInfo$0 = new ArrayList<de.brilevel.simdashboard.data.ExtendedDriverInfo>(int$7);
                for (int i$10 = 0; i$10 < int$7; ++i$10) {
                    de$brilevel$simdashboard$data$ExtendedDriverInfo$0.add(de.brilevel.simdashboard.data.ExtendedDriverInfo$$Parcelable.read(parcel$$3, identity$$2));
                }
            }
            dataStore$$0.mExtendedDriverInfo = de$brilevel$simdashboard$data$ExtendedDriverInfo$0;
            dataStore$$0.mSpeed = parcel$$3.readFloat();
            dataStore$$0.mThrottle01 = parcel$$3.readFloat();
            dataStore$$0.mFastestSessionTimeSector2 = parcel$$3.readFloat();
            dataStore$$0.mGearBoxDamage = parcel$$3.readByte();
            dataStore$$0.mCurrentPos = parcel$$3.readInt();
            dataStore$$0.mFastestSessionTimeSector3 = parcel$$3.readFloat();
            dataStore$$0.mCarData2 = parcel$$3.readByte();
            dataStore$$0.mTyreTempRearLeftInside = parcel$$3.readFloat();
            dataStore$$0.mFastestSessionTimeSector1 = parcel$$3.readFloat();
            // Second float array, decoded exactly like mFuelConsumptions: negative prefix gives
            // null, otherwise that many floats.
            int int$8 = parcel$$3.readInt();
            float[] float$1 = null;
            if (int$8 < 0) {
                float$1 = null;
            } else {
                float$1 = new float[int$8];
                for (int i$11 = 0; i$11 < int$8; ++i$11) {
                    int i$12 = i$11;
                    float$1[i$12] = parcel$$3.readFloat();
                }
            }
            dataStore$$0.mLapStatisticBestSectorLapTimes = float$1;
            dataStore$$0.mCarClass = parcel$$3.readString();
            dataStore$$0.mTimestamp = parcel$$3.readLong();
            dataStore$$0.mFuelLapsLeft = parcel$$3.readFloat();
            dataStore$$0.mAntiRollbarRear = parcel$$3.readByte();
            dataStore$$0.mTyreTempFrontRightInside = parcel$$3.readFloat();
            dataStore$$0.mFastestSessionTimeSector4 = parcel$$3.readFloat();
            dataStore$$0.mFastestSessionTimeSector5 = parcel$$3.readFloat();
            dataStore$$0.mBestSector3Time = parcel$$3.readFloat();
            dataStore$$0.mLastSectorTime = parcel$$3.readFloat();
            dataStore$$0.mEngineMguKDmg = parcel$$3.readByte();
            dataStore$$0.mWeightJackerLeft = parcel$$3.readInt();
            dataStore$$0.mErsDeployMode = parcel$$3.readInt();
            dataStore$$0.mCurrentSector = parcel$$3.readByte();
            dataStore$$0.mBestSector4TimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mCarPerformanceIndex = parcel$$3.readInt();
            dataStore$$0.mWaterPressureKpa = parcel$$3.readFloat();
            dataStore$$0.mAmbientTemp = parcel$$3.readFloat();
            dataStore$$0.mLightsOutEventTime = parcel$$3.readLong();
            dataStore$$0.mDeltaAhead = parcel$$3.readFloat();
            dataStore$$0.mRevLightsPercent = parcel$$3.readInt();
            dataStore$$0.mRemainingErs = parcel$$3.readFloat();
            dataStore$$0.mFlagTurnOn = parcel$$3.readInt() == 1;
            dataStore$$0.mPenaltyAhead = parcel$$3.readFloat();
            dataStore$$0.mEngineMode = parcel$$3.readByte();
            dataStore$$0.mDriverIndex = parcel$$3.readInt();
            dataStore$$0.mHeading = parcel$$3.readFloat();
            dataStore$$0.ePower = parcel$$3.readDouble();
            dataStore$$0.mPacketType = parcel$$3.readByte();
            dataStore$$0.mConfigured = parcel$$3.readByte();
            dataStore$$0.mLapDistance = parcel$$3.readFloat();
            dataStore$$0.mErsDeployedThisLapMax = parcel$$3.readFloat();
            dataStore$$0.mBrakeTempRearRight = parcel$$3.readFloat();
            dataStore$$0.mFrontRightWingDamage = parcel$$3.readByte();
            dataStore$$0.mBestSector3TimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mTyreTempFrontRight = parcel$$3.readFloat();
            dataStore$$0.mTyrePressureFrontRightBAR = parcel$$3.readFloat();
            dataStore$$0.mDiffusorDamage = parcel$$3.readByte();
            dataStore$$0.mTyreTempSurfaceRearRight = parcel$$3.readFloat();
            dataStore$$0.mErsHarvestedThisLapMGUKMax = parcel$$3.readFloat();
            dataStore$$0.mTrackVariant = parcel$$3.readString();
            dataStore$$0.mBrake01 = parcel$$3.readFloat();
            dataStore$$0.mTrackLength = parcel$$3.readFloat();
            dataStore$$0.mTyreTempRearRightInside = parcel$$3.readFloat();
            dataStore$$0.mSessionBestTime = parcel$$3.readFloat();
            dataStore$$0.mSuspensionPositionMetersFrontRight = parcel$$3.readFloat();
            dataStore$$0.mFloorDamage = parcel$$3.readByte();
            dataStore$$0.mCarData = parcel$$3.readByte();
            // The LapInfo list is rebuilt as an ArrayList, even though write walked it by index
            // through size and get. Each element comes from readParcelable and is cast to LapInfo.
            int int$9 = parcel$$3.readInt();
            ArrayList<de.brilevel.simdashboard.data.LapInfo> de$brilevel$simdashboard$data$LapInfo$0 = null;
            if (int$9 < 0) {
                de$brilevel$simdashboard$data$LapInfo$0 = null;
            } else {
                de$brilevel$simdashboard$data$LapInfo$0 = new ArrayList<de.brilevel.simdashboard.data.LapInfo>(int$9);
                for (int i$13 = 0; i$13 < int$9; ++i$13) {
                    de$brilevel$simdashboard$data$LapInfo$0.add(((de.brilevel.simdashboard.data.LapInfo) parcel$$3.readParcelable(de.brilevel.simdashboard.data.DataStore$$Parcelable.class.getClassLoader())));
                }
            }
            dataStore$$0.mLapStatisticTimes = de$brilevel$simdashboard$data$LapInfo$0;
            dataStore$$0.mFormula = parcel$$3.readInt();
            dataStore$$0.mErsHarvestedThisLapMax = parcel$$3.readFloat();
            dataStore$$0.mWaterTempCelsius = parcel$$3.readFloat();
            // This prefix belongs to the LapInfo array that follows, not to the list just read.
            // Each slot is filled through readParcelable and cast to LapInfo.
            int int$10 = parcel$$3.readInt();
            de.brilevel.simdashboard.data.LapInfo[] de$brilevel$simdashboard$data$LapInfo$1 = null;
            if (int$10 < 0) {
                de$brilevel$simdashboard$data$LapInfo$1 = null;
            } else {
                de$brilevel$simdashboard$data$LapInfo$1 = new de.brilevel.simdashboard.data.LapInfo[int$10];
                for (int i$14 = 0; i$14 < int$10; ++i$14) {
                    int i$15 = i$14;
                    de$brilevel$simdashboard$data$LapInfo$1[i$15] = ((de.brilevel.simdashboard.data.LapInfo) parcel$$3.readParcelable(de.brilevel.simdashboard.data.DataStore$$Parcelable.class.getClassLoader()));
                }
            }
            dataStore$$0.mLapInfoFromGame = de$brilevel$simdashboard$data$LapInfo$1;
            dataStore$$0.startOfProcessingUnixTime = parcel$$3.readLong();
            dataStore$$0.mTyreWearFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mX = parcel$$3.readFloat();
            dataStore$$0.mY = parcel$$3.readFloat();
            dataStore$$0.mDriveTrainType = parcel$$3.readInt();
            dataStore$$0.mZ = parcel$$3.readFloat();
            dataStore$$0.mLastSectorTimeChangeTimestamp = parcel$$3.readLong();
            dataStore$$0.mSessionBestTimeDelta = parcel$$3.readFloat();
            dataStore$$0.mErsDeployedThisLap = parcel$$3.readFloat();
            dataStore$$0.mBestTimeDelta = parcel$$3.readFloat();
            dataStore$$0.mTyreDirtLevelFrontRight = parcel$$3.readFloat();
            dataStore$$0.mFuelEstimatedMinsUntilEmpty = parcel$$3.readFloat();
            dataStore$$0.mSuspensionPositionNormalizedRearRight = parcel$$3.readFloat();
            dataStore$$0.mTC = parcel$$3.readByte();
            dataStore$$0.mSector4TimeType = parcel$$3.readByte();
            dataStore$$0.mSessionTypeRaw = parcel$$3.readInt();
            dataStore$$0.mTyreWearRearRight = parcel$$3.readFloat();
            dataStore$$0.mFuelPressureKpa = parcel$$3.readFloat();
            dataStore$$0.mEngineEsDmg = parcel$$3.readByte();
            dataStore$$0.mBestSector2Time = parcel$$3.readFloat();
            dataStore$$0.mDriverId = parcel$$3.readInt();
            dataStore$$0.mSuspensionPositionNormalizedFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mSectorChangeTimestamp = parcel$$3.readLong();
            dataStore$$0.mKersInput = parcel$$3.readFloat();
            dataStore$$0.mDriverIdBehind = parcel$$3.readInt();
            dataStore$$0.mSessionTimeRemaining = parcel$$3.readFloat();
            dataStore$$0.mTyreCompoundInternal = parcel$$3.readInt();
            dataStore$$0.mLastLapTime = parcel$$3.readFloat();
            dataStore$$0.mNormalizedPos = parcel$$3.readFloat();
            dataStore$$0.mLastStartLightsEventTime = parcel$$3.readLong();
            dataStore$$0.mSupportsEngineRunning = parcel$$3.readInt() == 1;
            dataStore$$0.mGear = parcel$$3.readByte();
            dataStore$$0.mTyreTempSurfaceFrontLeft = parcel$$3.readFloat();
            dataStore$$0.mGameId = parcel$$3.readInt();
            dataStore$$0.mSector1TimeType = parcel$$3.readByte();
            dataStore$$0.mTyrePressureRearLeftBAR = parcel$$3.readFloat();
            dataStore$$0.mLapStatisticPreviousLapInvalidated = parcel$$3.readInt() == 1;
            dataStore$$0.mBestSector5TimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mExhaustDamage = parcel$$3.readByte();
            dataStore$$0.mErsStoreEnergy = parcel$$3.readFloat();
            dataStore$$0.mBestLapTimeExpiry = parcel$$3.readFloat();
            dataStore$$0.mLapStatisticsBestLapNumberWithoutGame = parcel$$3.readInt();
            dataStore$$0.mTrackTemp = parcel$$3.readFloat();
            dataStore$$0.mMaxPos = parcel$$3.readInt();
            dataStore$$0.mMaxTurboPressure = parcel$$3.readFloat();
            dataStore$$0.mCurrentLapTime = parcel$$3.readFloat();
            dataStore$$0.mTyreTempRearRightOutside = parcel$$3.readFloat();
            // This is the last value of the full body, matching the final write. After it the
            // parcel position sits just past this DataStore's data, where a caller's next read
            // begins.
            dataStore$$0.mTyreTempFrontLeftOutside = parcel$$3.readFloat();
            // put is called a second time, now with the id read at the start rather than the value
            // from reserve. Only after this is the fully read instance returned.
            identity$$2.put(id$$0, dataStore$$0);
            // Hands back the fully populated instance. createFromParcel wraps it in a new
            // DataStore$$Parcelable, and a parent reader stores it in its own field.
            return dataStore$$0;
        }
    }
}
