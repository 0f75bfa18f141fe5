/*
 * Decodes one binary flight-simulator message into a data object and exposes its packed on/off
 * states through boolean getters. The static factory createFl builds a fresh instance, whose
 * constructor has already allocated the per-engine arrays, then reads every field in fixed wire
 * order through a BufferReader. Three trailing blocks are read only when the message is long
 * enough, so shorter messages leave those fields at zero. The flag getters test single bits of the
 * state bytes, the per-engine getters index four-slot arrays after a range check, and
 * comFrequencyToText turns a COM dial value into display text.
 */
package de.brilevel.simdashboard.data;

import java.util.Arrays;

import app.bytes.AppContext;
import app.bytes.BufferReader;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.parceler.Parcel;

/**
 * Stores additional data from a FlightSim, like AutoPilot States etc.
 */
@Parcel
@Data
@Accessors(fluent=true, chain=true)
@EqualsAndHashCode(callSuper = true)
public class FlightDataStore extends FarmingDataStore
{

    // internal use
    private static final int STATES2_LOGOOFFSET = 1;
    /**
     * Each mask has exactly one bit set, and within a group no bit repeats. A getter reports true
     * when (stateByte & mask) == mask, so the values must stay powers of two for that test to
     * check a single flag.
     */
    private static final int STATES2_CABINOFFSET = 2;
    private static final int STATES2_MASTERIGNITIONSWITCH = 4;
    private static final int STATES2_BATTERYSWITCH = 8;
    private static final int STATES2_ENGINEMASTERALTERNATOR = 16;
    private static final int STATES2_AVIONICSMASTERSWITCH = 32;
    private static final int STATES2_PITOTHEAT = 64;
    private static final int STATES2_GENERALENGFUELPUMPSWITCH = 128;

    private static final int STATES3_PROP_DEICE_SWITCH_1 = 1;
    private static final int STATES3_PROP_DEICE_SWITCH_2 = 2;
    private static final int STATES3_PROP_DEICE_SWITCH_3 = 4;
    private static final int STATES3_PROP_DEICE_SWITCH_4 = 8;
    private static final int STATES3_STRUCTURAL_DEICE_SWITCH = 16;
    private static final int STATES3_BRAKE_PARKING_INDICATOR = 32;
    private static final int STATES3_OVERSPEED_WARNING = 64;
    private static final int STATES3_STALL_WARNING = 128;

    /**
     * The declaration order of this group does not follow bit order, but together its eight masks
     * cover bits 1 through 128 of mStates4 once each.
     */
    private static final int STATES4_FLIGHT_GEAR_DOWN = 64;
    private static final int STATES4_AUTOPILOT_MASTER = 1;
    private static final int STATES4_AUTOPILOT_PITCHHOLD = 32;
    private static final int STATES4_RECIP_ENG_LEFT_MAGNETO_1 = 2;
    private static final int STATES4_RECIP_ENG_LEFT_MAGNETO_2 = 8;
    private static final int STATES4_RECIP_ENG_RIGHT_MAGNETO_1 = 4;
    private static final int STATES4_RECIP_ENG_RIGHT_MAGNETO_2 = 16;
    private static final int STATES4_GENERAL_ENG_REVERSE_THRUST_ENGAGED = 128;

    /**
     * The eight masks cover every bit of mStates5 once each. As in the group above, they are
     * listed out of bit order, so check the value and not the position when adding or moving one.
     */
    private static final int STATES5_AUTOPILOT_AIRSPEED_HOLD = 4;
    private static final int STATES5_AUTOPILOT_ALTITUDE_LOCK = 16;
    private static final int STATES5_AUTOPILOT_ALT_RADIO_MODE = 8;
    private static final int STATES5_AUTOPILOT_APPROACH_HOLD = 32;
    private static final int STATES5_AUTOPILOT_ATTITUDE_HOLD = 64;
    private static final int STATES5_AUTOPILOT_HEADING_LOCK = 128;
    private static final int STATES5_ANTI_SKID_BRAKES_ACTIVE = 2;
    private static final int STATES5_TAILHOOK_HANDLE = 1;

    /**
     * Only the lower seven bits of mStates6 have masks.
     */
    private static final int STATES6_AUTOPILOT_MACH_HOLD = 1;
    private static final int STATES6_AUTOPILOT_WING_LEVELER = 2;
    private static final int STATES6_AUTOPILOT_YAW_DAMPER = 4;
    private static final int STATES6_TURB_ENG_AFTERBURNER1 = 8;
    private static final int STATES6_TURB_ENG_AFTERBURNER2 = 16;
    private static final int STATES6_TURB_ENG_AFTERBURNER3 = 32;
    private static final int STATES6_TURB_ENG_AFTERBURNER4 = 64;

    private static final int FLIGHTLIGHT_NAVOFFSET = 1;
    private static final int FLIGHTLIGHT_BEACONOFFSET = 2;
    private static final int FLIGHTLIGHT_LANDINGOFFSET = 4;
    private static final int FLIGHTLIGHT_TAXIOFFSET = 8;
    private static final int FLIGHTLIGHT_STROBEOFFSET = 16;
    private static final int FLIGHTLIGHT_PANELOFFSET = 32;
    private static final int FLIGHTLIGHT_RECOGNITIONOFFSET = 64;
    private static final int FLIGHTLIGHT_WINGOFFSET = 128;

