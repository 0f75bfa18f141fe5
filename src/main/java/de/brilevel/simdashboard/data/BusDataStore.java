/*
 * Parses one bus telemetry packet from a byte array into a parcelable snapshot that extends the
 * truck snapshot with bus fields. createB walks a single BufferReader cursor through the packet,
 * so the order of its reads is the wire layout. Between reads it computes derived values: the
 * route label, the two IBIS display lines, the route index and the weather code. Flag getters test
 * single bits of mBusData, mBusData2 and the four door bytes. equals, hashCode and toString
 * delegate to the superclass first where they do so, then cover the bus fields through the plain
 * getters.
 */
package de.brilevel.simdashboard.data;

import app.bytes.AppContext;
import app.bytes.BufferReader;
import de.brilevel.simdashboard.model.WeeklyTime;
import org.parceler.Parcel;
import app.util.DateFormatter;

@Parcel
public class BusDataStore extends TruckDataStore {


    //region Constants
    public static final int IbisStateUnset = 0;
    public static final int IbisStateMinus = 1;
    public static final int IbisStatePlus = 2;
    /**
     * These constants are bit masks, not shift counts. MASTERFAILURELAMP_OFFSET is tested against
     * mBusData2, and every other mask here is tested against mBusData. Because the bytes differ,
     * MASTERFAILURELAMP_OFFSET and STOPREQUESTLAMP_OFFSET can share the value 0x01 without
     * clashing.
     */
    private static final int MASTERFAILURELAMP_OFFSET = 0x01;
    private static final int FRONTCOUPLING_OFFSET = 0x04;
    private static final int BACKCOUPLING_OFFSET = 0x08;
    private static final int DOESVEHICLESTANDREVERSE_OFFSET = 0x10;
    /**
     * Together the eight masks tested on mBusData cover all of its bits, from 0x01 (stop request)
     * up to 0x80 (battery lamp).
     */
    private static final int STOPREQUESTLAMP_OFFSET = 0x01;
    private static final int SCHEDULEACTIVE_OFFSET = 0x02;
    private static final int INTERIORLIGHT_OFFSET = 0x20;
    private static final int KINDERWAGENWUNSCH_OFFSET = 0x40;
    private static final int BATTERYLAMP_OFFSET = 0x80;
    //endregion

    //region Main Fields
    /**
     * Cabin temperature
     */
    float mCabinTemp;
    /**
     * Strings for the bus internal displays
     */
    String mIbis1Text, mIbis2Text;
    /**
     * Both strings are read by createB as fixed 22-character fields. When mIbisMode is 0,
     * mCurrentStopName is also copied into both IBIS lines.
     */
    String mCurrentStopName;
    String mPrinterDisplay;
    /**
     * Selected bus route
     */
    int mCurrentRoute;
    /**
     * 0 for an odd route value, otherwise 1
     */
    int mCurrentRouteIndex;
    /**
     * Current IBIS display mode
     */
    int mIbisMode;
    /**
     * Selected bus route or complex. Values up to 99 are simple routes, otherwise complex.
     */
    int mCurrentRouteComplex;
    /**
     * Selected bus route complex, formatted according to selection
     */
    String mCurrentRouteComplexStr;
    /**
     * Destination index in current route
     */
    int mTerminusIndex;
    /**
     * Read as a four-byte int directly after mTerminusIndex. No other method in this class derives
     * anything from it.
     */
    int mBusZone;
    /**
     * Current ingame date
     */
    int mDay, mMonth, mYear;
    /**
     * Current ingame time
     */
    float mTime;
    /**
     * Delay display of IBIS.
     */
    String mBusDelayMins, mBusDelaySecs;
    /**
     * Text entered via IBIS panel
     */
    String mIbisEnteredText;
    /**
     * State of delay. +/- or not set
     */
    int mIbisDelayState;
    /**
     * Number of humans in the bus.
     */
    int mHumansCount;
    /**
     * Relative cabin humidity [0..100] and absolute cabin humidity
     */
    float mRelCabinHumidity, mAbsCabinHumidity;
    /**
     * Precipitation type
     */
    int mPrecipType;
    /**
     * 0..1: Precipation rate
     */
    float mPrecipRate;
    /**
     * Data about the doors.
     */
    byte mDoorEntriesOpen;
    /**
     * Like mDoorEntriesOpen, each of these bytes holds one bit per door, with door n at bit 1 <<
     * n. They are read in the order entries open, entry requests, exits open, exit requests.
     */
    byte mDoorEntryRequests;
    byte mDoorExitsOpen;
    byte mDoorExitRequests;
    /**
     * Brightness of environment
     */
    float mEnvironmentBrightness;
    /**
     * Read by createB as a fixed 12-character string, just before the two flag bytes.
     */
    String mKennzeichen;
    /**
     * Flag byte decoded by the mask getters. mBusData2 currently carries only the master failure
     * lamp bit.
     */
    byte mBusData;
    byte mBusData2;
    //endregion

