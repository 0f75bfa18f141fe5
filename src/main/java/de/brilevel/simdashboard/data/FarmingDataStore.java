/*
 * Parses one farming-game telemetry packet from a byte array into a value object that extends the
 * bus data store, then exposes its packed flag bytes through bit-test getters. The static factory
 * createF reads every field strictly in wire order through a single BufferReader. It also derives
 * display values: operating time, game clock, heading, gear direction, and hazard and low-beam
 * flags. For game id 0x33 it stops after the damage list and fills the farming extras with empty
 * strings. Trailing fill-type names and the roll string are read only while the reader position is
 * still below the given length, and the hand-written equals and hashCode cover the same field set
 * and both chain to the superclass.
 */
package de.brilevel.simdashboard.data;

import java.util.Arrays;

import org.parceler.Parcel;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * DataStore for farming game packages, parsed from the received byte buffer.
 */
@Data
@Parcel
@EqualsAndHashCode(callSuper=true)
@Accessors(fluent = true)
public class FarmingDataStore extends BusDataStore {

    // MASKS
    public static final int ISDRIVING_BACKWARDS_OFFSET = 1;
    public static final int ISAUTOMATIC_GEAR_OFFSET = 2;

    /**
     * Each mask is a single bit tested against one particular status byte, and the same value
     * means different things in different bytes: 32 is the back-implement-selected bit in
     * mFarmingStatusData1 but the back pipe-out bit in mFarmingStatusData2. A mask is therefore
     * only meaningful together with the byte its getter pairs it with.
     */
    public static final int BACK_IMPLEMENT_SELECTED_OFFSET = 32;
    public static final int BACK_IMPLEMENT_ATTACHED_OFFSET = 16;
    public static final int BACK_IMPLEMENT_ISLOWERED_OFFSET = 64;
    public static final int BACK_IMPLEMENT_ISUNFOLDED_OFFSET = 1;
    public static final int BACK_IMPLEMENT_ISPIPEOUT_OFFSET = 32;
    public static final int BACK_IMPLEMENT_ISTURNEDON_OFFSET = 128;

    public static final int FRONT_IMPLEMENT_SELECTED_OFFSET = 1;
    public static final int SELECTED_IMPLEMENT_ISLOWERED_OFFSET = 8;
    public static final int FRONT_IMPLEMENT_ATTACHED_OFFSET = 128;
    public static final int FRONT_IMPLEMENT_ISLOWERED_OFFSET = 2;
    public static final int FRONT_IMPLEMENT_ISUNFOLDED_OFFSET = 8;
    public static final int FRONT_IMPLEMENT_ISPIPEOUT_OFFSET = 16;
    public static final int FRONT_IMPLEMENT_ISTURNEDON_OFFSET = 4;
    public static final int SELECTED_IMPLEMENT_ISTURNEDON_OFFSET = 16;

    public static final int IMPLEMENT_SELECTED_OFFSET = 4;
    public static final int IS_IMPLEMENT_ATTACHED_OFFSET = 64;
    public static final int SELECTED_IMPLEMENT_ISUNFOLDED_OFFSET = 32;

    public static final int VEHICLE_SELECTED_OFFSET = 2;
    public static final int VEHICLE_ISUNFOLDED_OFFSET = 4;
    public static final int VEHICLE_ISPIPEOUT_OFFSET = 8;
    public static final int VEHICLE_SWATH_ACTIVE_OFFSET = 64;

    /**
     * Tenths of an hour beyond the whole hours, a digit from 0 to 9 as computed by createF;
     * because the Lombok getter is suppressed, it is read through the explicit
     * mOperatingTimeMins() accessor.
     */
    @Getter(AccessLevel.NONE)
    int mOperatingTimeMins;

    @Getter(AccessLevel.NONE)
    int mOperatingTimeHours;

    int mCruiseControlState;
    float mDamage;
    int mTimeScale;
    /**
     * Game clock hours and minutes derived in createF from a game time in milliseconds; this code
     * does not wrap the hours at 24.
     */
    int mHours;
    int mMinutes;
    int mDayTemp;
    int mNightTemp;
    int mTempTrend;
    byte mNextWeatherConditions;

    String mMoney;
    float mAdBlueCapacity;
    float mMass;
    float mTotalMass;