    /**
     * The four masks select the low four bits of mComFrequencyLastDigits: active 1 and 2 first,
     * then standby 1 and 2.
     */
    private static final int FLIGHTFREQ_LAST_DIGIT_COMACTIVE_1 = 1;
    private static final int FLIGHTFREQ_LAST_DIGIT_COMACTIVE_2 = 2;
    private static final int FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_1 = 4;
    private static final int FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_2 = 8;


    float AirspeedIndicated_knots;
    float AirspeedTrue_knots;
    float AirspeedMach_mach;
    float VerticalSpeed_ftPerSecond;
    float AttitudeIndicatorPitch_Radians;
    float AttitudeIndicatorRoll_Radians;
    float IndicatedAltitutde_ft;
    float AltitudePressure_hg;
    /**
     * Position and altitude are read as doubles, so each takes a full readDouble in the wire
     * layout rather than a readFloat.
     */
    double Latitutde;
    double Longitude;
    double Altitude;
    float TurnCoordinatorBall;
    float TurnCoordinatorHeadingRateDegreesPerSec;

    // HSI heading bug
    float SelectedHeading;

    // Bit array of light states, starting with the nav lights
    byte mLightStates;

    /**
     * These state bytes are stored raw and only interpreted through the STATESn masks. A value
     * like (byte)0x80 is negative in Java, but the getters still work because the masked
     * comparison sees the same bit pattern.
     */
    byte mStates2;
    byte mStates3;

    // Bit Array of States, first use Autopilot master
    byte mStates4;
    byte mStates5;
    byte mStates6;
    byte mStates7;
    byte mStates8;

    // Bit array of the COM frequencies whose last digit is 5
    byte mComFrequencyLastDigits;

    // Speed
    int flapOperatingRangeStart;
    /**
     * The five speed markers are read with readUnsignedShort, so each holds a whole number from 0
     * to 65535.
     */
    int flapOperatingRangeEnd;
    int normalOperatingRangeStart;
    int normalOperatingRangeEnd;
    int maxAirspeed;

    /**
     * On the wire this value comes directly before the inherited mHeading.
     */
    float mHeadingWithDrift;

    // HSI bearing
    float mHsiBearing;

    // Navigation source
    byte FlightNavSource;

    // Transponder code
    int mTransponderCode;

    // Active& Standby Frequencies for the Navigation Radios
    float mNavActiveFrequency1;
    /**
     * NAV frequencies arrive as floats, while the COM frequencies below arrive as ints.
     */
    float mNavActiveFrequency2;
    float mNavStandbyFrequency1;
    float mNavStandbyFrequency2;

    // Active& Standby Frequencies for the Communication Radios
    int mComActiveFrequency1;
    /**
     * COM frequencies are kept as raw integers, with the final-digit information stored separately
     * in mComFrequencyLastDigits.
     */
    int mComActiveFrequency2;
    int mComStandbyFrequency1;
    int mComStandbyFrequency2;

    // Identifier of the previous / next waypoint
    String mPrevGPSWaypoint;
    /**
     * Each waypoint identifier is decoded from a fixed-width field of 6, so the reader advances by
     * that width no matter how long the trimmed text is.
     */
    String mNextGPSWaypoint;

    // Local and Zulu time of the flight, each with its day
    float mFlightLocalTime;
    /**
     * The day values are read as single bytes after both time floats, which is not the order in
     * which these fields are declared.
     */
    int mFlightLocalTimeDay;
    float mFlightZuluTime;
    int mFlightZuluTimeDay;

    // Distance & Bearing to the waypoint
    float mDistanceToWaypoint;
    float mWaypointBearing;
    /**
     * Read as a 4-byte int on the wire, right after the waypoint bearing.
     */
    int mAutopilotAltitudeLockVarFeet;

    // Selected NAV / COM radio
    int mSelectedNav;
    /**
     * Both selections are read as single bytes and widened to int.
     */
    int mSelectedCom;