    public BusDataStore() {
        // clearUserData is overridable, but this class's override only delegates to the
        // superclass. No bus field is reset, so bus fields keep Java defaults (0, 0f, null) until
        // createB or the fluent setters fill them.
        super();
        // Initialize
        clearUserData();
    }

    /**
     * Builds a fresh store from the packet starting at arr[start]. Every read advances the shared
     * cursor, so inserting, removing or reordering a read shifts all later fields. datasize is len
     * minus start, and it is used only to decide whether the trailing
     * steering/speed-limit/cruise/weather block is read.
     */
    public static BusDataStore createB(byte[] arr, int start, int len) {
        final BusDataStore ds = new BusDataStore();
        final int datasize = len - start;
        final BufferReader rb = new BufferReader(arr, start);
        // Marks the instance as holding parsed data rather than the defaults left by the
        // constructor.
        ds.isEmpty = false;
        ds.mProtocolVersion = rb.readByte();
        ds.mMsgId = rb.readUShort();
        ds.mGameId = rb.readByte();
        ds.mConfigured = rb.readByte();
        ds.mTimestamp = rb.readLongValue();
        ds.mSpeed = rb.readFloat32();
        // Throttle, brake and clutch each take one byte, which is passed through
        // DataStore.byteToFloat01 before being stored.
        ds.mThrottle01 = DataStore.byteToFloat01(rb.readByte());
        ds.mBrake01 = DataStore.byteToFloat01(rb.readByte());
        ds.mClutch01 = DataStore.byteToFloat01(rb.readByte());
        ds.mTruckOdometer = rb.readFloat32();
        ds.mFuelLevel = rb.readFloat32();
        ds.mCarData3 = rb.readByte();
        ds.mCarData4 = rb.readByte();
        ds.mCarData5 = rb.readByte();
        ds.mCarData6 = rb.readByte();
        // mCarData is derived, not read, so it consumes no buffer bytes. It becomes 4 when
        // getLowBeamsActive() returns true and 0 otherwise, and it is evaluated after the four
        // mCarData bytes have been read.
        ds.mCarData = ds.getLowBeamsActive() ? (byte) 4 : (byte) 0;
        ds.mAmbientTemp = rb.readFloat32();
        ds.mCabinTemp = rb.readFloat32();
        ds.mRpm = rb.readFloat32();
        ds.mMaxRpm = rb.readFloat32();
        ds.mWaterTempCelsius = rb.readFloat32();
        ds.mOilPressureKpa = rb.readFloat32();
        ds.mFuelCapacity = rb.readFloat32();
        ds.mGear = rb.readByte();
        ds.mLightsDashboard = DataStore.byteToFloat01(rb.readByte());
        ds.mCurrentStopName = rb.readString(22);
        ds.mPrinterDisplay = rb.readString(22);
        ds.mCurrentRoute = rb.readUnsignedByte();
        // Odd routes map to 0 and even routes to 1; for example, route 7 gives 0 and route 8 gives
        // 1. Route 0 also gives 1. The unsigned byte read is never negative, so the % 2 == 1 test
        // is reliable.
        ds.mCurrentRouteIndex = ds.mCurrentRoute % 2 == 1 ? 0 : 1;
        ds.mIbisMode = rb.readUnsignedByte();
        ds.mCurrentRouteComplex = rb.readInt();
        ds.mTerminusIndex = rb.readUnsignedShort();
        ds.mBusZone = rb.readInt();

        // Format displayed route, ensure max 5 chars
        if (ds.mCurrentRouteComplex <= 0) {
            ds.mCurrentRouteComplexStr = "";
        } else if (ds.mCurrentRouteComplex <= 99) {
            // The three leading spaces plus the two zero-padded digits make simple routes five
            // characters wide, the same width as the %05d case.
            ds.mCurrentRouteComplexStr = String.format("   %02d", ds.mCurrentRouteComplex);
        } else {
            // Complex route number
            if (ds.mCurrentRouteComplex % 100 == 0) {
                ds.mCurrentRouteComplexStr = String.format("%03d", ds.mCurrentRouteComplex / 100);
            } else {
                ds.mCurrentRouteComplexStr = String.format("%05d", ds.mCurrentRouteComplex);
            }
        }

        // Immer sechs Zeichen für Verspätung
        ds.mBusDelayMins = rb.readString(4);
        // The minutes and seconds parts are kept as separate strings exactly as read; no numeric
        // parsing is done on them.
        ds.mBusDelaySecs = rb.readString(2);

        // Day and month are single unsigned bytes and the year is an unsigned short. A zero in any
        // of them disables the date line in IBIS mode 9.
        ds.mDay = rb.readUnsignedByte();
        ds.mMonth = rb.readUnsignedByte();
        ds.mYear = rb.readUnsignedShort();
        ds.mTime = rb.readFloat();

        // At most five characters of IBIS input are read. The label cases below also test its
        // length, so this value must be set before the switch.
        ds.mIbisEnteredText = rb.readStringTrimmed(5, false);

        // Format IBIS text
        final String ibis1;
        final String ibis2;
        // The switch consumes no buffer bytes, so the read sequence resumes unchanged afterwards.
        // Modes 5, 7, 8 and any value above 9 fall to default and blank both lines. Each case
        // writes ibis2 with a wider label padding than ibis1, so the two lines differ only in
        // spacing.
        switch (ds.mIbisMode) {
            case 0: { // no ibis action
                ibis1 = ds.mCurrentStopName;
                ibis2 = ds.mCurrentStopName;
                break;
            }
            case 1: { // linie/kurs
                ibis2 = "LINIE/KURS     :" + ds.mIbisEnteredText;
                ibis1 = "LINIE/KURS:" + ds.mIbisEnteredText;
                break;
            }
            case 2: { // route
                ibis2 = "ROUTE             :" + (ds.mIbisEnteredText.length() > 2 ? "" : ds.mIbisEnteredText);
                ibis1 = "ROUTE        :" + (ds.mIbisEnteredText.length() > 2 ? "" : ds.mIbisEnteredText);
                break;
            }
            case 3: { // ziel
                // The destination limit is three characters instead of two. For example, "123" is
                // shown, but "1234" leaves only "ZIEL        :".
                ibis2 = "ZIEL             :" + (ds.mIbisEnteredText.length() > 3 ? "" : ds.mIbisEnteredText);
                ibis1 = "ZIEL        :" + (ds.mIbisEnteredText.length() > 3 ? "" : ds.mIbisEnteredText);
                break;
            }
            case 4: { // falsche route
                ibis2 = "   FALSCHE ROUTE";
                ibis1 = " FALSCHE ROUTE";
                break;
            }
            case 6: { // falsches ziel
                ibis2 = "   FALSCHES ZIEL";
                ibis1 = " FALSCHES ZIEL";
                break;
            }
            case 9: { // datum
                // The date line needs day, month and year all above zero; otherwise both lines are
                // blank. The integer part of mTime / 60 is passed to WeeklyTime together with the
                // day. For example, 45030.5 gives 750.
                if (ds.mDay > 0 && ds.mMonth > 0 && ds.mYear > 0) {
                    WeeklyTime t = new WeeklyTime(ds.mDay, (int) (ds.mTime / 60f));
                    ibis2 = DateFormatter.formatDate(ds.mDay, ds.mMonth, ds.mYear, "dd.mm.yyyy", true) + "        " + t.formatTimeOptions(true, false);
                    ibis1 = DateFormatter.formatDate(ds.mDay, ds.mMonth, ds.mYear, "dd.mm.yyyy", true) + "   " + t.formatTimeOptions(true, false);
                } else {
                    ibis2 = ibis1 = "";
                }
                break;
            }
            default: {
                ibis1 = ibis2 = "";
                break;
            }
        }
        // Both IBIS strings are always non-null after this point, because every branch assigns
        // them, at worst to "".
        ds.mIbis1Text = ibis1;
        ds.mIbis2Text = ibis2;

        ds.mIbisDelayState = rb.readUnsignedByte();

        ds.mHumansCount = rb.readSignedShort();

        // The byte's 0..1 value is multiplied by 100, matching the [0..100] range documented on
        // the field.
        ds.mRelCabinHumidity = DataStore.byteToFloat01(rb.readByte()) * 100f;
        ds.mAbsCabinHumidity = rb.readFloat32();

        ds.mPrecipType = rb.readSignedByte();
        ds.mPrecipRate = DataStore.byteToFloat01(rb.readByte());
        // Unknown precipitation types leave the weather conditions unchanged
        switch (ds.mPrecipType) {
            case 1: {
                if (ds.mPrecipRate <= 0.3f) {
                    ds.mWeatherConditions = 4;
                } else {
                    ds.mWeatherConditions = 5;
                }
                break;
            }
            case 2: {
                ds.mWeatherConditions = 7;
                break;
            }
            case 0:
                ds.mWeatherConditions = 1;
                break;
            default:
                break;
        }

        // Each door byte carries one bit per door, read later through the getDoor* methods.
        ds.mDoorEntriesOpen = rb.readByte();
        ds.mDoorEntryRequests = rb.readByte();
        ds.mDoorExitsOpen = rb.readByte();
        ds.mDoorExitRequests = rb.readByte();

        ds.mEnvironmentBrightness = DataStore.byteToFloat01(rb.readByte());

        ds.mKennzeichen = rb.readString(12);
        ds.mBusData = rb.readByte();
        ds.mBusData2 = rb.readByte();

        // The two g-force floats are the last fields every packet carries; anything after them
        // depends on datasize.
        ds.mGForceX = rb.readFloat32();
        ds.mGForceZ = rb.readFloat32();

        // Shorter packets end before this block, so steering, speed limit and cruise speed keep
        // their default values. The packet-supplied weather byte replaces the value derived from
        // precipitation above.
        if (datasize >= 187) {
            ds.mSteering = rb.readFloat32();
            ds.mSpeedLimit = rb.readFloat32();
            ds.mCruiseControlSpeed = rb.readFloat32();
            ds.mWeatherConditions = rb.readByte();
        }


        // For game ids 54, 55 and 67, fuel level and water temperature are forced to 0 whenever
        // getElectricEnabled() is false. This runs after both values have been read, so the
        // zeroing always wins.
        if ((ds.mGameId == 54 || ds.mGameId == 55 || ds.mGameId == 67) && !ds.getElectricEnabled()) {
            ds.mFuelLevel = 0f;
            ds.mWaterTempCelsius = 0f;
        }

        // Computed last, from the parsed game id and message id, through the AppContext singleton;
        // the other arguments are fixed constants.
        ds.millisGameRunning =
                AppContext.getInstance().getMillisGameRunning(ds.mGameId, false, false, ds.mMsgId, 1);


        return ds;
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides canEqual can refuse equality
     * with a plain BusDataStore. That keeps equality symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusDataStore;
    }