    String mFieldOwner;
    String mWeed;
    String mFruittype;
    String mFieldState;
    String mPlow;
    String mLime;
    String mFert;
    String mRoll;
    String mFieldArea;
    String mPriceOnArea;

    /**
     * Fill slots, at most 10, built by createF with level and capacity; when the optional trailing
     * block is present, the names are filled in from it by index.
     */
    @Getter(AccessLevel.NONE)
    FillTypeInfo[] mFillTypeInfo;

    /**
     * Arrays.hashCode of mFillTypeInfo, taken once at the end of createF, compared in equals and
     * mixed into hashCode; nothing in this class recomputes it if the array or its entries change
     * later.
     */
    int mFillTypeInfoHash;

    @Getter(AccessLevel.NONE)
    DamageInfo[] mDamageInfo;

    int mMaxSpeed;
    /**
     * Bit field holding the driving-backwards, vehicle-selected, implement-selected,
     * selected-implement lowered/unfolded/turned-on, implement-attached and front-attached flags
     * tested by the getters at the end of the class.
     */
    byte mCarData7;

    /**
     * Farming status bit fields, read only for game ids other than 0x33; for 0x33 they stay 0, so
     * every getter that tests them returns false.
     */
    byte mFarmingStatusData1;
    byte mFarmingStatusData2;

    String mSelectedImplementName;
    String mFrontImplementName;
    String mBackImplementName;

    /**
     * A value from 1 to 3 selects mGear1, mGear2 or mGear3 as the current gear label; any other
     * value leaves the label empty.
     */
    int mSelectedGear;

    String mGear1;
    String mGear2;
    String mGear3;

    String mCurrentFarmingGearStr;
    boolean mIsFarmingForwardGear;
    String mMonthStr;
    int mSeason;