    // Engine RPMs
    float[] mEngineRpms;
    // Propeller RPMs
    float[] mPropRpms;
    // Max RPMs of the engines
    int[] mEngineMaxRpms;
    // Max RPMs of the Prop
    int[] mPropMaxRpms;
    // Main bus voltage
    float mMainBusVoltage;
    // Battery Load
    float mElectricalBatteryLoad;
    // Engine Hours
    float mEngineHours;
    // Fuel Flow Gallons / Hour
    float mFuelFlowGallonsPerHour;
    // Engine Temperature Exhaust Gas
    float mExhaustGasTemperature;
    // Vacuum pressure
    float mVaccumPressureKpa;
    // Fuel tank quantities and capacities in gallons
    float mFuelQuantityLeftGallons;
    /**
     * Only the left and right quantities are read in every message. The capacities and the other
     * tanks need at least 349 bytes after the offset and otherwise stay 0.
     */
    float mFuelQuantityRightGallons;
    float mFuelCapacityLeftGallons;
    float mFuelCapacityRightGallons;
    float mFuelQuantityCenter1Gallons;
    float mFuelCapacityCenter1Gallons;
    float mFuelQuantityCenter2Gallons;
    float mFuelCapacityCenter2Gallons;
    float mFuelQuantityCenter3Gallons;
    float mFuelCapacityCenter3Gallons;
    float mFuelQuantityExternal1Gallons;
    float mFuelCapacityExternal1Gallons;
    float mFuelQuantityExternal2Gallons;
    float mFuelCapacityExternal2Gallons;
    float mFuelQuantityAuxLeftGallons;
    float mFuelCapacityAuxLeftGallons;
    float mFuelQuantityTipLeftGallons;
    float mFuelCapacityTipLeftGallons;
    float mFuelQuantityAuxRightGallons;
    float mFuelCapacityAuxRightGallons;
    float mFuelQuantityTipRightGallons;
    float mFuelCapacityTipRightGallons;
    // Flaps handle position
    float mFlapsHandlePercent01;
    /**
     * This field and the ones down to the fuel totals come from the block that is read only when
     * at least 493 bytes are available, so they read as 0 for shorter messages.
     */
    float mSpoilersHandlePosition;
    float mAngleOfAttackIndicatorRadians;
    float mIncidenceAlphaRadians;
    float mStallAlphaRadians;
    // Canopy open ratio
    float mCanopyOpen01;
    // Aileron and rudder trim
    float mAileronTrim01;
    float mRudderTrim01;
    // G force with its minimum and maximum
    float mGforce;
    /**
     * The minimum and maximum arrive from the message as received. Nothing here tracks them across
     * messages.
     */
    float mMinGforce;
    float mMaxGforce;
    // Total weight in pounds
    float mTotalWeightPounds;
    // engine N1 rpm array
    float[] mEngN1Rpms;
    // Exhaust Gas Temp array
    float[] mExhaustGasTemperatures;
    //  Fuel Flow array
    float[] mFuelFlowGPHs;
    // Oil Pressure array
    float[] mOilpressureKpas;
    // Oil Quantity array
    float[] mEngOilQuantities;
    // Oil temperature array
    float[] mEngOilTemps;
    // Max exhaust gas temperature
    float mMaxEGT;
    // Max oil temperature
    float mMaxOilTemp;
    // Fuel Totals
float mFuelTotalQuantityGallons, mFuelTotalQuantityWeightPounds;


    /**
     * Zugriff auf die Lichter
     * @return true, wenn das gewählte Licht eingeschaltet ist
     */
    public boolean getFlightLight_NavOn()
    {
        // Example: mLightStates = 0b00000101 sets nav (1) and landing (4), so this returns true,
        // while the beacon getter sees 5 & 2 = 0 and returns false.
        return (mLightStates & FLIGHTLIGHT_NAVOFFSET) == FLIGHTLIGHT_NAVOFFSET;
    }

    public boolean getFlightLight_BeaconOn()
    {
        return (mLightStates & FLIGHTLIGHT_BEACONOFFSET) == FLIGHTLIGHT_BEACONOFFSET;
    }
    public boolean getFlightLight_LandingOn()
    {
        return (mLightStates & FLIGHTLIGHT_LANDINGOFFSET) == FLIGHTLIGHT_LANDINGOFFSET;
    }
    public boolean getFlightLight_TaxiOn()
    {
        return (mLightStates & FLIGHTLIGHT_TAXIOFFSET) == FLIGHTLIGHT_TAXIOFFSET;
    }
    public boolean getFlightLight_StrobeOn()
    {
        return (mLightStates & FLIGHTLIGHT_STROBEOFFSET) == FLIGHTLIGHT_STROBEOFFSET;
    }
    public boolean getFlightLight_PanelOn()
    {
        return (mLightStates & FLIGHTLIGHT_PANELOFFSET) == FLIGHTLIGHT_PANELOFFSET;
    }
    public boolean getFlightLight_RecognitionOn()
    {
        return (mLightStates & FLIGHTLIGHT_RECOGNITIONOFFSET) == FLIGHTLIGHT_RECOGNITIONOFFSET;
    }
    public boolean getFlightLight_WingOn()
    {
        // Bit 128 makes the byte negative, for example (byte)0x80 = -128. Widening to int gives
        // 0xFFFFFF80, and & 128 still yields 128, so the comparison holds.
        return (mLightStates & FLIGHTLIGHT_WINGOFFSET) == FLIGHTLIGHT_WINGOFFSET;
    }

    /*Logo and cabin lights*/
    public boolean getFlightLight_LogoOn()
    {
        // Logo and cabin lights live in mStates2, not in mLightStates, because all eight bits of
        // mLightStates are already used.
        return (mStates2 & STATES2_LOGOOFFSET) == STATES2_LOGOOFFSET;
    }

    public boolean getFlightLight_CabinOn()
    {
        return (mStates2 & STATES2_CABINOFFSET) == STATES2_CABINOFFSET;
    }


    /*Switches*/
    public boolean getMasterIgnitionSwitch()
    {
        return (mStates2 & STATES2_MASTERIGNITIONSWITCH) == STATES2_MASTERIGNITIONSWITCH;
    }