    @Override
    public void clearUserData() {
        super.clearUserData();
    }

    /**
     * Mask 0x10 of mBusData; like the other flag getters, it returns true only when that bit is
     * set.
     */
    public boolean doesVehicleStandReverse() {
        return (mBusData & DOESVEHICLESTANDREVERSE_OFFSET) == DOESVEHICLESTANDREVERSE_OFFSET;
    }

    /**
     * Checks run in this order: identity, type, canEqual, superclass fields, bus primitives, then
     * null-safe string comparison. Floats use Float.compare, so NaN equals NaN while 0.0f and
     * -0.0f differ. Derived fields such as the IBIS texts and the route label are compared too, so
     * two stores with equal raw input but different derived values are unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusDataStore)) return false;
        final BusDataStore other = (BusDataStore) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        if (Float.compare(this.mCabinTemp(), other.mCabinTemp()) != 0) return false;
        if (this.mCurrentRoute() != other.mCurrentRoute()) return false;
        if (this.mCurrentRouteIndex() != other.mCurrentRouteIndex()) return false;
        if (this.mIbisMode() != other.mIbisMode()) return false;
        if (this.mCurrentRouteComplex() != other.mCurrentRouteComplex()) return false;
        if (this.mTerminusIndex() != other.mTerminusIndex()) return false;
        if (this.mBusZone() != other.mBusZone()) return false;
        if (this.mDay() != other.mDay()) return false;
        if (this.mMonth() != other.mMonth()) return false;
        if (this.mYear() != other.mYear()) return false;
        if (Float.compare(this.mTime(), other.mTime()) != 0) return false;
        if (this.mIbisDelayState() != other.mIbisDelayState()) return false;
        if (this.mHumansCount() != other.mHumansCount()) return false;
        if (Float.compare(this.mRelCabinHumidity(), other.mRelCabinHumidity()) != 0) return false;
        if (Float.compare(this.mAbsCabinHumidity(), other.mAbsCabinHumidity()) != 0) return false;
        if (this.mPrecipType() != other.mPrecipType()) return false;
        if (Float.compare(this.mPrecipRate(), other.mPrecipRate()) != 0) return false;
        if (this.mDoorEntriesOpen() != other.mDoorEntriesOpen()) return false;
        if (this.mDoorEntryRequests() != other.mDoorEntryRequests()) return false;
        if (this.mDoorExitsOpen() != other.mDoorExitsOpen()) return false;
        if (this.mDoorExitRequests() != other.mDoorExitRequests()) return false;
        if (Float.compare(this.mEnvironmentBrightness(), other.mEnvironmentBrightness()) != 0)
            return false;
        if (this.mBusData() != other.mBusData()) return false;
        if (this.mBusData2() != other.mBusData2()) return false;
        final Object this$mIbis1Text = this.mIbis1Text();
        final Object other$mIbis1Text = other.mIbis1Text();
        if (this$mIbis1Text == null ? other$mIbis1Text != null : !this$mIbis1Text.equals(other$mIbis1Text))
            return false;
        final Object this$mIbis2Text = this.mIbis2Text();
        final Object other$mIbis2Text = other.mIbis2Text();
        if (this$mIbis2Text == null ? other$mIbis2Text != null : !this$mIbis2Text.equals(other$mIbis2Text))
            return false;
        final Object this$mCurrentStopName = this.mCurrentStopName();
        final Object other$mCurrentStopName = other.mCurrentStopName();
        if (this$mCurrentStopName == null ? other$mCurrentStopName != null : !this$mCurrentStopName.equals(other$mCurrentStopName))
            return false;
        final Object this$mPrinterDisplay = this.mPrinterDisplay();
        final Object other$mPrinterDisplay = other.mPrinterDisplay();
        if (this$mPrinterDisplay == null ? other$mPrinterDisplay != null : !this$mPrinterDisplay.equals(other$mPrinterDisplay))
            return false;
        final Object this$mCurrentRouteComplexStr = this.mCurrentRouteComplexStr();
        final Object other$mCurrentRouteComplexStr = other.mCurrentRouteComplexStr();
        if (this$mCurrentRouteComplexStr == null ? other$mCurrentRouteComplexStr != null : !this$mCurrentRouteComplexStr.equals(other$mCurrentRouteComplexStr))
            return false;
        final Object this$mBusDelayMins = this.mBusDelayMins();
        final Object other$mBusDelayMins = other.mBusDelayMins();
        if (this$mBusDelayMins == null ? other$mBusDelayMins != null : !this$mBusDelayMins.equals(other$mBusDelayMins))
            return false;
        final Object this$mBusDelaySecs = this.mBusDelaySecs();
        final Object other$mBusDelaySecs = other.mBusDelaySecs();
        if (this$mBusDelaySecs == null ? other$mBusDelaySecs != null : !this$mBusDelaySecs.equals(other$mBusDelaySecs))
            return false;
        final Object this$mIbisEnteredText = this.mIbisEnteredText();
        final Object other$mIbisEnteredText = other.mIbisEnteredText();
        if (this$mIbisEnteredText == null ? other$mIbisEnteredText != null : !this$mIbisEnteredText.equals(other$mIbisEnteredText))
            return false;
        final Object this$mKennzeichen = this.mKennzeichen();
        final Object other$mKennzeichen = other.mKennzeichen();
        if (this$mKennzeichen == null ? other$mKennzeichen != null : !this$mKennzeichen.equals(other$mKennzeichen))
            return false;
        return true;
    }

    /**
     * Mask 0x08 of mBusData.
     */
    public boolean getBackCoupling() {
        return (mBusData & BACKCOUPLING_OFFSET) == BACKCOUPLING_OFFSET;
    }

