/*
 * Turns a FarmingDataStore into a flat sequence of Parcel values and rebuilds it from one, field
 * by field. writeToParcel and CREATOR.createFromParcel are the entry points. Both delegate to the
 * static write and read, which carry one IdentityCollection through the whole pass and hand it to
 * the nested DamageInfo, FillTypeInfo, DriverInfo and ExtendedDriverInfo writers and readers. Each
 * store record opens with an identity key, so a store already emitted in the same pass is written
 * again only as that key. Arrays and lists are preceded by their length, with -1 standing for
 * null. WeatherForecastInfo, EventInfo, TrackZone and LapInfo elements go through Parcel's own
 * writeParcelable and readParcelable. The stream carries no field names, so read must take values
 * in exactly the order and with exactly the types that write used.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Android's Parcelable so the store can be put into a Parcel, and Parceler's
 * ParcelWrapper so callers can unwrap the rebuilt store through getParcel. The wrapper adds no
 * data of its own: the Parcel receives only what write emits for the held store, and
 * createFromParcel wraps only what read returns.
 */
public class FarmingDataStore$$Parcelable implements Parcelable, ParcelWrapper<FarmingDataStore> {

    /**
     * The store this wrapper carries is either the one given to the constructor before
     * writeToParcel, or the one read produced inside createFromParcel. It is assigned only in the
     * constructor, so getParcel returns exactly that instance for the wrapper's whole life.
     */
    private FarmingDataStore farmingDataStore;

    /**
     * Keeps the reference as given, without copying. Changes made to the store after wrapping but
     * before writeToParcel runs are therefore what get written.
     */
    public FarmingDataStore$$Parcelable(FarmingDataStore farmingDataStore) {
        this.farmingDataStore = farmingDataStore;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is created for each top-level write, and every nested write below receives
        // that same instance. createFromParcel likewise starts each read with its own new IdentityCollection.
        write(farmingDataStore, parcel, flags, new IdentityCollection());
    }

