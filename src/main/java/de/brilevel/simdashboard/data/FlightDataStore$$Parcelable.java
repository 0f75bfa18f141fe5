/*
 * Turns a FlightDataStore into a flat run of Android Parcel values and rebuilds it from such a
 * run, so the object can travel as a Parcelable. writeToParcel hands the wrapped instance to the
 * static write with a new IdentityCollection, and CREATOR calls the static read with another new
 * one and wraps the result. The parcel carries no field names, so write and read must visit the
 * same fields in the same order with the same primitive types. DamageInfo, FillTypeInfo,
 * DriverInfo and ExtendedDriverInfo elements share the identity context; other nested types use
 * writeParcelable and readParcelable.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Serves two roles at once: as a Parcelable it can be put into an Intent or Bundle, and as a
 * ParcelWrapper it hands back the FlightDataStore it carries through getParcel. The static write
 * and read methods hold all of the format logic, and the instance methods only delegate to them,
 * so nested $$Parcelable classes can call write and read directly with a shared
 * IdentityCollection.
 */
public class FlightDataStore$$Parcelable implements Parcelable, ParcelWrapper<de.brilevel.simdashboard.data.FlightDataStore> {

    /**
     * The object this wrapper carries. It is set once by the constructor or by CREATOR after a
     * read, is written out by writeToParcel, and is returned by getParcel.
     */
    private de.brilevel.simdashboard.data.FlightDataStore flightDataStore;