    /**
     * Mask 0x80 is the sign bit of the byte. A byte of (byte) 0x80 is -128, which widens to
     * 0xFFFFFF80, and masking it with 0x80 still gives 0x80, so the test works.
     */
    public boolean getBatteryLampOn() {
        return (mBusData & BATTERYLAMP_OFFSET) == BATTERYLAMP_OFFSET;
    }

    /**
     * The mask tested is 1 shifted left by door. When door falls outside 0..7, the method returns
     * false instead of testing the byte. For example, door 0 tests 0x01 and door 1 tests 0x02.
     */
    public boolean getDoorEntryOpen(int door) {
        // The shift is computed before the range check, but its value is used only inside the
        // check. Door 7 tests the sign bit: a byte of -128 widened and masked with 0x80 gives
        // 0x80, so the method returns true.
        int b = 1 << door;
        if (door >= 0 && door <= 7) {
            return (this.mDoorEntriesOpen & b) == b;
        }
        return false;
    }

    /**
     * Same bit rule and 0..7 bound as getDoorEntryOpen, applied to mDoorEntryRequests.
     */
    public boolean getDoorEntryRequested(int door) {
        int b = 1 << door;
        if (door >= 0 && door <= 7) {
            return (this.mDoorEntryRequests & b) == b;
        }
        return false;
    }