    /**
     * Each reader call advances the position, so inserting, removing or reordering a read shifts
     * every later field. The length parameter is used only to decide whether the optional trailing
     * fields are present.
     */
    static public FarmingDataStore createF(final byte[] data, final int startIdx, final int length) {
        FarmingDataStore ds = new FarmingDataStore();
        app.bytes.BufferReader reader = new app.bytes.BufferReader(data, startIdx);

        // Marks the store as holding parsed data, unlike a store built by the plain constructor.
        ds.isEmpty = false;

        ds.mProtocolVersion = reader.readByte();
        ds.mMsgId = reader.readUShort();
        ds.mGameId = reader.readByte();
        ds.mConfigured = reader.readByte();

        ds.mTimestamp = reader.readLongValue();
        ds.mSpeed = reader.readFloat();

        ds.mMaxSpeed = reader.readUnsignedShort();

        ds.mRpm = reader.readFloat();
        ds.mMaxRpm = reader.readFloat();

        // The raw value is in milliseconds and is converted to minutes, then split into whole
        // hours and tenths of an hour. For example, 5,400,000 ms gives 90 minutes, which becomes
        // hours 1 and a remainder of 30 minutes; 30 / 6 = 5, so 1.5 h is stored as 1 and 5.
        double operatingTimeMins = reader.readFloat() / 60000f;
        double operatingTimeHr = Math.floor(operatingTimeMins / 60);

        ds.mOperatingTimeHours = (int) operatingTimeHr;
        ds.mOperatingTimeMins = (int) Math.floor((operatingTimeMins - (operatingTimeHr * 60d)) / 6d);

        ds.mManufacturer = reader.readStringLimited(25);
        ds.mTruck = reader.readStringLimited(25);

        ds.mCruiseControlSpeed = reader.readFloat();

        ds.mFuelLevel = reader.readFloat();
        ds.mFuelCapacity = reader.readFloat();
        ds.mWearCabin = reader.readFloat();

        // Game time comes before time scale on the wire, so these two reads must keep this order.
        float gametimeMs = reader.readFloat();
        ds.mTimeScale = (int)reader.readFloat();

        // Example: 45,000,000 ms gives 12.5 hours, so mHours is 12 and mMinutes is floor(0.5 * 60)
        // = 30.
        float gametimeHours = gametimeMs / 3600000f;
        int gametimeHr = (int) Math.floor(gametimeHours);
        int gameminutes = (int) Math.floor((gametimeHours - gametimeHr) * 60f);
        ds.mHours = gametimeHr;
        ds.mMinutes = gameminutes;

        // Temperatures are read as signed shorts, so values below zero keep their sign.
        ds.mDayTemp = reader.readSignedShort();
        ds.mNightTemp = reader.readSignedShort();
        ds.mTempTrend = reader.readUnsignedByte();
        ds.mWeatherConditions = reader.readByte();
        ds.mNextWeatherConditions = reader.readByte();

        ds.mCarData3 = reader.readByte();
        ds.mCarData4 = reader.readByte();
        ds.mCarData7 = reader.readByte();

        // These derived flags are computed only after mCarData3 and mCarData4 have been stored.
        // The hazard value 0x08 is set only when both blinker getters report active.
        ds.mCarData6 = (ds.getBlinkerLeftActive() && ds.getBlinkerRightActive()) ? (byte) 0x08 : (byte)0x00; //Hazard lights
        // The overridden getLowBeamsActive tests bit 4 of mCarData4, which was read just above;
        // that state is copied into mCarData as 0x04.
        ds.mCarData = ds.getLowBeamsActive() ? (byte)0x04 : (byte)0x00;

        ds.mMoney = reader.readStringLimited(15);

        ds.mWaterTempCelsius = reader.readFloat();

        // The dashboard light level follows getEngineEnabled, evaluated on the values stored so
        // far: 1 when enabled, otherwise 0.
        ds.mLightsDashboard = ds.getEngineEnabled() ? 1f : 0f;

        ds.mX = reader.readFloat();
        ds.mY = reader.readFloat();
        // The wire value is multiplied by 2π, so 0.25 becomes about 1.571 (π/2); the raw value is
        // treated as a fraction of a full turn and converted to radians.
        ds.mHeading = (float) (reader.readFloat() * 2f * Math.PI);

        ds.mFuelAvgConsumption = reader.readFloat();
        ds.mAdBlue = reader.readFloat();
        ds.mAdBlueConsumption = reader.readFloat();
        ds.mAdBlueCapacity = reader.readFloat();

        ds.mMass = reader.readFloat();
        ds.mTotalMass = reader.readFloat();

        ds.mFieldOwner = reader.readStringLimited(25);
        ds.mWeed = reader.readStringLimited(5);
        ds.mFruittype = reader.readStringLimited(25);
        ds.mFieldState = reader.readStringLimited(25);
        ds.mPlow = reader.readStringLimited(25);
        ds.mLime = reader.readStringLimited(25);
        ds.mFert = reader.readStringLimited(5);
        // Stays empty unless the optional roll field at the end of the packet is present.
        ds.mRoll = "";

        // The count is an unsigned byte clamped to at most 10, so 12 becomes 10 entries. The loop
        // then reads exactly that many level, capacity and name groups, and a count of 0 gives an
        // empty array rather than null.
        int numberOfFillTypes = reader.readUnsignedByte();
        numberOfFillTypes = Math.max(0, Math.min(numberOfFillTypes, 10));
        ds.mFillTypeInfo = new FillTypeInfo[numberOfFillTypes];

        for(int i = 0; i < numberOfFillTypes; i++) {
            float fillLevel = reader.readFloat();
            float capacity = reader.readFloat();
            String fillType = reader.readStringLimited(25);
            FillTypeInfo fti = new FillTypeInfo(fillType, "", fillLevel, capacity);
            ds.mFillTypeInfo[i] = fti;
        }

        ds.mPriceOnArea = reader.readStringLimited(25);

        // The damage count is clamped the same way, and each entry is a percentage float followed
        // by a title string.
        int numberOfDamages = reader.readUnsignedByte();
        numberOfDamages = Math.max(0, Math.min(numberOfDamages, 10));
        ds.mDamageInfo = new DamageInfo[numberOfDamages];

        for(int i = 0; i < numberOfDamages; i++) {
            float damagePcnt = reader.readFloat();
            String damageTitle = reader.readStringLimited(25);
            DamageInfo damageInfo = new DamageInfo(damageTitle, damagePcnt);
            ds.mDamageInfo[i] = damageInfo;
        }

        // Packets with game id 0x33 end after the damage list, so no status bytes, gears, season,
        // implement names, month or trailing fields are read. The strings are set to empty and the
        // gear to forward so that readers see non-null values, while mSelectedGear and mSeason
        // stay 0.
        if(ds.mGameId == 0x33) {
            ds.mGear1 = "";
            ds.mGear2 = "";
            ds.mGear3 = "";
            ds.mCurrentFarmingGearStr = "";
            ds.mSelectedImplementName = "";
            ds.mFrontImplementName = "";
            ds.mBackImplementName = "";
            ds.mIsFarmingForwardGear=true;
            ds.mMonthStr = "";
        } else {
            ds.mFarmingStatusData1 = reader.readByte();
            ds.mFarmingStatusData2 = reader.readByte();

            ds.mSelectedGear = reader.readUnsignedByte();

            ds.mGear1 = reader.readString(2);
            ds.mGear2 = reader.readString(2);
            ds.mGear3 = reader.readString(2);

            ds.mSeason = reader.readUnsignedByte();

            // Example: selected gear 2 with mGear2 equal to "-1" gives the label "-1" and forward
            // false. A label of "R" also counts as reverse, while "3" counts as forward. A
            // selected gear of 0 or 4 gives an empty label and forward true.
            if(ds.mSelectedGear >= 1 && ds.mSelectedGear <= 3) {
                if(ds.mSelectedGear == 1){
                    ds.mCurrentFarmingGearStr = ds.mGear1;
                }
                else if(ds.mSelectedGear == 2){
                    ds.mCurrentFarmingGearStr = ds.mGear2;
                }
                else {
                    ds.mCurrentFarmingGearStr = ds.mGear3;
                }

                ds.mIsFarmingForwardGear = !(ds.mCurrentFarmingGearStr.startsWith("-") || "R".equals(ds.mCurrentFarmingGearStr));
            }
            else {
                ds.mCurrentFarmingGearStr="";
                ds.mIsFarmingForwardGear=true;
            }

            ds.mSelectedImplementName = reader.readStringLimited(25);
            ds.mFrontImplementName = reader.readStringLimited(25);
            ds.mBackImplementName = reader.readStringLimited(25);

            ds.mMonthStr = reader.readStringLimited(10);

            // optional trailing fill type names
            if(reader.getPosition() < length){
                // Once this block is present, one name is read for every fill slot and assigned by
                // index onto the entry built earlier. The length guard lets a shorter packet end
                // right after the month string.
                for(int i = 0; i < numberOfFillTypes; i++) {
                    String fillType = reader.readStringLimited(25);
                    if(ds.mFillTypeInfo != null && ds.mFillTypeInfo.length>i) {
                        ds.mFillTypeInfo[i].mName = fillType;
                    }
                }
            }

            // Checked separately from the names, so a packet can carry the fill names without the
            // roll field.
            if(reader.getPosition() < length){
                ds.mRoll = reader.readStringLimited(25);
            }
        }

        // The hash is taken after the trailing names have been applied, so it reflects those
        // names; for 0x33 packets it reflects the entries as they were first constructed.
        ds.mFillTypeInfoHash = Arrays.hashCode(ds.mFillTypeInfo());

        // Computed last, from the game id and message id parsed above.
        ds.millisGameRunning = app.bytes.AppContext.getInstance().getMillisGameRunning(ds.mGameId,false,false,ds.mMsgId,1);

        return ds;
    }