    public boolean getBatterySwitch()
    {
        return (mStates2 & STATES2_BATTERYSWITCH) == STATES2_BATTERYSWITCH;
    }

    public boolean getEngineMasterAlternator()
    {
        return (mStates2 & STATES2_ENGINEMASTERALTERNATOR) == STATES2_ENGINEMASTERALTERNATOR;
    }

    public boolean getAvionicsMasterSwitch()
    {
        return (mStates2 & STATES2_AVIONICSMASTERSWITCH) == STATES2_AVIONICSMASTERSWITCH;
    }

    public boolean getPitotHeat()
    {
        return (mStates2 & STATES2_PITOTHEAT) == STATES2_PITOTHEAT;
    }

    public boolean getGeneralEngFuelPumpSwitch()
    {
        return (mStates2 & STATES2_GENERALENGFUELPUMPSWITCH) == STATES2_GENERALENGFUELPUMPSWITCH;
    }


    /*Prop Deice Switches / Wings/ Stall / Overspeed*/
    public boolean getPropDeIceSwitch1()
    {
        return (mStates3 & STATES3_PROP_DEICE_SWITCH_1) == STATES3_PROP_DEICE_SWITCH_1;
    }

    public boolean getPropDeIceSwitch2()
    {
        return (mStates3 & STATES3_PROP_DEICE_SWITCH_2) == STATES3_PROP_DEICE_SWITCH_2;
    }
    public boolean getPropDeIceSwitch3()
    {
        return (mStates3 & STATES3_PROP_DEICE_SWITCH_3) == STATES3_PROP_DEICE_SWITCH_3;
    }
    public boolean getPropDeIceSwitch4()
    {
        return (mStates3 & STATES3_PROP_DEICE_SWITCH_4) == STATES3_PROP_DEICE_SWITCH_4;
    }

    public boolean getStructuralDeIceSwitch()
    {
        return (mStates3 & STATES3_STRUCTURAL_DEICE_SWITCH) == STATES3_STRUCTURAL_DEICE_SWITCH;
    }

    public boolean getBrakeParkingIndicator()
    {
        return (mStates3 & STATES3_BRAKE_PARKING_INDICATOR) == STATES3_BRAKE_PARKING_INDICATOR;
    }

    public boolean getOverspeedWarning()
    {
        return (mStates3 & STATES3_OVERSPEED_WARNING) == STATES3_OVERSPEED_WARNING;
    }

    public boolean getStallWarning()
    {
        return (mStates3 & STATES3_STALL_WARNING) == STATES3_STALL_WARNING;
    }



    /*Flight Gear Settings*/
    public boolean getFlightGearDown()
    {
        return (mStates4 & STATES4_FLIGHT_GEAR_DOWN) == STATES4_FLIGHT_GEAR_DOWN;
    }
    public boolean getFlightGearUp()
    {
        // There is no separate gear-up bit; this is only the negation. A freshly built store with
        // mStates4 = 0 therefore reports the gear as up.
        return !getFlightGearDown();
    }


    /*Autopilot*/
    public boolean getAutopilotMaster()
    {
        return (mStates4 & STATES4_AUTOPILOT_MASTER) == STATES4_AUTOPILOT_MASTER;
    }
    public boolean getAutopilotPitchHold()
    {
        return (mStates4 & STATES4_AUTOPILOT_PITCHHOLD) == STATES4_AUTOPILOT_PITCHHOLD;
    }
    public boolean getAutopilotAltitudeLock()
    {
        return (mStates5 & STATES5_AUTOPILOT_ALTITUDE_LOCK) == STATES5_AUTOPILOT_ALTITUDE_LOCK;
    }
    public boolean getAutopilotAltRadioMode()
    {
        return (mStates5 & STATES5_AUTOPILOT_ALT_RADIO_MODE) == STATES5_AUTOPILOT_ALT_RADIO_MODE;
    }
    public boolean getAutopilotAirspeedHold()
    {
        return (mStates5 & STATES5_AUTOPILOT_AIRSPEED_HOLD) == STATES5_AUTOPILOT_AIRSPEED_HOLD;
    }
    public boolean getAutopilotApproachHold()
    {
        return (mStates5 & STATES5_AUTOPILOT_APPROACH_HOLD) == STATES5_AUTOPILOT_APPROACH_HOLD;
    }
    public boolean getAutopilotAttitudeHold()
    {
        return (mStates5 & STATES5_AUTOPILOT_ATTITUDE_HOLD) == STATES5_AUTOPILOT_ATTITUDE_HOLD;
    }
    public boolean getAutopilotHeadingLock()
    {
        return (mStates5 & STATES5_AUTOPILOT_HEADING_LOCK) == STATES5_AUTOPILOT_HEADING_LOCK;
    }
    public boolean getAutopilotMachHold()
    {
        return (mStates6 & STATES6_AUTOPILOT_MACH_HOLD) == STATES6_AUTOPILOT_MACH_HOLD;
    }
    public boolean getAutopilotWingLeveler()
    {
        return (mStates6 & STATES6_AUTOPILOT_WING_LEVELER) == STATES6_AUTOPILOT_WING_LEVELER;
    }
    public boolean getAutopilotYawDamper()
    {
        return (mStates6 & STATES6_AUTOPILOT_YAW_DAMPER) == STATES6_AUTOPILOT_YAW_DAMPER;
    }