    /**
     * Same bit rule and 0..7 bound as getDoorEntryOpen, applied to mDoorExitsOpen.
     */
    public boolean getDoorExitOpen(int door) {
        int b = 1 << door;
        if (door >= 0 && door <= 7) {
            return (this.mDoorExitsOpen & b) == b;
        }
        return false;
    }

    /**
     * Same bit rule and 0..7 bound as getDoorEntryOpen, applied to mDoorExitRequests.
     */
    public boolean getDoorExitRequested(int door) {
        int b = 1 << door;
        if (door >= 0 && door <= 7) {
            return (this.mDoorExitRequests & b) == b;
        }
        return false;
    }

    /**
     * Mask 0x04 of mBusData.
     */
    public boolean getFrontCoupling() {
        return (mBusData & FRONTCOUPLING_OFFSET) == FRONTCOUPLING_OFFSET;
    }

    /**
     * Mask 0x20 of mBusData.
     */
    public boolean getInteriorLightOn() {
        return (mBusData & INTERIORLIGHT_OFFSET) == INTERIORLIGHT_OFFSET;
    }

    /**
     * Mask 0x40 of mBusData.
     */
    public boolean getKinderwagenWunschLampOn() {
        return (mBusData & KINDERWAGENWUNSCH_OFFSET) == KINDERWAGENWUNSCH_OFFSET;
    }

