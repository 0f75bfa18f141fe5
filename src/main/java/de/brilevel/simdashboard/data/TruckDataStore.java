/*
 * Holds one decoded telemetry snapshot of a truck game on top of the shared DataStore fields.
 * createT builds it from a binary packet, read field by field through BufferReader. Four flag
 * bytes (mCarData3 to mCarData6) pack lamp, warning and job states, and the boolean getters test
 * them bit by bit. Job and vehicle strings are not in that packet. updateWithExtData writes them
 * into an existing store, either by parsing a string-update packet or by copying them from another
 * store. equals, hashCode and toString walk every own field, and the fluent setters return the
 * instance for chaining.
 */
package de.brilevel.simdashboard.data;

import org.parceler.Parcel;

/**
 * Marks the class for the Parceler library, which generates code that writes these fields to an
 * Android Parcel and reads them back. Parceler serializes fields by default, so any field added
 * here also travels through that generated code.
 */
@Parcel
public class TruckDataStore
    extends DataStore {

    /**
     * Bit masks within the four flag bytes. The getters below test the same values as literals, so
     * editing a constant here does not change a getter. mCarData3 holds cruise control, electric,
     * engine, fuel warning, motor brake, parking brake, beacon and brake light. mCarData4 holds
     * the blinkers, low and high beams, front and roof aux, reverse and parking lights. mCarData5
     * holds wipers, the warnings and trailer attached. mCarData6 holds job state, lift axles,
     * hazard and fog.
     */
    private static final int ADBLUE_WARNING_OFFSET = 16;
    private static final int AIRPRESSUREWARNING_OFFSET = 4;
    private static final int AIRPRESSURE_EMERGENCY_OFFSET = 8;
    private static final int BATTERYVOLTAGEWARNING_OFFSET = 2;
    private static final int BEACONLIGHT_OFFSET = 64;
    private static final int BLINKERLEFT_OFFSET = 1;
    /**
     * Several masks share a value because they index different bytes. BLINKERRIGHT_OFFSET and
     * ELECTRIC_ENABLED_OFFSET are both 2, but the first applies to mCarData4 and the second to
     * mCarData3.
     */
    private static final int BLINKERRIGHT_OFFSET = 2;
    private static final int BRAKELIGHT_OFFSET = 128;
    /**
     * CRUISECONTROL_OFFSET and HAZARD_LIGHTS_OFFSET are public and the beam masks are protected,
     * so code outside this class can test these bits directly.
     */
    public static final int CRUISECONTROL_OFFSET = 1;
    /**
     * Codes to compare against mCurrencySign. createT copies that byte straight from the packet,
     * so values other than these two are stored unchanged.
     */
    public static final byte CURRENCY_SIGN_DOLLAR = 2;
    public static final byte CURRENCY_SIGN_EURO = 1;
    private static final int ELECTRIC_ENABLED_OFFSET = 2;
    private static final int ENGINE_ENABLED_OFFSET = 4;
    private static final int FOG_LIGHTS_OFFSET = 32;
    private static final int FRONT_AUX_OFFSET = 16;
    private static final int FUELWARNINGLIGHT_OFFSET = 8;
    public static final int HAZARD_LIGHTS_OFFSET = 8;
    protected static final int HIGHBEAMS_OFFSET = 8;
    private static final int JOB_FINISHED_OFFSET = 2;
    private static final int LIFT_AXLE_OFFSET = 4;
    private static final int LIFT_AXLE_TRAILER_OFFSET = 16;
    /**
     * LOWBEAMS_OFFSET is the one mask used outside a getter. createT writes it into the inherited
     * mCarData byte when low beams are on.
     */
    protected static final int LOWBEAMS_OFFSET = 4;
    private static final int MOTORBRAKE_OFFSET = 16;
    private static final int OIL_PRESSURE_WARNING_OFFSET = 32;
    private static final int ON_JOB_OFFSET = 1;
    private static final int PARKINGBRAKE_OFFSET = 32;
    private static final int PARKINGLIGHTS_OFFSET = 128;
    private static final int REVERSELIGHT_OFFSET = 64;
    private static final int ROOF_AUX_OFFSET = 32;
    private static final int TRAILER_ATTACHED_OFFSET = 128;
    private static final int WATERTEMP_WARNING_OFFSET = 64;
    private static final int WIPERS_OFFSET = 1;

    // Fallback time scales, used when the game sends no or an implausible time scale
    private static final float TIMESCALE_EU = 19.0f;

    private static final float TIMESCALE_UK = 15.0f;
    /**
     * createT uses this fallback for game id 30 and falls back to TIMESCALE_EU for every other id.
     */
    private static final float TIMESCALE_US = 20.0f;

    // Data:
    int mTruckGear;
    /**
     * mFuelRange and mBatteryVoltage are only read when the version given to createT is at least
     * 157 and 161 respectively; otherwise they keep the default 0.
     */
    float mFuelAvgConsumption, mFuelRange, mBatteryVoltage;
    /**
     * mAdBlueConsumption holds the packet value divided by 100. mAdBlue is forced to 0 by createT
     * when electrics are off.
     */
    float mAdBlue, mAdBlueConsumption;
    /**
     * mAirPressureKpa is zeroed with the other gauges when the electric bit is clear. The
     * remaining three fields are kept as read.
     */
    float mAirPressureKpa, mTruckOdometer, mBrakeTemp, mCruiseControlSpeed;
    /**
     * Raw flag bytes. Java bytes are signed, so a set top bit makes the byte negative. The getters
     * still work because the byte widens to int before the mask keeps one bit: 0x80 is -128, and
     * -128 & 128 is 128.
     */
    byte mCarData3, mCarData4, mCarData5, mCarData6,mCurrencySign;
    float mSpeedLimit;
    float mTrailerMass;
    /**
     * Income and next rest stop arrive as ints; nothing here converts their units.
     */
    int mIncome, mNextRestStop;
    /**
     * Both navigation values are stored as read; no arrival time is derived from them.
     */
    float mNavigationDistanceLeft, mNavigationTimeLeft;
    int mDeadline;

    // Truck Wear:
    float mWearEngine, mWearTransmission, mWearCabin, mWearChassis, mWearWheels, mWearTrailer;

    // -------- User Data --------
    String mCargo, mCompanyDestination, mCityDestination;
    /**
     * These strings never come from createT's packet. A new store starts with empty strings via
     * clearUserData, and only updateWithExtData or the setters change them.
     */
    String mCompanySource, mCitySource, mTrailerName, mTrailerId;
    String mManufacturer, mManufacturerId;
    String mTruck, mTruckId;
    /**
     * mDamageCargo is read only when the version is at least 163, through the same byte-to-float
     * conversion as the wear values.
     */
    float mDamageCargo;
    /**
     * mRetarder is read as a short and widened to int. mGameTime is read as an int.
     */
    int mGameTime, mRetarder;
    /**
     * A fraction of a turn from the packet. createT derives the inherited mHeading in degrees from
     * it.
     */
    float mHeadingTruckMap;
    /**
     * createT always fills mScsTimeScale: with a packet value in 10..50, with a NaN that passes
     * the range test, or with a 19.0 or 20.0 fallback.
     */
    float mScsTimeScale;

    /**
     * The superclass constructor runs first, then clearUserData. A new store therefore has empty
     * strings instead of null and all four flag bytes at zero, so every flag getter returns false
     * until a packet is read.
     */
    public TruckDataStore() {
        super();
        clearUserData();
    }

    /**
     * equals asks the other object's canEqual. A subclass that overrides canEqual to accept only
     * its own type keeps comparisons with plain TruckDataStore instances symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof TruckDataStore;
    }

    /**
     * Resets only the six wear values, the four flag bytes and the eleven strings. Gear, speeds,
     * income, currency and the other numeric fields keep their current values. super.clearUserData
     * runs first, so the shared fields are handled before this class's fields.
     */
    @Override
    public void clearUserData() {
        super.clearUserData();
        mWearWheels = mWearTransmission = mWearTrailer = mWearEngine = 0;
        mWearChassis = mWearCabin = 0;
        // Zeroing the flag bytes turns off every lamp, warning and job bit at once.
        mCarData6 = mCarData5 = mCarData4 = mCarData3 = 0;
        // Strings are set to empty, not null. equals and hashCode still handle null because a
        // setter or updateWithExtData can assign one.
        mCitySource("");
        mCompanySource("");
        mCityDestination("");
        mCompanyDestination("");
        mCargo("");
        mTruck("");
        mTruckId("");
        mTrailerName("");
        mTrailerId("");
        mManufacturer("");
        mManufacturerId("");
    }

    /**
     * Checks identity, type, the reverse canEqual and super.equals first. It then compares every
     * own field, returning false at the first difference. Floats go through Float.compare, so two
     * NaN values count as equal and 0.0f differs from -0.0f. This matches floatToIntBits in
     * hashCode, so equal stores always hash alike.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TruckDataStore)) {
            return false;
        }
        final TruckDataStore other = (TruckDataStore) o;
        // The check runs on the other object so that a subclass narrowing equality is also
        // consulted when this instance is the plain type.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // The shared DataStore fields are compared by the superclass before any field of this
        // class.
        if (!super.equals(o)) {
            return false;
        }
        if (this.mTruckGear() != other.mTruckGear()) {
            return false;
        }
        if (Float.compare(this.mFuelAvgConsumption(), other.mFuelAvgConsumption()) != 0) {
            return false;
        }
        if (Float.compare(this.mFuelRange(), other.mFuelRange()) != 0) {
            return false;
        }
        if (Float.compare(this.mBatteryVoltage(), other.mBatteryVoltage()) != 0) {
            return false;
        }
        if (Float.compare(this.mAdBlue(), other.mAdBlue()) != 0) {
            return false;
        }
        if (Float.compare(this.mAdBlueConsumption(), other.mAdBlueConsumption()) != 0) {
            return false;
        }
        if (Float.compare(this.mAirPressureKpa(), other.mAirPressureKpa()) != 0) {
            return false;
        }
        if (Float.compare(this.mTruckOdometer(), other.mTruckOdometer()) != 0) {
            return false;
        }
        if (Float.compare(this.mBrakeTemp(), other.mBrakeTemp()) != 0) {
            return false;
        }
        if (Float.compare(this.mCruiseControlSpeed(), other.mCruiseControlSpeed()) != 0) {
            return false;
        }
        // The flag bytes are compared whole. Two stores differing only in a bit that no getter
        // reads are still unequal.
        if (this.mCarData3() != other.mCarData3()) {
            return false;
        }
        if (this.mCarData4() != other.mCarData4()) {
            return false;
        }
        if (mCarData5() != other.mCarData5()) {
            return false;
        }
        if (mCarData6() != other.mCarData6()) {
            return false;
        }
        if (mCurrencySign() != other.mCurrencySign()) {
            return false;
        }
        if (Float.compare(this.mSpeedLimit(), other.mSpeedLimit()) != 0) {
            return false;
        }
        if (Float.compare(this.mTrailerMass(), other.mTrailerMass()) != 0) {
            return false;
        }
        if (this.mIncome() != other.mIncome()) {
            return false;
        }
        if (this.mNextRestStop() != other.mNextRestStop()) {
            return false;
        }
        if (Float.compare(this.mNavigationDistanceLeft(), other.mNavigationDistanceLeft()) != 0) {
            return false;
        }
        if (Float.compare(this.mNavigationTimeLeft(), other.mNavigationTimeLeft()) != 0) {
            return false;
        }
        if (this.mDeadline() != other.mDeadline()) {
            return false;
        }
        if (Float.compare(this.mWearEngine(), other.mWearEngine()) != 0) {
            return false;
        }
        if (Float.compare(this.mWearTransmission(), other.mWearTransmission()) != 0) {
            return false;
        }
        if (Float.compare(this.mWearCabin(), other.mWearCabin()) != 0) {
            return false;
        }
        if (Float.compare(this.mWearChassis(), other.mWearChassis()) != 0) {
            return false;
        }
        if (Float.compare(this.mWearWheels(), other.mWearWheels()) != 0) {
            return false;
        }
        if (Float.compare(this.mWearTrailer(), other.mWearTrailer()) != 0) {
            return false;
        }
        if (Float.compare(this.mDamageCargo(), other.mDamageCargo()) != 0) {
            return false;
        }
        if (this.mGameTime() != other.mGameTime()) {
            return false;
        }
        if (this.mRetarder() != other.mRetarder()) {
            return false;
        }
        if (Float.compare(this.mHeadingTruckMap(), other.mHeadingTruckMap()) != 0) {
            return false;
        }
        if (Float.compare(this.mScsTimeScale(), other.mScsTimeScale()) != 0) {
            return false;
        }
        // Each string block treats two nulls as equal and otherwise defers to String.equals. A
        // match breaks out of the labelled block; falling through to return false means the pair
        // differs.
        final Object this$mCargo = this.mCargo();
        final Object other$mCargo = other.mCargo();
        checkCargo:
        {
            if (this$mCargo == null) {
                if (other$mCargo == null) {
                    break checkCargo;
                }
            }
            else if (this$mCargo.equals(other$mCargo)) {
                break checkCargo;
            }
            return false;
        }
        final Object this$mCompanyDestination = this.mCompanyDestination();
        final Object other$mCompanyDestination = other.mCompanyDestination();
        checkCompanyDestination:
        {
            if (this$mCompanyDestination == null) {
                if (other$mCompanyDestination == null) {
                    break checkCompanyDestination;
                }
            }
            else if (this$mCompanyDestination.equals(other$mCompanyDestination)) {
                break checkCompanyDestination;
            }
            return false;
        }
        final Object this$mCityDestination = this.mCityDestination();
        final Object other$mCityDestination = other.mCityDestination();
        checkCityDestination:
        {
            if (this$mCityDestination == null) {
                if (other$mCityDestination == null) {
                    break checkCityDestination;
                }
            }
            else if (this$mCityDestination.equals(other$mCityDestination)) {
                break checkCityDestination;
            }
            return false;
        }
        final Object this$mCompanySource = this.mCompanySource();
        final Object other$mCompanySource = other.mCompanySource();
        checkCompanySource:
        {
            if (this$mCompanySource == null) {
                if (other$mCompanySource == null) {
                    break checkCompanySource;
                }
            }
            else if (this$mCompanySource.equals(other$mCompanySource)) {
                break checkCompanySource;
            }
            return false;
        }
        final Object this$mCitySource = this.mCitySource();
        final Object other$mCitySource = other.mCitySource();
        checkCitySource:
        {
            if (this$mCitySource == null) {
                if (other$mCitySource == null) {
                    break checkCitySource;
                }
            }
            else if (this$mCitySource.equals(other$mCitySource)) {
                break checkCitySource;
            }
            return false;
        }
        final Object this$mTrailerName = this.mTrailerName();
        final Object other$mTrailerName = other.mTrailerName();
        checkTrailerName:
        {
            if (this$mTrailerName == null) {
                if (other$mTrailerName == null) {
                    break checkTrailerName;
                }
            }
            else if (this$mTrailerName.equals(other$mTrailerName)) {
                break checkTrailerName;
            }
            return false;
        }
        final Object this$mTrailerId = this.mTrailerId();
        final Object other$mTrailerId = other.mTrailerId();
        checkTrailerId:
        {
            if (this$mTrailerId == null) {
                if (other$mTrailerId == null) {
                    break checkTrailerId;
                }
            }
            else if (this$mTrailerId.equals(other$mTrailerId)) {
                break checkTrailerId;
            }
            return false;
        }
        final Object this$mManufacturer = this.mManufacturer();
        final Object other$mManufacturer = other.mManufacturer();
        checkManufacturer:
        {
            if (this$mManufacturer == null) {
                if (other$mManufacturer == null) {
                    break checkManufacturer;
                }
            }
            else if (this$mManufacturer.equals(other$mManufacturer)) {
                break checkManufacturer;
            }
            return false;
        }
        final Object this$mManufacturerId = this.mManufacturerId();
        final Object other$mManufacturerId = other.mManufacturerId();
        checkManufacturerId:
        {
            if (this$mManufacturerId == null) {
                if (other$mManufacturerId == null) {
                    break checkManufacturerId;
                }
            }
            else if (this$mManufacturerId.equals(other$mManufacturerId)) {
                break checkManufacturerId;
            }
            return false;
        }
        final Object this$mTruck = this.mTruck();
        final Object other$mTruck = other.mTruck();
        checkTruck:
        {
            if (this$mTruck == null) {
                if (other$mTruck == null) {
                    break checkTruck;
                }
            }
            else if (this$mTruck.equals(other$mTruck)) {
                break checkTruck;
            }
            return false;
        }
        final Object this$mTruckId = this.mTruckId();
        final Object other$mTruckId = other.mTruckId();
        checkTruckId:
        {
            if (this$mTruckId == null) {
                if (other$mTruckId == null) {
                    break checkTruckId;
                }
            }
            else if (this$mTruckId.equals(other$mTruckId)) {
                break checkTruckId;
            }
            return false;
        }
        return true;
    }

    /**
     * Each flag getter masks one byte and compares the result with the mask. For example,
     * mCarData5 = 20 has bits 16 and 4 set, so the AdBlue warning and the air pressure warning
     * report true and the other bits of that byte report false.
     */
    public boolean getAdBlueWarningActive() {
        return (this.mCarData5 & 16) == 16;
    }

    public boolean getAirPressureEmergencyActive() {
        return (this.mCarData5 & 8) == 8;
    }

    public boolean getAirPressureWarningActive() {
        return (this.mCarData5 & 4) == 4;
    }

    public boolean getBatteryVoltageWarningActive() {
        return (this.mCarData5 & 2) == 2;
    }

    public boolean getBeaconLightActive() {
        return (this.mCarData3 & 64) == 64;
    }

    public boolean getBlinkerLeftActive() {
        return (this.mCarData4 & 1) == 1;
    }

    public boolean getBlinkerRightActive() {
        return (this.mCarData4 & 2) == 2;
    }

    public boolean getBrakeLightActive() {
        // Bit 128 is the sign bit of the byte; widening the byte to int keeps this test correct,
        // as traced at the field declaration.
        return (this.mCarData3 & 128) == 128;
    }

    public boolean getCruiseControlActive() {
        return (this.mCarData3 & 1) == 1;
    }

    public boolean getElectricEnabled() {
        return (this.mCarData3 & 2) == 2;
    }

    public boolean getEngineEnabled() {
        return (this.mCarData3 & 4) == 4;
    }

    public boolean getFogLightsActive() {
        return (this.mCarData6 & 32) == 32;
    }

    public boolean getFrontAuxActive() {
        return (this.mCarData4 & 16) == 16;
    }

    public boolean getFuelWarningLightOn() {
        return (this.mCarData3 & 8) == 8;
    }

    public boolean getHazardLights() {
        return (this.mCarData6 & 8) == 8;
    }

    /**
     * High beams report true only when their bit is set and getLowBeamsActive is true, which in
     * turn needs the electric bit of mCarData3. For example, mCarData4 = 12 with electrics off
     * gives false for both beams.
     */
    public boolean getHighBeamsActive() {
        return (this.mCarData4 & 8) == 8 && this.getLowBeamsActive();
    }

    public boolean getJobFinished() {
        return (this.mCarData6 & 2) == 2;
    }

    public boolean getLiftAxle() {
        return (this.mCarData6 & 4) == 4;
    }

    public boolean getLiftAxleTrailer() {
        return (this.mCarData6 & 16) == 16;
    }

    /**
     * createT also calls this getter to fill the inherited mCarData byte, so the electric gate
     * decides what that byte shows.
     */
    public boolean getLowBeamsActive() {
        return (this.mCarData4 & 4) == 4 && this.getElectricEnabled();
    }

    public boolean getMotorbrakeActive() {
        return (this.mCarData3 & 16) == 16;
    }

    public boolean getOilPressureWarningActive() {
        return (this.mCarData5 & 32) == 32;
    }

    public boolean getOnJob() {
        return (this.mCarData6 & 1) == 1;
    }

    public boolean getParkingBrakeActive() {
        return (this.mCarData3 & 32) == 32;
    }

    public boolean getParkingLightsActive() {
        return (this.mCarData4 & 128) == 128;
    }

    public boolean getReverseLightActive() {
        return (this.mCarData4 & 64) == 64;
    }

    public boolean getRoofAuxActive() {
        return (this.mCarData4 & 32) == 32;
    }

    public boolean getTrailerAttached() {
        return (this.mCarData5 & 128) == 128;
    }

    public boolean getWaterTempWarningActive() {
        return (this.mCarData5 & 64) == 64;
    }

    public boolean getWipersActive() {
        return (this.mCarData5 & 1) == 1;
    }

    /**
     * Starts from super.hashCode() and folds in each field with multiplier 59, in the same order
     * as equals. A null string adds 43. Integer overflow simply wraps, which is harmless for
     * hashing.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + this.mTruckGear();
        result = result * 59 + Float.floatToIntBits(this.mFuelAvgConsumption());
        result = result * 59 + Float.floatToIntBits(this.mFuelRange());
        result = result * 59 + Float.floatToIntBits(this.mBatteryVoltage());
        result = result * 59 + Float.floatToIntBits(this.mAdBlue());
        result = result * 59 + Float.floatToIntBits(this.mAdBlueConsumption());
        result = result * 59 + Float.floatToIntBits(this.mAirPressureKpa());
        result = result * 59 + Float.floatToIntBits(this.mTruckOdometer());
        result = result * 59 + Float.floatToIntBits(this.mBrakeTemp());
        result = result * 59 + Float.floatToIntBits(this.mCruiseControlSpeed());
        // Flag bytes are added as signed ints, so a byte with its top bit set contributes a
        // negative number.
        result = result * 59 + this.mCarData3();
        result = result * 59 + this.mCarData4();
        result = result * 59 + this.mCarData5();
        result = result * 59 + this.mCarData6();
        result = result * 59 + this.mCurrencySign();
        result = result * 59 + Float.floatToIntBits(this.mSpeedLimit());
        result = result * 59 + Float.floatToIntBits(this.mTrailerMass());
        result = result * 59 + this.mIncome();
        result = result * 59 + this.mNextRestStop();
        result = result * 59 + Float.floatToIntBits(this.mNavigationDistanceLeft());
        result = result * 59 + Float.floatToIntBits(this.mNavigationTimeLeft());
        result = result * 59 + this.mDeadline();
        result = result * 59 + Float.floatToIntBits(this.mWearEngine());
        result = result * 59 + Float.floatToIntBits(this.mWearTransmission());
        result = result * 59 + Float.floatToIntBits(this.mWearCabin());
        result = result * 59 + Float.floatToIntBits(this.mWearChassis());
        result = result * 59 + Float.floatToIntBits(this.mWearWheels());
        result = result * 59 + Float.floatToIntBits(this.mWearTrailer());
        result = result * 59 + Float.floatToIntBits(this.mDamageCargo());
        result = result * 59 + this.mGameTime();
        result = result * 59 + this.mRetarder();
        result = result * 59 + Float.floatToIntBits(this.mHeadingTruckMap());
        result = result * 59 + Float.floatToIntBits(this.mScsTimeScale());
        final Object $mCargo = this.mCargo();
        // String.hashCode depends only on content, so two stores with equal strings hash alike, as
        // equals requires.
        result = result * 59 + (($mCargo == null) ? 43 : $mCargo.hashCode());
        final Object $mCompanyDestination = this.mCompanyDestination();
        result = result * 59 + (($mCompanyDestination == null) ? 43 : $mCompanyDestination.hashCode());
        final Object $mCityDestination = this.mCityDestination();
        result = result * 59 + (($mCityDestination == null) ? 43 : $mCityDestination.hashCode());
        final Object $mCompanySource = this.mCompanySource();
        result = result * 59 + (($mCompanySource == null) ? 43 : $mCompanySource.hashCode());
        final Object $mCitySource = this.mCitySource();
        result = result * 59 + (($mCitySource == null) ? 43 : $mCitySource.hashCode());
        final Object $mTrailerName = this.mTrailerName();
        result = result * 59 + (($mTrailerName == null) ? 43 : $mTrailerName.hashCode());
        final Object $mTrailerId = this.mTrailerId();
        result = result * 59 + (($mTrailerId == null) ? 43 : $mTrailerId.hashCode());
        final Object $mManufacturer = this.mManufacturer();
        result = result * 59 + (($mManufacturer == null) ? 43 : $mManufacturer.hashCode());
        final Object $mManufacturerId = this.mManufacturerId();
        result = result * 59 + (($mManufacturerId == null) ? 43 : $mManufacturerId.hashCode());
        final Object $mTruck = this.mTruck();
        result = result * 59 + (($mTruck == null) ? 43 : $mTruck.hashCode());
        final Object $mTruckId = this.mTruckId();
        result = result * 59 + (($mTruckId == null) ? 43 : $mTruckId.hashCode());
        return result;
    }

    /**
     * Fluent setters assign the field and return this, so calls can chain. They do no range or
     * null checks.
     */
    public TruckDataStore mAdBlue(final float mAdBlue) {
        this.mAdBlue = mAdBlue;
        return this;
    }

    public TruckDataStore mAdBlueConsumption(final float mAdBlueConsumption) {
        this.mAdBlueConsumption = mAdBlueConsumption;
        return this;
    }

    public TruckDataStore mAirPressureKpa(final float mAirPressureKpa) {
        this.mAirPressureKpa = mAirPressureKpa;
        return this;
    }

    public TruckDataStore mBatteryVoltage(final float mBatteryVoltage) {
        this.mBatteryVoltage = mBatteryVoltage;
        return this;
    }

    public TruckDataStore mBrakeTemp(final float mBrakeTemp) {
        this.mBrakeTemp = mBrakeTemp;
        return this;
    }

    public TruckDataStore mCarData3(final byte mCarData3) {
        this.mCarData3 = mCarData3;
        return this;
    }

    public TruckDataStore mCarData4(final byte mCarData4) {
        this.mCarData4 = mCarData4;
        return this;
    }

    public TruckDataStore mCarData5(final byte mCarData5) {
        this.mCarData5 = mCarData5;
        return this;
    }

    public TruckDataStore mCarData6(final byte mCarData6) {
        this.mCarData6 = mCarData6;
        return this;
    }

    public TruckDataStore mCargo(final String mCargo) {
        this.mCargo = mCargo;
        return this;
    }

    public TruckDataStore mCityDestination(final String mCityDestination) {
        this.mCityDestination = mCityDestination;
        return this;
    }

    public TruckDataStore mCitySource(final String mCitySource) {
        this.mCitySource = mCitySource;
        return this;
    }

    public TruckDataStore mCompanyDestination(final String mCompanyDestination) {
        this.mCompanyDestination = mCompanyDestination;
        return this;
    }

    public TruckDataStore mCompanySource(final String mCompanySource) {
        this.mCompanySource = mCompanySource;
        return this;
    }

    public TruckDataStore mCruiseControlSpeed(final float mCruiseControlSpeed) {
        this.mCruiseControlSpeed = mCruiseControlSpeed;
        return this;
    }

    public TruckDataStore mCurrencySign(final byte mCurrencySign) {
        this.mCurrencySign = mCurrencySign;
        return this;
    }

    public TruckDataStore mDamageCargo(final float mDamageCargo) {
        this.mDamageCargo = mDamageCargo;
        return this;
    }

    public TruckDataStore mDeadline(final int mDeadline) {
        this.mDeadline = mDeadline;
        return this;
    }

    public TruckDataStore mFuelAvgConsumption(final float mFuelAvgConsumption) {
        this.mFuelAvgConsumption = mFuelAvgConsumption;
        return this;
    }

    public TruckDataStore mFuelRange(final float mFuelRange) {
        this.mFuelRange = mFuelRange;
        return this;
    }

    public TruckDataStore mGameTime(final int mGameTime) {
        this.mGameTime = mGameTime;
        return this;
    }

    public TruckDataStore mHeadingTruckMap(final float mHeadingTruckMap) {
        this.mHeadingTruckMap = mHeadingTruckMap;
        return this;
    }

    public TruckDataStore mIncome(final int mIncome) {
        this.mIncome = mIncome;
        return this;
    }

    public TruckDataStore mManufacturer(final String mManufacturer) {
        this.mManufacturer = mManufacturer;
        return this;
    }

    public TruckDataStore mManufacturerId(final String mManufacturerId) {
        this.mManufacturerId = mManufacturerId;
        return this;
    }

    public TruckDataStore mNavigationDistanceLeft(final float mNavigationDistanceLeft) {
        this.mNavigationDistanceLeft = mNavigationDistanceLeft;
        return this;
    }

    public TruckDataStore mNavigationTimeLeft(final float mNavigationTimeLeft) {
        this.mNavigationTimeLeft = mNavigationTimeLeft;
        return this;
    }

    public TruckDataStore mNextRestStop(final int mNextRestStop) {
        this.mNextRestStop = mNextRestStop;
        return this;
    }

    public TruckDataStore mRetarder(final int mRetarder) {
        this.mRetarder = mRetarder;
        return this;
    }

    public TruckDataStore mScsTimeScale(final float mScsTimeScale) {
        this.mScsTimeScale = mScsTimeScale;
        return this;
    }

    public TruckDataStore mSpeedLimit(final float mSpeedLimit) {
        this.mSpeedLimit = mSpeedLimit;
        return this;
    }

    public TruckDataStore mTrailerId(final String mTrailerId) {
        this.mTrailerId = mTrailerId;
        return this;
    }

    public TruckDataStore mTrailerMass(final float mTrailerMass) {
        this.mTrailerMass = mTrailerMass;
        return this;
    }

    public TruckDataStore mTrailerName(final String mTrailerName) {
        this.mTrailerName = mTrailerName;
        return this;
    }

    public TruckDataStore mTruck(final String mTruck) {
        this.mTruck = mTruck;
        return this;
    }

    public TruckDataStore mTruckGear(final int mTruckGear) {
        this.mTruckGear = mTruckGear;
        return this;
    }

    public TruckDataStore mTruckId(final String mTruckId) {
        this.mTruckId = mTruckId;
        return this;
    }

    public TruckDataStore mTruckOdometer(final float mTruckOdometer) {
        this.mTruckOdometer = mTruckOdometer;
        return this;
    }

    public TruckDataStore mWearCabin(final float mWearCabin) {
        this.mWearCabin = mWearCabin;
        return this;
    }

    public TruckDataStore mWearChassis(final float mWearChassis) {
        this.mWearChassis = mWearChassis;
        return this;
    }

    public TruckDataStore mWearEngine(final float mWearEngine) {
        this.mWearEngine = mWearEngine;
        return this;
    }

    public TruckDataStore mWearTrailer(final float mWearTrailer) {
        this.mWearTrailer = mWearTrailer;
        return this;
    }

    public TruckDataStore mWearTransmission(final float mWearTransmission) {
        this.mWearTransmission = mWearTransmission;
        return this;
    }

    public TruckDataStore mWearWheels(final float mWearWheels) {
        this.mWearWheels = mWearWheels;
        return this;
    }

    /**
     * Lists only this class's fields, in a fixed order; super.toString is not called, so the
     * shared DataStore fields are absent. Null strings print as "null".
     */
    @Override
    public String toString() {
        return "TruckDataStore(mTruckGear=" + this.mTruckGear() + ", mFuelAvgConsumption="
            + this.mFuelAvgConsumption() + ", mFuelRange=" + this.mFuelRange()
            + ", mBatteryVoltage=" + this.mBatteryVoltage() + ", mAdBlue=" + this.mAdBlue()
            + ", mAdBlueConsumption=" + this.mAdBlueConsumption() + ", mAirPressureKpa="
            + this.mAirPressureKpa() + ", mTruckOdometer=" + this.mTruckOdometer()
            + ", mBrakeTemp=" + this.mBrakeTemp() + ", mCruiseControlSpeed="
            + this.mCruiseControlSpeed() + ", mCarData3=" + this.mCarData3() + ", mCarData4="
            + this.mCarData4() + ", mCarData5=" + this.mCarData5() + ", mCarData6=" + this.mCarData6() + ", mCurrencySign="
            + this.mCurrencySign() + ", mSpeedLimit=" + this.mSpeedLimit() + ", mTrailerMass="
            + this.mTrailerMass() + ", mIncome=" + this.mIncome() + ", mNextRestStop="
            + this.mNextRestStop() + ", mNavigationDistanceLeft=" + this.mNavigationDistanceLeft()
            + ", mNavigationTimeLeft=" + this.mNavigationTimeLeft() + ", mDeadline="
            + this.mDeadline() + ", mWearEngine=" + this.mWearEngine() + ", mWearTransmission="
            + this.mWearTransmission() + ", mWearCabin=" + this.mWearCabin() + ", mWearChassis="
            + this.mWearChassis() + ", mWearWheels=" + this.mWearWheels() + ", mWearTrailer="
            + this.mWearTrailer() + ", mCargo=" + this.mCargo() + ", mCompanyDestination="
            + this.mCompanyDestination() + ", mCityDestination=" + this.mCityDestination()
            + ", mCompanySource=" + this.mCompanySource() + ", mCitySource="
            + this.mCitySource() + ", mTrailerName=" + this.mTrailerName() + ", mTrailerId="
            + this.mTrailerId() + ", mManufacturer=" + this.mManufacturer() + ", mManufacturerId="
            + this.mManufacturerId() + ", mTruck=" + this.mTruck() + ", mTruckId="
            + this.mTruckId() + ", mDamageCargo=" + this.mDamageCargo() + ", mGameTime="
            + this.mGameTime() + ", mRetarder=" + this.mRetarder() + ", mHeadingTruckMap="
            + this.mHeadingTruckMap() + ", mScsTimeScale=" + this.mScsTimeScale() + ")";
    }

    /**
     * Plain accessors. equals, hashCode and toString read fields through them, so overriding one
     * in a subclass changes what those methods compare and print.
     */
    public float mAdBlue() {
        return this.mAdBlue;
    }

    public float mAdBlueConsumption() {
        return this.mAdBlueConsumption;
    }

    public float mAirPressureKpa() {
        return this.mAirPressureKpa;
    }

    public float mBatteryVoltage() {
        return this.mBatteryVoltage;
    }

    public float mBrakeTemp() {
        return this.mBrakeTemp;
    }

    public byte mCarData3() {
        return this.mCarData3;
    }

    public byte mCarData4() {
        return this.mCarData4;
    }

    public byte mCarData5(){
        return this.mCarData5;
    }

    public byte mCarData6(){
        return this.mCarData6;
    }

    public String mCargo() {
        return this.mCargo;
    }

    public String mCityDestination() {
        return this.mCityDestination;
    }

    public String mCitySource() {
        return this.mCitySource;
    }

    public String mCompanyDestination() {
        return this.mCompanyDestination;
    }

    public String mCompanySource() {
        return this.mCompanySource;
    }

    public float mCruiseControlSpeed() {
        return this.mCruiseControlSpeed;
    }

    public byte mCurrencySign(){
        return this.mCurrencySign;
    }

    public float mDamageCargo() {
        return this.mDamageCargo;
    }

    public int mDeadline() {
        return this.mDeadline;
    }

    public float mFuelAvgConsumption() {
        return this.mFuelAvgConsumption;
    }

    public float mFuelRange() {
        return this.mFuelRange;
    }

    public int mGameTime() {
        return this.mGameTime;
    }

    public float mHeadingTruckMap() {
        return this.mHeadingTruckMap;
    }

    public int mIncome() {
        return this.mIncome;
    }

    public String mManufacturer() {
        return this.mManufacturer;
    }

    public String mManufacturerId() {
        return this.mManufacturerId;
    }

    public float mNavigationDistanceLeft() {
        return this.mNavigationDistanceLeft;
    }

    public float mNavigationTimeLeft() {
        return this.mNavigationTimeLeft;
    }

    public int mNextRestStop() {
        return this.mNextRestStop;
    }

    public int mRetarder() {
        return this.mRetarder;
    }

    public float mScsTimeScale() {
        return this.mScsTimeScale;
    }

    public float mSpeedLimit() {
        return this.mSpeedLimit;
    }

    public String mTrailerId() {
        return this.mTrailerId;
    }

    public float mTrailerMass() {
        return this.mTrailerMass;
    }

    public String mTrailerName() {
        return this.mTrailerName;
    }

    public String mTruck() {
        return this.mTruck;
    }

    public int mTruckGear() {
        return this.mTruckGear;
    }

    public String mTruckId() {
        return this.mTruckId;
    }

    public float mTruckOdometer() {
        return this.mTruckOdometer;
    }

    public float mWearCabin() {
        return this.mWearCabin;
    }

    public float mWearChassis() {
        return this.mWearChassis;
    }

    public float mWearEngine() {
        return this.mWearEngine;
    }

    public float mWearTrailer() {
        return this.mWearTrailer;
    }

    public float mWearTransmission() {
        return this.mWearTransmission;
    }

    public float mWearWheels() {
        return this.mWearWheels;
    }

    /**
     * Copies the eleven job and vehicle string references from src into dst and returns dst
     * itself. If either argument is not a TruckDataStore (null included, since instanceof is false
     * for null), dst is returned unchanged. Numeric fields and flag bytes of dst are never touched
     * here.
     */
    public static DataStore updateWithExtData(final DataStore dst, final DataStore src) {
        if (dst instanceof TruckDataStore && src instanceof TruckDataStore) {
            TruckDataStore dstC = (TruckDataStore) dst;
            TruckDataStore srcC = (TruckDataStore) src;
            dstC.mCitySource(srcC.mCitySource);
            dstC.mCompanySource(srcC.mCompanySource);
            dstC.mCityDestination(srcC.mCityDestination);
            dstC.mCompanyDestination(srcC.mCompanyDestination);

            dstC.mCargo(srcC.mCargo);
            dstC.mTruck(srcC.mTruck);
            dstC.mTruckId(srcC.mTruckId);
            dstC.mTrailerName(srcC.mTrailerName);
            dstC.mTrailerId(srcC.mTrailerId);
            dstC.mManufacturer(srcC.mManufacturer);
            dstC.mManufacturerId(srcC.mManufacturerId);
            return dstC;
        } else {
            return dst;
        }
    }

    /**
     * Parses a string-update packet at offset and writes the named strings into dst, returning
     * dst. For a dst that is not a TruckDataStore it returns null. The header matches createT's
     * start, except the first byte is skipped rather than read as a protocol version.
     */
    public static DataStore updateWithExtData(DataStore dst, byte[] b, int offset, int extDataArrayCount) {
        if (dst instanceof TruckDataStore) {
            TruckDataStore dstC = (TruckDataStore) dst;
            // The reader starts at offset and advances with every read, so the read order below
            // defines the packet layout.
            app.bytes.BufferReader reader = new app.bytes.BufferReader(b, offset);
            reader.readByte(); // skip the length byte
            int pktId = reader.readUShort();
            byte gId = reader.readByte();
            // The game id is checked before any write, so a packet for another game leaves dst
            // fully unchanged, including mMsgId and the timestamp.
            if (dstC.mGameId() != gId)
                return dst; // packet belongs to another game
            // Derived from the game id and packet id; createT ends with the same call.
            dstC.millisGameRunning = app.bytes.AppContext.getInstance().getMillisGameRunning(gId, false, false, pktId, 1);
            dstC.mMsgId = pktId;
            // Configured and timestamp values from this packet replace dst's. The string entries
            // follow the timestamp.
            dstC.mConfigured = reader.readByte();
            dstC.mTimestamp = reader.readLongValue();
            // Each entry: id byte, length byte, string
            byte ucpUpdCount = reader.readByte();
            for (int i = 0; i < ucpUpdCount; i++) {
                byte upId = reader.readByte();
                // Each entry's string is read even when its id is unknown. This keeps the reader
                // aligned with the next entry; skipping the read would misparse the rest.
                int upLngth = reader.readByte();
                String upStr = reader.readString(upLngth);
                // Ids 1 to 11 map to the fields below; for example, id 5 replaces mCargo and id 7
                // replaces mTruckId. A later entry with the same id overwrites an earlier one.
                // Fields without an entry keep their old value, and other ids are ignored.
                switch (upId) {
                    case 1: {
                        // Fields are assigned directly rather than through the fluent setters; the
                        // effect is the same.
                        dstC.mCitySource = upStr;
                    }
                    break;
                    case 2: {
                        dstC.mCompanySource = upStr;
                    }
                    break;
                    case 3: {
                        dstC.mCityDestination = upStr;
                    }
                    break;
                    case 4: {
                        dstC.mCompanyDestination = upStr;
                    }
                    break;
                    case 5: {
                        dstC.mCargo = upStr;
                    }
                    break;
                    case 6: {
                        dstC.mTruck = upStr;
                    }
                    break;
                    case 7: {
                        dstC.mTruckId = upStr;
                    }
                    break;
                    case 8: {
                        dstC.mTrailerName = upStr;
                    }
                    break;
                    case 9: {
                        dstC.mTrailerId = upStr;
                    }
                    break;
                    case 10: {
                        dstC.mManufacturer = upStr;
                    }
                    break;
                    case 11: {
                        dstC.mManufacturerId = upStr;
                    }
                    break;
                    default:
                        break;
                }
            }
            return dstC;
        }
            // Reached only when dst is not a TruckDataStore, null included. Callers get null here
            // rather than dst.
            return null;
    }

    /**
     * Builds a snapshot from a fixed-order packet at offset: header, base telemetry, tail fields
     * gated by version, then derived values. The read order must match the sender byte for byte;
     * inserting or moving a read shifts every later field. The version argument, not the
     * mProtocolVersion byte read from the buffer, decides which tail fields are present.
     */
    public static TruckDataStore createT(byte[] b, int offset, int version) {
        TruckDataStore ds = new TruckDataStore();
        app.bytes.BufferReader reader = new app.bytes.BufferReader(b, offset);
        // Marks the store as filled from a packet; the constructor alone leaves isEmpty to the
        // superclass.
        ds.isEmpty = false;
        ds.mProtocolVersion = reader.readByte();
        ds.mMsgId = reader.readUShort();
        ds.mGameId = reader.readByte();
        ds.mConfigured = reader.readByte();
        // Same header layout as the update packet, except the first byte is kept here as
        // mProtocolVersion.
        ds.mTimestamp = reader.readLongValue();

        ds.mRpm = reader.readFloat32();
        ds.mMaxRpm = reader.readFloat32();
        ds.mSpeed = reader.readFloat32();
        ds.mAdBlue = reader.readFloat32();
        // The packet carries this value scaled by 100; a raw 250.0 is stored as 2.5.
        ds.mAdBlueConsumption = reader.readFloat32() / 100.0f;
        ds.mAirPressureKpa = reader.readFloat32();
        // Brake, clutch, throttle, wear, cargo damage and dashboard lights arrive as single bytes
        // and are turned into floats by byteToFloat01.
        ds.mBrake01 = DataStore.byteToFloat01(reader.readByte());
        ds.mBrakeTemp = reader.readFloat32();
        // The four flag bytes are read mid-packet. The mCarData step and the electric gate further
        // down rely on them already being set.
        ds.mCarData3 = reader.readByte();
        ds.mCarData4 = reader.readByte();
        ds.mCarData5 = reader.readByte();
        ds.mCarData6 = reader.readByte();
        ds.mClutch01 = DataStore.byteToFloat01(reader.readByte());
        // The currency byte is stored raw; compare it with CURRENCY_SIGN_EURO or
        // CURRENCY_SIGN_DOLLAR to interpret it.
        ds.mCurrencySign = reader.readByte();
        // mDeadline, mTruckGear, mIncome and mNextRestStop are each read as a full int, four
        // readIntValue calls spread through the packet.
        ds.mDeadline = reader.readIntValue();
        ds.mFuelAvgConsumption = reader.readFloat32();
        ds.mFuelCapacity = reader.readFloat32();
        ds.mFuelLevel = reader.readFloat32();
        ds.mTruckGear = reader.readIntValue();
        ds.mGForceX = reader.readFloat32();
        ds.mGForceZ = reader.readFloat32();
        ds.mIncome = reader.readIntValue();
        ds.mNavigationDistanceLeft = reader.readFloat32();
        ds.mNavigationTimeLeft = reader.readFloat32();
        ds.mNextRestStop = reader.readIntValue();
        ds.mOilPressureKpa = reader.readFloat32();
        ds.mOilTempCelsius = reader.readFloat32();
        ds.mSpeedLimit = reader.readFloat32();
        ds.mSteering = reader.readFloat32();
        ds.mThrottle01 = DataStore.byteToFloat01(reader.readByte());
        ds.mTrailerMass = reader.readFloat32();
        ds.mTruckOdometer = reader.readFloat32();
        ds.mWaterTempCelsius = reader.readFloat32();
        ds.mWearCabin = DataStore.byteToFloat01(reader.readByte());
        ds.mWearChassis = DataStore.byteToFloat01(reader.readByte());
        ds.mWearEngine = DataStore.byteToFloat01(reader.readByte());
        ds.mWearTrailer = DataStore.byteToFloat01(reader.readByte());
        ds.mWearTransmission = DataStore.byteToFloat01(reader.readByte());
        ds.mWearWheels = DataStore.byteToFloat01(reader.readByte());
        ds.mX = reader.readFloat32();
        ds.mY = reader.readFloat32();
        ds.mZ = reader.readFloat32();
        // Depends only on the flags read earlier. It is LOWBEAMS_OFFSET (4) when the low-beam bit
        // and the electric bit are both set, otherwise 0.
        ds.mCarData = ds.getLowBeamsActive() ? (byte) LOWBEAMS_OFFSET : (byte) 0;
        ds.mGameTime = reader.readIntValue();
        ds.mCruiseControlSpeed = reader.readFloat32();
        ds.mHeadingTruckMap = reader.readFloat32();
        // Converts the map heading fraction to degrees with the direction reversed: 0.25 gives
        // 270, 0 gives 360 and 1 gives 0.
        ds.mHeading = (1.0f - ds.mHeadingTruckMap) * 360.0f;
        // This is the last field every version reads; anything after it depends on version.
        ds.mRetarder = reader.readShort();

        // Fields appended in later protocol versions
        if (version >= 157) {
            // The version checks are cumulative. Version 162 reads fuel range and battery voltage,
            // but not cargo damage, dashboard lights or the time scale, which then takes the
            // fallback below.
            ds.mFuelRange = reader.readFloat32();
        }
        if (version >= 161) {
            ds.mBatteryVoltage = reader.readFloat32();
        }
        if (version >= 163) {
            ds.mDamageCargo = DataStore.byteToFloat01(reader.readByte());
            // mLightsDashboard shares the 163 gate with cargo damage, so both bytes are present or
            // both are absent.
            ds.mLightsDashboard = DataStore.byteToFloat01(reader.readByte());
        }
        if (version >= 167) {
            float scsScale = reader.readFloat32();
            // Accepts 10 to 50 inclusive: 19.0 is kept, while 5.0 or 60.0 falls back. Both
            // comparisons are false for NaN, so a NaN scale passes and is stored.
            if (!(scsScale < 10.0f) && !(scsScale > 50.0f)) {
                ds.mScsTimeScale = scsScale;
            } else if (ds.mGameId != 30) {
                ds.mScsTimeScale = TIMESCALE_EU;
            } else {
                ds.mScsTimeScale = TIMESCALE_US;
            }
        } else if (ds.mGameId != 30) {
            ds.mScsTimeScale = TIMESCALE_EU;
        } else {
            ds.mScsTimeScale = TIMESCALE_US;
        }

        // Without electrics the gauges show nothing
        if (!ds.getElectricEnabled()) {
            ds.mFuelLevel = 0;
            ds.mAdBlue = 0;
            ds.mWaterTempCelsius = 0;
            ds.mOilTempCelsius = 0;
            ds.mOilPressureKpa = 0;
            ds.mAirPressureKpa = 0;
        }
        // Computed last because it needs mGameId and mMsgId from the header.
        ds.millisGameRunning = app.bytes.AppContext.getInstance().getMillisGameRunning(ds.mGameId, false, false, ds.mMsgId, 1);
        return ds;
    }
}