    /*Piston Engine*/
    public boolean getRecipEngLeftMagneto1()
    {
        return (mStates4 & STATES4_RECIP_ENG_LEFT_MAGNETO_1) == STATES4_RECIP_ENG_LEFT_MAGNETO_1;
    }
    public boolean getRecipEngLeftMagneto2()
    {
        return (mStates4 & STATES4_RECIP_ENG_LEFT_MAGNETO_2) == STATES4_RECIP_ENG_LEFT_MAGNETO_2;
    }
    public boolean getRecipEngRightMagneto1()
    {
        return (mStates4 & STATES4_RECIP_ENG_RIGHT_MAGNETO_1) == STATES4_RECIP_ENG_RIGHT_MAGNETO_1;
    }
    public boolean getRecipEngRightMagneto2()
    {
        return (mStates4 & STATES4_RECIP_ENG_RIGHT_MAGNETO_2) == STATES4_RECIP_ENG_RIGHT_MAGNETO_2;
    }
    public boolean getGeneralEngReverseThrustEngaged()
    {
        return (mStates4 & STATES4_GENERAL_ENG_REVERSE_THRUST_ENGAGED) == STATES4_GENERAL_ENG_REVERSE_THRUST_ENGAGED;
    }


    /*Brakes, tailhook and afterburners*/
    public boolean getAntiSkidbrakesActive()
    {
        return (mStates5 & STATES5_ANTI_SKID_BRAKES_ACTIVE) == STATES5_ANTI_SKID_BRAKES_ACTIVE;
    }
    public boolean getTailhookHandle()
    {
        return (mStates5 & STATES5_TAILHOOK_HANDLE) == STATES5_TAILHOOK_HANDLE;
    }
    public boolean getTurbEngAfterburner1()
    {
        return (mStates6 & STATES6_TURB_ENG_AFTERBURNER1) == STATES6_TURB_ENG_AFTERBURNER1;
    }
    public boolean getTurbEngAfterburner2()
    {
        return (mStates6 & STATES6_TURB_ENG_AFTERBURNER2) == STATES6_TURB_ENG_AFTERBURNER2;
    }
    public boolean getTurbEngAfterburner3()
    {
        return (mStates6 & STATES6_TURB_ENG_AFTERBURNER3) == STATES6_TURB_ENG_AFTERBURNER3;
    }
    public boolean getTurbEngAfterburner4()
    {
        return (mStates6 & STATES6_TURB_ENG_AFTERBURNER4) == STATES6_TURB_ENG_AFTERBURNER4;
    }

    /*Com Frequency*/
    public boolean getFlightFrequencyLastDigit_ComActive1()
    {
        return (mComFrequencyLastDigits & FLIGHTFREQ_LAST_DIGIT_COMACTIVE_1) == FLIGHTFREQ_LAST_DIGIT_COMACTIVE_1;
    }
    public boolean getFlightFrequencyLastDigit_ComActive2()
    {
        return (mComFrequencyLastDigits & FLIGHTFREQ_LAST_DIGIT_COMACTIVE_2) == FLIGHTFREQ_LAST_DIGIT_COMACTIVE_2;
    }
    public boolean getFlightFrequencyLastDigit_ComStandby1()
    {
        return (mComFrequencyLastDigits & FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_1) == FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_1;
    }
    public boolean getFlightFrequencyLastDigit_ComStandby2()
    {
        return (mComFrequencyLastDigits & FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_2) == FLIGHTFREQ_LAST_DIGIT_COMSTANDBY_2;
    }

    /**
     * Gibt die N1-Drehzahl eines Triebwerks zurück
     * @param core Triebwerk, welches abgefragt wird (zw. 0 bis 3)
     * @return N1-Drehzahl
     */
    public float getEngineN1Rpm(int core)
    {
        // The accepted range 0 to 3 matches the four-slot arrays from clearUserData. A bad index
        // fails here with an IllegalArgumentException that has no message, rather than with an
        // array bounds error.
        if(core < 0 || core > 3)
            throw new IllegalArgumentException();

        // The N1 values are only filled when the 493-byte block was present; otherwise all four
        // are 0.
        return mEngN1Rpms[core];
    }

    /**
     * Gibt die Abgastemperatur eines Motors zurück
     * @param engine Engine, welche abgefragt wird (zw. 0 bis 3)
     * @return Temperatur der Abgase
     */
    public float getExhaustGasTemp(int engine)
    {
        if(engine < 0 || engine > 3)
            throw new IllegalArgumentException();

        // Slot 0 holds the copy of mExhaustGasTemperature that createFl makes, and slots 1 to 3
        // come from the optional block.
        return mExhaustGasTemperatures[engine];
    }

    /**
     * Gibt den Wert für den Kraftstoffdurchfluss zurück
     * @param engine Engine, welche abgefragt wird (zw. 0 bis 3)
     * @return Gallonen pro Stunde
     */
    public float getFuelFlowGPHs(int engine)
    {
        if(engine < 0 || engine > 3)
            throw new IllegalArgumentException();

        // Slot 0 mirrors mFuelFlowGallonsPerHour; the other slots are read only in the 493-byte
        // block.
        return mFuelFlowGPHs[engine];
    }