    /**
     * Keeps the given reference as it is, without copying. Any later change to that
     * FlightDataStore before writeToParcel runs is what ends up in the parcel.
     */
    public FlightDataStore$$Parcelable(de.brilevel.simdashboard.data.FlightDataStore flightDataStore) {
        this.flightDataStore = flightDataStore;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects; every value
        // written by write is a primitive, a String, an array or list of these, or a nested
        // Parcelable.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection on every top-level call means identity sharing only reaches
        // across one parcel: two FlightDataStore references to the same object inside this graph
        // are written once, but two separate writeToParcel calls each write the full record.
        write(flightDataStore, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one FlightDataStore either as a back-reference or as a full record. A full record is
     * an int key followed by every field in a fixed order, each field as an int, float, double,
     * long, byte or String, and each array or list as an int length followed by its elements. The
     * method is static and takes the caller's IdentityCollection so nested writers can share one
     * context; read must consume values in exactly the same sequence.
     */
    public static void write(de.brilevel.simdashboard.data.FlightDataStore flightDataStore$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
        // An instance that was already written is stored only by its identity
        int id$$0 = parcelContext$$0.getKey(flightDataStore$$1);
        // getKey gives -1 for an instance not yet recorded in this context. Any other value is the
        // key of an earlier full record, and only that int is written, which lets read hand back
        // the same object instead of a second copy.
        if (id$$0 != -1) {
            parcel$$0.writeInt(id$$0);
        } else {
            // put records the instance and returns its new key, which goes out before the fields.
            // The instance is recorded before its fields are written, so a nested object that
            // points back to this store meets a known key instead of recursing without end.
            parcel$$0.writeInt(parcelContext$$0.put(flightDataStore$$1));
            // First value of the full record after the key. read assigns its first readFloat to
            // the same field, and that pairing holds line by line down to the last field;
            // inserting, removing or reordering a field on one side only makes every later value
            // land in the wrong field.
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityAuxLeftGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mHeadingWithDrift);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityLeftGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityTipLeftGallons);
            parcel$$0.writeInt(flightDataStore$$1.mSelectedCom);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityTipLeftGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mMainBusVoltage);
            parcel$$0.writeFloat(flightDataStore$$1.mRudderTrim01);
            // A null array is marked by a length of -1 with no elements after it. An empty array
            // writes 0 and no elements, so read can tell null from empty: -1 becomes null, 0
            // becomes a zero-length array.
            if (flightDataStore$$1.mExhaustGasTemperatures == null) {
                parcel$$0.writeInt(-1);
            } else {
                // The length goes before the elements so read knows how many floats to take. For
                // example, a two-element array of 650.0 and 700.0 writes the int 2 and then the
                // two floats, three values in all.
                parcel$$0.writeInt(flightDataStore$$1.mExhaustGasTemperatures.length);
                // Elements are written in index order; read fills its new array from index 0
                // upward in the same order.
                for (float f$$0 : flightDataStore$$1.mExhaustGasTemperatures) {
                    parcel$$0.writeFloat(f$$0);
                }
            }
            // Same length-then-elements layout as the array above; each array carries its own
            // length, so arrays of different sizes in one record do not affect each other.
            if (flightDataStore$$1.mOilpressureKpas == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mOilpressureKpas.length);
                for (float f$$1 : flightDataStore$$1.mOilpressureKpas) {
                    parcel$$0.writeFloat(f$$1);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mStallAlphaRadians);
            // Another float array in the same layout; its length can differ from the other
            // per-engine arrays, since nothing here checks that they match.
            if (flightDataStore$$1.mEngN1Rpms == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mEngN1Rpms.length);
                for (float f$$2 : flightDataStore$$1.mEngN1Rpms) {
                    parcel$$0.writeFloat(f$$2);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mWaypointBearing);
            if (flightDataStore$$1.mEngineRpms == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mEngineRpms.length);
                for (float f$$3 : flightDataStore$$1.mEngineRpms) {
                    parcel$$0.writeFloat(f$$3);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mFuelFlowGallonsPerHour);
            parcel$$0.writeFloat(flightDataStore$$1.mFlightZuluTime);
            // Written as a plain int; read takes it back with readInt, and switching either side
            // to another type would misplace every value after it.
            parcel$$0.writeInt(flightDataStore$$1.normalOperatingRangeStart);
            parcel$$0.writeFloat(flightDataStore$$1.mMaxEGT);
            // writeString accepts null and read's readString gives null back, so a missing
            // waypoint name needs no extra marker.
            parcel$$0.writeString(flightDataStore$$1.mNextGPSWaypoint);
            // Unlike the float arrays above, this one holds ints, so each element goes out with
            // writeInt; read allocates an int[] for it, and the element type on both sides must
            // stay in step.
            if (flightDataStore$$1.mEngineMaxRpms == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mEngineMaxRpms.length);
                for (int i$$0 : flightDataStore$$1.mEngineMaxRpms) {
                    parcel$$0.writeInt(i$$0);
                }
            }
            // Written as a double, taking twice the room of a float; read uses readDouble at the
            // matching point. Writing a float here while reading a double would shift all later
            // values.
            parcel$$0.writeDouble(flightDataStore$$1.Longitude);
            parcel$$0.writeFloat(flightDataStore$$1.mSpoilersHandlePosition);
            // The two active-frequency values are ints here, while the nav frequency fields
            // further down are floats; each read must use the same type as its write.
            parcel$$0.writeInt(flightDataStore$$1.mComActiveFrequency1);
            parcel$$0.writeInt(flightDataStore$$1.mComActiveFrequency2);
            parcel$$0.writeFloat(flightDataStore$$1.mDistanceToWaypoint);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityLeftGallons);
            parcel$$0.writeFloat(flightDataStore$$1.IndicatedAltitutde_ft);
            parcel$$0.writeInt(flightDataStore$$1.maxAirspeed);
            parcel$$0.writeFloat(flightDataStore$$1.TurnCoordinatorHeadingRateDegreesPerSec);
            if (flightDataStore$$1.mPropRpms == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mPropRpms.length);
                for (float f$$4 : flightDataStore$$1.mPropRpms) {
                    parcel$$0.writeFloat(f$$4);
                }
            }
            parcel$$0.writeInt(flightDataStore$$1.mTransponderCode);
            // Byte fields keep only the low eight bits of the value held in the field. read gives
            // them back as signed bytes, so a stored value such as -1 stays -1.
            parcel$$0.writeByte(flightDataStore$$1.mLightStates);
            parcel$$0.writeFloat(flightDataStore$$1.mAileronTrim01);
            parcel$$0.writeFloat(flightDataStore$$1.mHsiBearing);
            parcel$$0.writeByte(flightDataStore$$1.mStates3);
            parcel$$0.writeByte(flightDataStore$$1.mStates4);
            parcel$$0.writeByte(flightDataStore$$1.mComFrequencyLastDigits);
            parcel$$0.writeByte(flightDataStore$$1.mStates5);
            parcel$$0.writeByte(flightDataStore$$1.mStates6);
            parcel$$0.writeInt(flightDataStore$$1.mAutopilotAltitudeLockVarFeet);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityRightGallons);
            parcel$$0.writeByte(flightDataStore$$1.mStates2);
            parcel$$0.writeFloat(flightDataStore$$1.TurnCoordinatorBall);
            parcel$$0.writeFloat(flightDataStore$$1.mCanopyOpen01);
            parcel$$0.writeFloat(flightDataStore$$1.mMaxOilTemp);
            parcel$$0.writeByte(flightDataStore$$1.mStates7);
            parcel$$0.writeFloat(flightDataStore$$1.AttitudeIndicatorPitch_Radians);
            parcel$$0.writeByte(flightDataStore$$1.mStates8);
            parcel$$0.writeInt(flightDataStore$$1.mFlightLocalTimeDay);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityExternal2Gallons);
            // A byte field between floats; the byte and float writes use different Parcel calls,
            // and read must call readByte at exactly this position.
            parcel$$0.writeByte(flightDataStore$$1.FlightNavSource);
            parcel$$0.writeString(flightDataStore$$1.mPrevGPSWaypoint);
            parcel$$0.writeFloat(flightDataStore$$1.VerticalSpeed_ftPerSecond);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityCenter3Gallons);
            // A second fuel-flow array in the same null-or-length layout; it is independent of the
            // single fuel-flow float written earlier.
            if (flightDataStore$$1.mFuelFlowGPHs == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mFuelFlowGPHs.length);
                for (float f$$5 : flightDataStore$$1.mFuelFlowGPHs) {
                    parcel$$0.writeFloat(f$$5);
                }
            }
            parcel$$0.writeInt(flightDataStore$$1.normalOperatingRangeEnd);
            parcel$$0.writeFloat(flightDataStore$$1.mMaxGforce);
            parcel$$0.writeFloat(flightDataStore$$1.mEngineHours);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityCenter2Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mVaccumPressureKpa);
            parcel$$0.writeFloat(flightDataStore$$1.mNavActiveFrequency1);
            parcel$$0.writeFloat(flightDataStore$$1.mNavStandbyFrequency2);
            parcel$$0.writeFloat(flightDataStore$$1.mNavActiveFrequency2);
            parcel$$0.writeFloat(flightDataStore$$1.mNavStandbyFrequency1);
            if (flightDataStore$$1.mEngOilQuantities == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mEngOilQuantities.length);
                for (float f$$6 : flightDataStore$$1.mEngOilQuantities) {
                    parcel$$0.writeFloat(f$$6);
                }
            }
            // From here on a long run of scalar floats and ints follows; each is written once, and
            // their order here fixes the order read must take them in.
            parcel$$0.writeFloat(flightDataStore$$1.SelectedHeading);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelTotalQuantityWeightPounds);
            parcel$$0.writeFloat(flightDataStore$$1.AltitudePressure_hg);
            parcel$$0.writeInt(flightDataStore$$1.flapOperatingRangeStart);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityExternal1Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityExternal2Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mExhaustGasTemperature);
            parcel$$0.writeFloat(flightDataStore$$1.mAngleOfAttackIndicatorRadians);
            parcel$$0.writeInt(flightDataStore$$1.mComStandbyFrequency1);
            parcel$$0.writeFloat(flightDataStore$$1.mElectricalBatteryLoad);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityCenter2Gallons);
            parcel$$0.writeInt(flightDataStore$$1.mComStandbyFrequency2);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityAuxRightGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityRightGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelTotalQuantityGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mGforce);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityCenter1Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityCenter3Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFlightLocalTime);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityExternal1Gallons);
            parcel$$0.writeFloat(flightDataStore$$1.mTotalWeightPounds);
            parcel$$0.writeFloat(flightDataStore$$1.AirspeedTrue_knots);
            parcel$$0.writeFloat(flightDataStore$$1.AirspeedMach_mach);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityTipRightGallons);
            parcel$$0.writeInt(flightDataStore$$1.mFlightZuluTimeDay);
            if (flightDataStore$$1.mEngOilTemps == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mEngOilTemps.length);
                for (float f$$7 : flightDataStore$$1.mEngOilTemps) {
                    parcel$$0.writeFloat(f$$7);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityTipRightGallons);
            parcel$$0.writeFloat(flightDataStore$$1.AirspeedIndicated_knots);
            if (flightDataStore$$1.mPropMaxRpms == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mPropMaxRpms.length);
                for (int i$$1 : flightDataStore$$1.mPropMaxRpms) {
                    parcel$$0.writeInt(i$$1);
                }
            }
            // These fields do not follow any grouping by meaning; their sequence is the only thing
            // that matters for the format, and read mirrors it exactly.
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityCenter1Gallons);
            parcel$$0.writeInt(flightDataStore$$1.flapOperatingRangeEnd);
            parcel$$0.writeInt(flightDataStore$$1.mSelectedNav);
            parcel$$0.writeFloat(flightDataStore$$1.AttitudeIndicatorRoll_Radians);
            parcel$$0.writeFloat(flightDataStore$$1.mIncidenceAlphaRadians);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacityAuxRightGallons);
            parcel$$0.writeFloat(flightDataStore$$1.mFlapsHandlePercent01);
            parcel$$0.writeFloat(flightDataStore$$1.mMinGforce);
            parcel$$0.writeDouble(flightDataStore$$1.Latitutde);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelQuantityAuxLeftGallons);
            // A third double in the record; like Longitude and Latitutde it is read back with
            // readDouble at the matching point.
            parcel$$0.writeDouble(flightDataStore$$1.Altitude);
            parcel$$0.writeInt(flightDataStore$$1.mNightTemp);
            // From this point many String fields appear between numeric fields; each may be null
            // and is still a single writeString call.
            parcel$$0.writeString(flightDataStore$$1.mLime);
            parcel$$0.writeByte(flightDataStore$$1.mFarmingStatusData2);
            parcel$$0.writeByte(flightDataStore$$1.mFarmingStatusData1);
            parcel$$0.writeString(flightDataStore$$1.mCurrentFarmingGearStr);
            parcel$$0.writeInt(flightDataStore$$1.mHours);
            parcel$$0.writeString(flightDataStore$$1.mSelectedImplementName);
            parcel$$0.writeString(flightDataStore$$1.mBackImplementName);
            parcel$$0.writeString(flightDataStore$$1.mGear1);
            parcel$$0.writeString(flightDataStore$$1.mGear2);
            parcel$$0.writeString(flightDataStore$$1.mPriceOnArea);
            parcel$$0.writeString(flightDataStore$$1.mGear3);
            parcel$$0.writeString(flightDataStore$$1.mWeed);
            parcel$$0.writeString(flightDataStore$$1.mFieldOwner);
            parcel$$0.writeFloat(flightDataStore$$1.mAdBlueCapacity);
            parcel$$0.writeInt(flightDataStore$$1.mSeason);
            parcel$$0.writeString(flightDataStore$$1.mPlow);
            parcel$$0.writeInt(flightDataStore$$1.mOperatingTimeHours);
            parcel$$0.writeFloat(flightDataStore$$1.mTotalMass);
            parcel$$0.writeString(flightDataStore$$1.mFruittype);
            // Booleans have no dedicated write call here, so true goes out as 1 and false as 0.
            // read treats only 1 as true, so any other int found at this position would come back
            // as false.
            parcel$$0.writeInt(flightDataStore$$1.mIsFarmingForwardGear ? 1 : 0);
            parcel$$0.writeString(flightDataStore$$1.mMoney);
            parcel$$0.writeString(flightDataStore$$1.mFieldArea);
            parcel$$0.writeInt(flightDataStore$$1.mMinutes);
            parcel$$0.writeString(flightDataStore$$1.mFrontImplementName);
            parcel$$0.writeInt(flightDataStore$$1.mTimeScale);
            parcel$$0.writeFloat(flightDataStore$$1.mMass);
            parcel$$0.writeByte(flightDataStore$$1.mCarData7);
            parcel$$0.writeFloat(flightDataStore$$1.mDamage);
            // An int field written as is; read gives the same value back, with nothing checked or
            // recomputed.
            parcel$$0.writeInt(flightDataStore$$1.mFillTypeInfoHash);
            parcel$$0.writeString(flightDataStore$$1.mMonthStr);
            // DamageInfo elements are written through their own static write, with the same flags
            // and the same IdentityCollection as this store. A DamageInfo instance that appears
            // more than once in the graph is therefore written in full only once and afterwards as
            // its key.
            if (flightDataStore$$1.mDamageInfo == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mDamageInfo.length);
                for (de.brilevel.simdashboard.data.DamageInfo damageInfo$$0 : flightDataStore$$1.mDamageInfo) {
                    // No null check on the element itself here; whatever
                    // DamageInfo$$Parcelable.write does with a null element decides that case.
                    de.brilevel.simdashboard.data.DamageInfo$$Parcelable.write(damageInfo$$0, parcel$$0, flags, parcelContext$$0);
                }
            }
            parcel$$0.writeByte(flightDataStore$$1.mNextWeatherConditions);
            parcel$$0.writeInt(flightDataStore$$1.mSelectedGear);
            parcel$$0.writeString(flightDataStore$$1.mRoll);
            parcel$$0.writeString(flightDataStore$$1.mFieldState);
            parcel$$0.writeString(flightDataStore$$1.mFert);
            // FillTypeInfo follows the same pattern as DamageInfo: length first, then each element
            // through its own writer with the shared context, so read must call
            // FillTypeInfo$$Parcelable.read the same number of times.
            if (flightDataStore$$1.mFillTypeInfo == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mFillTypeInfo.length);
                for (de.brilevel.simdashboard.data.FillTypeInfo fillTypeInfo$$0 : flightDataStore$$1.mFillTypeInfo) {
                    de.brilevel.simdashboard.data.FillTypeInfo$$Parcelable.write(fillTypeInfo$$0, parcel$$0, flags, parcelContext$$0);
                }
            }
            parcel$$0.writeInt(flightDataStore$$1.mMaxSpeed);
            parcel$$0.writeInt(flightDataStore$$1.mCruiseControlState);
            parcel$$0.writeInt(flightDataStore$$1.mTempTrend);
            parcel$$0.writeInt(flightDataStore$$1.mDayTemp);
            parcel$$0.writeInt(flightDataStore$$1.mOperatingTimeMins);
            parcel$$0.writeByte(flightDataStore$$1.mDoorEntryRequests);
            parcel$$0.writeByte(flightDataStore$$1.mDoorExitRequests);
            parcel$$0.writeInt(flightDataStore$$1.mPrecipType);
            // A String field in a run of ints and bytes; readString at the matching point gives it
            // back, null included.
            parcel$$0.writeString(flightDataStore$$1.mBusDelaySecs);
            parcel$$0.writeByte(flightDataStore$$1.mDoorEntriesOpen);
            parcel$$0.writeByte(flightDataStore$$1.mBusData);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentRouteComplex);
            parcel$$0.writeFloat(flightDataStore$$1.mRelCabinHumidity);
            parcel$$0.writeInt(flightDataStore$$1.mIbisDelayState);
            parcel$$0.writeInt(flightDataStore$$1.mHumansCount);
            parcel$$0.writeInt(flightDataStore$$1.mTerminusIndex);
            parcel$$0.writeFloat(flightDataStore$$1.mAbsCabinHumidity);
            parcel$$0.writeInt(flightDataStore$$1.mDay);
            parcel$$0.writeFloat(flightDataStore$$1.mEnvironmentBrightness);
            parcel$$0.writeString(flightDataStore$$1.mIbis2Text);
            parcel$$0.writeInt(flightDataStore$$1.mMonth);
            parcel$$0.writeInt(flightDataStore$$1.mYear);
            parcel$$0.writeString(flightDataStore$$1.mBusDelayMins);
            parcel$$0.writeString(flightDataStore$$1.mCurrentRouteComplexStr);
            parcel$$0.writeByte(flightDataStore$$1.mBusData2);
            parcel$$0.writeString(flightDataStore$$1.mIbisEnteredText);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentRouteIndex);
            parcel$$0.writeString(flightDataStore$$1.mCurrentStopName);
            parcel$$0.writeString(flightDataStore$$1.mKennzeichen);
            parcel$$0.writeString(flightDataStore$$1.mIbis1Text);
            parcel$$0.writeInt(flightDataStore$$1.mIbisMode);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentRoute);
            parcel$$0.writeFloat(flightDataStore$$1.mCabinTemp);
            parcel$$0.writeString(flightDataStore$$1.mPrinterDisplay);
            parcel$$0.writeFloat(flightDataStore$$1.mTime);
            parcel$$0.writeInt(flightDataStore$$1.mBusZone);
            parcel$$0.writeFloat(flightDataStore$$1.mPrecipRate);
            parcel$$0.writeByte(flightDataStore$$1.mDoorExitsOpen);
            // Stored as a byte, so only its low eight bits survive the round trip.
            parcel$$0.writeByte(flightDataStore$$1.mCurrencySign);
            parcel$$0.writeFloat(flightDataStore$$1.mWearEngine);
            parcel$$0.writeInt(flightDataStore$$1.mNextRestStop);
            parcel$$0.writeFloat(flightDataStore$$1.mHeadingTruckMap);
            parcel$$0.writeFloat(flightDataStore$$1.mAirPressureKpa);
            parcel$$0.writeString(flightDataStore$$1.mCitySource);
            parcel$$0.writeFloat(flightDataStore$$1.mBrakeTemp);
            parcel$$0.writeFloat(flightDataStore$$1.mTrailerMass);
            parcel$$0.writeString(flightDataStore$$1.mTrailerId);
            parcel$$0.writeFloat(flightDataStore$$1.mWearTransmission);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelRange);
            parcel$$0.writeString(flightDataStore$$1.mManufacturerId);
            parcel$$0.writeInt(flightDataStore$$1.mTruckGear);
            parcel$$0.writeFloat(flightDataStore$$1.mSpeedLimit);
            parcel$$0.writeString(flightDataStore$$1.mCargo);
            parcel$$0.writeFloat(flightDataStore$$1.mCruiseControlSpeed);
            parcel$$0.writeFloat(flightDataStore$$1.mNavigationDistanceLeft);
            parcel$$0.writeInt(flightDataStore$$1.mRetarder);
            parcel$$0.writeByte(flightDataStore$$1.mCarData4);
            parcel$$0.writeString(flightDataStore$$1.mTrailerName);
            parcel$$0.writeByte(flightDataStore$$1.mCarData3);
            parcel$$0.writeFloat(flightDataStore$$1.mWearTrailer);
            parcel$$0.writeInt(flightDataStore$$1.mIncome);
            parcel$$0.writeFloat(flightDataStore$$1.mDamageCargo);
            parcel$$0.writeByte(flightDataStore$$1.mCarData6);
            parcel$$0.writeString(flightDataStore$$1.mCompanyDestination);
            // An int field; its value goes into the parcel unchanged and read assigns it back
            // unchanged.
            parcel$$0.writeInt(flightDataStore$$1.mGameTime);
            parcel$$0.writeFloat(flightDataStore$$1.mScsTimeScale);
            parcel$$0.writeByte(flightDataStore$$1.mCarData5);
            parcel$$0.writeInt(flightDataStore$$1.mDeadline);
            parcel$$0.writeString(flightDataStore$$1.mTruck);
            parcel$$0.writeFloat(flightDataStore$$1.mWearWheels);
            parcel$$0.writeFloat(flightDataStore$$1.mWearChassis);
            parcel$$0.writeString(flightDataStore$$1.mManufacturer);
            parcel$$0.writeString(flightDataStore$$1.mCityDestination);
            parcel$$0.writeString(flightDataStore$$1.mCompanySource);
            parcel$$0.writeFloat(flightDataStore$$1.mBatteryVoltage);
            parcel$$0.writeFloat(flightDataStore$$1.mTruckOdometer);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelAvgConsumption);
            parcel$$0.writeFloat(flightDataStore$$1.mAdBlue);
            parcel$$0.writeFloat(flightDataStore$$1.mNavigationTimeLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mWearCabin);
            parcel$$0.writeFloat(flightDataStore$$1.mAdBlueConsumption);
            parcel$$0.writeString(flightDataStore$$1.mTruckId);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreWearFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mSessionRunningTime);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentFlag);
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLapMGUHMax);
            parcel$$0.writeInt(flightDataStore$$1.mPitStopWindowIdealLap);
            parcel$$0.writeByte(flightDataStore$$1.mNumberOfSectors);
            parcel$$0.writeFloat(flightDataStore$$1.mTrack);
            parcel$$0.writeFloat(flightDataStore$$1.mErsStoreEnergyMax);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mEventTime);
            parcel$$0.writeString(flightDataStore$$1.mDriverNameBehind);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempSurfaceRearLeft);
            parcel$$0.writeInt(flightDataStore$$1.mTyreRadius);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector1Time);
            parcel$$0.writeFloat(flightDataStore$$1.mPenaltyBehind);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mOilTempCelsius);
            // An int array with the same -1 marker for null; for example, three lap numbers write
            // the int 3 and then three ints, and read builds an int[3].
            if (flightDataStore$$1.mLapStatisticBestSectorLapNumbers == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mLapStatisticBestSectorLapNumbers.length);
                for (int i$$2 : flightDataStore$$1.mLapStatisticBestSectorLapNumbers) {
                    parcel$$0.writeInt(i$$2);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLapMGUK);
            parcel$$0.writeByte(flightDataStore$$1.mTC2);
            parcel$$0.writeByte(flightDataStore$$1.mBrakeBias);
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLapMGUH);
            parcel$$0.writeInt(flightDataStore$$1.mRejoinPosition);
            parcel$$0.writeByte(flightDataStore$$1.mEngineMguHDmg);
            // Another boolean carried as an int 1 or 0 and decoded by comparing with 1.
            parcel$$0.writeInt(flightDataStore$$1.mPowerByGame ? 1 : 0);
            // Written as a long, eight bytes; read uses readLong here, so a timestamp keeps its
            // full 64-bit range.
            parcel$$0.writeLong(flightDataStore$$1.mEventInfosLastUpdate);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelPerHour);
            parcel$$0.writeFloat(flightDataStore$$1.mTimeSector5);
            parcel$$0.writeByte(flightDataStore$$1.mEngineIceDmg);
            parcel$$0.writeFloat(flightDataStore$$1.mTimeSector4);
            parcel$$0.writeFloat(flightDataStore$$1.mTimeSector3);
            parcel$$0.writeByte(flightDataStore$$1.mCarDataDataStore3);
            parcel$$0.writeFloat(flightDataStore$$1.mTimeSector2);
            parcel$$0.writeByte(flightDataStore$$1.mCarDataDataStore4);
            parcel$$0.writeByte(flightDataStore$$1.mNumberOfSessionResets);
            parcel$$0.writeFloat(flightDataStore$$1.mTimeSector1);
            parcel$$0.writeFloat(flightDataStore$$1.mSafetyCarDelta);
            parcel$$0.writeString(flightDataStore$$1.mCarName);
            parcel$$0.writeFloat(flightDataStore$$1.mMaxRpm);
            // The last float array before the nested driver data; it uses the same null-or-length
            // layout as the earlier ones.
            if (flightDataStore$$1.mFuelConsumptions == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mFuelConsumptions.length);
                for (float f$$8 : flightDataStore$$1.mFuelConsumptions) {
                    parcel$$0.writeFloat(f$$8);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector4Time);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontRightOutside);
            parcel$$0.writeByte(flightDataStore$$1.mTyreCompound);
            parcel$$0.writeByte(flightDataStore$$1.mSector3TimeType);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelConsumptionThisLap);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelAvgPerMin);
            parcel$$0.writeByte(flightDataStore$$1.mWeatherConditions);
            parcel$$0.writeFloat(flightDataStore$$1.mYawNorth);
            parcel$$0.writeFloat(flightDataStore$$1.mBestLapTime);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontLeftInside);
            parcel$$0.writeFloat(flightDataStore$$1.mDistanceToDrsZone);
            // Boolean as int; read compares with 1 to restore it.
            parcel$$0.writeInt(flightDataStore$$1.mLapStatisticUpdatedThisTime ? 1 : 0);
            parcel$$0.writeFloat(flightDataStore$$1.mBrakeTempFrontRight);
            parcel$$0.writeString(flightDataStore$$1.mServerIp);
            parcel$$0.writeInt(flightDataStore$$1.mOriginalGameId);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDirtLevelFrontLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mWheelRotFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mSteering);
            parcel$$0.writeFloat(flightDataStore$$1.mRpm);
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLap);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontLeft);
            parcel$$0.writeInt(flightDataStore$$1.counterSinceGameStartOnThisScreen);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDirtLevelRearLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mPenaltySelf);
            parcel$$0.writeInt(flightDataStore$$1.mMsgId);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDamageRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mLightsDashboard);
            parcel$$0.writeInt(flightDataStore$$1.mPitStopWindowLatestLap);
            // Another long, kept in full 64-bit form; read picks it up with readLong at the same
            // position.
            parcel$$0.writeLong(flightDataStore$$1.mLastTimingCompResetTimestamp);
            parcel$$0.writeFloat(flightDataStore$$1.mDeltaBehind);
            parcel$$0.writeString(flightDataStore$$1.mDriverNameAhead);
            parcel$$0.writeFloat(flightDataStore$$1.mTyrePressureRearRightBAR);
            parcel$$0.writeByte(flightDataStore$$1.mEngineCeDmg);
            parcel$$0.writeByte(flightDataStore$$1.mSidePodDamage);
            parcel$$0.writeInt(flightDataStore$$1.mIsUdpGame ? 1 : 0);
            parcel$$0.writeInt(flightDataStore$$1.mHasSpeedoSpeed ? 1 : 0);
            parcel$$0.writeByte(flightDataStore$$1.mEngineTcDmg);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempSurfaceFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mSpeedoSpeed);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionNormalizedFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mGForceZ);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearLeftOutside);
            parcel$$0.writeInt(flightDataStore$$1.mNumberOfStartLightsOn);
            parcel$$0.writeFloat(flightDataStore$$1.mGForceX);
            parcel$$0.writeInt(flightDataStore$$1.mGridPositionByGame);
            parcel$$0.writeFloat(flightDataStore$$1.mBrakeTempRearLeft);
            parcel$$0.writeByte(flightDataStore$$1.mThrottleShape);
            parcel$$0.writeByte(flightDataStore$$1.mFuelMix);
            parcel$$0.writeFloat(flightDataStore$$1.mCurrentDeltaSpeed);
            parcel$$0.writeByte(flightDataStore$$1.mRearWingDamage);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreWearRearLeft);
            parcel$$0.writeString(flightDataStore$$1.mSenderIp);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector1TimeExpiry);
            parcel$$0.writeString(flightDataStore$$1.mTyreCompoundStr);
            // One of the few doubles in the record, read back with readDouble; its width must
            // match on both sides.
            parcel$$0.writeDouble(flightDataStore$$1.eTorque);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDamageFrontLeft);
            parcel$$0.writeByte(flightDataStore$$1.mAntiRollbarFront);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDamageRearLeft);
            parcel$$0.writeByte(flightDataStore$$1.mFrontLeftWingDamage);
            parcel$$0.writeInt(flightDataStore$$1.mRevLightsBitValue);
            parcel$$0.writeFloat(flightDataStore$$1.mSessionOptimalTimeDelta);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDirtLevelRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector2TimeExpiry);
            parcel$$0.writeFloat(flightDataStore$$1.mDifferential);
            parcel$$0.writeByte(flightDataStore$$1.mSuggestedGear);
            parcel$$0.writeInt(flightDataStore$$1.mWeightJackerRight);
            parcel$$0.writeFloat(flightDataStore$$1.mWindDirectionY);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDamageFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mWindDirectionX);
            // Another double field; moving it or changing its type on one side only would
            // desynchronise everything that follows.
            parcel$$0.writeDouble(flightDataStore$$1.cFbed);
            parcel$$0.writeFloat(flightDataStore$$1.mWheelRotRearRight);
            parcel$$0.writeInt(flightDataStore$$1.mTechLevel);
            parcel$$0.writeByte(flightDataStore$$1.mAeroDamage);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionMetersRearLeft);
            parcel$$0.writeByte(flightDataStore$$1.mSector5TimeType);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionNormalizedRearLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mBrakeTempFrontLeft);
            parcel$$0.writeInt(flightDataStore$$1.mSafetyCarStatus);
            parcel$$0.writeFloat(flightDataStore$$1.mWheelRotRearLeft);
            // DriverInfo elements are written through their own static write with the shared
            // IdentityCollection, so a driver object shared with another part of the graph is
            // written in full once and then as its key.
            if (flightDataStore$$1.mDriverInfo == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mDriverInfo.length);
                for (de.brilevel.simdashboard.data.DriverInfo driverInfo$$0 : flightDataStore$$1.mDriverInfo) {
                    de.brilevel.simdashboard.data.DriverInfo$$Parcelable.write(driverInfo$$0, parcel$$0, flags, parcelContext$$0);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mCurrentTime);
            parcel$$0.writeByte(flightDataStore$$1.mProtocolVersion);
            parcel$$0.writeFloat(flightDataStore$$1.mOilPressureKpa);
            parcel$$0.writeByte(flightDataStore$$1.mSectorYellowBits);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector5Time);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionMetersRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mOptimalTimeDelta);
            parcel$$0.writeInt(flightDataStore$$1.mDriverIdAhead);
            parcel$$0.writeInt(flightDataStore$$1.mNumCyclinders);
            parcel$$0.writeFloat(flightDataStore$$1.mLapStatisticsBestLapTimeWithoutGame);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelLevel);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentLap);
            parcel$$0.writeByte(flightDataStore$$1.mEngineDamage);
            parcel$$0.writeInt(flightDataStore$$1.isEmpty ? 1 : 0);
            parcel$$0.writeString(flightDataStore$$1.mTrackLocation);
            parcel$$0.writeInt(flightDataStore$$1.mMaxLaps);
            parcel$$0.writeLong(flightDataStore$$1.mLapStatisticLastUpdate);
            parcel$$0.writeInt(flightDataStore$$1.mGameProvidesBestTimeDelta ? 1 : 0);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelConsumptionLastLap);
            parcel$$0.writeLong(flightDataStore$$1.millisGameRunning);
            parcel$$0.writeByte(flightDataStore$$1.mSessionType);
            parcel$$0.writeByte(flightDataStore$$1.mAbs);
            // Lists use size() where arrays use length, but the format is the same: -1 for null,
            // otherwise the count and then the elements. read always rebuilds the value as a
            // java.util.ArrayList, whatever list type was stored.
            if (flightDataStore$$1.mWeatherForecastInfos == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mWeatherForecastInfos.size());
                for (de.brilevel.simdashboard.data.WeatherForecastInfo weatherForecastInfo$$0 : flightDataStore$$1.mWeatherForecastInfos) {
                    // writeParcelable writes the element's class name and then lets the element's
                    // own writeToParcel write its content. These elements do not take part in this
                    // IdentityCollection, so a shared instance is written as separate copies.
                    parcel$$0.writeParcelable(weatherForecastInfo$$0, flags);
                }
            }
            if (flightDataStore$$1.mEventInfos == null) {
                parcel$$0.writeInt(-1);
            } else {
                // Same list layout as the weather list: count first, then each element through
                // writeParcelable.
                parcel$$0.writeInt(flightDataStore$$1.mEventInfos.size());
                for (de.brilevel.simdashboard.data.EventInfo eventInfo$$0 : flightDataStore$$1.mEventInfos) {
                    parcel$$0.writeParcelable(eventInfo$$0, flags);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mLapStatisticBestLapTime);
            parcel$$0.writeInt(flightDataStore$$1.mSupportsIgnitionOn ? 1 : 0);
            // An array rather than a list, but the elements still go through writeParcelable; read
            // takes them back with readParcelable into a TrackZone array of the written length.
            if (flightDataStore$$1.mTrackZones == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mTrackZones.length);
                for (de.brilevel.simdashboard.data.TrackZone trackZone$$0 : flightDataStore$$1.mTrackZones) {
                    parcel$$0.writeParcelable(trackZone$$0, flags);
                }
            }
            parcel$$0.writeByte(flightDataStore$$1.mSector2TimeType);
            parcel$$0.writeFloat(flightDataStore$$1.mWindSpeed);
            parcel$$0.writeInt(flightDataStore$$1.mLapStatisticBestLapNumber);
            parcel$$0.writeFloat(flightDataStore$$1.mKers);
            parcel$$0.writeFloat(flightDataStore$$1.mClutch01);
            parcel$$0.writeFloat(flightDataStore$$1.mTurboPressure);
            parcel$$0.writeFloat(flightDataStore$$1.mWheelRotFrontLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelCapacity);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionMetersFrontLeft);
            parcel$$0.writeInt(flightDataStore$$1.mSplitScreenAvailable ? 1 : 0);
            parcel$$0.writeFloat(flightDataStore$$1.mTyrePressureFrontLeftBAR);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelPerLap);
            // ExtendedDriverInfo is a list whose elements use their own static write with the
            // shared IdentityCollection, unlike the other lists, which go through writeParcelable.
            if (flightDataStore$$1.mExtendedDriverInfo == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mExtendedDriverInfo.size());
                for (de.brilevel.simdashboard.data.ExtendedDriverInfo extendedDriverInfo$$0 : flightDataStore$$1.mExtendedDriverInfo) {
                    de.brilevel.simdashboard.data.ExtendedDriverInfo$$Parcelable.write(extendedDriverInfo$$0, parcel$$0, flags, parcelContext$$0);
                }
            }
            parcel$$0.writeFloat(flightDataStore$$1.mSpeed);
            parcel$$0.writeFloat(flightDataStore$$1.mThrottle01);
            parcel$$0.writeFloat(flightDataStore$$1.mFastestSessionTimeSector2);
            parcel$$0.writeByte(flightDataStore$$1.mGearBoxDamage);
            parcel$$0.writeInt(flightDataStore$$1.mCurrentPos);
            parcel$$0.writeFloat(flightDataStore$$1.mFastestSessionTimeSector3);
            parcel$$0.writeByte(flightDataStore$$1.mCarData2);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearLeftInside);
            parcel$$0.writeFloat(flightDataStore$$1.mFastestSessionTimeSector1);
            // A float array in the null-or-length layout; its length is independent of the int
            // array of best-sector lap numbers written earlier.
            if (flightDataStore$$1.mLapStatisticBestSectorLapTimes == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mLapStatisticBestSectorLapTimes.length);
                for (float f$$9 : flightDataStore$$1.mLapStatisticBestSectorLapTimes) {
                    parcel$$0.writeFloat(f$$9);
                }
            }
            parcel$$0.writeString(flightDataStore$$1.mCarClass);
            // A long timestamp, read back with readLong so no precision is lost.
            parcel$$0.writeLong(flightDataStore$$1.mTimestamp);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelLapsLeft);
            parcel$$0.writeByte(flightDataStore$$1.mAntiRollbarRear);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontRightInside);
            parcel$$0.writeFloat(flightDataStore$$1.mFastestSessionTimeSector4);
            parcel$$0.writeFloat(flightDataStore$$1.mFastestSessionTimeSector5);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector3Time);
            parcel$$0.writeFloat(flightDataStore$$1.mLastSectorTime);
            parcel$$0.writeByte(flightDataStore$$1.mEngineMguKDmg);
            parcel$$0.writeInt(flightDataStore$$1.mWeightJackerLeft);
            parcel$$0.writeInt(flightDataStore$$1.mErsDeployMode);
            parcel$$0.writeByte(flightDataStore$$1.mCurrentSector);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector4TimeExpiry);
            parcel$$0.writeInt(flightDataStore$$1.mCarPerformanceIndex);
            parcel$$0.writeFloat(flightDataStore$$1.mWaterPressureKpa);
            parcel$$0.writeFloat(flightDataStore$$1.mAmbientTemp);
            parcel$$0.writeLong(flightDataStore$$1.mLightsOutEventTime);
            parcel$$0.writeFloat(flightDataStore$$1.mDeltaAhead);
            parcel$$0.writeInt(flightDataStore$$1.mRevLightsPercent);
            parcel$$0.writeFloat(flightDataStore$$1.mRemainingErs);
            parcel$$0.writeInt(flightDataStore$$1.mFlagTurnOn ? 1 : 0);
            parcel$$0.writeFloat(flightDataStore$$1.mPenaltyAhead);
            parcel$$0.writeByte(flightDataStore$$1.mEngineMode);
            parcel$$0.writeInt(flightDataStore$$1.mDriverIndex);
            parcel$$0.writeFloat(flightDataStore$$1.mHeading);
            parcel$$0.writeDouble(flightDataStore$$1.ePower);
            parcel$$0.writeByte(flightDataStore$$1.mPacketType);
            // Written as a byte; any higher bits of the field are dropped on the way out.
            parcel$$0.writeByte(flightDataStore$$1.mConfigured);
            parcel$$0.writeFloat(flightDataStore$$1.mLapDistance);
            parcel$$0.writeFloat(flightDataStore$$1.mErsDeployedThisLapMax);
            parcel$$0.writeFloat(flightDataStore$$1.mBrakeTempRearRight);
            parcel$$0.writeByte(flightDataStore$$1.mFrontRightWingDamage);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector3TimeExpiry);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mTyrePressureFrontRightBAR);
            parcel$$0.writeByte(flightDataStore$$1.mDiffusorDamage);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempSurfaceRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLapMGUKMax);
            parcel$$0.writeString(flightDataStore$$1.mTrackVariant);
            parcel$$0.writeFloat(flightDataStore$$1.mBrake01);
            parcel$$0.writeFloat(flightDataStore$$1.mTrackLength);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearRightInside);
            parcel$$0.writeFloat(flightDataStore$$1.mSessionBestTime);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionMetersFrontRight);
            parcel$$0.writeByte(flightDataStore$$1.mFloorDamage);
            parcel$$0.writeByte(flightDataStore$$1.mCarData);
            // LapInfo appears twice in the record: here as a list and further down as an array.
            // Both use writeParcelable, and read rebuilds this one as an ArrayList and the later
            // one as a LapInfo array.
            if (flightDataStore$$1.mLapStatisticTimes == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mLapStatisticTimes.size());
                for (de.brilevel.simdashboard.data.LapInfo lapInfo$$0 : flightDataStore$$1.mLapStatisticTimes) {
                    parcel$$0.writeParcelable(lapInfo$$0, flags);
                }
            }
            parcel$$0.writeInt(flightDataStore$$1.mFormula);
            parcel$$0.writeFloat(flightDataStore$$1.mErsHarvestedThisLapMax);
            parcel$$0.writeFloat(flightDataStore$$1.mWaterTempCelsius);
            // The array form of LapInfo, with the same -1 null marker; its elements are written
            // one by one with writeParcelable.
            if (flightDataStore$$1.mLapInfoFromGame == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(flightDataStore$$1.mLapInfoFromGame.length);
                for (de.brilevel.simdashboard.data.LapInfo lapInfo$$1 : flightDataStore$$1.mLapInfoFromGame) {
                    parcel$$0.writeParcelable(lapInfo$$1, flags);
                }
            }
            // A long, read back with readLong at the matching point.
            parcel$$0.writeLong(flightDataStore$$1.startOfProcessingUnixTime);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreWearFrontLeft);
            parcel$$0.writeFloat(flightDataStore$$1.mX);
            parcel$$0.writeFloat(flightDataStore$$1.mY);
            parcel$$0.writeInt(flightDataStore$$1.mDriveTrainType);
            parcel$$0.writeFloat(flightDataStore$$1.mZ);
            parcel$$0.writeLong(flightDataStore$$1.mLastSectorTimeChangeTimestamp);
            parcel$$0.writeFloat(flightDataStore$$1.mSessionBestTimeDelta);
            parcel$$0.writeFloat(flightDataStore$$1.mErsDeployedThisLap);
            parcel$$0.writeFloat(flightDataStore$$1.mBestTimeDelta);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreDirtLevelFrontRight);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelEstimatedMinsUntilEmpty);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionNormalizedRearRight);
            parcel$$0.writeByte(flightDataStore$$1.mTC);
            parcel$$0.writeByte(flightDataStore$$1.mSector4TimeType);
            parcel$$0.writeInt(flightDataStore$$1.mSessionTypeRaw);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreWearRearRight);
            parcel$$0.writeFloat(flightDataStore$$1.mFuelPressureKpa);
            parcel$$0.writeByte(flightDataStore$$1.mEngineEsDmg);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector2Time);
            parcel$$0.writeInt(flightDataStore$$1.mDriverId);
            parcel$$0.writeFloat(flightDataStore$$1.mSuspensionPositionNormalizedFrontLeft);
            parcel$$0.writeLong(flightDataStore$$1.mSectorChangeTimestamp);
            parcel$$0.writeFloat(flightDataStore$$1.mKersInput);
            parcel$$0.writeInt(flightDataStore$$1.mDriverIdBehind);
            parcel$$0.writeFloat(flightDataStore$$1.mSessionTimeRemaining);
            parcel$$0.writeInt(flightDataStore$$1.mTyreCompoundInternal);
            parcel$$0.writeFloat(flightDataStore$$1.mLastLapTime);
            parcel$$0.writeFloat(flightDataStore$$1.mNormalizedPos);
            parcel$$0.writeLong(flightDataStore$$1.mLastStartLightsEventTime);
            parcel$$0.writeInt(flightDataStore$$1.mSupportsEngineRunning ? 1 : 0);
            parcel$$0.writeByte(flightDataStore$$1.mGear);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempSurfaceFrontLeft);
            parcel$$0.writeInt(flightDataStore$$1.mGameId);
            parcel$$0.writeByte(flightDataStore$$1.mSector1TimeType);
            parcel$$0.writeFloat(flightDataStore$$1.mTyrePressureRearLeftBAR);
            // Boolean as int 1 or 0, restored by comparing with 1.
            parcel$$0.writeInt(flightDataStore$$1.mLapStatisticPreviousLapInvalidated ? 1 : 0);
            parcel$$0.writeFloat(flightDataStore$$1.mBestSector5TimeExpiry);
            parcel$$0.writeByte(flightDataStore$$1.mExhaustDamage);
            parcel$$0.writeFloat(flightDataStore$$1.mErsStoreEnergy);
            parcel$$0.writeFloat(flightDataStore$$1.mBestLapTimeExpiry);
            parcel$$0.writeInt(flightDataStore$$1.mLapStatisticsBestLapNumberWithoutGame);
            parcel$$0.writeFloat(flightDataStore$$1.mTrackTemp);
            parcel$$0.writeInt(flightDataStore$$1.mMaxPos);
            parcel$$0.writeFloat(flightDataStore$$1.mMaxTurboPressure);
            parcel$$0.writeFloat(flightDataStore$$1.mCurrentLapTime);
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempRearRightOutside);
            // The last field of the record. A new field must be appended at the same position in
            // both write and read, or the two sides no longer line up.
            parcel$$0.writeFloat(flightDataStore$$1.mTyreTempFrontLeftOutside);
        }
    }

    @Override
    public de.brilevel.simdashboard.data.FlightDataStore getParcel() {
        // Returns the same reference held by the wrapper, either the one given to the constructor
        // or the one rebuilt by read.
        return flightDataStore;
    }

    /**
     * Reads a FlightDataStore in the order write produced it. A key already known to the context
     * gives back the existing instance. Otherwise a new object is created with the no-argument
     * constructor, registered, and filled by assigning fields directly. Any change to the order or
     * types in write needs the same change here, since the parcel has nothing else to match values
     * to fields.
     */
    public static de.brilevel.simdashboard.data.FlightDataStore read(Parcel parcel$$2, IdentityCollection parcelContext$$1) {
        // The leading int is either the key of a full record or a back-reference to one already
        // read into this context; which of the two only shows in the containsKey check.
        int id$$1 = parcel$$2.readInt();
        // A known key means this store was already read earlier in the same parcel, so no fields
        // follow in the stream for it.
        if (parcelContext$$1.containsKey(id$$1)) {
            // A reserved but unfinished instance means a reference cycle during construction
            if (parcelContext$$1.isReserved(id$$1)) {
                // This exception stops the whole read; nothing after the reserved key can be
                // matched to an object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the same instance as the earlier occurrence, so objects that shared one
            // store before writing share one store again after reading.
            return (de.brilevel.simdashboard.data.FlightDataStore) parcelContext$$1.get(id$$1);
        }
        // Reserves a slot in the context before the object exists, as the counterpart to the write
        // side recording the instance before its fields.
        int id$$2 = parcelContext$$1.reserve();
        // Requires FlightDataStore to have an accessible no-argument constructor; fields are then
        // set one by one, so any value the constructor sets is overwritten by the parcel.
        de.brilevel.simdashboard.data.FlightDataStore flightDataStore$$2 = new de.brilevel.simdashboard.data.FlightDataStore();
        // Registering the empty object before its fields lets any nested reader that meets a
        // back-reference to this store receive this same object.
        parcelContext$$1.put(id$$2, flightDataStore$$2);
        // Mirrors the first field written after the key; from here on each assignment consumes
        // exactly the value its counterpart in write produced.
        flightDataStore$$2.mFuelCapacityAuxLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.mHeadingWithDrift = parcel$$2.readFloat();
        flightDataStore$$2.mFuelQuantityLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityTipLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.mSelectedCom = parcel$$2.readInt();
        flightDataStore$$2.mFuelQuantityTipLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.mMainBusVoltage = parcel$$2.readFloat();
        flightDataStore$$2.mRudderTrim01 = parcel$$2.readFloat();
        float[] float$5$$0;
        int int$6$$0 = parcel$$2.readInt();
        // Any negative length is read as null, matching the -1 that write uses. For example, -1
        // gives null, 0 gives a zero-length float array, and 2 gives a float[2] filled from the
        // next two floats.
        if (int$6$$0 < 0) {
            float$5$$0 = null;
        } else {
            // The array is sized from the stream, so the loop below consumes exactly as many
            // floats as write put out for this field.
            float$5$$0 = new float[int$6$$0];
            for (int i$$4 = 0; i$$4 < int$6$$0; i$$4++) {
                float$5$$0[i$$4] = parcel$$2.readFloat();
            }
        }
        // The field is assigned only after the whole array is read, so the store never holds a
        // partly filled array.
        flightDataStore$$2.mExhaustGasTemperatures = float$5$$0;
        float[] float$7$$0;
        int int$8$$0 = parcel$$2.readInt();
        if (int$8$$0 < 0) {
            float$7$$0 = null;
        } else {
            float$7$$0 = new float[int$8$$0];
            for (int i$$5 = 0; i$$5 < int$8$$0; i$$5++) {
                float$7$$0[i$$5] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mOilpressureKpas = float$7$$0;
        flightDataStore$$2.mStallAlphaRadians = parcel$$2.readFloat();
        float[] float$9$$0;
        int int$10$$0 = parcel$$2.readInt();
        if (int$10$$0 < 0) {
            float$9$$0 = null;
        } else {
            float$9$$0 = new float[int$10$$0];
            for (int i$$6 = 0; i$$6 < int$10$$0; i$$6++) {
                float$9$$0[i$$6] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mEngN1Rpms = float$9$$0;
        flightDataStore$$2.mWaypointBearing = parcel$$2.readFloat();
        float[] float$11$$0;
        int int$12$$0 = parcel$$2.readInt();
        if (int$12$$0 < 0) {
            float$11$$0 = null;
        } else {
            float$11$$0 = new float[int$12$$0];
            for (int i$$7 = 0; i$$7 < int$12$$0; i$$7++) {
                float$11$$0[i$$7] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mEngineRpms = float$11$$0;
        flightDataStore$$2.mFuelFlowGallonsPerHour = parcel$$2.readFloat();
        flightDataStore$$2.mFlightZuluTime = parcel$$2.readFloat();
        flightDataStore$$2.normalOperatingRangeStart = parcel$$2.readInt();
        flightDataStore$$2.mMaxEGT = parcel$$2.readFloat();
        // readString returns null where write stored null, so this field can come back null.
        flightDataStore$$2.mNextGPSWaypoint = parcel$$2.readString();
        int[] int$14$$0;
        int int$15$$0 = parcel$$2.readInt();
        if (int$15$$0 < 0) {
            int$14$$0 = null;
        } else {
            // An int array, matching the writeInt elements on the write side; reading floats here
            // would misread every element and all later fields.
            int$14$$0 = new int[int$15$$0];
            for (int i$$8 = 0; i$$8 < int$15$$0; i$$8++) {
                int$14$$0[i$$8] = parcel$$2.readInt();
            }
        }
        flightDataStore$$2.mEngineMaxRpms = int$14$$0;
        // readDouble matches the writeDouble used for this field.
        flightDataStore$$2.Longitude = parcel$$2.readDouble();
        flightDataStore$$2.mSpoilersHandlePosition = parcel$$2.readFloat();
        flightDataStore$$2.mComActiveFrequency1 = parcel$$2.readInt();
        flightDataStore$$2.mComActiveFrequency2 = parcel$$2.readInt();
        flightDataStore$$2.mDistanceToWaypoint = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.IndicatedAltitutde_ft = parcel$$2.readFloat();
        flightDataStore$$2.maxAirspeed = parcel$$2.readInt();
        flightDataStore$$2.TurnCoordinatorHeadingRateDegreesPerSec = parcel$$2.readFloat();
        float[] float$16$$0;
        int int$17$$0 = parcel$$2.readInt();
        if (int$17$$0 < 0) {
            float$16$$0 = null;
        } else {
            float$16$$0 = new float[int$17$$0];
            for (int i$$9 = 0; i$$9 < int$17$$0; i$$9++) {
                float$16$$0[i$$9] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mPropRpms = float$16$$0;
        flightDataStore$$2.mTransponderCode = parcel$$2.readInt();
        // readByte gives back a signed byte, so a stored value above 127 comes back negative.
        flightDataStore$$2.mLightStates = parcel$$2.readByte();
        flightDataStore$$2.mAileronTrim01 = parcel$$2.readFloat();
        flightDataStore$$2.mHsiBearing = parcel$$2.readFloat();
        flightDataStore$$2.mStates3 = parcel$$2.readByte();
        flightDataStore$$2.mStates4 = parcel$$2.readByte();
        flightDataStore$$2.mComFrequencyLastDigits = parcel$$2.readByte();
        flightDataStore$$2.mStates5 = parcel$$2.readByte();
        flightDataStore$$2.mStates6 = parcel$$2.readByte();
        flightDataStore$$2.mAutopilotAltitudeLockVarFeet = parcel$$2.readInt();
        flightDataStore$$2.mFuelQuantityRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.mStates2 = parcel$$2.readByte();
        flightDataStore$$2.TurnCoordinatorBall = parcel$$2.readFloat();
        flightDataStore$$2.mCanopyOpen01 = parcel$$2.readFloat();
        flightDataStore$$2.mMaxOilTemp = parcel$$2.readFloat();
        flightDataStore$$2.mStates7 = parcel$$2.readByte();
        flightDataStore$$2.AttitudeIndicatorPitch_Radians = parcel$$2.readFloat();
        flightDataStore$$2.mStates8 = parcel$$2.readByte();
        flightDataStore$$2.mFlightLocalTimeDay = parcel$$2.readInt();
        flightDataStore$$2.mFuelQuantityExternal2Gallons = parcel$$2.readFloat();
        // A byte between a float and a String, matching the writeByte at the same position in
        // write.
        flightDataStore$$2.FlightNavSource = parcel$$2.readByte();
        flightDataStore$$2.mPrevGPSWaypoint = parcel$$2.readString();
        flightDataStore$$2.VerticalSpeed_ftPerSecond = parcel$$2.readFloat();
        flightDataStore$$2.mFuelQuantityCenter3Gallons = parcel$$2.readFloat();
        float[] float$18$$0;
        int int$19$$0 = parcel$$2.readInt();
        if (int$19$$0 < 0) {
            float$18$$0 = null;
        } else {
            float$18$$0 = new float[int$19$$0];
            for (int i$$10 = 0; i$$10 < int$19$$0; i$$10++) {
                float$18$$0[i$$10] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mFuelFlowGPHs = float$18$$0;
        flightDataStore$$2.normalOperatingRangeEnd = parcel$$2.readInt();
        flightDataStore$$2.mMaxGforce = parcel$$2.readFloat();
        flightDataStore$$2.mEngineHours = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityCenter2Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mVaccumPressureKpa = parcel$$2.readFloat();
        flightDataStore$$2.mNavActiveFrequency1 = parcel$$2.readFloat();
        flightDataStore$$2.mNavStandbyFrequency2 = parcel$$2.readFloat();
        flightDataStore$$2.mNavActiveFrequency2 = parcel$$2.readFloat();
        flightDataStore$$2.mNavStandbyFrequency1 = parcel$$2.readFloat();
        float[] float$20$$0;
        int int$21$$0 = parcel$$2.readInt();
        if (int$21$$0 < 0) {
            float$20$$0 = null;
        } else {
            float$20$$0 = new float[int$21$$0];
            for (int i$$11 = 0; i$$11 < int$21$$0; i$$11++) {
                float$20$$0[i$$11] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mEngOilQuantities = float$20$$0;
        flightDataStore$$2.SelectedHeading = parcel$$2.readFloat();
        flightDataStore$$2.mFuelTotalQuantityWeightPounds = parcel$$2.readFloat();
        flightDataStore$$2.AltitudePressure_hg = parcel$$2.readFloat();
        flightDataStore$$2.flapOperatingRangeStart = parcel$$2.readInt();
        flightDataStore$$2.mFuelCapacityExternal1Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityExternal2Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mExhaustGasTemperature = parcel$$2.readFloat();
        flightDataStore$$2.mAngleOfAttackIndicatorRadians = parcel$$2.readFloat();
        flightDataStore$$2.mComStandbyFrequency1 = parcel$$2.readInt();
        flightDataStore$$2.mElectricalBatteryLoad = parcel$$2.readFloat();
        flightDataStore$$2.mFuelQuantityCenter2Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mComStandbyFrequency2 = parcel$$2.readInt();
        flightDataStore$$2.mFuelQuantityAuxRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.mFuelTotalQuantityGallons = parcel$$2.readFloat();
        flightDataStore$$2.mGforce = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityCenter1Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityCenter3Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mFlightLocalTime = parcel$$2.readFloat();
        flightDataStore$$2.mFuelQuantityExternal1Gallons = parcel$$2.readFloat();
        flightDataStore$$2.mTotalWeightPounds = parcel$$2.readFloat();
        flightDataStore$$2.AirspeedTrue_knots = parcel$$2.readFloat();
        flightDataStore$$2.AirspeedMach_mach = parcel$$2.readFloat();
        flightDataStore$$2.mFuelQuantityTipRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.mFlightZuluTimeDay = parcel$$2.readInt();
        float[] float$22$$0;
        int int$23$$0 = parcel$$2.readInt();
        if (int$23$$0 < 0) {
            float$22$$0 = null;
        } else {
            float$22$$0 = new float[int$23$$0];
            for (int i$$12 = 0; i$$12 < int$23$$0; i$$12++) {
                float$22$$0[i$$12] = parcel$$2.readFloat();
            }
        }
        flightDataStore$$2.mEngOilTemps = float$22$$0;
        flightDataStore$$2.mFuelCapacityTipRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.AirspeedIndicated_knots = parcel$$2.readFloat();
        int[] int$25$$0;
        int int$26$$0 = parcel$$2.readInt();
        if (int$26$$0 < 0) {
            int$25$$0 = null;
        } else {
            int$25$$0 = new int[int$26$$0];
            for (int i$$13 = 0; i$$13 < int$26$$0; i$$13++) {
                int$25$$0[i$$13] = parcel$$2.readInt();
            }
        }
        flightDataStore$$2.mPropMaxRpms = int$25$$0;
        flightDataStore$$2.mFuelQuantityCenter1Gallons = parcel$$2.readFloat();
        flightDataStore$$2.flapOperatingRangeEnd = parcel$$2.readInt();
        flightDataStore$$2.mSelectedNav = parcel$$2.readInt();
        flightDataStore$$2.AttitudeIndicatorRoll_Radians = parcel$$2.readFloat();
        flightDataStore$$2.mIncidenceAlphaRadians = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacityAuxRightGallons = parcel$$2.readFloat();
        flightDataStore$$2.mFlapsHandlePercent01 = parcel$$2.readFloat();
        flightDataStore$$2.mMinGforce = parcel$$2.readFloat();
        flightDataStore$$2.Latitutde = parcel$$2.readDouble();
        flightDataStore$$2.mFuelQuantityAuxLeftGallons = parcel$$2.readFloat();
        flightDataStore$$2.Altitude = parcel$$2.readDouble();
        flightDataStore$$2.mNightTemp = parcel$$2.readInt();
        flightDataStore$$2.mLime = parcel$$2.readString();
        flightDataStore$$2.mFarmingStatusData2 = parcel$$2.readByte();
        flightDataStore$$2.mFarmingStatusData1 = parcel$$2.readByte();
        flightDataStore$$2.mCurrentFarmingGearStr = parcel$$2.readString();
        flightDataStore$$2.mHours = parcel$$2.readInt();
        flightDataStore$$2.mSelectedImplementName = parcel$$2.readString();
        flightDataStore$$2.mBackImplementName = parcel$$2.readString();
        flightDataStore$$2.mGear1 = parcel$$2.readString();
        flightDataStore$$2.mGear2 = parcel$$2.readString();
        flightDataStore$$2.mPriceOnArea = parcel$$2.readString();
        flightDataStore$$2.mGear3 = parcel$$2.readString();
        flightDataStore$$2.mWeed = parcel$$2.readString();
        flightDataStore$$2.mFieldOwner = parcel$$2.readString();
        flightDataStore$$2.mAdBlueCapacity = parcel$$2.readFloat();
        flightDataStore$$2.mSeason = parcel$$2.readInt();
        flightDataStore$$2.mPlow = parcel$$2.readString();
        flightDataStore$$2.mOperatingTimeHours = parcel$$2.readInt();
        flightDataStore$$2.mTotalMass = parcel$$2.readFloat();
        flightDataStore$$2.mFruittype = parcel$$2.readString();
        // Only 1 gives true; write sends 1 or 0, so anything else would mean the stream is out of
        // step.
        flightDataStore$$2.mIsFarmingForwardGear = parcel$$2.readInt() == 1;
        flightDataStore$$2.mMoney = parcel$$2.readString();
        flightDataStore$$2.mFieldArea = parcel$$2.readString();
        flightDataStore$$2.mMinutes = parcel$$2.readInt();
        flightDataStore$$2.mFrontImplementName = parcel$$2.readString();
        flightDataStore$$2.mTimeScale = parcel$$2.readInt();
        flightDataStore$$2.mMass = parcel$$2.readFloat();
        flightDataStore$$2.mCarData7 = parcel$$2.readByte();
        flightDataStore$$2.mDamage = parcel$$2.readFloat();
        flightDataStore$$2.mFillTypeInfoHash = parcel$$2.readInt();
        flightDataStore$$2.mMonthStr = parcel$$2.readString();
        // DamageInfo elements are read through their own static read with this method's
        // IdentityCollection, so back-references written by DamageInfo$$Parcelable.write resolve
        // to the same objects.
        de.brilevel.simdashboard.data.DamageInfo[] damageInfo$$1$$0;
        int int$27$$0 = parcel$$2.readInt();
        if (int$27$$0 < 0) {
            damageInfo$$1$$0 = null;
        } else {
            damageInfo$$1$$0 = new de.brilevel.simdashboard.data.DamageInfo[int$27$$0];
            for (int i$$14 = 0; i$$14 < int$27$$0; i$$14++) {
                // Each call consumes one element's key and, if it is new, its full record; the
                // elements are filled in the order they were written.
                damageInfo$$1$$0[i$$14] = de.brilevel.simdashboard.data.DamageInfo$$Parcelable.read(parcel$$2, parcelContext$$1);
            }
        }
        flightDataStore$$2.mDamageInfo = damageInfo$$1$$0;
        flightDataStore$$2.mNextWeatherConditions = parcel$$2.readByte();
        flightDataStore$$2.mSelectedGear = parcel$$2.readInt();
        flightDataStore$$2.mRoll = parcel$$2.readString();
        flightDataStore$$2.mFieldState = parcel$$2.readString();
        flightDataStore$$2.mFert = parcel$$2.readString();
        de.brilevel.simdashboard.data.FillTypeInfo[] fillTypeInfo$$1$$0;
        int int$28$$0 = parcel$$2.readInt();
        if (int$28$$0 < 0) {
            fillTypeInfo$$1$$0 = null;
        } else {
            fillTypeInfo$$1$$0 = new de.brilevel.simdashboard.data.FillTypeInfo[int$28$$0];
            for (int i$$15 = 0; i$$15 < int$28$$0; i$$15++) {
                // FillTypeInfo elements use their own static read with the shared context, the
                // counterpart of the writer called on the write side.
                fillTypeInfo$$1$$0[i$$15] = de.brilevel.simdashboard.data.FillTypeInfo$$Parcelable.read(parcel$$2, parcelContext$$1);
            }
        }
        flightDataStore$$2.mFillTypeInfo = fillTypeInfo$$1$$0;
        flightDataStore$$2.mMaxSpeed = parcel$$2.readInt();
        flightDataStore$$2.mCruiseControlState = parcel$$2.readInt();
        flightDataStore$$2.mTempTrend = parcel$$2.readInt();
        flightDataStore$$2.mDayTemp = parcel$$2.readInt();
        flightDataStore$$2.mOperatingTimeMins = parcel$$2.readInt();
        flightDataStore$$2.mDoorEntryRequests = parcel$$2.readByte();
        flightDataStore$$2.mDoorExitRequests = parcel$$2.readByte();
        flightDataStore$$2.mPrecipType = parcel$$2.readInt();
        flightDataStore$$2.mBusDelaySecs = parcel$$2.readString();
        flightDataStore$$2.mDoorEntriesOpen = parcel$$2.readByte();
        flightDataStore$$2.mBusData = parcel$$2.readByte();
        flightDataStore$$2.mCurrentRouteComplex = parcel$$2.readInt();
        flightDataStore$$2.mRelCabinHumidity = parcel$$2.readFloat();
        flightDataStore$$2.mIbisDelayState = parcel$$2.readInt();
        flightDataStore$$2.mHumansCount = parcel$$2.readInt();
        flightDataStore$$2.mTerminusIndex = parcel$$2.readInt();
        flightDataStore$$2.mAbsCabinHumidity = parcel$$2.readFloat();
        flightDataStore$$2.mDay = parcel$$2.readInt();
        flightDataStore$$2.mEnvironmentBrightness = parcel$$2.readFloat();
        flightDataStore$$2.mIbis2Text = parcel$$2.readString();
        flightDataStore$$2.mMonth = parcel$$2.readInt();
        flightDataStore$$2.mYear = parcel$$2.readInt();
        flightDataStore$$2.mBusDelayMins = parcel$$2.readString();
        flightDataStore$$2.mCurrentRouteComplexStr = parcel$$2.readString();
        flightDataStore$$2.mBusData2 = parcel$$2.readByte();
        flightDataStore$$2.mIbisEnteredText = parcel$$2.readString();
        flightDataStore$$2.mCurrentRouteIndex = parcel$$2.readInt();
        flightDataStore$$2.mCurrentStopName = parcel$$2.readString();
        flightDataStore$$2.mKennzeichen = parcel$$2.readString();
        flightDataStore$$2.mIbis1Text = parcel$$2.readString();
        flightDataStore$$2.mIbisMode = parcel$$2.readInt();
        flightDataStore$$2.mCurrentRoute = parcel$$2.readInt();
        flightDataStore$$2.mCabinTemp = parcel$$2.readFloat();
        flightDataStore$$2.mPrinterDisplay = parcel$$2.readString();
        flightDataStore$$2.mTime = parcel$$2.readFloat();
        flightDataStore$$2.mBusZone = parcel$$2.readInt();
        flightDataStore$$2.mPrecipRate = parcel$$2.readFloat();
        flightDataStore$$2.mDoorExitsOpen = parcel$$2.readByte();
        flightDataStore$$2.mCurrencySign = parcel$$2.readByte();
        flightDataStore$$2.mWearEngine = parcel$$2.readFloat();
        flightDataStore$$2.mNextRestStop = parcel$$2.readInt();
        flightDataStore$$2.mHeadingTruckMap = parcel$$2.readFloat();
        flightDataStore$$2.mAirPressureKpa = parcel$$2.readFloat();
        flightDataStore$$2.mCitySource = parcel$$2.readString();
        flightDataStore$$2.mBrakeTemp = parcel$$2.readFloat();
        flightDataStore$$2.mTrailerMass = parcel$$2.readFloat();
        flightDataStore$$2.mTrailerId = parcel$$2.readString();
        flightDataStore$$2.mWearTransmission = parcel$$2.readFloat();
        flightDataStore$$2.mFuelRange = parcel$$2.readFloat();
        flightDataStore$$2.mManufacturerId = parcel$$2.readString();
        flightDataStore$$2.mTruckGear = parcel$$2.readInt();
        flightDataStore$$2.mSpeedLimit = parcel$$2.readFloat();
        flightDataStore$$2.mCargo = parcel$$2.readString();
        flightDataStore$$2.mCruiseControlSpeed = parcel$$2.readFloat();
        flightDataStore$$2.mNavigationDistanceLeft = parcel$$2.readFloat();
        flightDataStore$$2.mRetarder = parcel$$2.readInt();
        flightDataStore$$2.mCarData4 = parcel$$2.readByte();
        flightDataStore$$2.mTrailerName = parcel$$2.readString();
        flightDataStore$$2.mCarData3 = parcel$$2.readByte();
        flightDataStore$$2.mWearTrailer = parcel$$2.readFloat();
        flightDataStore$$2.mIncome = parcel$$2.readInt();
        flightDataStore$$2.mDamageCargo = parcel$$2.readFloat();
        flightDataStore$$2.mCarData6 = parcel$$2.readByte();
        flightDataStore$$2.mCompanyDestination = parcel$$2.readString();
        // Plain int, read back unchanged.
        flightDataStore$$2.mGameTime = parcel$$2.readInt();
        flightDataStore$$2.mScsTimeScale = parcel$$2.readFloat();
        flightDataStore$$2.mCarData5 = parcel$$2.readByte();
        flightDataStore$$2.mDeadline = parcel$$2.readInt();
        flightDataStore$$2.mTruck = parcel$$2.readString();
        flightDataStore$$2.mWearWheels = parcel$$2.readFloat();
        flightDataStore$$2.mWearChassis = parcel$$2.readFloat();
        flightDataStore$$2.mManufacturer = parcel$$2.readString();
        flightDataStore$$2.mCityDestination = parcel$$2.readString();
        flightDataStore$$2.mCompanySource = parcel$$2.readString();
        flightDataStore$$2.mBatteryVoltage = parcel$$2.readFloat();
        flightDataStore$$2.mTruckOdometer = parcel$$2.readFloat();
        flightDataStore$$2.mFuelAvgConsumption = parcel$$2.readFloat();
        flightDataStore$$2.mAdBlue = parcel$$2.readFloat();
        flightDataStore$$2.mNavigationTimeLeft = parcel$$2.readFloat();
        flightDataStore$$2.mWearCabin = parcel$$2.readFloat();
        flightDataStore$$2.mAdBlueConsumption = parcel$$2.readFloat();
        flightDataStore$$2.mTruckId = parcel$$2.readString();
        flightDataStore$$2.mTyreWearFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mSessionRunningTime = parcel$$2.readFloat();
        flightDataStore$$2.mCurrentFlag = parcel$$2.readInt();
        flightDataStore$$2.mErsHarvestedThisLapMGUHMax = parcel$$2.readFloat();
        flightDataStore$$2.mPitStopWindowIdealLap = parcel$$2.readInt();
        flightDataStore$$2.mNumberOfSectors = parcel$$2.readByte();
        flightDataStore$$2.mTrack = parcel$$2.readFloat();
        flightDataStore$$2.mErsStoreEnergyMax = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mEventTime = parcel$$2.readFloat();
        flightDataStore$$2.mDriverNameBehind = parcel$$2.readString();
        flightDataStore$$2.mTyreTempSurfaceRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mTyreRadius = parcel$$2.readInt();
        flightDataStore$$2.mBestSector1Time = parcel$$2.readFloat();
        flightDataStore$$2.mPenaltyBehind = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mOilTempCelsius = parcel$$2.readFloat();
        int[] int$30$$0;
        int int$31$$0 = parcel$$2.readInt();
        if (int$31$$0 < 0) {
            int$30$$0 = null;
        } else {
            int$30$$0 = new int[int$31$$0];
            for (int i$$16 = 0; i$$16 < int$31$$0; i$$16++) {
                int$30$$0[i$$16] = parcel$$2.readInt();
            }
        }
        // The field is set after all elements are read; -1 in the stream leaves it null.
        flightDataStore$$2.mLapStatisticBestSectorLapNumbers = int$30$$0;
        flightDataStore$$2.mErsHarvestedThisLapMGUK = parcel$$2.readFloat();
        flightDataStore$$2.mTC2 = parcel$$2.readByte();
        flightDataStore$$2.mBrakeBias = parcel$$2.readByte();
        flightDataStore$$2.mErsHarvestedThisLapMGUH = parcel$$2.readFloat();
        flightDataStore$$2.mRejoinPosition = parcel$$2.readInt();
        flightDataStore$$2.mEngineMguHDmg = parcel$$2.readByte();
        // Boolean restored from the 1-or-0 int.
        flightDataStore$$2.mPowerByGame = parcel$$2.readInt() == 1;
        flightDataStore$$2.mEventInfosLastUpdate = parcel$$2.readLong();
        flightDataStore$$2.mFuelPerHour = parcel$$2.readFloat();
        flightDataStore$$2.mTimeSector5 = parcel$$2.readFloat();
        flightDataStore$$2.mEngineIceDmg = parcel$$2.readByte();
        flightDataStore$$2.mTimeSector4 = parcel$$2.readFloat();
        flightDataStore$$2.mTimeSector3 = parcel$$2.readFloat();
        flightDataStore$$2.mCarDataDataStore3 = parcel$$2.readByte();
        flightDataStore$$2.mTimeSector2 = parcel$$2.readFloat();
        flightDataStore$$2.mCarDataDataStore4 = parcel$$2.readByte();
        flightDataStore$$2.mNumberOfSessionResets = parcel$$2.readByte();
        flightDataStore$$2.mTimeSector1 = parcel$$2.readFloat();
        flightDataStore$$2.mSafetyCarDelta = parcel$$2.readFloat();
        flightDataStore$$2.mCarName = parcel$$2.readString();
        flightDataStore$$2.mMaxRpm = parcel$$2.readFloat();
        float[] float$32$$0;
        int int$33$$0 = parcel$$2.readInt();
        if (int$33$$0 < 0) {
            float$32$$0 = null;
        } else {
            float$32$$0 = new float[int$33$$0];
            for (int i$$17 = 0; i$$17 < int$33$$0; i$$17++) {
                float$32$$0[i$$17] = parcel$$2.readFloat();
            }
        }
        // Float array restored in the null-or-length layout.
        flightDataStore$$2.mFuelConsumptions = float$32$$0;
        flightDataStore$$2.mBestSector4Time = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempFrontRightOutside = parcel$$2.readFloat();
        flightDataStore$$2.mTyreCompound = parcel$$2.readByte();
        flightDataStore$$2.mSector3TimeType = parcel$$2.readByte();
        flightDataStore$$2.mFuelConsumptionThisLap = parcel$$2.readFloat();
        flightDataStore$$2.mFuelAvgPerMin = parcel$$2.readFloat();
        flightDataStore$$2.mWeatherConditions = parcel$$2.readByte();
        flightDataStore$$2.mYawNorth = parcel$$2.readFloat();
        flightDataStore$$2.mBestLapTime = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempFrontLeftInside = parcel$$2.readFloat();
        flightDataStore$$2.mDistanceToDrsZone = parcel$$2.readFloat();
        flightDataStore$$2.mLapStatisticUpdatedThisTime = parcel$$2.readInt() == 1;
        flightDataStore$$2.mBrakeTempFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mServerIp = parcel$$2.readString();
        flightDataStore$$2.mOriginalGameId = parcel$$2.readInt();
        flightDataStore$$2.mTyreDirtLevelFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mWheelRotFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mSteering = parcel$$2.readFloat();
        flightDataStore$$2.mRpm = parcel$$2.readFloat();
        flightDataStore$$2.mErsHarvestedThisLap = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.counterSinceGameStartOnThisScreen = parcel$$2.readInt();
        flightDataStore$$2.mTyreDirtLevelRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mPenaltySelf = parcel$$2.readFloat();
        flightDataStore$$2.mMsgId = parcel$$2.readInt();
        flightDataStore$$2.mTyreDamageRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mLightsDashboard = parcel$$2.readFloat();
        flightDataStore$$2.mPitStopWindowLatestLap = parcel$$2.readInt();
        // A long, matching the writeLong in write.
        flightDataStore$$2.mLastTimingCompResetTimestamp = parcel$$2.readLong();
        flightDataStore$$2.mDeltaBehind = parcel$$2.readFloat();
        flightDataStore$$2.mDriverNameAhead = parcel$$2.readString();
        flightDataStore$$2.mTyrePressureRearRightBAR = parcel$$2.readFloat();
        flightDataStore$$2.mEngineCeDmg = parcel$$2.readByte();
        flightDataStore$$2.mSidePodDamage = parcel$$2.readByte();
        flightDataStore$$2.mIsUdpGame = parcel$$2.readInt() == 1;
        flightDataStore$$2.mHasSpeedoSpeed = parcel$$2.readInt() == 1;
        flightDataStore$$2.mEngineTcDmg = parcel$$2.readByte();
        flightDataStore$$2.mTyreTempSurfaceFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mSpeedoSpeed = parcel$$2.readFloat();
        flightDataStore$$2.mSuspensionPositionNormalizedFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mGForceZ = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempRearLeftOutside = parcel$$2.readFloat();
        flightDataStore$$2.mNumberOfStartLightsOn = parcel$$2.readInt();
        flightDataStore$$2.mGForceX = parcel$$2.readFloat();
        flightDataStore$$2.mGridPositionByGame = parcel$$2.readInt();
        flightDataStore$$2.mBrakeTempRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mThrottleShape = parcel$$2.readByte();
        flightDataStore$$2.mFuelMix = parcel$$2.readByte();
        flightDataStore$$2.mCurrentDeltaSpeed = parcel$$2.readFloat();
        flightDataStore$$2.mRearWingDamage = parcel$$2.readByte();
        flightDataStore$$2.mTyreWearRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mSenderIp = parcel$$2.readString();
        flightDataStore$$2.mBestSector1TimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mTyreCompoundStr = parcel$$2.readString();
        flightDataStore$$2.eTorque = parcel$$2.readDouble();
        flightDataStore$$2.mTyreDamageFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mAntiRollbarFront = parcel$$2.readByte();
        flightDataStore$$2.mTyreDamageRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mFrontLeftWingDamage = parcel$$2.readByte();
        flightDataStore$$2.mRevLightsBitValue = parcel$$2.readInt();
        flightDataStore$$2.mSessionOptimalTimeDelta = parcel$$2.readFloat();
        flightDataStore$$2.mTyreDirtLevelRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mBestSector2TimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mDifferential = parcel$$2.readFloat();
        flightDataStore$$2.mSuggestedGear = parcel$$2.readByte();
        flightDataStore$$2.mWeightJackerRight = parcel$$2.readInt();
        flightDataStore$$2.mWindDirectionY = parcel$$2.readFloat();
        flightDataStore$$2.mTyreDamageFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mWindDirectionX = parcel$$2.readFloat();
        flightDataStore$$2.cFbed = parcel$$2.readDouble();
        flightDataStore$$2.mWheelRotRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mTechLevel = parcel$$2.readInt();
        flightDataStore$$2.mAeroDamage = parcel$$2.readByte();
        flightDataStore$$2.mSuspensionPositionMetersRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mSector5TimeType = parcel$$2.readByte();
        flightDataStore$$2.mSuspensionPositionNormalizedRearLeft = parcel$$2.readFloat();
        flightDataStore$$2.mBrakeTempFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mSafetyCarStatus = parcel$$2.readInt();
        flightDataStore$$2.mWheelRotRearLeft = parcel$$2.readFloat();
        de.brilevel.simdashboard.data.DriverInfo[] driverInfo$$1$$0;
        int int$34$$0 = parcel$$2.readInt();
        if (int$34$$0 < 0) {
            driverInfo$$1$$0 = null;
        } else {
            driverInfo$$1$$0 = new de.brilevel.simdashboard.data.DriverInfo[int$34$$0];
            for (int i$$18 = 0; i$$18 < int$34$$0; i$$18++) {
                // DriverInfo elements share this IdentityCollection, so one driver object
                // referenced from several places in the graph comes back as one object.
                driverInfo$$1$$0[i$$18] = de.brilevel.simdashboard.data.DriverInfo$$Parcelable.read(parcel$$2, parcelContext$$1);
            }
        }
        flightDataStore$$2.mDriverInfo = driverInfo$$1$$0;
        flightDataStore$$2.mCurrentTime = parcel$$2.readFloat();
        flightDataStore$$2.mProtocolVersion = parcel$$2.readByte();
        flightDataStore$$2.mOilPressureKpa = parcel$$2.readFloat();
        flightDataStore$$2.mSectorYellowBits = parcel$$2.readByte();
        flightDataStore$$2.mBestSector5Time = parcel$$2.readFloat();
        flightDataStore$$2.mSuspensionPositionMetersRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mOptimalTimeDelta = parcel$$2.readFloat();
        flightDataStore$$2.mDriverIdAhead = parcel$$2.readInt();
        flightDataStore$$2.mNumCyclinders = parcel$$2.readInt();
        flightDataStore$$2.mLapStatisticsBestLapTimeWithoutGame = parcel$$2.readFloat();
        flightDataStore$$2.mFuelLevel = parcel$$2.readFloat();
        flightDataStore$$2.mCurrentLap = parcel$$2.readInt();
        flightDataStore$$2.mEngineDamage = parcel$$2.readByte();
        // Boolean restored by comparing the int with 1.
        flightDataStore$$2.isEmpty = parcel$$2.readInt() == 1;
        flightDataStore$$2.mTrackLocation = parcel$$2.readString();
        flightDataStore$$2.mMaxLaps = parcel$$2.readInt();
        flightDataStore$$2.mLapStatisticLastUpdate = parcel$$2.readLong();
        flightDataStore$$2.mGameProvidesBestTimeDelta = parcel$$2.readInt() == 1;
        flightDataStore$$2.mFuelConsumptionLastLap = parcel$$2.readFloat();
        flightDataStore$$2.millisGameRunning = parcel$$2.readLong();
        flightDataStore$$2.mSessionType = parcel$$2.readByte();
        flightDataStore$$2.mAbs = parcel$$2.readByte();
        java.util.ArrayList<de.brilevel.simdashboard.data.WeatherForecastInfo> weatherForecastInfo$$0$$0;
        int int$35$$0 = parcel$$2.readInt();
        if (int$35$$0 < 0) {
            weatherForecastInfo$$0$$0 = null;
        } else {
            // The list is created with the read count as its starting capacity and then filled by
            // add calls, so its size ends equal to the count.
            weatherForecastInfo$$0$$0 = new java.util.ArrayList<de.brilevel.simdashboard.data.WeatherForecastInfo>(int$35$$0);
            for (int i$$19 = 0; i$$19 < int$35$$0; i$$19++) {
                // readParcelable reads the class name that writeParcelable wrote and looks up that
                // class's CREATOR with this class's class loader. The cast through Parcelable and
                // then to WeatherForecastInfo fails at run time if the stream names another class.
                weatherForecastInfo$$0$$0.add((de.brilevel.simdashboard.data.WeatherForecastInfo) (Parcelable) parcel$$2.readParcelable(de.brilevel.simdashboard.data.FlightDataStore$$Parcelable.class.getClassLoader()));
            }
        }
        flightDataStore$$2.mWeatherForecastInfos = weatherForecastInfo$$0$$0;
        java.util.ArrayList<de.brilevel.simdashboard.data.EventInfo> eventInfo$$0$$0;
        int int$36$$0 = parcel$$2.readInt();
        if (int$36$$0 < 0) {
            eventInfo$$0$$0 = null;
        } else {
            eventInfo$$0$$0 = new java.util.ArrayList<de.brilevel.simdashboard.data.EventInfo>(int$36$$0);
            for (int i$$20 = 0; i$$20 < int$36$$0; i$$20++) {
                // EventInfo elements are rebuilt the same way, each through its own CREATOR; they
                // are not registered in this IdentityCollection.
                eventInfo$$0$$0.add((de.brilevel.simdashboard.data.EventInfo) (Parcelable) parcel$$2.readParcelable(de.brilevel.simdashboard.data.FlightDataStore$$Parcelable.class.getClassLoader()));
            }
        }
        flightDataStore$$2.mEventInfos = eventInfo$$0$$0;
        flightDataStore$$2.mLapStatisticBestLapTime = parcel$$2.readFloat();
        flightDataStore$$2.mSupportsIgnitionOn = parcel$$2.readInt() == 1;
        de.brilevel.simdashboard.data.TrackZone[] trackZone$$1$$0;
        int int$37$$0 = parcel$$2.readInt();
        if (int$37$$0 < 0) {
            trackZone$$1$$0 = null;
        } else {
            trackZone$$1$$0 = new de.brilevel.simdashboard.data.TrackZone[int$37$$0];
            for (int i$$21 = 0; i$$21 < int$37$$0; i$$21++) {
                // The array gets exactly the written length, and each slot is filled through
                // readParcelable with this class's loader.
                trackZone$$1$$0[i$$21] = (de.brilevel.simdashboard.data.TrackZone) (Parcelable) parcel$$2.readParcelable(de.brilevel.simdashboard.data.FlightDataStore$$Parcelable.class.getClassLoader());
            }
        }
        flightDataStore$$2.mTrackZones = trackZone$$1$$0;
        flightDataStore$$2.mSector2TimeType = parcel$$2.readByte();
        flightDataStore$$2.mWindSpeed = parcel$$2.readFloat();
        flightDataStore$$2.mLapStatisticBestLapNumber = parcel$$2.readInt();
        flightDataStore$$2.mKers = parcel$$2.readFloat();
        flightDataStore$$2.mClutch01 = parcel$$2.readFloat();
        flightDataStore$$2.mTurboPressure = parcel$$2.readFloat();
        flightDataStore$$2.mWheelRotFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mFuelCapacity = parcel$$2.readFloat();
        flightDataStore$$2.mSuspensionPositionMetersFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mSplitScreenAvailable = parcel$$2.readInt() == 1;
        flightDataStore$$2.mTyrePressureFrontLeftBAR = parcel$$2.readFloat();
        flightDataStore$$2.mFuelPerLap = parcel$$2.readFloat();
        java.util.ArrayList<de.brilevel.simdashboard.data.ExtendedDriverInfo> extendedDriverInfo$$0$$0;
        int int$38$$0 = parcel$$2.readInt();
        if (int$38$$0 < 0) {
            extendedDriverInfo$$0$$0 = null;
        } else {
            extendedDriverInfo$$0$$0 = new java.util.ArrayList<de.brilevel.simdashboard.data.ExtendedDriverInfo>(int$38$$0);
            for (int i$$22 = 0; i$$22 < int$38$$0; i$$22++) {
                // ExtendedDriverInfo elements come back through their own static read with the
                // shared context, unlike the other lists in this record.
                extendedDriverInfo$$0$$0.add(de.brilevel.simdashboard.data.ExtendedDriverInfo$$Parcelable.read(parcel$$2, parcelContext$$1));
            }
        }
        flightDataStore$$2.mExtendedDriverInfo = extendedDriverInfo$$0$$0;
        flightDataStore$$2.mSpeed = parcel$$2.readFloat();
        flightDataStore$$2.mThrottle01 = parcel$$2.readFloat();
        flightDataStore$$2.mFastestSessionTimeSector2 = parcel$$2.readFloat();
        flightDataStore$$2.mGearBoxDamage = parcel$$2.readByte();
        flightDataStore$$2.mCurrentPos = parcel$$2.readInt();
        flightDataStore$$2.mFastestSessionTimeSector3 = parcel$$2.readFloat();
        flightDataStore$$2.mCarData2 = parcel$$2.readByte();
        flightDataStore$$2.mTyreTempRearLeftInside = parcel$$2.readFloat();
        flightDataStore$$2.mFastestSessionTimeSector1 = parcel$$2.readFloat();
        float[] float$39$$0;
        int int$40$$0 = parcel$$2.readInt();
        if (int$40$$0 < 0) {
            float$39$$0 = null;
        } else {
            float$39$$0 = new float[int$40$$0];
            for (int i$$23 = 0; i$$23 < int$40$$0; i$$23++) {
                float$39$$0[i$$23] = parcel$$2.readFloat();
            }
        }
        // Float array assigned after a complete read, null when the stored length was -1.
        flightDataStore$$2.mLapStatisticBestSectorLapTimes = float$39$$0;
        flightDataStore$$2.mCarClass = parcel$$2.readString();
        flightDataStore$$2.mTimestamp = parcel$$2.readLong();
        flightDataStore$$2.mFuelLapsLeft = parcel$$2.readFloat();
        flightDataStore$$2.mAntiRollbarRear = parcel$$2.readByte();
        flightDataStore$$2.mTyreTempFrontRightInside = parcel$$2.readFloat();
        flightDataStore$$2.mFastestSessionTimeSector4 = parcel$$2.readFloat();
        flightDataStore$$2.mFastestSessionTimeSector5 = parcel$$2.readFloat();
        flightDataStore$$2.mBestSector3Time = parcel$$2.readFloat();
        flightDataStore$$2.mLastSectorTime = parcel$$2.readFloat();
        flightDataStore$$2.mEngineMguKDmg = parcel$$2.readByte();
        flightDataStore$$2.mWeightJackerLeft = parcel$$2.readInt();
        flightDataStore$$2.mErsDeployMode = parcel$$2.readInt();
        flightDataStore$$2.mCurrentSector = parcel$$2.readByte();
        flightDataStore$$2.mBestSector4TimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mCarPerformanceIndex = parcel$$2.readInt();
        flightDataStore$$2.mWaterPressureKpa = parcel$$2.readFloat();
        flightDataStore$$2.mAmbientTemp = parcel$$2.readFloat();
        // A long, matching the writeLong in write.
        flightDataStore$$2.mLightsOutEventTime = parcel$$2.readLong();
        flightDataStore$$2.mDeltaAhead = parcel$$2.readFloat();
        flightDataStore$$2.mRevLightsPercent = parcel$$2.readInt();
        flightDataStore$$2.mRemainingErs = parcel$$2.readFloat();
        flightDataStore$$2.mFlagTurnOn = parcel$$2.readInt() == 1;
        flightDataStore$$2.mPenaltyAhead = parcel$$2.readFloat();
        flightDataStore$$2.mEngineMode = parcel$$2.readByte();
        flightDataStore$$2.mDriverIndex = parcel$$2.readInt();
        flightDataStore$$2.mHeading = parcel$$2.readFloat();
        flightDataStore$$2.ePower = parcel$$2.readDouble();
        flightDataStore$$2.mPacketType = parcel$$2.readByte();
        flightDataStore$$2.mConfigured = parcel$$2.readByte();
        flightDataStore$$2.mLapDistance = parcel$$2.readFloat();
        flightDataStore$$2.mErsDeployedThisLapMax = parcel$$2.readFloat();
        flightDataStore$$2.mBrakeTempRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mFrontRightWingDamage = parcel$$2.readByte();
        flightDataStore$$2.mBestSector3TimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mTyrePressureFrontRightBAR = parcel$$2.readFloat();
        flightDataStore$$2.mDiffusorDamage = parcel$$2.readByte();
        flightDataStore$$2.mTyreTempSurfaceRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mErsHarvestedThisLapMGUKMax = parcel$$2.readFloat();
        flightDataStore$$2.mTrackVariant = parcel$$2.readString();
        flightDataStore$$2.mBrake01 = parcel$$2.readFloat();
        flightDataStore$$2.mTrackLength = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempRearRightInside = parcel$$2.readFloat();
        flightDataStore$$2.mSessionBestTime = parcel$$2.readFloat();
        flightDataStore$$2.mSuspensionPositionMetersFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mFloorDamage = parcel$$2.readByte();
        flightDataStore$$2.mCarData = parcel$$2.readByte();
        java.util.ArrayList<de.brilevel.simdashboard.data.LapInfo> lapInfo$$0$$0;
        int int$41$$0 = parcel$$2.readInt();
        if (int$41$$0 < 0) {
            lapInfo$$0$$0 = null;
        } else {
            lapInfo$$0$$0 = new java.util.ArrayList<de.brilevel.simdashboard.data.LapInfo>(int$41$$0);
            for (int i$$24 = 0; i$$24 < int$41$$0; i$$24++) {
                // The LapInfo list elements come back through readParcelable, as they were written
                // with writeParcelable.
                lapInfo$$0$$0.add((de.brilevel.simdashboard.data.LapInfo) (Parcelable) parcel$$2.readParcelable(de.brilevel.simdashboard.data.FlightDataStore$$Parcelable.class.getClassLoader()));
            }
        }
        flightDataStore$$2.mLapStatisticTimes = lapInfo$$0$$0;
        flightDataStore$$2.mFormula = parcel$$2.readInt();
        flightDataStore$$2.mErsHarvestedThisLapMax = parcel$$2.readFloat();
        flightDataStore$$2.mWaterTempCelsius = parcel$$2.readFloat();
        de.brilevel.simdashboard.data.LapInfo[] lapInfo$$1$$0;
        int int$42$$0 = parcel$$2.readInt();
        if (int$42$$0 < 0) {
            lapInfo$$1$$0 = null;
        } else {
            lapInfo$$1$$0 = new de.brilevel.simdashboard.data.LapInfo[int$42$$0];
            for (int i$$25 = 0; i$$25 < int$42$$0; i$$25++) {
                // The LapInfo array is filled the same way as the list above but kept as an array
                // of the written length.
                lapInfo$$1$$0[i$$25] = (de.brilevel.simdashboard.data.LapInfo) (Parcelable) parcel$$2.readParcelable(de.brilevel.simdashboard.data.FlightDataStore$$Parcelable.class.getClassLoader());
            }
        }
        flightDataStore$$2.mLapInfoFromGame = lapInfo$$1$$0;
        flightDataStore$$2.startOfProcessingUnixTime = parcel$$2.readLong();
        flightDataStore$$2.mTyreWearFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mX = parcel$$2.readFloat();
        flightDataStore$$2.mY = parcel$$2.readFloat();
        flightDataStore$$2.mDriveTrainType = parcel$$2.readInt();
        flightDataStore$$2.mZ = parcel$$2.readFloat();
        flightDataStore$$2.mLastSectorTimeChangeTimestamp = parcel$$2.readLong();
        flightDataStore$$2.mSessionBestTimeDelta = parcel$$2.readFloat();
        flightDataStore$$2.mErsDeployedThisLap = parcel$$2.readFloat();
        flightDataStore$$2.mBestTimeDelta = parcel$$2.readFloat();
        flightDataStore$$2.mTyreDirtLevelFrontRight = parcel$$2.readFloat();
        flightDataStore$$2.mFuelEstimatedMinsUntilEmpty = parcel$$2.readFloat();
        flightDataStore$$2.mSuspensionPositionNormalizedRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mTC = parcel$$2.readByte();
        flightDataStore$$2.mSector4TimeType = parcel$$2.readByte();
        flightDataStore$$2.mSessionTypeRaw = parcel$$2.readInt();
        flightDataStore$$2.mTyreWearRearRight = parcel$$2.readFloat();
        flightDataStore$$2.mFuelPressureKpa = parcel$$2.readFloat();
        flightDataStore$$2.mEngineEsDmg = parcel$$2.readByte();
        flightDataStore$$2.mBestSector2Time = parcel$$2.readFloat();
        flightDataStore$$2.mDriverId = parcel$$2.readInt();
        flightDataStore$$2.mSuspensionPositionNormalizedFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mSectorChangeTimestamp = parcel$$2.readLong();
        flightDataStore$$2.mKersInput = parcel$$2.readFloat();
        flightDataStore$$2.mDriverIdBehind = parcel$$2.readInt();
        flightDataStore$$2.mSessionTimeRemaining = parcel$$2.readFloat();
        flightDataStore$$2.mTyreCompoundInternal = parcel$$2.readInt();
        flightDataStore$$2.mLastLapTime = parcel$$2.readFloat();
        flightDataStore$$2.mNormalizedPos = parcel$$2.readFloat();
        flightDataStore$$2.mLastStartLightsEventTime = parcel$$2.readLong();
        // Boolean restored from the 1-or-0 int.
        flightDataStore$$2.mSupportsEngineRunning = parcel$$2.readInt() == 1;
        flightDataStore$$2.mGear = parcel$$2.readByte();
        flightDataStore$$2.mTyreTempSurfaceFrontLeft = parcel$$2.readFloat();
        flightDataStore$$2.mGameId = parcel$$2.readInt();
        flightDataStore$$2.mSector1TimeType = parcel$$2.readByte();
        flightDataStore$$2.mTyrePressureRearLeftBAR = parcel$$2.readFloat();
        flightDataStore$$2.mLapStatisticPreviousLapInvalidated = parcel$$2.readInt() == 1;
        flightDataStore$$2.mBestSector5TimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mExhaustDamage = parcel$$2.readByte();
        flightDataStore$$2.mErsStoreEnergy = parcel$$2.readFloat();
        flightDataStore$$2.mBestLapTimeExpiry = parcel$$2.readFloat();
        flightDataStore$$2.mLapStatisticsBestLapNumberWithoutGame = parcel$$2.readInt();
        flightDataStore$$2.mTrackTemp = parcel$$2.readFloat();
        flightDataStore$$2.mMaxPos = parcel$$2.readInt();
        flightDataStore$$2.mMaxTurboPressure = parcel$$2.readFloat();
        flightDataStore$$2.mCurrentLapTime = parcel$$2.readFloat();
        flightDataStore$$2.mTyreTempRearRightOutside = parcel$$2.readFloat();
        // The last value of the record; after this call the parcel position sits just past this
        // store, ready for whatever the caller reads next.
        flightDataStore$$2.mTyreTempFrontLeftOutside = parcel$$2.readFloat();
        // Stores the finished object under the key read from the stream, so any later
        // back-reference with that key in this parcel returns this instance.
        parcelContext$$1.put(id$$1, flightDataStore$$2);
        // The returned object is the same one registered under both the reserved key and the key
        // from the stream.
        return flightDataStore$$2;
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the Parcelable, so it
     * must stay public, static and named exactly so.
     */
    public static final Creator<FlightDataStore$$Parcelable> CREATOR = new Creator<FlightDataStore$$Parcelable>() {
        @Override
        public FlightDataStore$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts with a fresh IdentityCollection, matching the fresh one
            // used by writeToParcel, so keys from the write side line up with the ones read here.
            return new FlightDataStore$$Parcelable(FlightDataStore$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public FlightDataStore$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it
            // itself.
            return new FlightDataStore$$Parcelable[size];
        }
    };
}
