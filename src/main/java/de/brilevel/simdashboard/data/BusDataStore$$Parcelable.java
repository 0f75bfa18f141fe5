/*
 * Converts a BusDataStore to and from an Android Parcel so it can be passed through Parcelable
 * APIs. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read, which walk a long, fixed list of fields in one order with matching
 * primitive types. Each record opens with an identity int, so an instance met again through the
 * same collection is stored as that int alone. DriverInfo and ExtendedDriverInfo records reuse the
 * same collection through their own static write and read, while the other nested element types go
 * through Parcel's own Parcelable handling.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Wraps one BusDataStore so it can be handed to Parcelable APIs and unwrapped again with
 * getParcel. The serialization itself sits in the public static write and read, so a caller that
 * is already part-way through a parcel can invoke them directly with its own IdentityCollection.
 */
public class BusDataStore$$Parcelable implements Parcelable, ParcelWrapper<BusDataStore> {
    /**
     * The wrapped instance, set only by the constructor. writeToParcel serializes it, and
     * getParcel returns this same reference.
     */
    private BusDataStore busDataStore;

    /**
     * Android's Parcelable contract requires a public static field named CREATOR. The platform
     * looks it up when it rebuilds an object of this class from a parcel.
     */
    public static final Parcelable.Creator<BusDataStore$$Parcelable> CREATOR = new Creator<BusDataStore$$Parcelable>() {
        // Called when Android rebuilds this type. It consumes one BusDataStore record, nested
        // driver records included, starting at the parcel's current position, and wraps the
        // result.
        @Override
        public BusDataStore$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is made for each top-level read, so identity values only relate
            // instances inside one parcel. This matches writeToParcel, which also starts with a
            // fresh one.
            return new BusDataStore$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested length with every element null. Nothing is read from
        // the parcel here.
        @Override
        public BusDataStore$$Parcelable[] newArray(int size) {
            return new BusDataStore$$Parcelable[size];
        }
    };

    /**
     * Keeps the given reference without copying it. Changes made to that BusDataStore before
     * writeToParcel runs are therefore what gets written.
     */
    public BusDataStore$$Parcelable(BusDataStore busDataStore) {
        this.busDataStore = busDataStore;
    }

    /**
     * Returns the same instance that was passed to the constructor or built by the CREATOR, so no
     * copy is made when unwrapping.
     */
    @Override
    public BusDataStore getParcel() {
        return busDataStore;
    }