    /**
     * The only getter that reads mBusData2, using its lowest bit.
     */
    public boolean getMasterFailureLampOn() {
        return (mBusData2 & MASTERFAILURELAMP_OFFSET) == MASTERFAILURELAMP_OFFSET;
    }

    /**
     * Mask 0x02 of mBusData.
     */
    public boolean getScheduleActive() {
        return (mBusData & SCHEDULEACTIVE_OFFSET) == SCHEDULEACTIVE_OFFSET;
    }

    /**
     * Mask 0x01 of mBusData.
     */
    public boolean getStopRequestActive() {
        return (mBusData & STOPREQUESTLAMP_OFFSET) == STOPREQUESTLAMP_OFFSET;
    }

    /**
     * Mixes the superclass hash with the same fields that equals compares, using multiplier 59.
     * Null strings contribute 43. Floats go through floatToIntBits, which matches the
     * Float.compare equality used in equals. Bytes are sign-extended when cast to int.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + Float.floatToIntBits(this.mCabinTemp());
        result = result * 59 + this.mCurrentRoute();
        result = result * 59 + this.mCurrentRouteIndex();
        result = result * 59 + this.mIbisMode();
        result = result * 59 + this.mCurrentRouteComplex();
        result = result * 59 + this.mTerminusIndex();
        result = result * 59 + this.mBusZone();
        result = result * 59 + this.mDay();
        result = result * 59 + this.mMonth();
        result = result * 59 + this.mYear();
        result = result * 59 + Float.floatToIntBits(this.mTime());
        result = result * 59 + this.mIbisDelayState();
        result = result * 59 + this.mHumansCount();
        result = result * 59 + Float.floatToIntBits(this.mRelCabinHumidity());
        result = result * 59 + Float.floatToIntBits(this.mAbsCabinHumidity());
        result = result * 59 + this.mPrecipType();
        result = result * 59 + Float.floatToIntBits(this.mPrecipRate());
        result = result * 59 + (int) this.mDoorEntriesOpen();
        result = result * 59 + (int) this.mDoorEntryRequests();
        result = result * 59 + (int) this.mDoorExitsOpen();
        result = result * 59 + (int) this.mDoorExitRequests();
        result = result * 59 + Float.floatToIntBits(this.mEnvironmentBrightness());
        result = result * 59 + (int) this.mBusData();
        result = result * 59 + (int) this.mBusData2();
        final Object $mIbis1Text = this.mIbis1Text();
        result = result * 59 + ($mIbis1Text == null ? 43 : $mIbis1Text.hashCode());
        final Object $mIbis2Text = this.mIbis2Text();
        result = result * 59 + ($mIbis2Text == null ? 43 : $mIbis2Text.hashCode());
        final Object $mCurrentStopName = this.mCurrentStopName();
        result = result * 59 + ($mCurrentStopName == null ? 43 : $mCurrentStopName.hashCode());
        final Object $mPrinterDisplay = this.mPrinterDisplay();
        result = result * 59 + ($mPrinterDisplay == null ? 43 : $mPrinterDisplay.hashCode());
        final Object $mCurrentRouteComplexStr = this.mCurrentRouteComplexStr();
        result = result * 59 + ($mCurrentRouteComplexStr == null ? 43 : $mCurrentRouteComplexStr.hashCode());
        final Object $mBusDelayMins = this.mBusDelayMins();
        result = result * 59 + ($mBusDelayMins == null ? 43 : $mBusDelayMins.hashCode());
        final Object $mBusDelaySecs = this.mBusDelaySecs();
        result = result * 59 + ($mBusDelaySecs == null ? 43 : $mBusDelaySecs.hashCode());
        final Object $mIbisEnteredText = this.mIbisEnteredText();
        result = result * 59 + ($mIbisEnteredText == null ? 43 : $mIbisEnteredText.hashCode());
        final Object $mKennzeichen = this.mKennzeichen();
        result = result * 59 + ($mKennzeichen == null ? 43 : $mKennzeichen.hashCode());
        return result;
    }

    /**
     * Every setter below writes only its own field and returns this for chaining. Derived values
     * are not recomputed: changing mCurrentRoute leaves mCurrentRouteIndex unchanged, and changing
     * mIbisMode or the date leaves both IBIS texts unchanged.
     */
    public BusDataStore mAbsCabinHumidity(float mAbsCabinHumidity) {
        this.mAbsCabinHumidity = mAbsCabinHumidity;
        return this;
    }

    public BusDataStore mBusData(byte mBusData) {
        this.mBusData = mBusData;
        return this;
    }

    public BusDataStore mBusData2(byte mBusData2) {
        this.mBusData2 = mBusData2;
        return this;
    }