    /**
     * clearUserData is overridden here but only delegates to the superclass, so construction
     * resets just the base user data.
     */
    public FarmingDataStore() {
        clearUserData();
    }

    @Override
    public void clearUserData() {
        super.clearUserData();
    }

    /**
     * Mirrors equals field by field, using prime 59, 43 for null references and 79 or 97 for true
     * or false, starting from the superclass hash. Any field added to equals must also be added
     * here, or equal stores could hash differently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.mOperatingTimeMins;
        result = result * PRIME + this.mOperatingTimeHours;
        result = result * PRIME + this.mCruiseControlState;
        // Floats are hashed by their bit pattern, which matches the Float.compare checks in
        // equals.
        result = result * PRIME + Float.floatToIntBits(this.mDamage);
        result = result * PRIME + this.mTimeScale;
        result = result * PRIME + this.mHours;
        result = result * PRIME + this.mMinutes;
        result = result * PRIME + this.mDayTemp;
        result = result * PRIME + this.mNightTemp;
        result = result * PRIME + this.mTempTrend;
        result = result * PRIME + this.mNextWeatherConditions;
        result = result * PRIME + Float.floatToIntBits(this.mAdBlueCapacity);
        result = result * PRIME + Float.floatToIntBits(this.mMass);
        result = result * PRIME + Float.floatToIntBits(this.mTotalMass);
        result = result * PRIME + this.mFillTypeInfoHash;
        result = result * PRIME + this.mMaxSpeed;
        result = result * PRIME + this.mCarData7;
        result = result * PRIME + this.mFarmingStatusData1;
        result = result * PRIME + this.mFarmingStatusData2;
        result = result * PRIME + this.mSelectedGear;
        result = result * PRIME + (this.mIsFarmingForwardGear ? 79 : 97);
        result = result * PRIME + this.mSeason;
        final Object $mMoney = this.mMoney;
        result = result * PRIME + ($mMoney == null ? 43 : $mMoney.hashCode());
        final Object $mFieldOwner = this.mFieldOwner;
        result = result * PRIME + ($mFieldOwner == null ? 43 : $mFieldOwner.hashCode());

        final Object $mWeed = this.mWeed;
        result = result * PRIME + ($mWeed == null ? 43 : $mWeed.hashCode());
        final Object $mFruittype = this.mFruittype;
        result = result * PRIME + ($mFruittype == null ? 43 : $mFruittype.hashCode());
        final Object $mFieldState = this.mFieldState;
        result = result * PRIME + ($mFieldState == null ? 43 : $mFieldState.hashCode());
        final Object $mPlow = this.mPlow;
        result = result * PRIME + ($mPlow == null ? 43 : $mPlow.hashCode());
        final Object $mLime = this.mLime;
        result = result * PRIME + ($mLime == null ? 43 : $mLime.hashCode());
        final Object $mFert = this.mFert;
        result = result * PRIME + ($mFert == null ? 43 : $mFert.hashCode());
        final Object $mRoll = this.mRoll;
        result = result * PRIME + ($mRoll == null ? 43 : $mRoll.hashCode());
        final Object $mFieldArea = this.mFieldArea;
        result = result * PRIME + ($mFieldArea == null ? 43 : $mFieldArea.hashCode());
        final Object $mPriceOnArea = this.mPriceOnArea;
        result = result * PRIME + ($mPriceOnArea == null ? 43 : $mPriceOnArea.hashCode());

        // deepHashCode relies on each entry's hashCode; together with mFillTypeInfoHash, the fill
        // array contributes to the result twice.
        result = result * PRIME + Arrays.deepHashCode(this.mFillTypeInfo);
        result = result * PRIME + Arrays.deepHashCode(this.mDamageInfo);
        final Object $mSelectedImplementName = this.mSelectedImplementName;
        result = result * PRIME + ($mSelectedImplementName == null ? 43 : $mSelectedImplementName.hashCode());
        final Object $mFrontImplementName = this.mFrontImplementName;
        result = result * PRIME + ($mFrontImplementName == null ? 43 : $mFrontImplementName.hashCode());
        final Object $mBackImplementName = this.mBackImplementName;
        result = result * PRIME + ($mBackImplementName == null ? 43 : $mBackImplementName.hashCode());
        final Object $mGear1 = this.mGear1;
        result = result * PRIME + ($mGear1 == null ? 43 : $mGear1.hashCode());
        final Object $mGear2 = this.mGear2;
        result = result * PRIME + ($mGear2 == null ? 43 : $mGear2.hashCode());
        final Object $mGear3 = this.mGear3;
        result = result * PRIME + ($mGear3 == null ? 43 : $mGear3.hashCode());
        final Object $mCurrentFarmingGearStr = this.mCurrentFarmingGearStr;
        result = result * PRIME + ($mCurrentFarmingGearStr == null ? 43 : $mCurrentFarmingGearStr.hashCode());
        final Object $mMonthStr = this.mMonthStr;
        result = result * PRIME + ($mMonthStr == null ? 43 : $mMonthStr.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        // The canEqual check keeps equality symmetric with subclasses that override it, and
        // super.equals compares the base-class fields before any farming field.
        if (o == this) return true;
        if (!(o instanceof FarmingDataStore)) return false;
        final FarmingDataStore other = (FarmingDataStore) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        if (this.mOperatingTimeMins != other.mOperatingTimeMins) return false;
        if (this.mOperatingTimeHours != other.mOperatingTimeHours) return false;
        if (this.mCruiseControlState != other.mCruiseControlState) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.mDamage, other.mDamage) != 0) return false;
        if (this.mTimeScale != other.mTimeScale) return false;
        if (this.mHours != other.mHours) return false;
        if (this.mMinutes != other.mMinutes) return false;
        if (this.mDayTemp != other.mDayTemp) return false;
        if (this.mNightTemp != other.mNightTemp) return false;
        if (this.mTempTrend != other.mTempTrend) return false;
        if (this.mNextWeatherConditions != other.mNextWeatherConditions) return false;
        if (Float.compare(this.mAdBlueCapacity, other.mAdBlueCapacity) != 0) return false;
        if (Float.compare(this.mMass, other.mMass) != 0) return false;
        if (Float.compare(this.mTotalMass, other.mTotalMass) != 0) return false;
        if (this.mFillTypeInfoHash != other.mFillTypeInfoHash) return false;
        if (this.mMaxSpeed != other.mMaxSpeed) return false;
        if (this.mCarData7 != other.mCarData7) return false;
        if (this.mFarmingStatusData1 != other.mFarmingStatusData1) return false;
        if (this.mFarmingStatusData2 != other.mFarmingStatusData2) return false;
        if (this.mSelectedGear != other.mSelectedGear) return false;
        if (this.mIsFarmingForwardGear != other.mIsFarmingForwardGear) return false;
        if (this.mSeason != other.mSeason) return false;
        final Object this$mMoney = this.mMoney;
        final Object other$mMoney = other.mMoney;
        if (this$mMoney == null ? other$mMoney != null : !this$mMoney.equals(other$mMoney)) return false;
        final Object this$mFieldOwner = this.mFieldOwner;
        final Object other$mFieldOwner = other.mFieldOwner;
        if (this$mFieldOwner == null ? other$mFieldOwner != null : !this$mFieldOwner.equals(other$mFieldOwner))
            return false;
        final Object this$mWeed = this.mWeed;
        final Object other$mWeed = other.mWeed;
        if (this$mWeed == null ? other$mWeed != null : !this$mWeed.equals(other$mWeed)) return false;
        final Object this$mFruittype = this.mFruittype;
        final Object other$mFruittype = other.mFruittype;
        if (this$mFruittype == null ? other$mFruittype != null : !this$mFruittype.equals(other$mFruittype))
            return false;
        final Object this$mFieldState = this.mFieldState;
        final Object other$mFieldState = other.mFieldState;
        if (this$mFieldState == null ? other$mFieldState != null : !this$mFieldState.equals(other$mFieldState))
            return false;
        final Object this$mPlow = this.mPlow;
        final Object other$mPlow = other.mPlow;
        if (this$mPlow == null ? other$mPlow != null : !this$mPlow.equals(other$mPlow)) return false;
        final Object this$mLime = this.mLime;
        final Object other$mLime = other.mLime;
        if (this$mLime == null ? other$mLime != null : !this$mLime.equals(other$mLime)) return false;
        final Object this$mFert = this.mFert;
        final Object other$mFert = other.mFert;
        if (this$mFert == null ? other$mFert != null : !this$mFert.equals(other$mFert)) return false;
        final Object this$mRoll = this.mRoll;
        final Object other$mRoll = other.mRoll;
        if (this$mRoll == null ? other$mRoll != null : !this$mRoll.equals(other$mRoll)) return false;
        final Object this$mFieldArea = this.mFieldArea;
        final Object other$mFieldArea = other.mFieldArea;
        if (this$mFieldArea == null ? other$mFieldArea != null : !this$mFieldArea.equals(other$mFieldArea))
            return false;
        final Object this$mPriceOnArea = this.mPriceOnArea;
        final Object other$mPriceOnArea = other.mPriceOnArea;
        if (this$mPriceOnArea == null ? other$mPriceOnArea != null : !this$mPriceOnArea.equals(other$mPriceOnArea))
            return false;
        // Compares the arrays element by element through FillTypeInfo and DamageInfo equals; two
        // null arrays count as equal.
        if (!Arrays.deepEquals(this.mFillTypeInfo, other.mFillTypeInfo)) return false;
        if (!Arrays.deepEquals(this.mDamageInfo, other.mDamageInfo)) return false;
        final Object this$mSelectedImplementName = this.mSelectedImplementName;
        final Object other$mSelectedImplementName = other.mSelectedImplementName;
        if (this$mSelectedImplementName == null ? other$mSelectedImplementName != null : !this$mSelectedImplementName.equals(other$mSelectedImplementName))
            return false;
        final Object this$mFrontImplementName = this.mFrontImplementName;
        final Object other$mFrontImplementName = other.mFrontImplementName;
        if (this$mFrontImplementName == null ? other$mFrontImplementName != null : !this$mFrontImplementName.equals(other$mFrontImplementName))
            return false;
        final Object this$mBackImplementName = this.mBackImplementName;
        final Object other$mBackImplementName = other.mBackImplementName;
        if (this$mBackImplementName == null ? other$mBackImplementName != null : !this$mBackImplementName.equals(other$mBackImplementName))
            return false;
        final Object this$mGear1 = this.mGear1;
        final Object other$mGear1 = other.mGear1;
        if (this$mGear1 == null ? other$mGear1 != null : !this$mGear1.equals(other$mGear1)) return false;
        final Object this$mGear2 = this.mGear2;
        final Object other$mGear2 = other.mGear2;
        if (this$mGear2 == null ? other$mGear2 != null : !this$mGear2.equals(other$mGear2)) return false;
        final Object this$mGear3 = this.mGear3;
        final Object other$mGear3 = other.mGear3;
        if (this$mGear3 == null ? other$mGear3 != null : !this$mGear3.equals(other$mGear3)) return false;
        final Object this$mCurrentFarmingGearStr = this.mCurrentFarmingGearStr;
        final Object other$mCurrentFarmingGearStr = other.mCurrentFarmingGearStr;
        if (this$mCurrentFarmingGearStr == null ? other$mCurrentFarmingGearStr != null : !this$mCurrentFarmingGearStr.equals(other$mCurrentFarmingGearStr))
            return false;
        final Object this$mMonthStr = this.mMonthStr;
        final Object other$mMonthStr = other.mMonthStr;
        if (this$mMonthStr == null ? other$mMonthStr != null : !this$mMonthStr.equals(other$mMonthStr))
            return false;
        return true;
    }

    /**
     * Lets a subclass refuse equality with a plain FarmingDataStore by overriding this check.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof FarmingDataStore;
    }

    /**
     * These fluent accessors are written out because the Lombok getters are switched off for these
     * fields. The array accessors return the stored arrays themselves, so a caller's changes to
     * them are visible in this store.
     */
    public int mOperatingTimeHours() {
        return mOperatingTimeHours;
    }