    /**
     * Gibt den Wert für den Ölduck im Motor zurück
     * @param engine Engine, welche abgefragt wird (zw. 0 bis 3)
     * @return Öldruck in Kilo Pascal
     */
    public float getOilPressureKpas(int engine)
    {
        if(engine < 0 || engine > 3)
            throw new IllegalArgumentException();

        // Slot 0 mirrors the inherited mOilPressureKpa, so it can differ from that field only when
        // the optional block was absent.
        return mOilpressureKpas[engine];
    }

    /**
     * Gibt die Ölmenge im Motor zurück.
     * @param engine Engine, welche abgefragt wird (zw. 0 bis 3)
     * @return Ölmenge im Motor
     */
    public float getEngOilQuantities(int engine)
    {
        if(engine < 0 || engine > 3)
            throw new IllegalArgumentException();

        // Unlike the other per-engine arrays, all four oil quantities are read from the wire,
        // including slot 0.
        return mEngOilQuantities[engine];
    }

    /**
     * Gibt den Wert für die Öltemperatur eines Motors zurück
     * @param engine Engine, welche abgefragt wird (zw. 0 bis 3)
     * @return Öltemperatur in grad Celsius
     */
    public float getEngOilTemps(int engine)
    {
        if(engine < 0 || engine > 3)
            throw new IllegalArgumentException();

        // Slot 0 mirrors the inherited mOilTempCelsius and slots 1 to 3 come from the optional
        // block.
        return mEngOilTemps[engine];
    }