    public BusDataStore mBusDelayMins(String mBusDelayMins) {
        this.mBusDelayMins = mBusDelayMins;
        return this;
    }

    public BusDataStore mBusDelaySecs(String mBusDelaySecs) {
        this.mBusDelaySecs = mBusDelaySecs;
        return this;
    }

    public BusDataStore mBusZone(int mBusZone) {
        this.mBusZone = mBusZone;
        return this;
    }

    public BusDataStore mCabinTemp(float mCabinTemp) {
        this.mCabinTemp = mCabinTemp;
        return this;
    }

    /**
     * mCurrentRouteIndex must be set separately to stay consistent with the odd/even rule applied
     * in createB.
     */
    public BusDataStore mCurrentRoute(int mCurrentRoute) {
        this.mCurrentRoute = mCurrentRoute;
        return this;
    }

    /**
     * mCurrentRouteComplexStr is not reformatted here; set it yourself if both must match.
     */
    public BusDataStore mCurrentRouteComplex(int mCurrentRouteComplex) {
        this.mCurrentRouteComplex = mCurrentRouteComplex;
        return this;
    }

    public BusDataStore mCurrentRouteComplexStr(String mCurrentRouteComplexStr) {
        this.mCurrentRouteComplexStr = mCurrentRouteComplexStr;
        return this;
    }

    public BusDataStore mCurrentRouteIndex(int mCurrentRouteIndex) {
        this.mCurrentRouteIndex = mCurrentRouteIndex;
        return this;
    }

    public BusDataStore mCurrentStopName(String mCurrentStopName) {
        this.mCurrentStopName = mCurrentStopName;
        return this;
    }

    public BusDataStore mDay(int mDay) {
        this.mDay = mDay;
        return this;
    }

    public BusDataStore mDoorEntriesOpen(byte mDoorEntriesOpen) {
        this.mDoorEntriesOpen = mDoorEntriesOpen;
        return this;
    }

    public BusDataStore mDoorEntryRequests(byte mDoorEntryRequests) {
        this.mDoorEntryRequests = mDoorEntryRequests;
        return this;
    }

    public BusDataStore mDoorExitRequests(byte mDoorExitRequests) {
        this.mDoorExitRequests = mDoorExitRequests;
        return this;
    }

    public BusDataStore mDoorExitsOpen(byte mDoorExitsOpen) {
        this.mDoorExitsOpen = mDoorExitsOpen;
        return this;
    }

    public BusDataStore mEnvironmentBrightness(float mEnvironmentBrightness) {
        this.mEnvironmentBrightness = mEnvironmentBrightness;
        return this;
    }

    public BusDataStore mHumansCount(int mHumansCount) {
        this.mHumansCount = mHumansCount;
        return this;
    }

    public BusDataStore mIbis1Text(String mIbis1Text) {
        this.mIbis1Text = mIbis1Text;
        return this;
    }

    public BusDataStore mIbis2Text(String mIbis2Text) {
        this.mIbis2Text = mIbis2Text;
        return this;
    }

    public BusDataStore mIbisDelayState(int mIbisDelayState) {
        this.mIbisDelayState = mIbisDelayState;
        return this;
    }

    public BusDataStore mIbisEnteredText(String mIbisEnteredText) {
        this.mIbisEnteredText = mIbisEnteredText;
        return this;
    }

    /**
     * Changing the mode does not rebuild mIbis1Text or mIbis2Text.
     */
    public BusDataStore mIbisMode(int mIbisMode) {
        this.mIbisMode = mIbisMode;
        return this;
    }

    public BusDataStore mKennzeichen(String mKennzeichen) {
        this.mKennzeichen = mKennzeichen;
        return this;
    }

    public BusDataStore mMonth(int mMonth) {
        this.mMonth = mMonth;
        return this;
    }

    public BusDataStore mPrecipRate(float mPrecipRate) {
        this.mPrecipRate = mPrecipRate;
        return this;
    }

    public BusDataStore mPrecipType(int mPrecipType) {
        this.mPrecipType = mPrecipType;
        return this;
    }

    public BusDataStore mPrinterDisplay(String mPrinterDisplay) {
        this.mPrinterDisplay = mPrinterDisplay;
        return this;
    }

    public BusDataStore mRelCabinHumidity(float mRelCabinHumidity) {
        this.mRelCabinHumidity = mRelCabinHumidity;
        return this;
    }

    public BusDataStore mTerminusIndex(int mTerminusIndex) {
        this.mTerminusIndex = mTerminusIndex;
        return this;
    }

    public BusDataStore mTime(float mTime) {
        this.mTime = mTime;
        return this;
    }

    public BusDataStore mYear(int mYear) {
        this.mYear = mYear;
        return this;
    }