    public int mOperatingTimeMins() {
        return mOperatingTimeMins;
    }

    public DamageInfo[] mDamageInfo() {
        return mDamageInfo;
    }

    public FillTypeInfo[] mFillTypeInfo() {
        return mFillTypeInfo;
    }

    /**
     * Each flag getter ANDs one status byte with its mask and compares the result to that mask, so
     * it is true only when that one bit is set.
     */
    public boolean getIsDrivingBackwards(){ return (mCarData7 & ISDRIVING_BACKWARDS_OFFSET) == ISDRIVING_BACKWARDS_OFFSET; }
    /**
     * Comes from bit 2 of mFarmingStatusData2, so it is always false for game id 0x33 packets.
     */
    public boolean getIsAutomaticGear(){ return (mFarmingStatusData2 & ISAUTOMATIC_GEAR_OFFSET) == ISAUTOMATIC_GEAR_OFFSET;}

    public boolean getIsBackImplementSelected(){ return (mFarmingStatusData1 & BACK_IMPLEMENT_SELECTED_OFFSET) == BACK_IMPLEMENT_SELECTED_OFFSET; }
    public boolean getIsBackImplementAttached(){return (mFarmingStatusData1 & BACK_IMPLEMENT_ATTACHED_OFFSET) == BACK_IMPLEMENT_ATTACHED_OFFSET;}
    public boolean getIsBackImplementLowered(){return (mFarmingStatusData1 & BACK_IMPLEMENT_ISLOWERED_OFFSET) == BACK_IMPLEMENT_ISLOWERED_OFFSET;}
    public boolean getIsBackImplementUnfolded(){return (mFarmingStatusData2 & BACK_IMPLEMENT_ISUNFOLDED_OFFSET) == BACK_IMPLEMENT_ISUNFOLDED_OFFSET;}
    public boolean getIsBackImplementPipeOut(){return (mFarmingStatusData2 & BACK_IMPLEMENT_ISPIPEOUT_OFFSET) == BACK_IMPLEMENT_ISPIPEOUT_OFFSET;}
    public boolean getIsBackImplementTurnedOn(){return (mFarmingStatusData1 & BACK_IMPLEMENT_ISTURNEDON_OFFSET) == BACK_IMPLEMENT_ISTURNEDON_OFFSET;}