    /**
     * Appends one store record to the parcel: the identity key first, then each field in a fixed
     * sequence that read replays one for one. The identity collection is shared with every nested
     * write this call makes. Keys handed out for the store and for nested DamageInfo,
     * FillTypeInfo, DriverInfo and ExtendedDriverInfo objects therefore come from one collection
     * for the whole top-level write. flags is passed down unchanged to the nested writers and to
     * each writeParcelable call.
     */
    public static void write(FarmingDataStore store, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance that was already written is only referenced by its key
        int identityHash = identity.getKey(store);
        // The code treats -1 as "not registered yet". Any other key means this exact store was
        // already written earlier in the same pass. In that case only the key is emitted and the
        // method returns without writing any field. The reader then finds the key already known
        // and returns the instance it built the first time.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        } else {
            // The store is registered before any field is written, which matters for the nested
            // writers further down. If one of them reaches this same store again, getKey already
            // returns its key. The recursion then ends after a single int instead of writing the
            // store inside itself without end.
            parcel.writeInt(identity.put(store));
        }
        // From here to the end of the method, the sequence of writes is the wire format. Each
        // write is paired with the read at the same position in read, starting with mNightTemp.
        // Inserting, removing, reordering or retyping one write without the same change in read
        // shifts every later value onto the wrong field.
        parcel.writeInt(store.mNightTemp);
        // Strings go through writeString, which accepts null; the paired readString gives back
        // null for a field that was null when written, so no separate presence marker is needed
        // for String fields.
        parcel.writeString(store.mLime);
        // Byte fields are paired with readByte in read. Widening such a field to int would need
        // writeInt and readInt changed together at the same positions.
        parcel.writeByte(store.mFarmingStatusData2);
        parcel.writeByte(store.mFarmingStatusData1);
        parcel.writeString(store.mCurrentFarmingGearStr);
        parcel.writeInt(store.mHours);
        parcel.writeString(store.mSelectedImplementName);
        parcel.writeString(store.mBackImplementName);
        parcel.writeString(store.mGear1);
        parcel.writeString(store.mGear2);
        parcel.writeString(store.mPriceOnArea);
        parcel.writeString(store.mGear3);
        parcel.writeString(store.mWeed);
        parcel.writeString(store.mFieldOwner);
        // Floats are written as 32-bit values and come back unchanged, including NaN or infinite
        // values, because no conversion happens on either side.
        parcel.writeFloat(store.mAdBlueCapacity);
        parcel.writeInt(store.mSeason);
        parcel.writeString(store.mPlow);
        parcel.writeInt(store.mOperatingTimeHours);
        parcel.writeFloat(store.mTotalMass);
        parcel.writeString(store.mFruittype);
        // Booleans go over as an int, 1 for true and 0 for false, and read turns them back with ==
        // 1. Every boolean field in this method uses the same scheme.
        parcel.writeInt(store.mIsFarmingForwardGear ? 1 : 0);
        parcel.writeString(store.mMoney);
        parcel.writeString(store.mFieldArea);
        parcel.writeInt(store.mMinutes);
        parcel.writeString(store.mFrontImplementName);
        parcel.writeInt(store.mTimeScale);
        parcel.writeFloat(store.mMass);
        parcel.writeByte(store.mCarData7);
        parcel.writeFloat(store.mDamage);
        parcel.writeInt(store.mFillTypeInfoHash);
        parcel.writeString(store.mMonthStr);
        // Null and empty arrays are told apart by the count. Null writes -1 and nothing else, an
        // empty array writes 0, and a non-empty one writes its length followed by one element
        // record each. Example: two DamageInfo entries give the int 2, followed by two records
        // from DamageInfo$$Parcelable.write.
        if (store.mDamageInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mDamageInfo.length);
            for (DamageInfo damageInfo : store.mDamageInfo) {
                // Elements are written through DamageInfo$$Parcelable.write with the same identity
                // and flags. Read therefore has to use DamageInfo$$Parcelable.read at the matching
                // position, not readParcelable.
                DamageInfo$$Parcelable.write(damageInfo, parcel, flags, identity);
            }
        }
        parcel.writeByte(store.mNextWeatherConditions);
        parcel.writeInt(store.mSelectedGear);
        parcel.writeString(store.mRoll);
        parcel.writeString(store.mFieldState);
        parcel.writeString(store.mFert);
        // Same count-prefixed layout as mDamageInfo, with FillTypeInfo$$Parcelable.write for each
        // element. Read rebuilds this array right after mFert, with the same identity.
        if (store.mFillTypeInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mFillTypeInfo.length);
            for (FillTypeInfo fillTypeInfo : store.mFillTypeInfo) {
                FillTypeInfo$$Parcelable.write(fillTypeInfo, parcel, flags, identity);
            }
        }
        parcel.writeInt(store.mMaxSpeed);
        parcel.writeInt(store.mCruiseControlState);
        parcel.writeInt(store.mTempTrend);
        parcel.writeInt(store.mDayTemp);
        parcel.writeInt(store.mOperatingTimeMins);
        parcel.writeByte(store.mDoorEntryRequests);
        parcel.writeByte(store.mDoorExitRequests);
        parcel.writeInt(store.mPrecipType);
        parcel.writeString(store.mBusDelaySecs);
        parcel.writeByte(store.mDoorEntriesOpen);
        parcel.writeByte(store.mBusData);
        parcel.writeInt(store.mCurrentRouteComplex);
        parcel.writeFloat(store.mRelCabinHumidity);
        parcel.writeInt(store.mIbisDelayState);
        parcel.writeInt(store.mHumansCount);
        parcel.writeInt(store.mTerminusIndex);
        parcel.writeFloat(store.mAbsCabinHumidity);
        parcel.writeInt(store.mDay);
        parcel.writeFloat(store.mEnvironmentBrightness);
        parcel.writeString(store.mIbis2Text);
        parcel.writeInt(store.mMonth);
        parcel.writeInt(store.mYear);
        parcel.writeString(store.mBusDelayMins);
        parcel.writeString(store.mCurrentRouteComplexStr);
        parcel.writeByte(store.mBusData2);
        parcel.writeString(store.mIbisEnteredText);
        parcel.writeInt(store.mCurrentRouteIndex);
        parcel.writeString(store.mCurrentStopName);
        parcel.writeString(store.mKennzeichen);
        parcel.writeString(store.mIbis1Text);
        parcel.writeInt(store.mIbisMode);
        parcel.writeInt(store.mCurrentRoute);
        parcel.writeFloat(store.mCabinTemp);
        parcel.writeString(store.mPrinterDisplay);
        parcel.writeFloat(store.mTime);
        parcel.writeInt(store.mBusZone);
        parcel.writeFloat(store.mPrecipRate);
        parcel.writeByte(store.mDoorExitsOpen);
        parcel.writeByte(store.mCurrencySign);
        parcel.writeFloat(store.mWearEngine);
        parcel.writeInt(store.mNextRestStop);
        parcel.writeFloat(store.mHeadingTruckMap);
        parcel.writeFloat(store.mAirPressureKpa);
        parcel.writeString(store.mCitySource);
        parcel.writeFloat(store.mBrakeTemp);
        parcel.writeFloat(store.mTrailerMass);
        parcel.writeString(store.mTrailerId);
        parcel.writeFloat(store.mWearTransmission);
        parcel.writeFloat(store.mFuelRange);
        parcel.writeString(store.mManufacturerId);
        parcel.writeInt(store.mTruckGear);
        parcel.writeFloat(store.mSpeedLimit);
        parcel.writeString(store.mCargo);
        parcel.writeFloat(store.mCruiseControlSpeed);
        parcel.writeFloat(store.mNavigationDistanceLeft);
        parcel.writeInt(store.mRetarder);
        parcel.writeByte(store.mCarData4);
        parcel.writeString(store.mTrailerName);
        parcel.writeByte(store.mCarData3);
        parcel.writeFloat(store.mWearTrailer);
        parcel.writeInt(store.mIncome);
        parcel.writeFloat(store.mDamageCargo);
        parcel.writeByte(store.mCarData6);
        parcel.writeString(store.mCompanyDestination);
        parcel.writeInt(store.mGameTime);
        parcel.writeFloat(store.mScsTimeScale);
        parcel.writeByte(store.mCarData5);
        parcel.writeInt(store.mDeadline);
        parcel.writeString(store.mTruck);
        parcel.writeFloat(store.mWearWheels);
        parcel.writeFloat(store.mWearChassis);
        parcel.writeString(store.mManufacturer);
        parcel.writeString(store.mCityDestination);
        parcel.writeString(store.mCompanySource);
        parcel.writeFloat(store.mBatteryVoltage);
        parcel.writeFloat(store.mTruckOdometer);
        parcel.writeFloat(store.mFuelAvgConsumption);
        parcel.writeFloat(store.mAdBlue);
        parcel.writeFloat(store.mNavigationTimeLeft);
        parcel.writeFloat(store.mWearCabin);
        parcel.writeFloat(store.mAdBlueConsumption);
        parcel.writeString(store.mTruckId);
        parcel.writeFloat(store.mTyreWearFrontRight);
        parcel.writeFloat(store.mSessionRunningTime);
        parcel.writeInt(store.mCurrentFlag);
        parcel.writeFloat(store.mErsHarvestedThisLapMGUHMax);
        parcel.writeInt(store.mPitStopWindowIdealLap);
        parcel.writeByte(store.mNumberOfSectors);
        parcel.writeFloat(store.mTrack);
        parcel.writeFloat(store.mErsStoreEnergyMax);
        parcel.writeFloat(store.mTyreTempRearRight);
        parcel.writeFloat(store.mEventTime);
        parcel.writeString(store.mDriverNameBehind);
        parcel.writeFloat(store.mTyreTempSurfaceRearLeft);
        parcel.writeInt(store.mTyreRadius);
        parcel.writeFloat(store.mBestSector1Time);
        parcel.writeFloat(store.mPenaltyBehind);
        parcel.writeFloat(store.mTyreTempRearLeft);
        parcel.writeFloat(store.mOilTempCelsius);
        // Primitive int array: -1 for null, otherwise the length followed by each value as a plain
        // int. No identity keys are involved for primitives, so three entries cost exactly four
        // ints, the count plus three values.
        if (store.mLapStatisticBestSectorLapNumbers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mLapStatisticBestSectorLapNumbers.length);
            for (int sectorLapNumber : store.mLapStatisticBestSectorLapNumbers) {
                parcel.writeInt(sectorLapNumber);
            }
        }
        parcel.writeFloat(store.mErsHarvestedThisLapMGUK);
        parcel.writeByte(store.mTC2);
        parcel.writeByte(store.mBrakeBias);
        parcel.writeFloat(store.mErsHarvestedThisLapMGUH);
        parcel.writeInt(store.mRejoinPosition);
        parcel.writeByte(store.mEngineMguHDmg);
        parcel.writeInt(store.mPowerByGame ? 1 : 0);
        // Written as a long, eight bytes, so read must use readLong at the matching place. A
        // readInt there would split the value in two and misplace everything read after it.
        parcel.writeLong(store.mEventInfosLastUpdate);
        parcel.writeFloat(store.mFuelPerHour);
        parcel.writeFloat(store.mTimeSector5);
        parcel.writeByte(store.mEngineIceDmg);
        parcel.writeFloat(store.mTimeSector4);
        parcel.writeFloat(store.mTimeSector3);
        parcel.writeByte(store.mCarDataDataStore3);
        parcel.writeFloat(store.mTimeSector2);
        parcel.writeByte(store.mCarDataDataStore4);
        parcel.writeByte(store.mNumberOfSessionResets);
        parcel.writeFloat(store.mTimeSector1);
        parcel.writeFloat(store.mSafetyCarDelta);
        parcel.writeString(store.mCarName);
        parcel.writeFloat(store.mMaxRpm);
        // Float array in the same layout. For example, {1.5f, 2.0f} is written as the int 2
        // followed by the floats 1.5 and 2.0, and read back into a new float[2].
        if (store.mFuelConsumptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mFuelConsumptions.length);
            for (float fuelConsumption : store.mFuelConsumptions) {
                parcel.writeFloat(fuelConsumption);
            }
        }
        parcel.writeFloat(store.mBestSector4Time);
        parcel.writeFloat(store.mTyreTempFrontRightOutside);
        parcel.writeByte(store.mTyreCompound);
        parcel.writeByte(store.mSector3TimeType);
        parcel.writeFloat(store.mFuelConsumptionThisLap);
        parcel.writeFloat(store.mFuelAvgPerMin);
        parcel.writeByte(store.mWeatherConditions);
        parcel.writeFloat(store.mYawNorth);
        parcel.writeFloat(store.mBestLapTime);
        parcel.writeFloat(store.mTyreTempFrontLeftInside);
        parcel.writeFloat(store.mDistanceToDrsZone);
        parcel.writeInt(store.mLapStatisticUpdatedThisTime ? 1 : 0);
        parcel.writeFloat(store.mBrakeTempFrontRight);
        parcel.writeString(store.mServerIp);
        parcel.writeInt(store.mOriginalGameId);
        parcel.writeFloat(store.mTyreDirtLevelFrontLeft);
        parcel.writeFloat(store.mWheelRotFrontRight);
        parcel.writeFloat(store.mSteering);
        parcel.writeFloat(store.mRpm);
        parcel.writeFloat(store.mErsHarvestedThisLap);
        parcel.writeFloat(store.mTyreTempFrontLeft);
        parcel.writeInt(store.counterSinceGameStartOnThisScreen);
        parcel.writeFloat(store.mTyreDirtLevelRearLeft);
        parcel.writeFloat(store.mPenaltySelf);
        parcel.writeInt(store.mMsgId);
        parcel.writeFloat(store.mTyreDamageRearRight);
        parcel.writeFloat(store.mLightsDashboard);
        parcel.writeInt(store.mPitStopWindowLatestLap);
        parcel.writeLong(store.mLastTimingCompResetTimestamp);
        parcel.writeFloat(store.mDeltaBehind);
        parcel.writeString(store.mDriverNameAhead);
        parcel.writeFloat(store.mTyrePressureRearRightBAR);
        parcel.writeByte(store.mEngineCeDmg);
        parcel.writeByte(store.mSidePodDamage);
        parcel.writeInt(store.mIsUdpGame ? 1 : 0);
        parcel.writeInt(store.mHasSpeedoSpeed ? 1 : 0);
        parcel.writeByte(store.mEngineTcDmg);
        parcel.writeFloat(store.mTyreTempSurfaceFrontRight);
        parcel.writeFloat(store.mSpeedoSpeed);
        parcel.writeFloat(store.mSuspensionPositionNormalizedFrontRight);
        parcel.writeFloat(store.mGForceZ);
        parcel.writeFloat(store.mTyreTempRearLeftOutside);
        parcel.writeInt(store.mNumberOfStartLightsOn);
        parcel.writeFloat(store.mGForceX);
        parcel.writeInt(store.mGridPositionByGame);
        parcel.writeFloat(store.mBrakeTempRearLeft);
        parcel.writeByte(store.mThrottleShape);
        parcel.writeByte(store.mFuelMix);
        parcel.writeFloat(store.mCurrentDeltaSpeed);
        parcel.writeByte(store.mRearWingDamage);
        parcel.writeFloat(store.mTyreWearRearLeft);
        parcel.writeString(store.mSenderIp);
        parcel.writeFloat(store.mBestSector1TimeExpiry);
        parcel.writeString(store.mTyreCompoundStr);
        // eTorque is a double and travels as eight bytes through writeDouble. Its partner in read
        // is the readDouble at the same position.
        parcel.writeDouble(store.eTorque);
        parcel.writeFloat(store.mTyreDamageFrontLeft);
        parcel.writeByte(store.mAntiRollbarFront);
        parcel.writeFloat(store.mTyreDamageRearLeft);
        parcel.writeByte(store.mFrontLeftWingDamage);
        parcel.writeInt(store.mRevLightsBitValue);
        parcel.writeFloat(store.mSessionOptimalTimeDelta);
        parcel.writeFloat(store.mTyreDirtLevelRearRight);
        parcel.writeFloat(store.mBestSector2TimeExpiry);
        parcel.writeFloat(store.mDifferential);
        parcel.writeByte(store.mSuggestedGear);
        parcel.writeInt(store.mWeightJackerRight);
        parcel.writeFloat(store.mWindDirectionY);
        parcel.writeFloat(store.mTyreDamageFrontRight);
        parcel.writeFloat(store.mWindDirectionX);
        parcel.writeDouble(store.cFbed);
        parcel.writeFloat(store.mWheelRotRearRight);
        parcel.writeInt(store.mTechLevel);
        parcel.writeByte(store.mAeroDamage);
        parcel.writeFloat(store.mSuspensionPositionMetersRearLeft);
        parcel.writeByte(store.mSector5TimeType);
        parcel.writeFloat(store.mSuspensionPositionNormalizedRearLeft);
        parcel.writeFloat(store.mBrakeTempFrontLeft);
        parcel.writeInt(store.mSafetyCarStatus);
        parcel.writeFloat(store.mWheelRotRearLeft);
        // The DriverInfo array uses DriverInfo$$Parcelable.write with the shared identity, so
        // driver records are keyed in the same collection as the store and its other nested
        // objects.
        if (store.mDriverInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mDriverInfo.length);
            for (DriverInfo driverInfo : store.mDriverInfo) {
                DriverInfo$$Parcelable.write(driverInfo, parcel, flags, identity);
            }
        }
        parcel.writeFloat(store.mCurrentTime);
        parcel.writeByte(store.mProtocolVersion);
        parcel.writeFloat(store.mOilPressureKpa);
        parcel.writeByte(store.mSectorYellowBits);
        parcel.writeFloat(store.mBestSector5Time);
        parcel.writeFloat(store.mSuspensionPositionMetersRearRight);
        parcel.writeFloat(store.mOptimalTimeDelta);
        parcel.writeInt(store.mDriverIdAhead);
        parcel.writeInt(store.mNumCyclinders);
        parcel.writeFloat(store.mLapStatisticsBestLapTimeWithoutGame);
        parcel.writeFloat(store.mFuelLevel);
        parcel.writeInt(store.mCurrentLap);
        parcel.writeByte(store.mEngineDamage);
        parcel.writeInt(store.isEmpty ? 1 : 0);
        parcel.writeString(store.mTrackLocation);
        parcel.writeInt(store.mMaxLaps);
        parcel.writeLong(store.mLapStatisticLastUpdate);
        parcel.writeInt(store.mGameProvidesBestTimeDelta ? 1 : 0);
        parcel.writeFloat(store.mFuelConsumptionLastLap);
        parcel.writeLong(store.millisGameRunning);
        parcel.writeByte(store.mSessionType);
        parcel.writeByte(store.mAbs);
        // Lists use size() for the count but otherwise keep the -1-for-null layout. Each
        // WeatherForecastInfo goes through Parcel.writeParcelable, which stores the element's
        // class name ahead of its own data. The shared identity is not passed on, so this path
        // does not consult it.
        if (store.mWeatherForecastInfos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mWeatherForecastInfos.size());
            for (WeatherForecastInfo weatherForecastInfo : store.mWeatherForecastInfos) {
                parcel.writeParcelable(weatherForecastInfo, flags);
            }
        }
        // EventInfo list in the same layout as the forecast list, each element written with
        // writeParcelable and read back with readParcelable and a cast.
        if (store.mEventInfos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mEventInfos.size());
            for (EventInfo eventInfo : store.mEventInfos) {
                parcel.writeParcelable(eventInfo, flags);
            }
        }
        parcel.writeFloat(store.mLapStatisticBestLapTime);
        parcel.writeInt(store.mSupportsIgnitionOn ? 1 : 0);
        // TrackZone is an array rather than a list, but its elements still go through
        // writeParcelable. Read rebuilds them into a TrackZone[] of the written length.
        if (store.mTrackZones == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mTrackZones.length);
            for (TrackZone trackZone : store.mTrackZones) {
                parcel.writeParcelable(trackZone, flags);
            }
        }
        parcel.writeByte(store.mSector2TimeType);
        parcel.writeFloat(store.mWindSpeed);
        parcel.writeInt(store.mLapStatisticBestLapNumber);
        parcel.writeFloat(store.mKers);
        parcel.writeFloat(store.mClutch01);
        parcel.writeFloat(store.mTurboPressure);
        parcel.writeFloat(store.mWheelRotFrontLeft);
        parcel.writeFloat(store.mFuelCapacity);
        parcel.writeFloat(store.mSuspensionPositionMetersFrontLeft);
        parcel.writeInt(store.mSplitScreenAvailable ? 1 : 0);
        parcel.writeFloat(store.mTyrePressureFrontLeftBAR);
        parcel.writeFloat(store.mFuelPerLap);
        // The count comes from size() of the ExtendedDriverInfo list, with -1 again marking null.
        // A list of size 0 writes only the 0 and reads back as an empty list.
        if (store.mExtendedDriverInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mExtendedDriverInfo.size());
            for (ExtendedDriverInfo extendedDriverInfo : store.mExtendedDriverInfo) {
                // Unlike the WeatherForecastInfo and EventInfo lists, these elements are written
                // through ExtendedDriverInfo$$Parcelable.write with the shared identity. read()
                // must use ExtendedDriverInfo$$Parcelable.read here, not readParcelable.
                ExtendedDriverInfo$$Parcelable.write(extendedDriverInfo, parcel, flags, identity);
            }
        }
        parcel.writeFloat(store.mSpeed);
        parcel.writeFloat(store.mThrottle01);
        parcel.writeFloat(store.mFastestSessionTimeSector2);
        parcel.writeByte(store.mGearBoxDamage);
        parcel.writeInt(store.mCurrentPos);
        parcel.writeFloat(store.mFastestSessionTimeSector3);
        parcel.writeByte(store.mCarData2);
        parcel.writeFloat(store.mTyreTempRearLeftInside);
        parcel.writeFloat(store.mFastestSessionTimeSector1);
        // Float array of best sector lap times, written as a count and then the values. Read
        // restores it just before mCarClass.
        if (store.mLapStatisticBestSectorLapTimes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mLapStatisticBestSectorLapTimes.length);
            for (float sectorLapTime : store.mLapStatisticBestSectorLapTimes) {
                parcel.writeFloat(sectorLapTime);
            }
        }
        parcel.writeString(store.mCarClass);
        // mTimestamp is a long; the read side takes it with readLong into a local before storing
        // it.
        parcel.writeLong(store.mTimestamp);
        parcel.writeFloat(store.mFuelLapsLeft);
        parcel.writeByte(store.mAntiRollbarRear);
        parcel.writeFloat(store.mTyreTempFrontRightInside);
        parcel.writeFloat(store.mFastestSessionTimeSector4);
        parcel.writeFloat(store.mFastestSessionTimeSector5);
        parcel.writeFloat(store.mBestSector3Time);
        parcel.writeFloat(store.mLastSectorTime);
        parcel.writeByte(store.mEngineMguKDmg);
        parcel.writeInt(store.mWeightJackerLeft);
        parcel.writeInt(store.mErsDeployMode);
        parcel.writeByte(store.mCurrentSector);
        parcel.writeFloat(store.mBestSector4TimeExpiry);
        parcel.writeInt(store.mCarPerformanceIndex);
        parcel.writeFloat(store.mWaterPressureKpa);
        parcel.writeFloat(store.mAmbientTemp);
        parcel.writeLong(store.mLightsOutEventTime);
        parcel.writeFloat(store.mDeltaAhead);
        parcel.writeInt(store.mRevLightsPercent);
        parcel.writeFloat(store.mRemainingErs);
        parcel.writeInt(store.mFlagTurnOn ? 1 : 0);
        parcel.writeFloat(store.mPenaltyAhead);
        parcel.writeByte(store.mEngineMode);
        parcel.writeInt(store.mDriverIndex);
        parcel.writeFloat(store.mHeading);
        parcel.writeDouble(store.ePower);
        parcel.writeByte(store.mPacketType);
        parcel.writeByte(store.mConfigured);
        parcel.writeFloat(store.mLapDistance);
        parcel.writeFloat(store.mErsDeployedThisLapMax);
        parcel.writeFloat(store.mBrakeTempRearRight);
        parcel.writeByte(store.mFrontRightWingDamage);
        parcel.writeFloat(store.mBestSector3TimeExpiry);
        parcel.writeFloat(store.mTyreTempFrontRight);
        parcel.writeFloat(store.mTyrePressureFrontRightBAR);
        parcel.writeByte(store.mDiffusorDamage);
        parcel.writeFloat(store.mTyreTempSurfaceRearRight);
        parcel.writeFloat(store.mErsHarvestedThisLapMGUKMax);
        parcel.writeString(store.mTrackVariant);
        parcel.writeFloat(store.mBrake01);
        parcel.writeFloat(store.mTrackLength);
        parcel.writeFloat(store.mTyreTempRearRightInside);
        parcel.writeFloat(store.mSessionBestTime);
        parcel.writeFloat(store.mSuspensionPositionMetersFrontRight);
        parcel.writeByte(store.mFloorDamage);
        parcel.writeByte(store.mCarData);
        // mLapStatisticTimes and mLapInfoFromGame both hold LapInfo but are written separately,
        // each through writeParcelable, which does not consult the shared identity. Read restores
        // the first as an ArrayList and the second as an array.
        if (store.mLapStatisticTimes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mLapStatisticTimes.size());
            for (LapInfo lapInfo : store.mLapStatisticTimes) {
                parcel.writeParcelable(lapInfo, flags);
            }
        }
        parcel.writeInt(store.mFormula);
        parcel.writeFloat(store.mErsHarvestedThisLapMax);
        parcel.writeFloat(store.mWaterTempCelsius);
        if (store.mLapInfoFromGame == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(store.mLapInfoFromGame.length);
            for (LapInfo lapInfo : store.mLapInfoFromGame) {
                parcel.writeParcelable(lapInfo, flags);
            }
        }
        // startOfProcessingUnixTime is written as a long, and its read partner is the readLong
        // that follows the LapInfo array in read.
        parcel.writeLong(store.startOfProcessingUnixTime);
        parcel.writeFloat(store.mTyreWearFrontLeft);
        parcel.writeFloat(store.mX);
        parcel.writeFloat(store.mY);
        parcel.writeInt(store.mDriveTrainType);
        parcel.writeFloat(store.mZ);
        parcel.writeLong(store.mLastSectorTimeChangeTimestamp);
        parcel.writeFloat(store.mSessionBestTimeDelta);
        parcel.writeFloat(store.mErsDeployedThisLap);
        parcel.writeFloat(store.mBestTimeDelta);
        parcel.writeFloat(store.mTyreDirtLevelFrontRight);
        parcel.writeFloat(store.mFuelEstimatedMinsUntilEmpty);
        parcel.writeFloat(store.mSuspensionPositionNormalizedRearRight);
        parcel.writeByte(store.mTC);
        parcel.writeByte(store.mSector4TimeType);
        parcel.writeInt(store.mSessionTypeRaw);
        parcel.writeFloat(store.mTyreWearRearRight);
        parcel.writeFloat(store.mFuelPressureKpa);
        parcel.writeByte(store.mEngineEsDmg);
        parcel.writeFloat(store.mBestSector2Time);
        parcel.writeInt(store.mDriverId);
        parcel.writeFloat(store.mSuspensionPositionNormalizedFrontLeft);
        parcel.writeLong(store.mSectorChangeTimestamp);
        parcel.writeFloat(store.mKersInput);
        parcel.writeInt(store.mDriverIdBehind);
        parcel.writeFloat(store.mSessionTimeRemaining);
        parcel.writeInt(store.mTyreCompoundInternal);
        parcel.writeFloat(store.mLastLapTime);
        parcel.writeFloat(store.mNormalizedPos);
        parcel.writeLong(store.mLastStartLightsEventTime);
        parcel.writeInt(store.mSupportsEngineRunning ? 1 : 0);
        parcel.writeByte(store.mGear);
        parcel.writeFloat(store.mTyreTempSurfaceFrontLeft);
        parcel.writeInt(store.mGameId);
        parcel.writeByte(store.mSector1TimeType);
        parcel.writeFloat(store.mTyrePressureRearLeftBAR);
        parcel.writeInt(store.mLapStatisticPreviousLapInvalidated ? 1 : 0);
        parcel.writeFloat(store.mBestSector5TimeExpiry);
        parcel.writeByte(store.mExhaustDamage);
        parcel.writeFloat(store.mErsStoreEnergy);
        parcel.writeFloat(store.mBestLapTimeExpiry);
        parcel.writeInt(store.mLapStatisticsBestLapNumberWithoutGame);
        parcel.writeFloat(store.mTrackTemp);
        parcel.writeInt(store.mMaxPos);
        parcel.writeFloat(store.mMaxTurboPressure);
        parcel.writeFloat(store.mCurrentLapTime);
        parcel.writeFloat(store.mTyreTempRearRightOutside);
        // Last value of the record. Any field added to the store needs a write and a read at
        // matching positions in both methods, otherwise every value after the insertion point is
        // read into the wrong field.
        parcel.writeFloat(store.mTyreTempFrontLeftOutside);
    }

    /**
     * Returning 0 sets no content flags, in particular not CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped store, the same instance given to the constructor or produced by read,
     * without copying it.
     */
    @Override
    public FarmingDataStore getParcel() {
        return farmingDataStore;
    }

    /**
     * Each top-level unparcel starts with a new IdentityCollection, matching the new one created in
     * writeToParcel.
     */
    public static final Parcelable.Creator<FarmingDataStore$$Parcelable> CREATOR = new Parcelable.Creator<FarmingDataStore$$Parcelable>() {
        // Reads one store record starting at the parcel's current position and wraps it. A
        // ParcelerRuntimeException thrown by read, for example on an instance loop, propagates out
        // of this call.
        @Override
        public FarmingDataStore$$Parcelable createFromParcel(Parcel parcel) {
            return new FarmingDataStore$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FarmingDataStore$$Parcelable[] newArray(int size) {
            return new FarmingDataStore$$Parcelable[size];
        }
    };

    /**
     * Rebuilds one store from the parcel's current position, consuming exactly what write emitted:
     * the identity key, then each field in the same order. The identity passed in is shared with
     * the nested DamageInfo, FillTypeInfo, DriverInfo and ExtendedDriverInfo readers. Keys those
     * readers meet are looked up in the same collection that holds this store.
     */
    public static FarmingDataStore read(Parcel parcel, IdentityCollection identity) {
        // This int is the key written at the start of write. It stands either on its own for a
        // repeated store or ahead of a full record.
        int identityValue = parcel.readInt();
        // The key refers to an instance that is already known (or still being built)
        if (identity.containsKey(identityValue)) {
            // When identity.isReserved reports true for this key, an ParcelerRuntimeException is thrown and nothing more is read
            // from the parcel.
            if (identity.isReserved(identityValue)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The cast assumes the key was registered for a FarmingDataStore; an object of another
            // type under that key makes it throw ClassCastException. Nothing after the key is read
            // in this branch, which matches the write side, where only the key was written.
            return (FarmingDataStore) identity.get(identityValue);
        }
        // result is later set to the same object as store, and the remaining fields are then
        // assigned through it; both names refer to one instance.
        FarmingDataStore result;
        // The store is built with the no-argument constructor and handed to identity.put before any
        // field is read. This includes the nested DamageInfo, FillTypeInfo, DriverInfo and
        // ExtendedDriverInfo reads, which receive the same identity. The registration has to stay
        // ahead of them.
        int identityKey = identity.reserve();
        // Needs FarmingDataStore's no-argument constructor. Each field this method reads then
        // overwrites whatever value the constructor set.
        FarmingDataStore store = new FarmingDataStore();
        identity.put(identityKey, store);
        // First field of the record, paired with the mNightTemp write. From here on, each read
        // must have the same type as its partner write.
        store.mNightTemp = parcel.readInt();
        store.mLime = parcel.readString();
        store.mFarmingStatusData2 = parcel.readByte();
        store.mFarmingStatusData1 = parcel.readByte();
        store.mCurrentFarmingGearStr = parcel.readString();
        // An int field. A readByte or readFloat here would leave the parcel position wrong for
        // every read that follows.
        store.mHours = parcel.readInt();
        store.mSelectedImplementName = parcel.readString();
        store.mBackImplementName = parcel.readString();
        store.mGear1 = parcel.readString();
        store.mGear2 = parcel.readString();
        store.mPriceOnArea = parcel.readString();
        store.mGear3 = parcel.readString();
        store.mWeed = parcel.readString();
        store.mFieldOwner = parcel.readString();
        store.mAdBlueCapacity = parcel.readFloat();
        store.mSeason = parcel.readInt();
        store.mPlow = parcel.readString();
        store.mOperatingTimeHours = parcel.readInt();
        store.mTotalMass = parcel.readFloat();
        store.mFruittype = parcel.readString();
        // With == 1, only the value 1 gives true; 0, and any other int, gives false.
        store.mIsFarmingForwardGear = parcel.readInt() == 1;
        store.mMoney = parcel.readString();
        store.mFieldArea = parcel.readString();
        store.mMinutes = parcel.readInt();
        store.mFrontImplementName = parcel.readString();
        store.mTimeScale = parcel.readInt();
        store.mMass = parcel.readFloat();
        store.mCarData7 = parcel.readByte();
        store.mDamage = parcel.readFloat();
        store.mFillTypeInfoHash = parcel.readInt();
        store.mMonthStr = parcel.readString();
        // Any negative count, not just -1, yields null, while 0 yields an empty array rather than
        // null. Example: a count of 3 creates DamageInfo[3] and fills slots 0 to 2 in written
        // order.
        int damageInfoCount = parcel.readInt();
        DamageInfo[] damageInfos;
        if (damageInfoCount < 0) {
            damageInfos = null;
        } else {
            damageInfos = new DamageInfo[damageInfoCount];
            for (int i = 0; i < damageInfoCount; i++) {
                DamageInfo damageInfo;
                // Each element read receives the same identity instance that this store is
                // registered in, so any key DamageInfo$$Parcelable.read looks up is resolved in
                // the same collection.
                damageInfo = DamageInfo$$Parcelable.read(parcel, identity);
                damageInfos[i] = damageInfo;
            }
        }
        store.mDamageInfo = damageInfos;
        store.mNextWeatherConditions = parcel.readByte();
        store.mSelectedGear = parcel.readInt();
        store.mRoll = parcel.readString();
        store.mFieldState = parcel.readString();
        store.mFert = parcel.readString();
        int fillTypeInfoCount = parcel.readInt();
        FillTypeInfo[] fillTypeInfos;
        if (fillTypeInfoCount < 0) {
            fillTypeInfos = null;
        } else {
            fillTypeInfos = new FillTypeInfo[fillTypeInfoCount];
            for (int i = 0; i < fillTypeInfoCount; i++) {
                FillTypeInfo fillTypeInfo;
                // FillTypeInfo elements are read with the shared identity, paired with
                // FillTypeInfo$$Parcelable.write on the write side.
                fillTypeInfo = FillTypeInfo$$Parcelable.read(parcel, identity);
                fillTypeInfos[i] = fillTypeInfo;
            }
        }
        store.mFillTypeInfo = fillTypeInfos;
        store.mMaxSpeed = parcel.readInt();
        store.mCruiseControlState = parcel.readInt();
        store.mTempTrend = parcel.readInt();
        store.mDayTemp = parcel.readInt();
        store.mOperatingTimeMins = parcel.readInt();
        store.mDoorEntryRequests = parcel.readByte();
        store.mDoorExitRequests = parcel.readByte();
        store.mPrecipType = parcel.readInt();
        store.mBusDelaySecs = parcel.readString();
        store.mDoorEntriesOpen = parcel.readByte();
        store.mBusData = parcel.readByte();
        store.mCurrentRouteComplex = parcel.readInt();
        store.mRelCabinHumidity = parcel.readFloat();
        store.mIbisDelayState = parcel.readInt();
        store.mHumansCount = parcel.readInt();
        store.mTerminusIndex = parcel.readInt();
        store.mAbsCabinHumidity = parcel.readFloat();
        store.mDay = parcel.readInt();
        store.mEnvironmentBrightness = parcel.readFloat();
        store.mIbis2Text = parcel.readString();
        store.mMonth = parcel.readInt();
        store.mYear = parcel.readInt();
        store.mBusDelayMins = parcel.readString();
        store.mCurrentRouteComplexStr = parcel.readString();
        store.mBusData2 = parcel.readByte();
        store.mIbisEnteredText = parcel.readString();
        store.mCurrentRouteIndex = parcel.readInt();
        store.mCurrentStopName = parcel.readString();
        store.mKennzeichen = parcel.readString();
        store.mIbis1Text = parcel.readString();
        store.mIbisMode = parcel.readInt();
        store.mCurrentRoute = parcel.readInt();
        store.mCabinTemp = parcel.readFloat();
        store.mPrinterDisplay = parcel.readString();
        store.mTime = parcel.readFloat();
        store.mBusZone = parcel.readInt();
        store.mPrecipRate = parcel.readFloat();
        store.mDoorExitsOpen = parcel.readByte();
        store.mCurrencySign = parcel.readByte();
        store.mWearEngine = parcel.readFloat();
        store.mNextRestStop = parcel.readInt();
        store.mHeadingTruckMap = parcel.readFloat();
        store.mAirPressureKpa = parcel.readFloat();
        store.mCitySource = parcel.readString();
        store.mBrakeTemp = parcel.readFloat();
        store.mTrailerMass = parcel.readFloat();
        store.mTrailerId = parcel.readString();
        store.mWearTransmission = parcel.readFloat();
        store.mFuelRange = parcel.readFloat();
        store.mManufacturerId = parcel.readString();
        store.mTruckGear = parcel.readInt();
        store.mSpeedLimit = parcel.readFloat();
        store.mCargo = parcel.readString();
        store.mCruiseControlSpeed = parcel.readFloat();
        store.mNavigationDistanceLeft = parcel.readFloat();
        store.mRetarder = parcel.readInt();
        store.mCarData4 = parcel.readByte();
        store.mTrailerName = parcel.readString();
        store.mCarData3 = parcel.readByte();
        store.mWearTrailer = parcel.readFloat();
        store.mIncome = parcel.readInt();
        store.mDamageCargo = parcel.readFloat();
        store.mCarData6 = parcel.readByte();
        store.mCompanyDestination = parcel.readString();
        store.mGameTime = parcel.readInt();
        store.mScsTimeScale = parcel.readFloat();
        store.mCarData5 = parcel.readByte();
        store.mDeadline = parcel.readInt();
        store.mTruck = parcel.readString();
        store.mWearWheels = parcel.readFloat();
        store.mWearChassis = parcel.readFloat();
        store.mManufacturer = parcel.readString();
        store.mCityDestination = parcel.readString();
        store.mCompanySource = parcel.readString();
        store.mBatteryVoltage = parcel.readFloat();
        store.mTruckOdometer = parcel.readFloat();
        store.mFuelAvgConsumption = parcel.readFloat();
        store.mAdBlue = parcel.readFloat();
        store.mNavigationTimeLeft = parcel.readFloat();
        store.mWearCabin = parcel.readFloat();
        store.mAdBlueConsumption = parcel.readFloat();
        store.mTruckId = parcel.readString();
        store.mTyreWearFrontRight = parcel.readFloat();
        store.mSessionRunningTime = parcel.readFloat();
        store.mCurrentFlag = parcel.readInt();
        store.mErsHarvestedThisLapMGUHMax = parcel.readFloat();
        store.mPitStopWindowIdealLap = parcel.readInt();
        store.mNumberOfSectors = parcel.readByte();
        store.mTrack = parcel.readFloat();
        store.mErsStoreEnergyMax = parcel.readFloat();
        store.mTyreTempRearRight = parcel.readFloat();
        store.mEventTime = parcel.readFloat();
        store.mDriverNameBehind = parcel.readString();
        store.mTyreTempSurfaceRearLeft = parcel.readFloat();
        store.mTyreRadius = parcel.readInt();
        store.mBestSector1Time = parcel.readFloat();
        store.mPenaltyBehind = parcel.readFloat();
        store.mTyreTempRearLeft = parcel.readFloat();
        store.mOilTempCelsius = parcel.readFloat();
        // Count-prefixed int array: a count of 0 gives an empty int[0], and a negative count gives
        // null.
        int sectorLapNumberCount = parcel.readInt();
        int[] sectorLapNumbers;
        if (sectorLapNumberCount < 0) {
            sectorLapNumbers = null;
        } else {
            sectorLapNumbers = new int[sectorLapNumberCount];
            for (int i = 0; i < sectorLapNumberCount; i++) {
                int sectorLapNumber;
                sectorLapNumber = parcel.readInt();
                sectorLapNumbers[i] = sectorLapNumber;
            }
        }
        store.mLapStatisticBestSectorLapNumbers = sectorLapNumbers;
        store.mErsHarvestedThisLapMGUK = parcel.readFloat();
        store.mTC2 = parcel.readByte();
        store.mBrakeBias = parcel.readByte();
        store.mErsHarvestedThisLapMGUH = parcel.readFloat();
        store.mRejoinPosition = parcel.readInt();
        store.mEngineMguHDmg = parcel.readByte();
        // Booleans here use the same == 1 test; the write side emitted 1 or 0 for mPowerByGame.
        store.mPowerByGame = parcel.readInt() == 1;
        store.mEventInfosLastUpdate = parcel.readLong();
        store.mFuelPerHour = parcel.readFloat();
        store.mTimeSector5 = parcel.readFloat();
        store.mEngineIceDmg = parcel.readByte();
        store.mTimeSector4 = parcel.readFloat();
        store.mTimeSector3 = parcel.readFloat();
        store.mCarDataDataStore3 = parcel.readByte();
        store.mTimeSector2 = parcel.readFloat();
        store.mCarDataDataStore4 = parcel.readByte();
        store.mNumberOfSessionResets = parcel.readByte();
        store.mTimeSector1 = parcel.readFloat();
        store.mSafetyCarDelta = parcel.readFloat();
        store.mCarName = parcel.readString();
        store.mMaxRpm = parcel.readFloat();
        // Float array of fuel consumptions; a count of 2 reads exactly two floats into a new
        // float[2].
        int fuelConsumptionCount = parcel.readInt();
        float[] fuelConsumptions;
        if (fuelConsumptionCount < 0) {
            fuelConsumptions = null;
        } else {
            fuelConsumptions = new float[fuelConsumptionCount];
            for (int i = 0; i < fuelConsumptionCount; i++) {
                float fuelConsumption;
                fuelConsumption = parcel.readFloat();
                fuelConsumptions[i] = fuelConsumption;
            }
        }
        store.mFuelConsumptions = fuelConsumptions;
        store.mBestSector4Time = parcel.readFloat();
        store.mTyreTempFrontRightOutside = parcel.readFloat();
        store.mTyreCompound = parcel.readByte();
        store.mSector3TimeType = parcel.readByte();
        store.mFuelConsumptionThisLap = parcel.readFloat();
        store.mFuelAvgPerMin = parcel.readFloat();
        store.mWeatherConditions = parcel.readByte();
        store.mYawNorth = parcel.readFloat();
        store.mBestLapTime = parcel.readFloat();
        store.mTyreTempFrontLeftInside = parcel.readFloat();
        store.mDistanceToDrsZone = parcel.readFloat();
        store.mLapStatisticUpdatedThisTime = parcel.readInt() == 1;
        store.mBrakeTempFrontRight = parcel.readFloat();
        store.mServerIp = parcel.readString();
        store.mOriginalGameId = parcel.readInt();
        store.mTyreDirtLevelFrontLeft = parcel.readFloat();
        store.mWheelRotFrontRight = parcel.readFloat();
        store.mSteering = parcel.readFloat();
        store.mRpm = parcel.readFloat();
        store.mErsHarvestedThisLap = parcel.readFloat();
        store.mTyreTempFrontLeft = parcel.readFloat();
        store.counterSinceGameStartOnThisScreen = parcel.readInt();
        store.mTyreDirtLevelRearLeft = parcel.readFloat();
        store.mPenaltySelf = parcel.readFloat();
        store.mMsgId = parcel.readInt();
        store.mTyreDamageRearRight = parcel.readFloat();
        store.mLightsDashboard = parcel.readFloat();
        store.mPitStopWindowLatestLap = parcel.readInt();
        store.mLastTimingCompResetTimestamp = parcel.readLong();
        store.mDeltaBehind = parcel.readFloat();
        store.mDriverNameAhead = parcel.readString();
        store.mTyrePressureRearRightBAR = parcel.readFloat();
        store.mEngineCeDmg = parcel.readByte();
        store.mSidePodDamage = parcel.readByte();
        store.mIsUdpGame = parcel.readInt() == 1;
        store.mHasSpeedoSpeed = parcel.readInt() == 1;
        store.mEngineTcDmg = parcel.readByte();
        store.mTyreTempSurfaceFrontRight = parcel.readFloat();
        store.mSpeedoSpeed = parcel.readFloat();
        store.mSuspensionPositionNormalizedFrontRight = parcel.readFloat();
        store.mGForceZ = parcel.readFloat();
        store.mTyreTempRearLeftOutside = parcel.readFloat();
        store.mNumberOfStartLightsOn = parcel.readInt();
        store.mGForceX = parcel.readFloat();
        store.mGridPositionByGame = parcel.readInt();
        store.mBrakeTempRearLeft = parcel.readFloat();
        store.mThrottleShape = parcel.readByte();
        store.mFuelMix = parcel.readByte();
        store.mCurrentDeltaSpeed = parcel.readFloat();
        store.mRearWingDamage = parcel.readByte();
        store.mTyreWearRearLeft = parcel.readFloat();
        store.mSenderIp = parcel.readString();
        store.mBestSector1TimeExpiry = parcel.readFloat();
        store.mTyreCompoundStr = parcel.readString();
        // readDouble pairs with the writeDouble of eTorque; the two must stay the same width.
        store.eTorque = parcel.readDouble();
        store.mTyreDamageFrontLeft = parcel.readFloat();
        store.mAntiRollbarFront = parcel.readByte();
        store.mTyreDamageRearLeft = parcel.readFloat();
        store.mFrontLeftWingDamage = parcel.readByte();
        store.mRevLightsBitValue = parcel.readInt();
        store.mSessionOptimalTimeDelta = parcel.readFloat();
        store.mTyreDirtLevelRearRight = parcel.readFloat();
        store.mBestSector2TimeExpiry = parcel.readFloat();
        store.mDifferential = parcel.readFloat();
        store.mSuggestedGear = parcel.readByte();
        store.mWeightJackerRight = parcel.readInt();
        store.mWindDirectionY = parcel.readFloat();
        store.mTyreDamageFrontRight = parcel.readFloat();
        store.mWindDirectionX = parcel.readFloat();
        store.cFbed = parcel.readDouble();
        store.mWheelRotRearRight = parcel.readFloat();
        store.mTechLevel = parcel.readInt();
        store.mAeroDamage = parcel.readByte();
        store.mSuspensionPositionMetersRearLeft = parcel.readFloat();
        store.mSector5TimeType = parcel.readByte();
        store.mSuspensionPositionNormalizedRearLeft = parcel.readFloat();
        store.mBrakeTempFrontLeft = parcel.readFloat();
        store.mSafetyCarStatus = parcel.readInt();
        store.mWheelRotRearLeft = parcel.readFloat();
        int driverInfoCount = parcel.readInt();
        DriverInfo[] driverInfos;
        if (driverInfoCount < 0) {
            driverInfos = null;
        } else {
            driverInfos = new DriverInfo[driverInfoCount];
            for (int i = 0; i < driverInfoCount; i++) {
                DriverInfo driverInfo;
                // DriverInfo elements are read with the shared identity, paired with
                // DriverInfo$$Parcelable.write.
                driverInfo = DriverInfo$$Parcelable.read(parcel, identity);
                driverInfos[i] = driverInfo;
            }
        }
        store.mDriverInfo = driverInfos;
        store.mCurrentTime = parcel.readFloat();
        store.mProtocolVersion = parcel.readByte();
        store.mOilPressureKpa = parcel.readFloat();
        store.mSectorYellowBits = parcel.readByte();
        store.mBestSector5Time = parcel.readFloat();
        store.mSuspensionPositionMetersRearRight = parcel.readFloat();
        store.mOptimalTimeDelta = parcel.readFloat();
        store.mDriverIdAhead = parcel.readInt();
        store.mNumCyclinders = parcel.readInt();
        store.mLapStatisticsBestLapTimeWithoutGame = parcel.readFloat();
        store.mFuelLevel = parcel.readFloat();
        store.mCurrentLap = parcel.readInt();
        store.mEngineDamage = parcel.readByte();
        store.isEmpty = parcel.readInt() == 1;
        store.mTrackLocation = parcel.readString();
        store.mMaxLaps = parcel.readInt();
        store.mLapStatisticLastUpdate = parcel.readLong();
        store.mGameProvidesBestTimeDelta = parcel.readInt() == 1;
        store.mFuelConsumptionLastLap = parcel.readFloat();
        // millisGameRunning is a long, paired with writeLong after mFuelConsumptionLastLap.
        store.millisGameRunning = parcel.readLong();
        store.mSessionType = parcel.readByte();
        store.mAbs = parcel.readByte();
        // The list is created with the read count as its initial capacity and filled by add in
        // written order. A count of 4 gives four readParcelable calls and a list of size 4.
        int weatherForecastInfoCount = parcel.readInt();
        ArrayList<WeatherForecastInfo> weatherForecastInfos;
        if (weatherForecastInfoCount < 0) {
            weatherForecastInfos = null;
        } else {
            weatherForecastInfos = new ArrayList<WeatherForecastInfo>(weatherForecastInfoCount);
            for (int i = 0; i < weatherForecastInfoCount; i++) {
                WeatherForecastInfo weatherForecastInfo;
                // readParcelable reads the class name stored by writeParcelable and resolves it
                // through this class's class loader. The cast then requires the element at this
                // position to be a WeatherForecastInfo.
                weatherForecastInfo = (WeatherForecastInfo) parcel.readParcelable(FarmingDataStore$$Parcelable.class.getClassLoader());
                weatherForecastInfos.add(weatherForecastInfo);
            }
        }
        store.mWeatherForecastInfos = weatherForecastInfos;
        int eventInfoCount = parcel.readInt();
        ArrayList<EventInfo> eventInfos;
        if (eventInfoCount < 0) {
            eventInfos = null;
        } else {
            eventInfos = new ArrayList<EventInfo>(eventInfoCount);
            for (int i = 0; i < eventInfoCount; i++) {
                EventInfo eventInfo;
                // Same class-name lookup as the forecast list. The cast requires the parcel to
                // hold EventInfo instances at this position.
                eventInfo = (EventInfo) parcel.readParcelable(FarmingDataStore$$Parcelable.class.getClassLoader());
                eventInfos.add(eventInfo);
            }
        }
        store.mEventInfos = eventInfos;
        store.mLapStatisticBestLapTime = parcel.readFloat();
        store.mSupportsIgnitionOn = parcel.readInt() == 1;
        // TrackZone elements are collected in readTrackZones and assigned to trackZones only after
        // the loop completes. A negative count leaves trackZones null.
        int trackZoneCount = parcel.readInt();
        TrackZone[] trackZones;
        if (trackZoneCount < 0) {
            trackZones = null;
        } else {
            TrackZone[] readTrackZones = new TrackZone[trackZoneCount];
            for (int i = 0; i < trackZoneCount; i++) {
                TrackZone trackZone;
                trackZone = (TrackZone) parcel.readParcelable(FarmingDataStore$$Parcelable.class.getClassLoader());
                readTrackZones[i] = trackZone;
            }
            trackZones = readTrackZones;
        }
        store.mTrackZones = trackZones;
        store.mSector2TimeType = parcel.readByte();
        store.mWindSpeed = parcel.readFloat();
        store.mLapStatisticBestLapNumber = parcel.readInt();
        store.mKers = parcel.readFloat();
        store.mClutch01 = parcel.readFloat();
        store.mTurboPressure = parcel.readFloat();
        store.mWheelRotFrontLeft = parcel.readFloat();
        store.mFuelCapacity = parcel.readFloat();
        store.mSuspensionPositionMetersFrontLeft = parcel.readFloat();
        store.mSplitScreenAvailable = parcel.readInt() == 1;
        store.mTyrePressureFrontLeftBAR = parcel.readFloat();
        store.mFuelPerLap = parcel.readFloat();
        int extendedDriverInfoCount = parcel.readInt();
        ArrayList<ExtendedDriverInfo> extendedDriverInfos;
        if (extendedDriverInfoCount < 0) {
            extendedDriverInfos = null;
        } else {
            extendedDriverInfos = new ArrayList<ExtendedDriverInfo>(extendedDriverInfoCount);
            for (int i = 0; i < extendedDriverInfoCount; i++) {
                ExtendedDriverInfo extendedDriverInfo;
                // ExtendedDriverInfo$$Parcelable.read receives the shared identity, mirroring the
                // write side, which used ExtendedDriverInfo$$Parcelable.write rather than
                // writeParcelable.
                extendedDriverInfo = ExtendedDriverInfo$$Parcelable.read(parcel, identity);
                extendedDriverInfos.add(extendedDriverInfo);
            }
        }
        store.mExtendedDriverInfo = extendedDriverInfos;
        store.mSpeed = parcel.readFloat();
        store.mThrottle01 = parcel.readFloat();
        store.mFastestSessionTimeSector2 = parcel.readFloat();
        store.mGearBoxDamage = parcel.readByte();
        store.mCurrentPos = parcel.readInt();
        store.mFastestSessionTimeSector3 = parcel.readFloat();
        store.mCarData2 = parcel.readByte();
        store.mTyreTempRearLeftInside = parcel.readFloat();
        store.mFastestSessionTimeSector1 = parcel.readFloat();
        // Float array of best sector lap times. It is the last array assigned through store before
        // the switch to result.
        int sectorLapTimeCount = parcel.readInt();
        float[] sectorLapTimes;
        if (sectorLapTimeCount < 0) {
            sectorLapTimes = null;
        } else {
            sectorLapTimes = new float[sectorLapTimeCount];
            for (int i = 0; i < sectorLapTimeCount; i++) {
                float sectorLapTime;
                sectorLapTime = parcel.readFloat();
                sectorLapTimes[i] = sectorLapTime;
            }
        }
        store.mLapStatisticBestSectorLapTimes = sectorLapTimes;
        // From here, the remaining fields are read into locals and then stored through result, the
        // same object as store. The locals do not change what ends up in the fields.
        result = store;
        result.mCarClass = parcel.readString();
        // mTimestamp is read as a long, paired with writeLong after mCarClass.
        long timestamp = parcel.readLong();
        result.mTimestamp = timestamp;
        result.mFuelLapsLeft = parcel.readFloat();
        result.mAntiRollbarRear = parcel.readByte();
        result.mTyreTempFrontRightInside = parcel.readFloat();
        float fastestSessionTimeSector4 = parcel.readFloat();
        result.mFastestSessionTimeSector4 = fastestSessionTimeSector4;
        float fastestSessionTimeSector5 = parcel.readFloat();
        result.mFastestSessionTimeSector5 = fastestSessionTimeSector5;
        float bestSector3Time = parcel.readFloat();
        result.mBestSector3Time = bestSector3Time;
        float lastSectorTime = parcel.readFloat();
        result.mLastSectorTime = lastSectorTime;
        byte engineMguKDmg = parcel.readByte();
        result.mEngineMguKDmg = engineMguKDmg;
        int weightJackerLeft = parcel.readInt();
        result.mWeightJackerLeft = weightJackerLeft;
        int ersDeployMode = parcel.readInt();
        result.mErsDeployMode = ersDeployMode;
        byte currentSector = parcel.readByte();
        result.mCurrentSector = currentSector;
        float bestSector4TimeExpiry = parcel.readFloat();
        result.mBestSector4TimeExpiry = bestSector4TimeExpiry;
        int carPerformanceIndex = parcel.readInt();
        result.mCarPerformanceIndex = carPerformanceIndex;
        float waterPressureKpa = parcel.readFloat();
        result.mWaterPressureKpa = waterPressureKpa;
        float ambientTemp = parcel.readFloat();
        result.mAmbientTemp = ambientTemp;
        // mLightsOutEventTime is a long, and its write partner follows mAmbientTemp.
        long lightsOutEventTime = parcel.readLong();
        result.mLightsOutEventTime = lightsOutEventTime;
        float deltaAhead = parcel.readFloat();
        result.mDeltaAhead = deltaAhead;
        int revLightsPercent = parcel.readInt();
        result.mRevLightsPercent = revLightsPercent;
        float remainingErs = parcel.readFloat();
        result.mRemainingErs = remainingErs;
        // Only 1 gives true, matching the 1 or 0 written for mFlagTurnOn.
        boolean flagTurnOn = parcel.readInt() == 1;
        result.mFlagTurnOn = flagTurnOn;
        float penaltyAhead = parcel.readFloat();
        result.mPenaltyAhead = penaltyAhead;
        byte engineMode = parcel.readByte();
        result.mEngineMode = engineMode;
        int driverIndex = parcel.readInt();
        result.mDriverIndex = driverIndex;
        float heading = parcel.readFloat();
        result.mHeading = heading;
        // ePower is read as a double, paired with the writeDouble after mHeading.
        double power = parcel.readDouble();
        result.ePower = power;
        byte packetType = parcel.readByte();
        result.mPacketType = packetType;
        byte configured = parcel.readByte();
        result.mConfigured = configured;
        float lapDistance = parcel.readFloat();
        result.mLapDistance = lapDistance;
        float ersDeployedThisLapMax = parcel.readFloat();
        result.mErsDeployedThisLapMax = ersDeployedThisLapMax;
        float brakeTempRearRight = parcel.readFloat();
        result.mBrakeTempRearRight = brakeTempRearRight;
        byte frontRightWingDamage = parcel.readByte();
        result.mFrontRightWingDamage = frontRightWingDamage;
        float bestSector3TimeExpiry = parcel.readFloat();
        result.mBestSector3TimeExpiry = bestSector3TimeExpiry;
        float tyreTempFrontRight = parcel.readFloat();
        result.mTyreTempFrontRight = tyreTempFrontRight;
        float tyrePressureFrontRightBAR = parcel.readFloat();
        result.mTyrePressureFrontRightBAR = tyrePressureFrontRightBAR;
        byte diffusorDamage = parcel.readByte();
        result.mDiffusorDamage = diffusorDamage;
        float tyreTempSurfaceRearRight = parcel.readFloat();
        result.mTyreTempSurfaceRearRight = tyreTempSurfaceRearRight;
        float ersHarvestedThisLapMGUKMax = parcel.readFloat();
        result.mErsHarvestedThisLapMGUKMax = ersHarvestedThisLapMGUKMax;
        String trackVariant = parcel.readString();
        result.mTrackVariant = trackVariant;
        float brake01 = parcel.readFloat();
        result.mBrake01 = brake01;
        float trackLength = parcel.readFloat();
        result.mTrackLength = trackLength;
        float tyreTempRearRightInside = parcel.readFloat();
        result.mTyreTempRearRightInside = tyreTempRearRightInside;
        float sessionBestTime = parcel.readFloat();
        result.mSessionBestTime = sessionBestTime;
        float suspensionPositionMetersFrontRight = parcel.readFloat();
        result.mSuspensionPositionMetersFrontRight = suspensionPositionMetersFrontRight;
        byte floorDamage = parcel.readByte();
        result.mFloorDamage = floorDamage;
        byte carData = parcel.readByte();
        result.mCarData = carData;
        // LapInfo list with the usual count prefix. Elements are rebuilt through readParcelable
        // and cast, without the shared identity.
        int lapStatisticTimeCount = parcel.readInt();
        ArrayList<LapInfo> lapStatisticTimes;
        if (lapStatisticTimeCount < 0) {
            lapStatisticTimes = null;
        } else {
            lapStatisticTimes = new ArrayList<LapInfo>(lapStatisticTimeCount);
            for (int i = 0; i < lapStatisticTimeCount; i++) {
                LapInfo lapInfo;
                lapInfo = (LapInfo) parcel.readParcelable(FarmingDataStore$$Parcelable.class.getClassLoader());
                lapStatisticTimes.add(lapInfo);
            }
        }
        // Assigned through store rather than result; both point to the same object, so the field
        // lands on the returned store.
        store.mLapStatisticTimes = lapStatisticTimes;
        store.mFormula = parcel.readInt();
        store.mErsHarvestedThisLapMax = parcel.readFloat();
        float waterTempCelsius = parcel.readFloat();
        result.mWaterTempCelsius = waterTempCelsius;
        // LapInfo array from the game, using the same count rule: negative gives null, 0 gives an
        // empty LapInfo[0].
        int lapInfoFromGameCount = parcel.readInt();
        LapInfo[] lapInfosFromGame;
        if (lapInfoFromGameCount < 0) {
            lapInfosFromGame = null;
        } else {
            lapInfosFromGame = new LapInfo[lapInfoFromGameCount];
            for (int i = 0; i < lapInfoFromGameCount; i++) {
                LapInfo lapInfo;
                lapInfo = (LapInfo) parcel.readParcelable(FarmingDataStore$$Parcelable.class.getClassLoader());
                lapInfosFromGame[i] = lapInfo;
            }
        }
        result.mLapInfoFromGame = lapInfosFromGame;
        long startOfProcessingUnixTime = parcel.readLong();
        result.startOfProcessingUnixTime = startOfProcessingUnixTime;
        float tyreWearFrontLeft = parcel.readFloat();
        result.mTyreWearFrontLeft = tyreWearFrontLeft;
        float x = parcel.readFloat();
        result.mX = x;
        float y = parcel.readFloat();
        result.mY = y;
        int driveTrainType = parcel.readInt();
        result.mDriveTrainType = driveTrainType;
        float z = parcel.readFloat();
        result.mZ = z;
        long lastSectorTimeChangeTimestamp = parcel.readLong();
        result.mLastSectorTimeChangeTimestamp = lastSectorTimeChangeTimestamp;
        float sessionBestTimeDelta = parcel.readFloat();
        result.mSessionBestTimeDelta = sessionBestTimeDelta;
        float ersDeployedThisLap = parcel.readFloat();
        result.mErsDeployedThisLap = ersDeployedThisLap;
        float bestTimeDelta = parcel.readFloat();
        result.mBestTimeDelta = bestTimeDelta;
        float tyreDirtLevelFrontRight = parcel.readFloat();
        result.mTyreDirtLevelFrontRight = tyreDirtLevelFrontRight;
        float fuelEstimatedMinsUntilEmpty = parcel.readFloat();
        result.mFuelEstimatedMinsUntilEmpty = fuelEstimatedMinsUntilEmpty;
        float suspensionPositionNormalizedRearRight = parcel.readFloat();
        result.mSuspensionPositionNormalizedRearRight = suspensionPositionNormalizedRearRight;
        byte tc = parcel.readByte();
        result.mTC = tc;
        byte sector4TimeType = parcel.readByte();
        result.mSector4TimeType = sector4TimeType;
        int sessionTypeRaw = parcel.readInt();
        result.mSessionTypeRaw = sessionTypeRaw;
        float tyreWearRearRight = parcel.readFloat();
        result.mTyreWearRearRight = tyreWearRearRight;
        float fuelPressureKpa = parcel.readFloat();
        result.mFuelPressureKpa = fuelPressureKpa;
        byte engineEsDmg = parcel.readByte();
        result.mEngineEsDmg = engineEsDmg;
        float bestSector2Time = parcel.readFloat();
        result.mBestSector2Time = bestSector2Time;
        int driverId = parcel.readInt();
        result.mDriverId = driverId;
        float suspensionPositionNormalizedFrontLeft = parcel.readFloat();
        result.mSuspensionPositionNormalizedFrontLeft = suspensionPositionNormalizedFrontLeft;
        // mSectorChangeTimestamp is a long, paired with writeLong after
        // mSuspensionPositionNormalizedFrontLeft.
        long sectorChangeTimestamp = parcel.readLong();
        result.mSectorChangeTimestamp = sectorChangeTimestamp;
        float kersInput = parcel.readFloat();
        result.mKersInput = kersInput;
        int driverIdBehind = parcel.readInt();
        result.mDriverIdBehind = driverIdBehind;
        float sessionTimeRemaining = parcel.readFloat();
        result.mSessionTimeRemaining = sessionTimeRemaining;
        int tyreCompoundInternal = parcel.readInt();
        result.mTyreCompoundInternal = tyreCompoundInternal;
        float lastLapTime = parcel.readFloat();
        result.mLastLapTime = lastLapTime;
        float normalizedPos = parcel.readFloat();
        result.mNormalizedPos = normalizedPos;
        long lastStartLightsEventTime = parcel.readLong();
        result.mLastStartLightsEventTime = lastStartLightsEventTime;
        boolean supportsEngineRunning = parcel.readInt() == 1;
        result.mSupportsEngineRunning = supportsEngineRunning;
        byte gear = parcel.readByte();
        result.mGear = gear;
        float tyreTempSurfaceFrontLeft = parcel.readFloat();
        result.mTyreTempSurfaceFrontLeft = tyreTempSurfaceFrontLeft;
        // mGameId is read as an int, paired with the writeInt after mTyreTempSurfaceFrontLeft.
        int gameId = parcel.readInt();
        result.mGameId = gameId;
        byte sector1TimeType = parcel.readByte();
        result.mSector1TimeType = sector1TimeType;
        float tyrePressureRearLeftBAR = parcel.readFloat();
        result.mTyrePressureRearLeftBAR = tyrePressureRearLeftBAR;
        boolean lapStatisticPreviousLapInvalidated = parcel.readInt() == 1;
        result.mLapStatisticPreviousLapInvalidated = lapStatisticPreviousLapInvalidated;
        float bestSector5TimeExpiry = parcel.readFloat();
        result.mBestSector5TimeExpiry = bestSector5TimeExpiry;
        byte exhaustDamage = parcel.readByte();
        result.mExhaustDamage = exhaustDamage;
        float ersStoreEnergy = parcel.readFloat();
        result.mErsStoreEnergy = ersStoreEnergy;
        float bestLapTimeExpiry = parcel.readFloat();
        result.mBestLapTimeExpiry = bestLapTimeExpiry;
        int lapStatisticsBestLapNumberWithoutGame = parcel.readInt();
        result.mLapStatisticsBestLapNumberWithoutGame = lapStatisticsBestLapNumberWithoutGame;
        float trackTemp = parcel.readFloat();
        result.mTrackTemp = trackTemp;
        int maxPos = parcel.readInt();
        result.mMaxPos = maxPos;
        float maxTurboPressure = parcel.readFloat();
        result.mMaxTurboPressure = maxTurboPressure;
        float currentLapTime = parcel.readFloat();
        result.mCurrentLapTime = currentLapTime;
        float tyreTempRearRightOutside = parcel.readFloat();
        result.mTyreTempRearRightOutside = tyreTempRearRightOutside;
        float tyreTempFrontLeftOutside = parcel.readFloat();
        // Last read of the record. After it, the parcel position sits just past this store's data,
        // where the caller's next value begins.
        result.mTyreTempFrontLeftOutside = tyreTempFrontLeftOutside;
        // After the last field, the finished object is passed to identity.put again. This time the
        // key is identityValue, the int read at the very start, not the key obtained from
        // identity.reserve.
        identity.put(identityValue, result);
        // Returns the instance that was created and registered before any field was read, now with
        // each field set from the parcel.
        return result;
    }
}