    /**
     * Only bus fields are listed; the superclass's fields do not appear because super.toString is
     * not called. Values are read through the plain getters.
     */
    @Override
    public String toString() {
        return "BusDataStore(mCabinTemp=" + this.mCabinTemp() + ", mIbis1Text=" + this.mIbis1Text() + ", mIbis2Text=" + this.mIbis2Text() + ", mCurrentStopName=" + this.mCurrentStopName() + ", mPrinterDisplay=" + this.mPrinterDisplay() + ", mCurrentRoute=" + this.mCurrentRoute() + ", mCurrentRouteIndex=" + this.mCurrentRouteIndex() + ", mIbisMode=" + this.mIbisMode() + ", mCurrentRouteComplex=" + this.mCurrentRouteComplex() + ", mCurrentRouteComplexStr=" + this.mCurrentRouteComplexStr() + ", mTerminusIndex=" + this.mTerminusIndex() + ", mBusZone=" + this.mBusZone() + ", mDay=" + this.mDay() + ", mMonth=" + this.mMonth() + ", mYear=" + this.mYear() + ", mTime=" + this.mTime() + ", mBusDelayMins=" + this.mBusDelayMins() + ", mBusDelaySecs=" + this.mBusDelaySecs() + ", mIbisEnteredText=" + this.mIbisEnteredText() + ", mIbisDelayState=" + this.mIbisDelayState() + ", mHumansCount=" + this.mHumansCount() + ", mRelCabinHumidity=" + this.mRelCabinHumidity() + ", mAbsCabinHumidity=" + this.mAbsCabinHumidity() + ", mPrecipType=" + this.mPrecipType() + ", mPrecipRate=" + this.mPrecipRate() + ", mDoorEntriesOpen=" + this.mDoorEntriesOpen() + ", mDoorEntryRequests=" + this.mDoorEntryRequests() + ", mDoorExitsOpen=" + this.mDoorExitsOpen() + ", mDoorExitRequests=" + this.mDoorExitRequests() + ", mEnvironmentBrightness=" + this.mEnvironmentBrightness() + ", mKennzeichen=" + this.mKennzeichen() + ", mBusData=" + this.mBusData() + ", mBusData2=" + this.mBusData2() + ")";
    }

    /**
     * Plain getters named after their fields; equals, hashCode and toString read fields only
     * through them.
     */
    public float mAbsCabinHumidity() {
        return this.mAbsCabinHumidity;
    }

    public byte mBusData() {
        return this.mBusData;
    }

    public byte mBusData2() {
        return this.mBusData2;
    }

    public String mBusDelayMins() {
        return this.mBusDelayMins;
    }

    public String mBusDelaySecs() {
        return this.mBusDelaySecs;
    }

    public int mBusZone() {
        return this.mBusZone;
    }

    public float mCabinTemp() {
        return this.mCabinTemp;
    }

    public int mCurrentRoute() {
        return this.mCurrentRoute;
    }

    public int mCurrentRouteComplex() {
        return this.mCurrentRouteComplex;
    }

    public String mCurrentRouteComplexStr() {
        return this.mCurrentRouteComplexStr;
    }

    public int mCurrentRouteIndex() {
        return this.mCurrentRouteIndex;
    }

    public String mCurrentStopName() {
        return this.mCurrentStopName;
    }

    public int mDay() {
        return this.mDay;
    }

    public byte mDoorEntriesOpen() {
        return this.mDoorEntriesOpen;
    }

    public byte mDoorEntryRequests() {
        return this.mDoorEntryRequests;
    }

    public byte mDoorExitRequests() {
        return this.mDoorExitRequests;
    }

    public byte mDoorExitsOpen() {
        return this.mDoorExitsOpen;
    }

    public float mEnvironmentBrightness() {
        return this.mEnvironmentBrightness;
    }

    public int mHumansCount() {
        return this.mHumansCount;
    }

    public String mIbis1Text() {
        return this.mIbis1Text;
    }

    public String mIbis2Text() {
        return this.mIbis2Text;
    }

    public int mIbisDelayState() {
        return this.mIbisDelayState;
    }

    public String mIbisEnteredText() {
        return this.mIbisEnteredText;
    }

    public int mIbisMode() {
        return this.mIbisMode;
    }

    public String mKennzeichen() {
        return this.mKennzeichen;
    }

    public int mMonth() {
        return this.mMonth;
    }

    public float mPrecipRate() {
        return this.mPrecipRate;
    }

    public int mPrecipType() {
        return this.mPrecipType;
    }

    public String mPrinterDisplay() {
        return this.mPrinterDisplay;
    }

    public float mRelCabinHumidity() {
        return this.mRelCabinHumidity;
    }

    public int mTerminusIndex() {
        return this.mTerminusIndex;
    }

    /**
     * Returns the raw value as read. createB divides it by 60 only when building the IBIS date
     * line.
     */
    public float mTime() {
        return this.mTime;
    }

    public int mYear() {
        return this.mYear;
    }
}