    /**
     * Reads the message starting at buffer[nOffset] strictly in field order, because every later
     * field's position depends on all earlier reads. Reordering, adding or removing a single read
     * shifts everything after it. The arrays it fills must already exist, and the constructor
     * guarantees that.
     */
    static public FlightDataStore createFl(byte[] buffer, int nOffset, int nMaxBytes)
    {
        FlightDataStore d = new FlightDataStore();

        // nMaxBytes acts as an end index, not a length. For example, nOffset 10 and nMaxBytes 279
        // give 269 readable bytes, enough for the COM last-digit byte but not for the fuel-tank
        // block.
        final int nMaxBytesRead = nMaxBytes - nOffset;
        BufferReader r = new BufferReader(buffer, nOffset);
        // Marks the instance as holding decoded data, as opposed to one built only by the
        // constructor.
        d.isEmpty = false;

        // Header fields are stored in inherited fields; mGameId and mMsgId are needed again at the
        // end to compute millisGameRunning.
        d.mProtocolVersion = r.readByte();
        d.mMsgId = r.readUnsignedShort();
        d.mGameId = r.readByte();
        d.mConfigured = r.readByte();

        d.mTimestamp = r.readLong();

        d.AirspeedIndicated_knots = r.readFloat();
        d.AirspeedTrue_knots = r.readFloat();
        d.AirspeedMach_mach = r.readFloat();
        d.VerticalSpeed_ftPerSecond = r.readFloat();
        d.AttitudeIndicatorPitch_Radians = r.readFloat();
        d.AttitudeIndicatorRoll_Radians = r.readFloat();
        d.mHeadingWithDrift = r.readFloat();
        d.mHeading = r.readFloat();
        d.IndicatedAltitutde_ft = r.readFloat();
        d.AltitudePressure_hg = r.readFloat();
        d.Latitutde = r.readDouble();
        d.Longitude = r.readDouble();
        d.Altitude = r.readDouble();
        d.TurnCoordinatorBall = r.readFloat();
        d.TurnCoordinatorHeadingRateDegreesPerSec = r.readFloat();
        // Eight consecutive state bytes follow; mStates7 and mStates8 are stored but no getter
        // here reads them.
        d.mLightStates = r.readByte();
        d.mStates2 = r.readByte();
        d.mStates3 = r.readByte();
        d.mStates4 = r.readByte();
        d.mStates5 = r.readByte();
        d.mStates6 = r.readByte();
        d.mStates7 = r.readByte();
        d.mStates8 = r.readByte();
        d.flapOperatingRangeStart = r.readUnsignedShort();
        d.flapOperatingRangeEnd = r.readUnsignedShort();
        d.normalOperatingRangeStart = r.readUnsignedShort();
        d.normalOperatingRangeEnd = r.readUnsignedShort();
        d.maxAirspeed = r.readUnsignedShort();
        // The ambient temperature sits between the speed markers and the selected heading, and it
        // goes into an inherited field.
        d.mAmbientTemp = r.readFloat();
        d.SelectedHeading = r.readFloat();
        d.mHsiBearing = r.readFloat();
        d.FlightNavSource = r.readByte();
        d.mTransponderCode = r.readInt();
        d.mNavActiveFrequency1 = r.readFloat();
        d.mNavActiveFrequency2 = r.readFloat();
        d.mNavStandbyFrequency1 = r.readFloat();
        d.mNavStandbyFrequency2 = r.readFloat();
        d.mComActiveFrequency1 = r.readInt();
        d.mComActiveFrequency2 = r.readInt();
        d.mComStandbyFrequency1 = r.readInt();
        d.mComStandbyFrequency2 = r.readInt();
        d.mPrevGPSWaypoint = r.readStringTrimmed(6, true);
        d.mNextGPSWaypoint = r.readStringTrimmed(6, true);
        d.mFlightLocalTime = r.readFloat();
        d.mFlightZuluTime = r.readFloat();
        d.mFlightLocalTimeDay = r.readByte();
        d.mFlightZuluTimeDay = r.readByte();
        d.mDistanceToWaypoint = r.readFloat();
        d.mWaypointBearing = r.readFloat();
        d.mAutopilotAltitudeLockVarFeet = r.readInt();
        d.mSelectedNav = r.readByte();
        d.mSelectedCom = r.readByte();

        // Engine RPMs
        for(int i = 0; i < 4; i++)
        {
            // Four engine slots are always read, whether or not the aircraft has four engines.
            d.mEngineRpms[i] =  r.readFloat();
        }
        // Engine 1 is copied into the inherited single-value field mRpm as well.
        d.mRpm = d.mEngineRpms[0];

        // Propeller RPMs
        for(int i = 0; i < 4; i++)
        {
            d.mPropRpms[i] = r.readFloat();
        }

        // Max RPMs of the engines, unit is 500 rpm
        for(int i = 0; i < 4; i++)
        {
            // The wire carries the maximum in units of 500 rpm, so a raw value of 5 becomes 2500.
            d.mEngineMaxRpms[i] = r.readByte() * 500;
        }
        // As with mRpm, the first engine's limit is also exposed through the inherited mMaxRpm.
        d.mMaxRpm = d.mEngineMaxRpms[0];

        // Max RPMs of the Prop, unit is 500 rpm
        for(int i = 0; i < 4; i++)
        {
            d.mPropMaxRpms[i] = r.readByte() * 500;
        }

        d.mMainBusVoltage = r.readFloat();
        d.mElectricalBatteryLoad = r.readFloat();
        d.mEngineHours = r.readFloat();
        // These single-value readings are later copied into slot 0 of the matching per-engine
        // arrays when the 493-byte block is present.
        d.mOilTempCelsius = r.readFloat();
        d.mFuelFlowGallonsPerHour = r.readFloat();
        d.mOilPressureKpa = r.readFloat();
        d.mExhaustGasTemperature = r.readFloat();
        d.mVaccumPressureKpa = r.readFloat();
        d.mFuelQuantityLeftGallons = r.readFloat();
        d.mFuelQuantityRightGallons = r.readFloat();

        // Counting 1 byte per readByte, 2 per short, 4 per float or int, 8 per double or long and
        // 6 per waypoint field, the reads above take 268 bytes, so 269 is the first length that
        // includes this byte.
        if(nMaxBytesRead >= 269)
        {
            d.mComFrequencyLastDigits = r.readByte();
        }

        // This block adds 20 floats, 80 bytes, so 269 + 80 = 349. The thresholds rise block by
        // block, so a later block is only read after every earlier one, which keeps the reader
        // aligned.
        if(nMaxBytesRead >= 349)
        {
            // Fuel tank capacities and quantities
            d.mFuelCapacityLeftGallons = r.readFloat();
            d.mFuelCapacityRightGallons = r.readFloat();
            d.mFuelQuantityCenter1Gallons = r.readFloat();
            d.mFuelCapacityCenter1Gallons = r.readFloat();
            d.mFuelQuantityCenter2Gallons = r.readFloat();
            d.mFuelCapacityCenter2Gallons = r.readFloat();
            d.mFuelQuantityCenter3Gallons = r.readFloat();
            d.mFuelCapacityCenter3Gallons = r.readFloat();
            d.mFuelQuantityExternal1Gallons = r.readFloat();
            d.mFuelCapacityExternal1Gallons = r.readFloat();
            d.mFuelQuantityExternal2Gallons = r.readFloat();
            d.mFuelCapacityExternal2Gallons = r.readFloat();
            d.mFuelQuantityAuxLeftGallons = r.readFloat();
            d.mFuelCapacityAuxLeftGallons = r.readFloat();
            d.mFuelQuantityTipLeftGallons = r.readFloat();
            d.mFuelCapacityTipLeftGallons = r.readFloat();
            d.mFuelQuantityAuxRightGallons = r.readFloat();
            d.mFuelCapacityAuxRightGallons = r.readFloat();
            d.mFuelQuantityTipRightGallons = r.readFloat();
            d.mFuelCapacityTipRightGallons = r.readFloat();
        }

        // This block adds 12 floats, 4 N1 values, 3+3+3 values for EGT, fuel flow and oil
        // pressure, 4 oil quantities, 3 oil temperatures and 4 trailing floats: 36 floats, 144
        // bytes, so 349 + 144 = 493.
        if(nMaxBytesRead >= 493)
        {
            d.mFlapsHandlePercent01 =  r.readFloat();
            d.mSpoilersHandlePosition = r.readFloat();
            d.mAngleOfAttackIndicatorRadians = r.readFloat();
            d.mIncidenceAlphaRadians = r.readFloat();
            d.mStallAlphaRadians = r.readFloat();
            d.mCanopyOpen01 = r.readFloat();
            d.mAileronTrim01 = r.readFloat();
            d.mRudderTrim01 = r.readFloat();
            d.mGforce = r.readFloat();
            d.mMinGforce = r.readFloat();
            d.mMaxGforce = r.readFloat();
            d.mTotalWeightPounds = r.readFloat();

            // engine N1 rpm array
            for(int i = 0; i < 4; i++)
            {
                d.mEngN1Rpms[i] = r.readFloat();
            }

            // Exhaust Gas Temp array
            d.mExhaustGasTemperatures[0] = d.mExhaustGasTemperature;
            for(int i = 1; i < 4; i++)
            {
                d.mExhaustGasTemperatures[i] = r.readFloat();
            }

            //  Fuel Flow array
            d.mFuelFlowGPHs[0] = d.mFuelFlowGallonsPerHour;
            // Same scheme as above: slot 0 reuses mFuelFlowGallonsPerHour and the loop reads three
            // more values.
            for(int i = 1; i < 4; i++)
            {
                d.mFuelFlowGPHs[i] = r.readFloat();
            }

            // Oil Pressure array
            d.mOilpressureKpas[0] = d.mOilPressureKpa;
            // Slot 0 reuses the inherited mOilPressureKpa read in the main section.
            for(int i = 1; i < 4; i++)
            {
                d.mOilpressureKpas[i] = r.readFloat();
            }

            // Oil Quantity array
            for(int i = 0; i < 4; i++)
            {
                d.mEngOilQuantities[i] = r.readFloat();
            }

            // Oil Temp array
            d.mEngOilTemps[0] = d.mOilTempCelsius;
            // Slot 0 reuses the inherited mOilTempCelsius, so only three oil temperatures follow
            // on the wire.
            for(int i = 1; i < 4; i++)
            {
                d.mEngOilTemps[i] = r.readFloat();
            }

            d.mMaxEGT = r.readFloat();
            d.mMaxOilTemp = r.readFloat();
            d.mFuelTotalQuantityGallons = r.readFloat();
            d.mFuelTotalQuantityWeightPounds = r.readFloat();
        }


        // Computed last because it needs the game id and message id decoded above; the result
        // comes from the shared AppContext instance.
        d.millisGameRunning = AppContext.getInstance().getMillisGameRunning(d.mGameId, false, false, d.mMsgId, 1);


        return d;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Lombok's generated equals with callSuper consults canEqual, and this override limits
        // equality to other FlightDataStore instances so that comparisons stay symmetric.
        return other instanceof FlightDataStore;
    }