    /**
     * Zero tells Android that the written data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts a fresh IdentityCollection per call. Nested DriverInfo and ExtendedDriverInfo records written
     * below share this one collection.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags value is passed on unchanged to every nested DriverInfo$$Parcelable.write,
        // ExtendedDriverInfo$$Parcelable.write and writeParcelable call below.
        write(busDataStore, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one BusDataStore record: an identity int, then every field in exactly the order
     * read() consumes them. The layout carries no field names, tags or version number. Adding,
     * removing, reordering or retyping a field here therefore needs the same edit at the same
     * place in read(), or every later value is decoded from the wrong position. identityCollection
     * must be the one used for the rest of this parcel so that keys agree.
     */
    public static void write(BusDataStore bDS, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Only a result of -1 is treated as "not yet written through this collection". Any other
        // value is the key assigned on the first visit. Example: if one BusDataStore is reached
        // twice, the first visit writes a new key plus all fields, and the second writes just that
        // key.
        int identity = identityCollection.getKey(bDS);
        if (identity != -1) {
            // Already written to this parcel: only the reference is stored
            parcel.writeInt(identity);
            // Returning here skips every field. That matches read(), which stops after the
            // identity int when it already knows the key.
            return;
        }
        // For an instance not written before, the int from identityCollection.put(bDS) takes the
        // first slot. read() reads this int back before any field.
        parcel.writeInt(identityCollection.put(bDS));

        // Fields follow back to back with no separators. Each writeByte, writeInt, writeFloat,
        // writeLong, writeDouble or writeString here pairs with the same kind of read call at the
        // same position in read(). Using a different kind on one side misreads that value and can
        // throw off every value after it.
        parcel.writeByte(bDS.mDoorEntryRequests);
        parcel.writeByte(bDS.mDoorExitRequests);
        // mPrecipType is the third value after the identity int, following two bytes. read() takes
        // it with readInt as its third read for the same reason.
        parcel.writeInt(bDS.mPrecipType);
        // writeString accepts null, and readString returns null for it. Unset String fields such
        // as this one therefore come back as null rather than as an empty string.
        parcel.writeString(bDS.mBusDelaySecs);
        parcel.writeByte(bDS.mDoorEntriesOpen);
        parcel.writeByte(bDS.mBusData);
        parcel.writeInt(bDS.mCurrentRouteComplex);
        // Floats pass through unchanged. Nothing in this method rounds, clamps or scales them, so
        // the reading side sees the value held at write time.
        parcel.writeFloat(bDS.mRelCabinHumidity);
        parcel.writeInt(bDS.mIbisDelayState);
        parcel.writeInt(bDS.mHumansCount);
        parcel.writeInt(bDS.mTerminusIndex);
        parcel.writeFloat(bDS.mAbsCabinHumidity);
        parcel.writeInt(bDS.mDay);
        parcel.writeFloat(bDS.mEnvironmentBrightness);
        parcel.writeString(bDS.mIbis2Text);
        parcel.writeInt(bDS.mMonth);
        parcel.writeInt(bDS.mYear);
        parcel.writeString(bDS.mBusDelayMins);
        parcel.writeString(bDS.mCurrentRouteComplexStr);
        parcel.writeByte(bDS.mBusData2);
        parcel.writeString(bDS.mIbisEnteredText);
        parcel.writeInt(bDS.mCurrentRouteIndex);
        parcel.writeString(bDS.mCurrentStopName);
        parcel.writeString(bDS.mKennzeichen);
        parcel.writeString(bDS.mIbis1Text);
        parcel.writeInt(bDS.mIbisMode);
        parcel.writeInt(bDS.mCurrentRoute);
        parcel.writeFloat(bDS.mCabinTemp);
        parcel.writeString(bDS.mPrinterDisplay);
        parcel.writeFloat(bDS.mTime);
        parcel.writeInt(bDS.mBusZone);
        parcel.writeFloat(bDS.mPrecipRate);
        parcel.writeByte(bDS.mDoorExitsOpen);
        parcel.writeByte(bDS.mCurrencySign);
        parcel.writeFloat(bDS.mWearEngine);
        parcel.writeInt(bDS.mNextRestStop);
        parcel.writeFloat(bDS.mHeadingTruckMap);
        parcel.writeFloat(bDS.mAirPressureKpa);
        parcel.writeString(bDS.mCitySource);
        parcel.writeFloat(bDS.mBrakeTemp);
        parcel.writeFloat(bDS.mTrailerMass);
        parcel.writeString(bDS.mTrailerId);
        parcel.writeFloat(bDS.mWearTransmission);
        parcel.writeFloat(bDS.mFuelRange);
        parcel.writeString(bDS.mManufacturerId);
        parcel.writeInt(bDS.mTruckGear);
        parcel.writeFloat(bDS.mSpeedLimit);
        parcel.writeString(bDS.mCargo);
        parcel.writeFloat(bDS.mCruiseControlSpeed);
        parcel.writeFloat(bDS.mNavigationDistanceLeft);
        parcel.writeInt(bDS.mRetarder);
        parcel.writeByte(bDS.mCarData4);
        parcel.writeString(bDS.mTrailerName);
        parcel.writeByte(bDS.mCarData3);
        parcel.writeFloat(bDS.mWearTrailer);
        parcel.writeInt(bDS.mIncome);
        parcel.writeFloat(bDS.mDamageCargo);
        parcel.writeByte(bDS.mCarData6);
        parcel.writeString(bDS.mCompanyDestination);
        parcel.writeInt(bDS.mGameTime);
        parcel.writeFloat(bDS.mScsTimeScale);
        parcel.writeByte(bDS.mCarData5);
        parcel.writeInt(bDS.mDeadline);
        parcel.writeString(bDS.mTruck);
        parcel.writeFloat(bDS.mWearWheels);
        parcel.writeFloat(bDS.mWearChassis);
        parcel.writeString(bDS.mManufacturer);
        parcel.writeString(bDS.mCityDestination);
        parcel.writeString(bDS.mCompanySource);
        parcel.writeFloat(bDS.mBatteryVoltage);
        parcel.writeFloat(bDS.mTruckOdometer);
        parcel.writeFloat(bDS.mFuelAvgConsumption);
        parcel.writeFloat(bDS.mAdBlue);
        parcel.writeFloat(bDS.mNavigationTimeLeft);
        parcel.writeFloat(bDS.mWearCabin);
        parcel.writeFloat(bDS.mAdBlueConsumption);
        parcel.writeString(bDS.mTruckId);
        parcel.writeFloat(bDS.mTyreWearFrontRight);
        parcel.writeFloat(bDS.mSessionRunningTime);
        parcel.writeInt(bDS.mCurrentFlag);
        parcel.writeFloat(bDS.mErsHarvestedThisLapMGUHMax);
        parcel.writeInt(bDS.mPitStopWindowIdealLap);
        // Byte-typed fields such as this one go out with writeByte, and read() assigns readByte's
        // result straight back without widening or masking.
        parcel.writeByte(bDS.mNumberOfSectors);
        parcel.writeFloat(bDS.mTrack);
        parcel.writeFloat(bDS.mErsStoreEnergyMax);
        parcel.writeFloat(bDS.mTyreTempRearRight);
        parcel.writeFloat(bDS.mEventTime);
        parcel.writeString(bDS.mDriverNameBehind);
        parcel.writeFloat(bDS.mTyreTempSurfaceRearLeft);
        parcel.writeInt(bDS.mTyreRadius);
        parcel.writeFloat(bDS.mBestSector1Time);
        parcel.writeFloat(bDS.mPenaltyBehind);
        parcel.writeFloat(bDS.mTyreTempRearLeft);
        parcel.writeFloat(bDS.mOilTempCelsius);
        // Nullable arrays and lists use a length prefix: -1 marks null, and otherwise the length
        // is followed by that many elements. Example: {3, 7} writes 2, 3, 7. An empty array writes
        // only 0 and reads back as an empty array, not null.
        if (bDS.mLapStatisticBestSectorLapNumbers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mLapStatisticBestSectorLapNumbers.length);
            // Elements go out in index order, which read() relies on when it fills lapNumbers from
            // index 0 upward.
            for (int lapNumber: bDS.mLapStatisticBestSectorLapNumbers) {
                parcel.writeInt(lapNumber);
            }
        }
        parcel.writeFloat(bDS.mErsHarvestedThisLapMGUK);
        parcel.writeByte(bDS.mTC2);
        parcel.writeByte(bDS.mBrakeBias);
        parcel.writeFloat(bDS.mErsHarvestedThisLapMGUH);
        parcel.writeInt(bDS.mRejoinPosition);
        parcel.writeByte(bDS.mEngineMguHDmg);
        // Booleans travel as ints, 1 for true and 0 for false. read() compares the stored int with
        // 1, so a true value survives only if exactly 1 was written.
        parcel.writeInt(bDS.mPowerByGame ? 1 : 0);
        // Long fields use writeLong, and read() must use readLong at the matching position. The
        // same applies to the double fields written with writeDouble further down.
        parcel.writeLong(bDS.mEventInfosLastUpdate);
        parcel.writeFloat(bDS.mFuelPerHour);
        parcel.writeFloat(bDS.mTimeSector5);
        parcel.writeByte(bDS.mEngineIceDmg);
        parcel.writeFloat(bDS.mTimeSector4);
        parcel.writeFloat(bDS.mTimeSector3);
        parcel.writeByte(bDS.mCarDataDataStore3);
        parcel.writeFloat(bDS.mTimeSector2);
        parcel.writeByte(bDS.mCarDataDataStore4);
        parcel.writeByte(bDS.mNumberOfSessionResets);
        parcel.writeFloat(bDS.mTimeSector1);
        parcel.writeFloat(bDS.mSafetyCarDelta);
        parcel.writeString(bDS.mCarName);
        parcel.writeFloat(bDS.mMaxRpm);
        // Same -1-for-null prefix, here with float elements. Example: an array of three
        // consumptions takes one int for the length followed by three floats.
        if (bDS.mFuelConsumptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mFuelConsumptions.length);
            // Iterates in index order, so consumptions[i] in read() gets the value that stood at
            // index i here.
            for (float consumption: bDS.mFuelConsumptions) {
                parcel.writeFloat(consumption);
            }
        }
        parcel.writeFloat(bDS.mBestSector4Time);
        parcel.writeFloat(bDS.mTyreTempFrontRightOutside);
        parcel.writeByte(bDS.mTyreCompound);
        parcel.writeByte(bDS.mSector3TimeType);
        parcel.writeFloat(bDS.mFuelConsumptionThisLap);
        parcel.writeFloat(bDS.mFuelAvgPerMin);
        parcel.writeByte(bDS.mWeatherConditions);
        parcel.writeFloat(bDS.mYawNorth);
        parcel.writeFloat(bDS.mBestLapTime);
        parcel.writeFloat(bDS.mTyreTempFrontLeftInside);
        parcel.writeFloat(bDS.mDistanceToDrsZone);
        // Another 1/0 boolean. Keeping the encoding identical to the other flags lets read() use
        // the same "== 1" test for all of them.
        parcel.writeInt(bDS.mLapStatisticUpdatedThisTime ? 1 : 0);
        parcel.writeFloat(bDS.mBrakeTempFrontRight);
        parcel.writeString(bDS.mServerIp);
        parcel.writeInt(bDS.mOriginalGameId);
        parcel.writeFloat(bDS.mTyreDirtLevelFrontLeft);
        parcel.writeFloat(bDS.mWheelRotFrontRight);
        parcel.writeFloat(bDS.mSteering);
        parcel.writeFloat(bDS.mRpm);
        parcel.writeFloat(bDS.mErsHarvestedThisLap);
        parcel.writeFloat(bDS.mTyreTempFrontLeft);
        parcel.writeInt(bDS.counterSinceGameStartOnThisScreen);
        parcel.writeFloat(bDS.mTyreDirtLevelRearLeft);
        parcel.writeFloat(bDS.mPenaltySelf);
        parcel.writeInt(bDS.mMsgId);
        parcel.writeFloat(bDS.mTyreDamageRearRight);
        parcel.writeFloat(bDS.mLightsDashboard);
        parcel.writeInt(bDS.mPitStopWindowLatestLap);
        parcel.writeLong(bDS.mLastTimingCompResetTimestamp);
        parcel.writeFloat(bDS.mDeltaBehind);
        parcel.writeString(bDS.mDriverNameAhead);
        parcel.writeFloat(bDS.mTyrePressureRearRightBAR);
        parcel.writeByte(bDS.mEngineCeDmg);
        parcel.writeByte(bDS.mSidePodDamage);
        parcel.writeInt(bDS.mIsUdpGame ? 1 : 0);
        parcel.writeInt(bDS.mHasSpeedoSpeed ? 1 : 0);
        parcel.writeByte(bDS.mEngineTcDmg);
        parcel.writeFloat(bDS.mTyreTempSurfaceFrontRight);
        parcel.writeFloat(bDS.mSpeedoSpeed);
        parcel.writeFloat(bDS.mSuspensionPositionNormalizedFrontRight);
        parcel.writeFloat(bDS.mGForceZ);
        parcel.writeFloat(bDS.mTyreTempRearLeftOutside);
        parcel.writeInt(bDS.mNumberOfStartLightsOn);
        parcel.writeFloat(bDS.mGForceX);
        parcel.writeInt(bDS.mGridPositionByGame);
        parcel.writeFloat(bDS.mBrakeTempRearLeft);
        parcel.writeByte(bDS.mThrottleShape);
        parcel.writeByte(bDS.mFuelMix);
        parcel.writeFloat(bDS.mCurrentDeltaSpeed);
        parcel.writeByte(bDS.mRearWingDamage);
        parcel.writeFloat(bDS.mTyreWearRearLeft);
        parcel.writeString(bDS.mSenderIp);
        parcel.writeFloat(bDS.mBestSector1TimeExpiry);
        parcel.writeString(bDS.mTyreCompoundStr);
        // eTorque is a double, so it is written with writeDouble and must be read with readDouble
        // at the same position in read().
        parcel.writeDouble(bDS.eTorque);
        parcel.writeFloat(bDS.mTyreDamageFrontLeft);
        parcel.writeByte(bDS.mAntiRollbarFront);
        parcel.writeFloat(bDS.mTyreDamageRearLeft);
        parcel.writeByte(bDS.mFrontLeftWingDamage);
        parcel.writeInt(bDS.mRevLightsBitValue);
        parcel.writeFloat(bDS.mSessionOptimalTimeDelta);
        parcel.writeFloat(bDS.mTyreDirtLevelRearRight);
        parcel.writeFloat(bDS.mBestSector2TimeExpiry);
        parcel.writeFloat(bDS.mDifferential);
        parcel.writeByte(bDS.mSuggestedGear);
        parcel.writeInt(bDS.mWeightJackerRight);
        parcel.writeFloat(bDS.mWindDirectionY);
        parcel.writeFloat(bDS.mTyreDamageFrontRight);
        parcel.writeFloat(bDS.mWindDirectionX);
        parcel.writeDouble(bDS.cFbed);
        parcel.writeFloat(bDS.mWheelRotRearRight);
        parcel.writeInt(bDS.mTechLevel);
        parcel.writeByte(bDS.mAeroDamage);
        parcel.writeFloat(bDS.mSuspensionPositionMetersRearLeft);
        parcel.writeByte(bDS.mSector5TimeType);
        parcel.writeFloat(bDS.mSuspensionPositionNormalizedRearLeft);
        parcel.writeFloat(bDS.mBrakeTempFrontLeft);
        parcel.writeInt(bDS.mSafetyCarStatus);
        parcel.writeFloat(bDS.mWheelRotRearLeft);
        // The DriverInfo array length goes first, followed by one record per element from
        // DriverInfo$$Parcelable.write. read() calls DriverInfo$$Parcelable.read exactly as many
        // times as this length says, so the two methods must stay a matching pair.
        if (bDS.mDriverInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mDriverInfo.length);
            for (DriverInfo driverInfo: bDS.mDriverInfo) {
                // Passing the same identityCollection and flags keeps these nested records within
                // the parcel-wide key space used by this BusDataStore record.
                DriverInfo$$Parcelable.write(driverInfo, parcel, flags, identityCollection);
            }
        }
        parcel.writeFloat(bDS.mCurrentTime);
        parcel.writeByte(bDS.mProtocolVersion);
        parcel.writeFloat(bDS.mOilPressureKpa);
        parcel.writeByte(bDS.mSectorYellowBits);
        parcel.writeFloat(bDS.mBestSector5Time);
        parcel.writeFloat(bDS.mSuspensionPositionMetersRearRight);
        parcel.writeFloat(bDS.mOptimalTimeDelta);
        parcel.writeInt(bDS.mDriverIdAhead);
        parcel.writeInt(bDS.mNumCyclinders);
        parcel.writeFloat(bDS.mLapStatisticsBestLapTimeWithoutGame);
        parcel.writeFloat(bDS.mFuelLevel);
        parcel.writeInt(bDS.mCurrentLap);
        parcel.writeByte(bDS.mEngineDamage);
        // isEmpty is written as a 1/0 int like the other booleans.
        parcel.writeInt(bDS.isEmpty ? 1 : 0);
        parcel.writeString(bDS.mTrackLocation);
        parcel.writeInt(bDS.mMaxLaps);
        parcel.writeLong(bDS.mLapStatisticLastUpdate);
        parcel.writeInt(bDS.mGameProvidesBestTimeDelta ? 1 : 0);
        parcel.writeFloat(bDS.mFuelConsumptionLastLap);
        // millisGameRunning is a long, so it is written with writeLong. read() must take it with
        // readLong, not readInt.
        parcel.writeLong(bDS.millisGameRunning);
        parcel.writeByte(bDS.mSessionType);
        parcel.writeByte(bDS.mAbs);
        // Lists use the same length prefix as arrays, with size() as the length. Elements go out
        // in iteration order, which read() restores by appending each one in turn.
        if (bDS.mWeatherForecastInfos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mWeatherForecastInfos.size());
            for (WeatherForecastInfo weatherForecastInfo: bDS.mWeatherForecastInfos) {
                // Parcel.writeParcelable records the element's class name before its data, which
                // lets read() rebuild WeatherForecastInfo through readParcelable. The element type
                // has to implement Parcelable for this call to compile.
                parcel.writeParcelable(weatherForecastInfo, flags);
            }
        }
        // EventInfo elements bypass identityCollection. Each one is written through its own
        // Parcelable code rather than through a static write with the shared collection.
        if (bDS.mEventInfos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mEventInfos.size());
            for (EventInfo eventInfo: bDS.mEventInfos) {
                parcel.writeParcelable(eventInfo, flags);
            }
        }
        parcel.writeFloat(bDS.mLapStatisticBestLapTime);
        parcel.writeInt(bDS.mSupportsIgnitionOn ? 1 : 0);
        // TrackZone is stored as an array rather than a list, but it uses the same prefix: the
        // length or -1, then one writeParcelable per element.
        if (bDS.mTrackZones == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mTrackZones.length);
            for (TrackZone trackZone: bDS.mTrackZones) {
                parcel.writeParcelable(trackZone, flags);
            }
        }
        parcel.writeByte(bDS.mSector2TimeType);
        parcel.writeFloat(bDS.mWindSpeed);
        parcel.writeInt(bDS.mLapStatisticBestLapNumber);
        parcel.writeFloat(bDS.mKers);
        parcel.writeFloat(bDS.mClutch01);
        parcel.writeFloat(bDS.mTurboPressure);
        parcel.writeFloat(bDS.mWheelRotFrontLeft);
        parcel.writeFloat(bDS.mFuelCapacity);
        parcel.writeFloat(bDS.mSuspensionPositionMetersFrontLeft);
        parcel.writeInt(bDS.mSplitScreenAvailable ? 1 : 0);
        parcel.writeFloat(bDS.mTyrePressureFrontLeftBAR);
        parcel.writeFloat(bDS.mFuelPerLap);
        // ExtendedDriverInfo elements go through ExtendedDriverInfo$$Parcelable.write with the
        // shared collection. The count written here decides how many
        // ExtendedDriverInfo$$Parcelable.read calls read() makes.
        if (bDS.mExtendedDriverInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mExtendedDriverInfo.size());
            for (ExtendedDriverInfo extendedDriverInfo: bDS.mExtendedDriverInfo) {
                ExtendedDriverInfo$$Parcelable.write(extendedDriverInfo, parcel, flags, identityCollection);
            }
        }
        parcel.writeFloat(bDS.mSpeed);
        parcel.writeFloat(bDS.mThrottle01);
        parcel.writeFloat(bDS.mFastestSessionTimeSector2);
        parcel.writeByte(bDS.mGearBoxDamage);
        parcel.writeInt(bDS.mCurrentPos);
        parcel.writeFloat(bDS.mFastestSessionTimeSector3);
        parcel.writeByte(bDS.mCarData2);
        parcel.writeFloat(bDS.mTyreTempRearLeftInside);
        parcel.writeFloat(bDS.mFastestSessionTimeSector1);
        // This third primitive array has its own length prefix, independent of
        // mLapStatisticBestSectorLapNumbers. The two arrays may differ in length, and each reads
        // back with its own size.
        if (bDS.mLapStatisticBestSectorLapTimes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mLapStatisticBestSectorLapTimes.length);
            for (float sectorLapTime: bDS.mLapStatisticBestSectorLapTimes) {
                parcel.writeFloat(sectorLapTime);
            }
        }
        parcel.writeString(bDS.mCarClass);
        // mTimestamp is a long and needs readLong at the same position. An int/long mismatch here
        // would misalign the rest of the record.
        parcel.writeLong(bDS.mTimestamp);
        parcel.writeFloat(bDS.mFuelLapsLeft);
        parcel.writeByte(bDS.mAntiRollbarRear);
        parcel.writeFloat(bDS.mTyreTempFrontRightInside);
        parcel.writeFloat(bDS.mFastestSessionTimeSector4);
        parcel.writeFloat(bDS.mFastestSessionTimeSector5);
        parcel.writeFloat(bDS.mBestSector3Time);
        parcel.writeFloat(bDS.mLastSectorTime);
        parcel.writeByte(bDS.mEngineMguKDmg);
        parcel.writeInt(bDS.mWeightJackerLeft);
        parcel.writeInt(bDS.mErsDeployMode);
        parcel.writeByte(bDS.mCurrentSector);
        parcel.writeFloat(bDS.mBestSector4TimeExpiry);
        parcel.writeInt(bDS.mCarPerformanceIndex);
        parcel.writeFloat(bDS.mWaterPressureKpa);
        parcel.writeFloat(bDS.mAmbientTemp);
        parcel.writeLong(bDS.mLightsOutEventTime);
        parcel.writeFloat(bDS.mDeltaAhead);
        parcel.writeInt(bDS.mRevLightsPercent);
        parcel.writeFloat(bDS.mRemainingErs);
        parcel.writeInt(bDS.mFlagTurnOn ? 1 : 0);
        parcel.writeFloat(bDS.mPenaltyAhead);
        parcel.writeByte(bDS.mEngineMode);
        parcel.writeInt(bDS.mDriverIndex);
        parcel.writeFloat(bDS.mHeading);
        parcel.writeDouble(bDS.ePower);
        parcel.writeByte(bDS.mPacketType);
        parcel.writeByte(bDS.mConfigured);
        parcel.writeFloat(bDS.mLapDistance);
        parcel.writeFloat(bDS.mErsDeployedThisLapMax);
        parcel.writeFloat(bDS.mBrakeTempRearRight);
        parcel.writeByte(bDS.mFrontRightWingDamage);
        parcel.writeFloat(bDS.mBestSector3TimeExpiry);
        parcel.writeFloat(bDS.mTyreTempFrontRight);
        parcel.writeFloat(bDS.mTyrePressureFrontRightBAR);
        parcel.writeByte(bDS.mDiffusorDamage);
        parcel.writeFloat(bDS.mTyreTempSurfaceRearRight);
        parcel.writeFloat(bDS.mErsHarvestedThisLapMGUKMax);
        parcel.writeString(bDS.mTrackVariant);
        parcel.writeFloat(bDS.mBrake01);
        parcel.writeFloat(bDS.mTrackLength);
        parcel.writeFloat(bDS.mTyreTempRearRightInside);
        parcel.writeFloat(bDS.mSessionBestTime);
        parcel.writeFloat(bDS.mSuspensionPositionMetersFrontRight);
        parcel.writeByte(bDS.mFloorDamage);
        parcel.writeByte(bDS.mCarData);
        // mLapStatisticTimes is a list of LapInfo, while mLapInfoFromGame below is an array of the
        // same type. Both use one writeParcelable per element, and read() rebuilds one as an
        // ArrayList and the other as an array.
        if (bDS.mLapStatisticTimes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mLapStatisticTimes.size());
            for (LapInfo lapInfo: bDS.mLapStatisticTimes) {
                parcel.writeParcelable(lapInfo, flags);
            }
        }
        parcel.writeInt(bDS.mFormula);
        parcel.writeFloat(bDS.mErsHarvestedThisLapMax);
        parcel.writeFloat(bDS.mWaterTempCelsius);
        if (bDS.mLapInfoFromGame == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bDS.mLapInfoFromGame.length);
            for (LapInfo lapInfo: bDS.mLapInfoFromGame) {
                parcel.writeParcelable(lapInfo, flags);
            }
        }
        // startOfProcessingUnixTime is a long, written with writeLong to match the readLong at the
        // same place in read().
        parcel.writeLong(bDS.startOfProcessingUnixTime);
        parcel.writeFloat(bDS.mTyreWearFrontLeft);
        parcel.writeFloat(bDS.mX);
        parcel.writeFloat(bDS.mY);
        parcel.writeInt(bDS.mDriveTrainType);
        parcel.writeFloat(bDS.mZ);
        parcel.writeLong(bDS.mLastSectorTimeChangeTimestamp);
        parcel.writeFloat(bDS.mSessionBestTimeDelta);
        parcel.writeFloat(bDS.mErsDeployedThisLap);
        parcel.writeFloat(bDS.mBestTimeDelta);
        parcel.writeFloat(bDS.mTyreDirtLevelFrontRight);
        parcel.writeFloat(bDS.mFuelEstimatedMinsUntilEmpty);
        parcel.writeFloat(bDS.mSuspensionPositionNormalizedRearRight);
        parcel.writeByte(bDS.mTC);
        parcel.writeByte(bDS.mSector4TimeType);
        parcel.writeInt(bDS.mSessionTypeRaw);
        parcel.writeFloat(bDS.mTyreWearRearRight);
        parcel.writeFloat(bDS.mFuelPressureKpa);
        parcel.writeByte(bDS.mEngineEsDmg);
        parcel.writeFloat(bDS.mBestSector2Time);
        parcel.writeInt(bDS.mDriverId);
        parcel.writeFloat(bDS.mSuspensionPositionNormalizedFrontLeft);
        parcel.writeLong(bDS.mSectorChangeTimestamp);
        parcel.writeFloat(bDS.mKersInput);
        parcel.writeInt(bDS.mDriverIdBehind);
        parcel.writeFloat(bDS.mSessionTimeRemaining);
        parcel.writeInt(bDS.mTyreCompoundInternal);
        parcel.writeFloat(bDS.mLastLapTime);
        parcel.writeFloat(bDS.mNormalizedPos);
        parcel.writeLong(bDS.mLastStartLightsEventTime);
        parcel.writeInt(bDS.mSupportsEngineRunning ? 1 : 0);
        parcel.writeByte(bDS.mGear);
        parcel.writeFloat(bDS.mTyreTempSurfaceFrontLeft);
        parcel.writeInt(bDS.mGameId);
        parcel.writeByte(bDS.mSector1TimeType);
        parcel.writeFloat(bDS.mTyrePressureRearLeftBAR);
        // Another 1/0 boolean. Any change to how booleans are encoded would have to be made here
        // and in the "== 1" checks in read() together.
        parcel.writeInt(bDS.mLapStatisticPreviousLapInvalidated ? 1 : 0);
        parcel.writeFloat(bDS.mBestSector5TimeExpiry);
        parcel.writeByte(bDS.mExhaustDamage);
        parcel.writeFloat(bDS.mErsStoreEnergy);
        parcel.writeFloat(bDS.mBestLapTimeExpiry);
        parcel.writeInt(bDS.mLapStatisticsBestLapNumberWithoutGame);
        parcel.writeFloat(bDS.mTrackTemp);
        parcel.writeInt(bDS.mMaxPos);
        parcel.writeFloat(bDS.mMaxTurboPressure);
        parcel.writeFloat(bDS.mCurrentLapTime);
        parcel.writeFloat(bDS.mTyreTempRearRightOutside);
        // This is the last field written. read() has to finish with the matching readFloat so that
        // whatever the caller writes after this record starts where the reader expects it.
        parcel.writeFloat(bDS.mTyreTempFrontLeftOutside);
    }

    /**
     * Rebuilds one BusDataStore from the position where write() began: an identity int, then the
     * fields in write()'s order. A fresh IdentityCollection starts a new parcel context. Passing
     * in one already in use lets keys that were seen earlier in the same parcel resolve to the
     * instances already built. The nested DriverInfo and ExtendedDriverInfo reads receive this
     * same collection.
     */
    public static BusDataStore read(Parcel parcel, IdentityCollection identityCollection) {
        // Read before anything else because write() puts the identity int first for both full
        // records and references.
        int identity = parcel.readInt();
        // When identityCollection.containsKey(identity) holds, no fields follow for this record. The object
        // returned comes from identityCollection.get(identity), and nothing more is read from the
        // parcel for it.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // Thrown when identityCollection.isReserved(identity) also holds for that identity. The
                // message reports an instance loop, and reading stops with this exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BusDataStore) identityCollection.get(identity);
        }
        // The new instance is created with the no-argument constructor and passed to
        // identityCollection.put under the value from reserve() before any field is read. Fields are then
        // assigned directly, so BusDataStore needs an accessible no-argument constructor and
        // assignable fields.
        int reservation = identityCollection.reserve();
        BusDataStore busDataStore = new BusDataStore();
        identityCollection.put(reservation, busDataStore);
        // Each assignment below mirrors the write call at the same position in write(). For
        // example, mPrecipType is read as an int because write() put it there with writeInt, right
        // after two bytes.
        busDataStore.mDoorEntryRequests = parcel.readByte();
        busDataStore.mDoorExitRequests = parcel.readByte();
        busDataStore.mPrecipType = parcel.readInt();
        busDataStore.mBusDelaySecs = parcel.readString();
        busDataStore.mDoorEntriesOpen = parcel.readByte();
        busDataStore.mBusData = parcel.readByte();
        busDataStore.mCurrentRouteComplex = parcel.readInt();
        busDataStore.mRelCabinHumidity = parcel.readFloat();
        busDataStore.mIbisDelayState = parcel.readInt();
        busDataStore.mHumansCount = parcel.readInt();
        busDataStore.mTerminusIndex = parcel.readInt();
        busDataStore.mAbsCabinHumidity = parcel.readFloat();
        busDataStore.mDay = parcel.readInt();
        busDataStore.mEnvironmentBrightness = parcel.readFloat();
        busDataStore.mIbis2Text = parcel.readString();
        busDataStore.mMonth = parcel.readInt();
        busDataStore.mYear = parcel.readInt();
        busDataStore.mBusDelayMins = parcel.readString();
        busDataStore.mCurrentRouteComplexStr = parcel.readString();
        busDataStore.mBusData2 = parcel.readByte();
        busDataStore.mIbisEnteredText = parcel.readString();
        busDataStore.mCurrentRouteIndex = parcel.readInt();
        busDataStore.mCurrentStopName = parcel.readString();
        busDataStore.mKennzeichen = parcel.readString();
        busDataStore.mIbis1Text = parcel.readString();
        busDataStore.mIbisMode = parcel.readInt();
        busDataStore.mCurrentRoute = parcel.readInt();
        busDataStore.mCabinTemp = parcel.readFloat();
        busDataStore.mPrinterDisplay = parcel.readString();
        busDataStore.mTime = parcel.readFloat();
        busDataStore.mBusZone = parcel.readInt();
        busDataStore.mPrecipRate = parcel.readFloat();
        busDataStore.mDoorExitsOpen = parcel.readByte();
        busDataStore.mCurrencySign = parcel.readByte();
        busDataStore.mWearEngine = parcel.readFloat();
        busDataStore.mNextRestStop = parcel.readInt();
        busDataStore.mHeadingTruckMap = parcel.readFloat();
        busDataStore.mAirPressureKpa = parcel.readFloat();
        busDataStore.mCitySource = parcel.readString();
        busDataStore.mBrakeTemp = parcel.readFloat();
        busDataStore.mTrailerMass = parcel.readFloat();
        busDataStore.mTrailerId = parcel.readString();
        busDataStore.mWearTransmission = parcel.readFloat();
        busDataStore.mFuelRange = parcel.readFloat();
        busDataStore.mManufacturerId = parcel.readString();
        busDataStore.mTruckGear = parcel.readInt();
        busDataStore.mSpeedLimit = parcel.readFloat();
        busDataStore.mCargo = parcel.readString();
        busDataStore.mCruiseControlSpeed = parcel.readFloat();
        busDataStore.mNavigationDistanceLeft = parcel.readFloat();
        busDataStore.mRetarder = parcel.readInt();
        busDataStore.mCarData4 = parcel.readByte();
        busDataStore.mTrailerName = parcel.readString();
        busDataStore.mCarData3 = parcel.readByte();
        busDataStore.mWearTrailer = parcel.readFloat();
        busDataStore.mIncome = parcel.readInt();
        busDataStore.mDamageCargo = parcel.readFloat();
        busDataStore.mCarData6 = parcel.readByte();
        busDataStore.mCompanyDestination = parcel.readString();
        busDataStore.mGameTime = parcel.readInt();
        busDataStore.mScsTimeScale = parcel.readFloat();
        busDataStore.mCarData5 = parcel.readByte();
        busDataStore.mDeadline = parcel.readInt();
        busDataStore.mTruck = parcel.readString();
        busDataStore.mWearWheels = parcel.readFloat();
        busDataStore.mWearChassis = parcel.readFloat();
        busDataStore.mManufacturer = parcel.readString();
        busDataStore.mCityDestination = parcel.readString();
        busDataStore.mCompanySource = parcel.readString();
        busDataStore.mBatteryVoltage = parcel.readFloat();
        busDataStore.mTruckOdometer = parcel.readFloat();
        busDataStore.mFuelAvgConsumption = parcel.readFloat();
        busDataStore.mAdBlue = parcel.readFloat();
        busDataStore.mNavigationTimeLeft = parcel.readFloat();
        busDataStore.mWearCabin = parcel.readFloat();
        busDataStore.mAdBlueConsumption = parcel.readFloat();
        busDataStore.mTruckId = parcel.readString();
        busDataStore.mTyreWearFrontRight = parcel.readFloat();
        busDataStore.mSessionRunningTime = parcel.readFloat();
        busDataStore.mCurrentFlag = parcel.readInt();
        busDataStore.mErsHarvestedThisLapMGUHMax = parcel.readFloat();
        busDataStore.mPitStopWindowIdealLap = parcel.readInt();
        busDataStore.mNumberOfSectors = parcel.readByte();
        busDataStore.mTrack = parcel.readFloat();
        busDataStore.mErsStoreEnergyMax = parcel.readFloat();
        busDataStore.mTyreTempRearRight = parcel.readFloat();
        busDataStore.mEventTime = parcel.readFloat();
        busDataStore.mDriverNameBehind = parcel.readString();
        busDataStore.mTyreTempSurfaceRearLeft = parcel.readFloat();
        busDataStore.mTyreRadius = parcel.readInt();
        busDataStore.mBestSector1Time = parcel.readFloat();
        busDataStore.mPenaltyBehind = parcel.readFloat();
        busDataStore.mTyreTempRearLeft = parcel.readFloat();
        busDataStore.mOilTempCelsius = parcel.readFloat();
        {
            // A negative size, which is -1 in what write() produces, leaves the field null, and 0
            // gives an empty array. Example: the stored ints 3, 4, 1, 2 read as size 3 and
            // lapNumbers {4, 1, 2}.
            int size = parcel.readInt();
            int[] lapNumbers = null;
            if (size >= 0) {
                lapNumbers = new int[size];
                for (int i = 0; i < size; i++) {
                    lapNumbers[i] = parcel.readInt();
                }
            }
            busDataStore.mLapStatisticBestSectorLapNumbers = lapNumbers;
        }
        busDataStore.mErsHarvestedThisLapMGUK = parcel.readFloat();
        busDataStore.mTC2 = parcel.readByte();
        busDataStore.mBrakeBias = parcel.readByte();
        busDataStore.mErsHarvestedThisLapMGUH = parcel.readFloat();
        busDataStore.mRejoinPosition = parcel.readInt();
        busDataStore.mEngineMguHDmg = parcel.readByte();
        // Comparing with 1 turns write()'s 1/0 int back into a boolean. A stored 0, or any value
        // other than 1, gives false.
        busDataStore.mPowerByGame = parcel.readInt() == 1;
        // mEventInfosLastUpdate was written with writeLong, so readLong is needed here to keep the
        // following fields aligned.
        busDataStore.mEventInfosLastUpdate = parcel.readLong();
        busDataStore.mFuelPerHour = parcel.readFloat();
        busDataStore.mTimeSector5 = parcel.readFloat();
        busDataStore.mEngineIceDmg = parcel.readByte();
        busDataStore.mTimeSector4 = parcel.readFloat();
        busDataStore.mTimeSector3 = parcel.readFloat();
        busDataStore.mCarDataDataStore3 = parcel.readByte();
        busDataStore.mTimeSector2 = parcel.readFloat();
        busDataStore.mCarDataDataStore4 = parcel.readByte();
        busDataStore.mNumberOfSessionResets = parcel.readByte();
        busDataStore.mTimeSector1 = parcel.readFloat();
        busDataStore.mSafetyCarDelta = parcel.readFloat();
        busDataStore.mCarName = parcel.readString();
        busDataStore.mMaxRpm = parcel.readFloat();
        {
            // Same size handling as the int array above, with readFloat per element. Example: the
            // stored values 2, 0.5f, 1.25f yield consumptions {0.5f, 1.25f}.
            int size = parcel.readInt();
            float[] consumptions = null;
            if (size >= 0) {
                consumptions = new float[size];
                for (int i = 0; i < size; i++) {
                    consumptions[i] = parcel.readFloat();
                }
            }
            busDataStore.mFuelConsumptions = consumptions;
        }
        busDataStore.mBestSector4Time = parcel.readFloat();
        busDataStore.mTyreTempFrontRightOutside = parcel.readFloat();
        busDataStore.mTyreCompound = parcel.readByte();
        busDataStore.mSector3TimeType = parcel.readByte();
        busDataStore.mFuelConsumptionThisLap = parcel.readFloat();
        busDataStore.mFuelAvgPerMin = parcel.readFloat();
        busDataStore.mWeatherConditions = parcel.readByte();
        busDataStore.mYawNorth = parcel.readFloat();
        busDataStore.mBestLapTime = parcel.readFloat();
        busDataStore.mTyreTempFrontLeftInside = parcel.readFloat();
        busDataStore.mDistanceToDrsZone = parcel.readFloat();
        busDataStore.mLapStatisticUpdatedThisTime = parcel.readInt() == 1;
        busDataStore.mBrakeTempFrontRight = parcel.readFloat();
        busDataStore.mServerIp = parcel.readString();
        busDataStore.mOriginalGameId = parcel.readInt();
        busDataStore.mTyreDirtLevelFrontLeft = parcel.readFloat();
        busDataStore.mWheelRotFrontRight = parcel.readFloat();
        busDataStore.mSteering = parcel.readFloat();
        busDataStore.mRpm = parcel.readFloat();
        busDataStore.mErsHarvestedThisLap = parcel.readFloat();
        busDataStore.mTyreTempFrontLeft = parcel.readFloat();
        busDataStore.counterSinceGameStartOnThisScreen = parcel.readInt();
        busDataStore.mTyreDirtLevelRearLeft = parcel.readFloat();
        busDataStore.mPenaltySelf = parcel.readFloat();
        busDataStore.mMsgId = parcel.readInt();
        busDataStore.mTyreDamageRearRight = parcel.readFloat();
        busDataStore.mLightsDashboard = parcel.readFloat();
        busDataStore.mPitStopWindowLatestLap = parcel.readInt();
        busDataStore.mLastTimingCompResetTimestamp = parcel.readLong();
        busDataStore.mDeltaBehind = parcel.readFloat();
        busDataStore.mDriverNameAhead = parcel.readString();
        busDataStore.mTyrePressureRearRightBAR = parcel.readFloat();
        busDataStore.mEngineCeDmg = parcel.readByte();
        busDataStore.mSidePodDamage = parcel.readByte();
        busDataStore.mIsUdpGame = parcel.readInt() == 1;
        busDataStore.mHasSpeedoSpeed = parcel.readInt() == 1;
        busDataStore.mEngineTcDmg = parcel.readByte();
        busDataStore.mTyreTempSurfaceFrontRight = parcel.readFloat();
        busDataStore.mSpeedoSpeed = parcel.readFloat();
        busDataStore.mSuspensionPositionNormalizedFrontRight = parcel.readFloat();
        busDataStore.mGForceZ = parcel.readFloat();
        busDataStore.mTyreTempRearLeftOutside = parcel.readFloat();
        busDataStore.mNumberOfStartLightsOn = parcel.readInt();
        busDataStore.mGForceX = parcel.readFloat();
        busDataStore.mGridPositionByGame = parcel.readInt();
        busDataStore.mBrakeTempRearLeft = parcel.readFloat();
        busDataStore.mThrottleShape = parcel.readByte();
        busDataStore.mFuelMix = parcel.readByte();
        busDataStore.mCurrentDeltaSpeed = parcel.readFloat();
        busDataStore.mRearWingDamage = parcel.readByte();
        busDataStore.mTyreWearRearLeft = parcel.readFloat();
        busDataStore.mSenderIp = parcel.readString();
        busDataStore.mBestSector1TimeExpiry = parcel.readFloat();
        busDataStore.mTyreCompoundStr = parcel.readString();
        // eTorque is read with readDouble to match the writeDouble in write().
        busDataStore.eTorque = parcel.readDouble();
        busDataStore.mTyreDamageFrontLeft = parcel.readFloat();
        busDataStore.mAntiRollbarFront = parcel.readByte();
        busDataStore.mTyreDamageRearLeft = parcel.readFloat();
        busDataStore.mFrontLeftWingDamage = parcel.readByte();
        busDataStore.mRevLightsBitValue = parcel.readInt();
        busDataStore.mSessionOptimalTimeDelta = parcel.readFloat();
        busDataStore.mTyreDirtLevelRearRight = parcel.readFloat();
        busDataStore.mBestSector2TimeExpiry = parcel.readFloat();
        busDataStore.mDifferential = parcel.readFloat();
        busDataStore.mSuggestedGear = parcel.readByte();
        busDataStore.mWeightJackerRight = parcel.readInt();
        busDataStore.mWindDirectionY = parcel.readFloat();
        busDataStore.mTyreDamageFrontRight = parcel.readFloat();
        busDataStore.mWindDirectionX = parcel.readFloat();
        busDataStore.cFbed = parcel.readDouble();
        busDataStore.mWheelRotRearRight = parcel.readFloat();
        busDataStore.mTechLevel = parcel.readInt();
        busDataStore.mAeroDamage = parcel.readByte();
        busDataStore.mSuspensionPositionMetersRearLeft = parcel.readFloat();
        busDataStore.mSector5TimeType = parcel.readByte();
        busDataStore.mSuspensionPositionNormalizedRearLeft = parcel.readFloat();
        busDataStore.mBrakeTempFrontLeft = parcel.readFloat();
        busDataStore.mSafetyCarStatus = parcel.readInt();
        busDataStore.mWheelRotRearLeft = parcel.readFloat();
        {
            // The size read here fixes how many DriverInfo$$Parcelable.read calls run. Each call
            // consumes one DriverInfo record from the parcel, and the shared identityCollection is
            // passed along.
            int size = parcel.readInt();
            DriverInfo[] driverInfos = null;
            if (size >= 0) {
                driverInfos = new DriverInfo[size];
                for (int i = 0; i < size; i++) {
                    // Records are read in index order, so driverInfos[i] receives the i-th record
                    // that write()'s loop produced.
                    driverInfos[i] = DriverInfo$$Parcelable.read(parcel, identityCollection);
                }
            }
            busDataStore.mDriverInfo = driverInfos;
        }
        busDataStore.mCurrentTime = parcel.readFloat();
        busDataStore.mProtocolVersion = parcel.readByte();
        busDataStore.mOilPressureKpa = parcel.readFloat();
        busDataStore.mSectorYellowBits = parcel.readByte();
        busDataStore.mBestSector5Time = parcel.readFloat();
        busDataStore.mSuspensionPositionMetersRearRight = parcel.readFloat();
        busDataStore.mOptimalTimeDelta = parcel.readFloat();
        busDataStore.mDriverIdAhead = parcel.readInt();
        busDataStore.mNumCyclinders = parcel.readInt();
        busDataStore.mLapStatisticsBestLapTimeWithoutGame = parcel.readFloat();
        busDataStore.mFuelLevel = parcel.readFloat();
        busDataStore.mCurrentLap = parcel.readInt();
        busDataStore.mEngineDamage = parcel.readByte();
        // isEmpty is restored as true only when the stored int is exactly 1.
        busDataStore.isEmpty = parcel.readInt() == 1;
        busDataStore.mTrackLocation = parcel.readString();
        busDataStore.mMaxLaps = parcel.readInt();
        busDataStore.mLapStatisticLastUpdate = parcel.readLong();
        busDataStore.mGameProvidesBestTimeDelta = parcel.readInt() == 1;
        busDataStore.mFuelConsumptionLastLap = parcel.readFloat();
        busDataStore.millisGameRunning = parcel.readLong();
        busDataStore.mSessionType = parcel.readByte();
        busDataStore.mAbs = parcel.readByte();
        {
            int size = parcel.readInt();
            // The list is created with the read size as its initial capacity and then filled by
            // appending. A negative size leaves the field null, as with the arrays.
            ArrayList<WeatherForecastInfo> weatherForecastInfos = null;
            if (size >= 0) {
                weatherForecastInfos = new ArrayList<WeatherForecastInfo>(size);
                for (int i = 0; i < size; i++) {
                    // readParcelable uses this wrapper's class loader to find the class named in
                    // the parcel, so WeatherForecastInfo must be loadable through it. The returned
                    // object is then cast to WeatherForecastInfo.
                    weatherForecastInfos.add((WeatherForecastInfo)parcel.readParcelable(BusDataStore$$Parcelable.class.getClassLoader()));
                }
            }
            busDataStore.mWeatherForecastInfos = weatherForecastInfos;
        }
        {
            int size = parcel.readInt();
            ArrayList<EventInfo> eventInfos = null;
            if (size >= 0) {
                eventInfos = new ArrayList<EventInfo>(size);
                for (int i = 0; i < size; i++) {
                    // EventInfo elements come back through readParcelable in the same way and are
                    // cast to EventInfo. Each one is built by its own Parcelable code, not tracked
                    // in identityCollection.
                    eventInfos.add((EventInfo)parcel.readParcelable(BusDataStore$$Parcelable.class.getClassLoader()));
                }
            }
            busDataStore.mEventInfos = eventInfos;
        }
        busDataStore.mLapStatisticBestLapTime = parcel.readFloat();
        busDataStore.mSupportsIgnitionOn = parcel.readInt() == 1;
        {
            // The TrackZone array is rebuilt from the size or -1, then one readParcelable per
            // element cast to TrackZone.
            int size = parcel.readInt();
            TrackZone[] trackZones = null;
            if (size >= 0) {
                trackZones = new TrackZone[size];
                for (int i = 0; i < size; i++) {
                    trackZones[i] = (TrackZone)parcel.readParcelable(BusDataStore$$Parcelable.class.getClassLoader());
                }
            }
            busDataStore.mTrackZones = trackZones;
        }
        busDataStore.mSector2TimeType = parcel.readByte();
        busDataStore.mWindSpeed = parcel.readFloat();
        busDataStore.mLapStatisticBestLapNumber = parcel.readInt();
        busDataStore.mKers = parcel.readFloat();
        busDataStore.mClutch01 = parcel.readFloat();
        busDataStore.mTurboPressure = parcel.readFloat();
        busDataStore.mWheelRotFrontLeft = parcel.readFloat();
        busDataStore.mFuelCapacity = parcel.readFloat();
        busDataStore.mSuspensionPositionMetersFrontLeft = parcel.readFloat();
        busDataStore.mSplitScreenAvailable = parcel.readInt() == 1;
        busDataStore.mTyrePressureFrontLeftBAR = parcel.readFloat();
        busDataStore.mFuelPerLap = parcel.readFloat();
        {
            // ExtendedDriverInfo records are read through ExtendedDriverInfo$$Parcelable.read with
            // the shared collection, in the same count and order that write() produced them.
            int size = parcel.readInt();
            ArrayList<ExtendedDriverInfo> extendedDriverInfos = null;
            if (size >= 0) {
                extendedDriverInfos = new ArrayList<ExtendedDriverInfo>(size);
                for (int i = 0; i < size; i++) {
                    extendedDriverInfos.add(ExtendedDriverInfo$$Parcelable.read(parcel, identityCollection));
                }
            }
            busDataStore.mExtendedDriverInfo = extendedDriverInfos;
        }
        busDataStore.mSpeed = parcel.readFloat();
        busDataStore.mThrottle01 = parcel.readFloat();
        busDataStore.mFastestSessionTimeSector2 = parcel.readFloat();
        busDataStore.mGearBoxDamage = parcel.readByte();
        busDataStore.mCurrentPos = parcel.readInt();
        busDataStore.mFastestSessionTimeSector3 = parcel.readFloat();
        busDataStore.mCarData2 = parcel.readByte();
        busDataStore.mTyreTempRearLeftInside = parcel.readFloat();
        busDataStore.mFastestSessionTimeSector1 = parcel.readFloat();
        {
            // This third primitive array has its own size prefix, so its length does not depend on
            // the other arrays read above.
            int size = parcel.readInt();
            float[] sectorLapTimes = null;
            if (size >= 0) {
                sectorLapTimes = new float[size];
                for (int i = 0; i < size; i++) {
                    sectorLapTimes[i] = parcel.readFloat();
                }
            }
            busDataStore.mLapStatisticBestSectorLapTimes = sectorLapTimes;
        }
        busDataStore.mCarClass = parcel.readString();
        busDataStore.mTimestamp = parcel.readLong();
        busDataStore.mFuelLapsLeft = parcel.readFloat();
        busDataStore.mAntiRollbarRear = parcel.readByte();
        busDataStore.mTyreTempFrontRightInside = parcel.readFloat();
        busDataStore.mFastestSessionTimeSector4 = parcel.readFloat();
        busDataStore.mFastestSessionTimeSector5 = parcel.readFloat();
        busDataStore.mBestSector3Time = parcel.readFloat();
        busDataStore.mLastSectorTime = parcel.readFloat();
        busDataStore.mEngineMguKDmg = parcel.readByte();
        busDataStore.mWeightJackerLeft = parcel.readInt();
        busDataStore.mErsDeployMode = parcel.readInt();
        busDataStore.mCurrentSector = parcel.readByte();
        busDataStore.mBestSector4TimeExpiry = parcel.readFloat();
        busDataStore.mCarPerformanceIndex = parcel.readInt();
        busDataStore.mWaterPressureKpa = parcel.readFloat();
        busDataStore.mAmbientTemp = parcel.readFloat();
        // mLightsOutEventTime is a long, read with readLong to match the writeLong in write().
        busDataStore.mLightsOutEventTime = parcel.readLong();
        busDataStore.mDeltaAhead = parcel.readFloat();
        busDataStore.mRevLightsPercent = parcel.readInt();
        busDataStore.mRemainingErs = parcel.readFloat();
        busDataStore.mFlagTurnOn = parcel.readInt() == 1;
        busDataStore.mPenaltyAhead = parcel.readFloat();
        busDataStore.mEngineMode = parcel.readByte();
        busDataStore.mDriverIndex = parcel.readInt();
        busDataStore.mHeading = parcel.readFloat();
        busDataStore.ePower = parcel.readDouble();
        busDataStore.mPacketType = parcel.readByte();
        busDataStore.mConfigured = parcel.readByte();
        busDataStore.mLapDistance = parcel.readFloat();
        busDataStore.mErsDeployedThisLapMax = parcel.readFloat();
        busDataStore.mBrakeTempRearRight = parcel.readFloat();
        busDataStore.mFrontRightWingDamage = parcel.readByte();
        busDataStore.mBestSector3TimeExpiry = parcel.readFloat();
        busDataStore.mTyreTempFrontRight = parcel.readFloat();
        busDataStore.mTyrePressureFrontRightBAR = parcel.readFloat();
        busDataStore.mDiffusorDamage = parcel.readByte();
        busDataStore.mTyreTempSurfaceRearRight = parcel.readFloat();
        busDataStore.mErsHarvestedThisLapMGUKMax = parcel.readFloat();
        busDataStore.mTrackVariant = parcel.readString();
        busDataStore.mBrake01 = parcel.readFloat();
        busDataStore.mTrackLength = parcel.readFloat();
        busDataStore.mTyreTempRearRightInside = parcel.readFloat();
        busDataStore.mSessionBestTime = parcel.readFloat();
        busDataStore.mSuspensionPositionMetersFrontRight = parcel.readFloat();
        busDataStore.mFloorDamage = parcel.readByte();
        busDataStore.mCarData = parcel.readByte();
        {
            // Each element of this LapInfo list is read with readParcelable and cast to LapInfo.
            // The size read first sets how many elements are appended.
            int size = parcel.readInt();
            ArrayList<LapInfo> lapStatisticTimes = null;
            if (size >= 0) {
                lapStatisticTimes = new ArrayList<LapInfo>(size);
                for (int i = 0; i < size; i++) {
                    lapStatisticTimes.add((LapInfo)parcel.readParcelable(BusDataStore$$Parcelable.class.getClassLoader()));
                }
            }
            busDataStore.mLapStatisticTimes = lapStatisticTimes;
        }
        busDataStore.mFormula = parcel.readInt();
        busDataStore.mErsHarvestedThisLapMax = parcel.readFloat();
        busDataStore.mWaterTempCelsius = parcel.readFloat();
        {
            // mLapInfoFromGame holds the same LapInfo type, but as an array, so it is rebuilt with
            // new LapInfo[size] instead of an ArrayList.
            int size = parcel.readInt();
            LapInfo[] lapInfos = null;
            if (size >= 0) {
                lapInfos = new LapInfo[size];
                for (int i = 0; i < size; i++) {
                    lapInfos[i] = (LapInfo)parcel.readParcelable(BusDataStore$$Parcelable.class.getClassLoader());
                }
            }
            busDataStore.mLapInfoFromGame = lapInfos;
        }
        // startOfProcessingUnixTime is read with readLong, matching write().
        busDataStore.startOfProcessingUnixTime = parcel.readLong();
        busDataStore.mTyreWearFrontLeft = parcel.readFloat();
        busDataStore.mX = parcel.readFloat();
        busDataStore.mY = parcel.readFloat();
        busDataStore.mDriveTrainType = parcel.readInt();
        busDataStore.mZ = parcel.readFloat();
        busDataStore.mLastSectorTimeChangeTimestamp = parcel.readLong();
        busDataStore.mSessionBestTimeDelta = parcel.readFloat();
        busDataStore.mErsDeployedThisLap = parcel.readFloat();
        busDataStore.mBestTimeDelta = parcel.readFloat();
        busDataStore.mTyreDirtLevelFrontRight = parcel.readFloat();
        busDataStore.mFuelEstimatedMinsUntilEmpty = parcel.readFloat();
        busDataStore.mSuspensionPositionNormalizedRearRight = parcel.readFloat();
        busDataStore.mTC = parcel.readByte();
        busDataStore.mSector4TimeType = parcel.readByte();
        busDataStore.mSessionTypeRaw = parcel.readInt();
        busDataStore.mTyreWearRearRight = parcel.readFloat();
        busDataStore.mFuelPressureKpa = parcel.readFloat();
        busDataStore.mEngineEsDmg = parcel.readByte();
        busDataStore.mBestSector2Time = parcel.readFloat();
        busDataStore.mDriverId = parcel.readInt();
        busDataStore.mSuspensionPositionNormalizedFrontLeft = parcel.readFloat();
        busDataStore.mSectorChangeTimestamp = parcel.readLong();
        busDataStore.mKersInput = parcel.readFloat();
        busDataStore.mDriverIdBehind = parcel.readInt();
        busDataStore.mSessionTimeRemaining = parcel.readFloat();
        busDataStore.mTyreCompoundInternal = parcel.readInt();
        busDataStore.mLastLapTime = parcel.readFloat();
        busDataStore.mNormalizedPos = parcel.readFloat();
        busDataStore.mLastStartLightsEventTime = parcel.readLong();
        busDataStore.mSupportsEngineRunning = parcel.readInt() == 1;
        busDataStore.mGear = parcel.readByte();
        busDataStore.mTyreTempSurfaceFrontLeft = parcel.readFloat();
        busDataStore.mGameId = parcel.readInt();
        busDataStore.mSector1TimeType = parcel.readByte();
        busDataStore.mTyrePressureRearLeftBAR = parcel.readFloat();
        busDataStore.mLapStatisticPreviousLapInvalidated = parcel.readInt() == 1;
        busDataStore.mBestSector5TimeExpiry = parcel.readFloat();
        busDataStore.mExhaustDamage = parcel.readByte();
        busDataStore.mErsStoreEnergy = parcel.readFloat();
        busDataStore.mBestLapTimeExpiry = parcel.readFloat();
        busDataStore.mLapStatisticsBestLapNumberWithoutGame = parcel.readInt();
        busDataStore.mTrackTemp = parcel.readFloat();
        busDataStore.mMaxPos = parcel.readInt();
        busDataStore.mMaxTurboPressure = parcel.readFloat();
        busDataStore.mCurrentLapTime = parcel.readFloat();
        busDataStore.mTyreTempRearRightOutside = parcel.readFloat();
        // This is the last field read. After it the parcel is positioned just past this record,
        // where any data the caller wrote next begins.
        busDataStore.mTyreTempFrontLeftOutside = parcel.readFloat();
        // After all fields are read, the finished instance is passed to identityCollection.put
        // again, this time under the identity read from the parcel's first slot.
        identityCollection.put(identity, busDataStore);
        // Callers receive the same object that is now stored in identityCollection. Later records
        // in this parcel that carry its identity get this instance back through the early return
        // at the top of read(), not a copy.
        return busDataStore;
    }
}