    public boolean getIsFrontImplementSelected(){return (mFarmingStatusData1 & FRONT_IMPLEMENT_SELECTED_OFFSET) == FRONT_IMPLEMENT_SELECTED_OFFSET;}
    public boolean getIsFrontImplementLowered(){return (mFarmingStatusData1 & FRONT_IMPLEMENT_ISLOWERED_OFFSET) == FRONT_IMPLEMENT_ISLOWERED_OFFSET;}
    /**
     * Sign extension of the byte keeps bit 7 set: mCarData7 = 0x80 is -128, and -128 & 128 = 128,
     * so this getter returns true.
     */
    public boolean getIsFrontImplementAttached(){return (mCarData7 & FRONT_IMPLEMENT_ATTACHED_OFFSET) == FRONT_IMPLEMENT_ATTACHED_OFFSET;}
    public boolean getIsFrontImplementUnfolded(){return (mFarmingStatusData1 & FRONT_IMPLEMENT_ISUNFOLDED_OFFSET) == FRONT_IMPLEMENT_ISUNFOLDED_OFFSET;}
    public boolean getIsFrontImplementPipeOut(){return (mFarmingStatusData2 & FRONT_IMPLEMENT_ISPIPEOUT_OFFSET) == FRONT_IMPLEMENT_ISPIPEOUT_OFFSET;}
    public boolean getIsFrontImplementTurnedOn(){return (mFarmingStatusData1 & FRONT_IMPLEMENT_ISTURNEDON_OFFSET) == FRONT_IMPLEMENT_ISTURNEDON_OFFSET;}