    @Override
    public void clearUserData() {

        // The superclass reset runs first, then every per-engine array is replaced with a new
        // zeroed four-slot array. Any values read earlier are dropped, and createFl relies on
        // these arrays being non-null.
        super.clearUserData();
        mEngineRpms = new float[4];
        mPropRpms = new float[4];
        mEngineMaxRpms = new int[4];
        mPropMaxRpms = new int[4];
        mEngN1Rpms = new float[4];
        mExhaustGasTemperatures = new float[4];
        mFuelFlowGPHs = new float[4];
        mOilpressureKpas = new float[4];
        mEngOilQuantities = new float[4];
        mEngOilTemps = new float[4];



    }

    public FlightDataStore()
    {
        // Going through clearUserData means every new instance, including the one createFl builds,
        // starts with all ten arrays allocated.
        clearUserData();
    }

    /**
     * Formats a COM frequency as text, e.g. 2345 becomes "123.450".
     *
     * @param dialposition the four middle digits of the frequency (0 to 9999)
     * @param isClosed true if final digit is 5 else false
     * @return frequency text, or "100.00" if dialposition is out of range
     */
    public static String comFrequencyToText(int dialposition, boolean isClosed)
    {
        // Out-of-range input never reaches the digit loop; it returns the fixed string directly.
        if((dialposition < 0) || (dialposition > 9999))
        {
            // This function savely returns a default value in case of false data
            return "100.00";
        }

        StringBuilder sFreq = new StringBuilder();
        // Every formatted frequency begins with the digit 1, which the dial value does not encode.
        sFreq.append('1');

        int i[] = new int[4];

        int hcf = dialposition;
        // Splits the value into four decimal digits, lowest first. For 1860 this gives i = {0, 6,
        // 8, 1}; for 5 it gives {5, 0, 0, 0}, so leading zeros are kept.
        for(int k = 0; k < 4; k++)
        {
            i[k] = hcf % 10;
            hcf /= 10;
        }

        // Appends i[3] and i[2] after the leading 1, so for 1860 the text so far is "118".
        for(int k = 3; k >= 2; k--)
        {
            sFreq.append(i[k]);
        }

        sFreq.append('.');

        // Appends i[1] and i[0] after the point, so 1860 yields "118.60".
        for(int k = 1; k >= 0; k--)
        {
            sFreq.append(i[k]);
        }

        // The final digit comes only from the flag: 1860 with isClosed true becomes "118.605", and
        // with false becomes "118.600".
        if(isClosed)
            sFreq.append('5');
        else
            sFreq.append('0');

        return sFreq.toString();

    }

}