    public boolean getIsImplementSelected(){return (mCarData7 & IMPLEMENT_SELECTED_OFFSET) == IMPLEMENT_SELECTED_OFFSET;}
    public boolean getIsSelectedImplementLowered(){return (mCarData7 & SELECTED_IMPLEMENT_ISLOWERED_OFFSET) == SELECTED_IMPLEMENT_ISLOWERED_OFFSET;}
    public boolean getIsImplementAttached(){return (mCarData7 & IS_IMPLEMENT_ATTACHED_OFFSET) == IS_IMPLEMENT_ATTACHED_OFFSET;}
    public boolean getIsSelectedImplementUnfolded(){return (mCarData7 & SELECTED_IMPLEMENT_ISUNFOLDED_OFFSET) == SELECTED_IMPLEMENT_ISUNFOLDED_OFFSET;}
    /**
     * Uses value 16 against mCarData7, the same number that means front pipe-out when tested
     * against mFarmingStatusData2.
     */
    public boolean getIsSelectedImplementTurnedOn(){return (mCarData7 & SELECTED_IMPLEMENT_ISTURNEDON_OFFSET) == SELECTED_IMPLEMENT_ISTURNEDON_OFFSET;}

    public boolean getIsVehicleSelected(){return (mCarData7 & VEHICLE_SELECTED_OFFSET) == VEHICLE_SELECTED_OFFSET;}
    public boolean getIsVehicleUnfolded(){return (mFarmingStatusData2 & VEHICLE_ISUNFOLDED_OFFSET) == VEHICLE_ISUNFOLDED_OFFSET;}
    public boolean getIsVehiclePipeOut(){return (mFarmingStatusData2 & VEHICLE_ISPIPEOUT_OFFSET) == VEHICLE_ISPIPEOUT_OFFSET;}
    public boolean getIsVehicleSwathActive(){return (mFarmingStatusData2 & VEHICLE_SWATH_ACTIVE_OFFSET) == VEHICLE_SWATH_ACTIVE_OFFSET;}

    /**
     * Reports the gearbox type from the packet's automatic-gear bit rather than from a fixed
     * vehicle property.
     */
    @Override
    public boolean hasAutomaticGearBox() {
        return getIsAutomaticGear();
    }

    @Override
    public boolean getHighBeamsActive() {
        // high beam bit in car data 4 bitfield
        return (mCarData4 & 8) == 8;
    }

    /**
     * Overrides the superclass so that farming packets take beam state from mCarData4; createF
     * uses this result to set the low-beam value in mCarData.
     */
    @Override
    public boolean getLowBeamsActive() {
        // low beam bit in car data 4 bitfield
        return (mCarData4 & 4) == 4;
    }

}
