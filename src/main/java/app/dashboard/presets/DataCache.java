/*
 * Answers dashboard value queries keyed by a numeric id plus a sub-index (wheel, door, engine or
 * sector), reading them live from one DataStore that the caller installs with setStore. There are
 * four getters, one per result type (boolean, float, int and long), and each throws
 * IllegalArgumentException for an id it has no case for. Cases that need a truck, bus, flight or
 * farming store test the store's runtime type. If the test fails, control falls through the
 * following cases in text order until one of them returns unconditionally. A FlagSet keyed by the
 * cache id supplies the options read as flags 299 and 162, which change how fuel and brake-bias
 * figures are computed; setCacheId rebuilds that set only when the id changes.
 */
package app.dashboard.presets;

import app.util.FlagSet;
import app.util.VehiclePhysics;

import de.brilevel.simdashboard.data.BusDataStore;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.FuelCalculator;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.widget.BrakeBiasWidget;

/**
 * Keeps no copies of values: every getter reads the current store on each call, so repeated calls
 * with the same id can return different results as the store changes underneath.
 */
public class DataCache {

    /**
     * Starts null. The getters dereference it without a check, so calling one before setStore
     * throws NullPointerException; callers can test hasStore first.
     */
    private DataStore store = null;
    /**
     * Starts at -1 to match the FlagSet built with -1 below, so a first setCacheId(-1) keeps that
     * initial set instead of replacing it.
     */
    private int cacheId = -1;
    /**
     * Queried only by getFloatValue, through isSet(299) for the fuel calculations and isSet(162)
     * for brake bias; setCacheId swaps in a whole new set rather than editing this one.
     */
    private FlagSet cache = new FlagSet(-1);


    /**
     * The id selects the boolean and sub is used only by the bus door cases (230 to 233), the
     * afterburner case (479) and the sector case (480); every other case ignores sub.
     */
    public boolean getFlagValue(int id, int sub){
        // Cases whose store type does not match fall through to the next case.
        switch (id){
            // The cases at the top call methods present on every DataStore and return directly, so
            // where they sit in the switch does not matter; only the type-tested cases depend on
            // their position.
            case 46: return store.isEmpty();
            case 47: return store.getKersActive();
            case 48: return store.getPitLimiterOn();
            case 49: return store.getDrsActive();
            case 50: return store.getDrsAvailable();
            case 51: return store.getAbsActive();
            case 52: return store.getHeadlightOn();
            case 53: return store.getEngineWarningOn();
            case 54: return store.getHandbreakOn();
            case 284: return store.getIsInPitLane();
            case 71: return store.getTCActive();
            case 72: return store.getESPActive();
            case 73: return store.getP2PActive();
            case 74: return store.getP2PAvailable();
            // Truck-only chain: a store that is not a TruckDataStore fails every test from 96
            // through 108 and reaches the left-blinker fallback under 109. Inserting a new case
            // inside a chain changes what such stores receive.
            case 96:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getCruiseControlActive();
                }
            case 97:
                if(store instanceof TruckDataStore){
                    TruckDataStore tStore = (TruckDataStore) store;
                    // Because && binds tighter than ||, this reads as electrics enabled AND
                    // (non-empty store without ignition support OR ignition on). For example, with
                    // electrics enabled, a non-empty store reporting no ignition support yields
                    // true even though getIsIgnitionOn is false.
                    return tStore.getElectricEnabled() && (!tStore.isEmpty() && !tStore.mSupportsIgnitionOn() || tStore.getIsIgnitionOn());
                }
            case 98:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getEngineEnabled();
                }
            case 99:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getFuelWarningLightOn();
                }
            case 100:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getMotorbrakeActive();
                }
            case 101:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getParkingBrakeActive();
                }
            case 102:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getBeaconLightActive();
                }
            case 103:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getBrakeLightActive();
                }
            case 104:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getParkingLightsActive();
                }
            case 105:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getReverseLightActive();
                }
            case 106:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getRoofAuxActive();
                }
            case 107:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getFrontAuxActive();
                }
            case 108:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getHighBeamsActive();
                }
            case 109:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getBlinkerLeftActive();
                }
                // Every non-truck store asking for any id from 96 to 109 ends here and gets the
                // generic left blinker state.
                return store.getIsBlinkerLeftOn();
            case 110:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getBlinkerRightActive();
                }
                // Only id 110 reaches this fallback, because the case above it returns in both
                // branches.
                return store.getIsBlinkerRightOn();
            // Second truck chain: for a non-truck store, ids 111 through 206 all fall through to
            // the lap-time-invalid fallback under 206, the same value id 211 returns.
            case 111:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getTrailerAttached();
                }
            case 112:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getOilPressureWarningActive();
                }
            case 113:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getAdBlueWarningActive();
                }
            case 114:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getAirPressureEmergencyActive();
                }
            case 115:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getAirPressureWarningActive();
                }
            case 116:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getBatteryVoltageWarningActive();
                }
            case 117:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getWipersActive();
                }
            case 120:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getWaterTempWarningActive();
                }
            case 204:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getLiftAxle();
                }
            case 205:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getHazardLights();
                }
            case 206:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getLiftAxleTrailer();
                }
                return store.getIsCurrentLapTimeInvalid();
            case 211:
                return store.getIsCurrentLapTimeInvalid();
            // For a non-truck store, 287 has no fallback of its own and continues into 296,
            // returning the starter engine state.
            case 287:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).getFogLightsActive();
                }
            case 296:
                return store.getIsStarterEngineOn();
            case 297:
                // Stores that report engine-running support answer directly. Otherwise the engine
                // counts as running above 10 rpm, so 800 rpm gives true and 0 or 10 rpm gives
                // false.
                if(store.mSupportsEngineRunning()){
                    return store.getIsEngineRunning();
                }
                return  store.mRpm()>10;

            // Bus-only chain: for a non-bus store, ids 227 through 240 end at the pit-lane
            // fallback under 240, the same value id 284 returns.
            case 227:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getKinderwagenWunschLampOn();
                }
            case 230:
                if(store instanceof BusDataStore){
                    // sub is passed on unchanged as the door index; no range check happens here.
                    return ((BusDataStore)store).getDoorEntryOpen(sub);
                }
            case 231:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getDoorEntryRequested(sub);
                }
            case 232:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getDoorExitOpen(sub);
                }
            case 233:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getDoorExitRequested(sub);
                }
            case 235:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getInteriorLightOn();
                }
            case 237:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getScheduleActive();
                }
            case 240:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).getStopRequestActive();
                }
                return store.getIsInPitLane();
            // Flight-only chain from 307 to 479 with no fallback of its own. A non-flight store
            // continues into the farming cases, and a store of neither type goes on to the sector
            // block under 480.
            case 307:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_NavOn();
                }
            case 308:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_BeaconOn();
                }
            case 309:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_LandingOn();
                }
            case 310:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_TaxiOn();
                }
            case 311:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_StrobeOn();
                }
            case 312:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_PanelOn();
                }
            case 313:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_RecognitionOn();
                }
            case 314:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_WingOn();
                }
            case 315:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_LogoOn();
                }
            case 316:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getFlightLight_CabinOn();
                }
            case 317:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getMasterIgnitionSwitch();
                }
            case 318:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getBatterySwitch();
                }
            case 319:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getEngineMasterAlternator();
                }
            case 320:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAvionicsMasterSwitch();
                }
            case 321:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getPitotHeat();
                }
            case 322:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getGeneralEngFuelPumpSwitch();
                }
            case 323:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getBrakeParkingIndicator();
                }
            case 324:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getPropDeIceSwitch1();
                }
            case 325:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getPropDeIceSwitch2();
                }
            case 326:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getPropDeIceSwitch3();
                }
            case 327:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getPropDeIceSwitch4();
                }
            case 328:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getStructuralDeIceSwitch();
                }
            case 329:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getOverspeedWarning();
                }
            case 330:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getStallWarning();
                }
            case 331:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotMaster();
                }
            case 332:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getRecipEngLeftMagneto1();
                }
            case 333:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getRecipEngRightMagneto1();
                }
            case 334:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getRecipEngLeftMagneto2();
                }
            case 335:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getRecipEngRightMagneto2();
                }
            case 361:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotPitchHold();
                }
            case 375:
                if(store instanceof FlightDataStore) {
                    FlightDataStore fStore = (FlightDataStore) store;
                    // An empty store reports the gear as not down whatever getFlightGearDown would
                    // say.
                    return !fStore.isEmpty() && fStore.getFlightGearDown();
                }
            case 467:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getGeneralEngReverseThrustEngaged();
                }
            case 468:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getTailhookHandle();
                }
            case 469:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAntiSkidbrakesActive();
                }
            case 470:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotAirspeedHold();
                }
            case 471:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotAltRadioMode();
                }
            case 472:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotAltitudeLock();
                }
            case 473:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotApproachHold();
                }
            case 474:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotAttitudeHold();
                }
            case 475:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotHeadingLock();
                }
            case 476:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotMachHold();
                }
            case 477:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotWingLeveler();
                }
            case 478:
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).getAutopilotYawDamper();
                }
            case 479:
                if(store instanceof FlightDataStore) {
                    // sub picks engine 1 to 4 as 0 to 3; any other sub throws even for a flight
                    // store.
                    switch(sub) {
                        case 0:
                            return ((FlightDataStore) store).getTurbEngAfterburner1();
                        case 1:
                            return ((FlightDataStore) store).getTurbEngAfterburner2();
                        case 2:
                            return ((FlightDataStore) store).getTurbEngAfterburner3();
                        case 3:
                            return ((FlightDataStore) store).getTurbEngAfterburner4();
                        default:
                            throw new IllegalArgumentException();
                    }
                }
            // A FarmingDataStore arriving here from one of the flight ids stops at this first
            // farming case and returns the selected implement's lowered state.
            case 407:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsSelectedImplementLowered();
                }
            case 408:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsSelectedImplementTurnedOn();
                }
            case 409:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsSelectedImplementUnfolded();
                }
            case 410:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsImplementAttached();
                }
            case 415:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementAttached();
                }
            case 416:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementSelected();
                }
            case 417:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementLowered();
                }
            case 418:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementTurnedOn();
                }
            case 419:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementUnfolded();
                }
            case 421:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementAttached();
                }
            case 422:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementSelected();
                }
            case 423:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementLowered();
                }
            case 424:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementTurnedOn();
                }
            case 425:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementUnfolded();
                }
            case 433:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsVehicleUnfolded();
                }
            case 434:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsVehiclePipeOut();
                }
            case 435:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsBackImplementPipeOut();
                }
            case 436:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsFrontImplementPipeOut();
                }
            case 437:
                if(store instanceof FarmingDataStore) {
                    return ((FarmingDataStore) store).getIsVehicleSwathActive();
                }
            case 480:
                { //mSectorYellowBits bits
                    int yellowSector = 0;
                    switch(sub){
                        case 0:
                            yellowSector = 0b10;
                            break;
                        case 1:
                            yellowSector = 0b100;
                            break;
                        case 2:
                            yellowSector = 0b1000;
                            break;
                        case 3:
                            yellowSector = 0b10000;
                            break;
                        case 4:
                            yellowSector = 0b100000;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    // With a one-bit mask, the equality test is true exactly when that bit is set.
                    // For example, if mSectorYellowBits is 0b1010, sub 2 (mask 0b1000) gives true
                    // and sub 1 (mask 0b100) gives false.
                    return (store.mSectorYellowBits() & yellowSector) == yellowSector;
                }
        }

        // Reached only by ids that have no case at all, because every case chain ends in a return
        // or a throw.
        throw new IllegalArgumentException();
    }

    /**
     * For the per-wheel ids, sub is 0 front left, 1 front right, 2 rear left, 3 rear right, and
     * any other sub throws. For 457 to 462, sub is handed to the flight store as an engine index.
     */
    public float getFloatValue(int id, int sub){
        // Cases whose store type does not match fall through to the next case.
        switch (id){
            case 2:  return store.mRpm();
            case 3:  return store.mMaxRpm();
            case 4:  return store.mSpeed();
            case 7:  return store.mTurboPressure();
            case 8:  return store.mMaxTurboPressure();
            case 9:  return store.mThrottle01();
            case 10: return store.mBrake01();
            case 11: return store.mClutch01();
            case 12: return store.mSteering();
            case 13: return store.mGForceX();
            case 14: return store.mGForceZ();
            case 15:
                switch (sub){
                    case 0: return store.mBrakeTempFrontLeft();
                    case 1: return store.mBrakeTempFrontRight();
                    case 2: return store.mBrakeTempRearLeft();
                    case 3: return store.mBrakeTempRearRight();
                    default: throw  new IllegalArgumentException();
                }

            case 16:
                switch (sub){
                    case 0: return store.mTyreTempFrontLeft();
                    case 1: return store.mTyreTempFrontRight();
                    case 2: return store.mTyreTempRearLeft();
                    case 3: return store.mTyreTempRearRight();
                    default: throw  new IllegalArgumentException();
                }
            case 17:
                switch (sub) {
                    case 0:
                        return store.mTyreDirtLevelFrontLeft();
                    case 1:
                        return store.mTyreDirtLevelFrontRight();
                    case 2:
                        return store.mTyreDirtLevelRearLeft();
                    case 3:
                        return store.mTyreDirtLevelRearRight();
                    default:
                        throw new IllegalArgumentException();
                }
            case 20: return store.mCurrentLapTime();
            case 21: return store.mLastLapTime();
            case 22: return store.mBestLapTime();
            case 23: return store.mDeltaAhead();
            case 24: return store.mDeltaBehind();
            case 25:
                switch (sub){
                    case 0: return store.mTyreWearFrontLeft();
                    case 1: return store.mTyreWearFrontRight();
                    case 2: return store.mTyreWearRearLeft();
                    case 3: return store.mTyreWearRearRight();
                    default: throw  new IllegalArgumentException();
                }
            case 26: return store.mOilTempCelsius();
            case 27: return store.mOilPressureKpa();
            case 28: return store.mWaterTempCelsius();
            case 29: return store.mWaterPressureKpa();
            case 30: return store.mFuelPressureKpa();
            case 31: return store.mFuelLevel();
            case 32: return store.mFuelCapacity();
            case 33:
                return store.mFuelLapsLeft();
            // Ids 34 and 35 differ only in the second argument (0 versus 98). Both pass flag 299
            // from the current FlagSet, so a cache-id change can alter their results with the same
            // store.
            case 34:  return FuelCalculator.getFuelConsumption(store, 0, cache.isSet(299));
            case 35:  return FuelCalculator.getFuelConsumption(store, 98, cache.isSet(299));
            case 36:  return store.mTrackLength();
            case 37: return store.mLapDistance();
            case 38: return store.mTimeSector1();
            case 39: return store.mTimeSector2();
            case 40: return store.mEventTime();
            case 45: return store.mKers();
            case 55: return store.mAmbientTemp();
            case 56: return store.mTrackTemp();
            // Uses the same flag 299 as the consumption cases, so fuel laps and consumption switch
            // mode together.
            case 57: return FuelCalculator.calcFuelLaps(store, 0, cache.isSet(299));
            case 60: return store.mX();
            case 61: return store.mY();
            case 62:
                return store.mZ();
            case 64: return store.mTimeSector4();
            case 65: return store.mTimeSector5();

            case 69:
                switch (sub) {
                    case 0: return store.mTyreTempFrontLeftInside();
                    case 1: return store.mTyreTempFrontRightInside();
                    case 2: return store.mTyreTempRearLeftInside();
                    case 3: return store.mTyreTempRearRightInside();
                    default: throw new IllegalArgumentException();
                }
            case 70:
                switch (sub) {
                    case 0: return store.mTyreTempFrontLeftOutside();
                    case 1: return store.mTyreTempFrontRightOutside();
                    case 2: return store.mTyreTempRearLeftOutside();
                    case 3: return store.mTyreTempRearRightOutside();
                    default: throw new IllegalArgumentException();
                }

            // Truck-only chain: for a non-truck store, ids 75 through 121 all end at the heading
            // fallback under 121, the same value id 134 returns.
            case 75:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mAdBlue();
                }
            case 76:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mAdBlueConsumption();
                }
            case 77:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mAirPressureKpa();
                }
            case 78:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mBrakeTemp();
                }
            case 80:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mFuelAvgConsumption();
                }
            case 83:
                if(store instanceof TruckDataStore){
                    // Divides by 1000, so a raw value of 12500 is returned as 12.5.
                    return ((TruckDataStore)store).mNavigationDistanceLeft() / 1000.0F;
                }
            case 84:
                if(store instanceof TruckDataStore){
                    // Divides by 60, so a raw value of 5400 is returned as 90.
                    return ((TruckDataStore)store).mNavigationTimeLeft() / 60.0F;
                }
            case 85:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mNextRestStop();
                }
            case 86:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mSpeedLimit();
                }
            case 87:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mTrailerMass();
                }
            case 88:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mTruckOdometer();
                }
            case 89:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearCabin();
                }
            case 90:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearChassis();
                }
            case 91:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearEngine();
                }
            case 92:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearTrailer();
                }
            case 93:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearTransmission();
                }
            case 94:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mWearWheels();
                }
            case 121:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mCruiseControlSpeed();
                }
                // The shared fallback for every truck id from 75 to 121 when the store is not a
                // TruckDataStore.
                return store.mHeading();
            case 134:
                return store.mHeading();
            case 136:
                // Runs on every request for id 136 before the wheel value is read, so reading all
                // four wheels calls it four times.
                VehiclePhysics.scaleWheelRotation(store);
                switch (sub) {
                    case 0: return store.mWheelRotFrontLeft();
                    case 1: return store.mWheelRotFrontRight();
                    case 2: return store.mWheelRotRearLeft();
                    case 3: return store.mWheelRotRearRight();
                    default: throw new IllegalArgumentException();
                }
            case 138: //mBrakeBias

                // Flag 162 from the current FlagSet chooses the widget's fraction computation over
                // the store's raw brake bias.
                if(cache.isSet(162)){
                    return BrakeBiasWidget.readBrakeBiasFraction(store);
                }
                return store.mBrakeBias();
            case 150:
                return store.mSessionBestTime();
            case 157:
                switch (sub) {
                    case 0: return store.mTyrePressureFrontLeftBAR();
                    case 1: return store.mTyrePressureFrontRightBAR();
                    case 2: return store.mTyrePressureRearLeftBAR();
                    case 3: return store.mTyrePressureRearRightBAR();
                    default: throw new IllegalArgumentException();
                }
            case 158:
                return store.mPenaltySelf();
            case 166:
                // A non-truck store asking for 166 falls into 182 and receives the ERS energy
                // deployed this lap.
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mFuelRange();
                }
            case 182: //mErsDeployedThisLap float
                return store.mErsDeployedThisLap();
            case 183: //mErsHarvestedThisLap float
                return store.mErsHarvestedThisLap();
            case 184:
                return store.mErsHarvestedThisLapMGUH();
            case 185:
                return store.mErsHarvestedThisLapMGUK();
            case 186: //mErsStoreEnergy float
                return store.mErsStoreEnergy();

            case 191:
                return store.mSafetyCarDelta();
            case 192:

                switch (sub) {
                    case 0: return store.mTyreTempSurfaceFrontLeft();
                    case 1: return store.mTyreTempSurfaceFrontRight();
                    case 2: return store.mTyreTempSurfaceRearLeft();
                    case 3: return store.mTyreTempSurfaceRearRight();
                    default: throw new IllegalArgumentException();
                }


            case 196:
                return store.mDifferential();
            case 199:
                // For a non-truck store, 199 and 203 end at the wind-speed fallback under 203, the
                // same value id 210 returns.
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mBatteryVoltage();
                }
            case 203:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mDamageCargo();
                }
                return store.mWindSpeed();
            case 210:
                return store.mWindSpeed();
            case 218:
                // The bus cases 218 to 229 run straight into the farming cases 250 to 254. A
                // farming store asking for a bus id therefore gets a farming value, for example
                // AdBlue capacity for 218. A store of neither type reaches the DRS-zone distance
                // fallback under 254.
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).mCabinTemp();
                }
            case 228:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).mRelCabinHumidity();
                }
            case 229:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).mAbsCabinHumidity();
                }
            case 250:
                if(store instanceof FarmingDataStore){
                    return ((FarmingDataStore)store).mAdBlueCapacity();
                }
            case 253:
                if(store instanceof FarmingDataStore){
                    return ((FarmingDataStore)store).mMass();
                }
            case 254:
                if(store instanceof FarmingDataStore){
                    return ((FarmingDataStore)store).mTotalMass();
                }
                // Also the value id 292 returns, so the farming fallback and 292 always agree.
                return store.mDistanceToDrsZone();
            case 292: //mDistanceToDRSZone float
                return store.mDistanceToDrsZone();
            case 300:
                // Flight chain 300 to 371: a non-flight store falls into 373 and receives a
                // normalized suspension position selected by sub, and throws when sub is outside 0
                // to 3.
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).AirspeedIndicated_knots();
                }
            case 301:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).VerticalSpeed_ftPerSecond();
                }
            case 302:
                if(store instanceof FlightDataStore){
                    // The altitude is narrowed to float by the cast, so very large or finely
                    // resolved values lose precision.
                    return (float) ((FlightDataStore)store).Altitude();
                }
            case 303:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).AttitudeIndicatorRoll_Radians();
                }
            case 304:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).AttitudeIndicatorPitch_Radians();
                }
            case 305:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).TurnCoordinatorHeadingRateDegreesPerSec();
                }
            case 336:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).AirspeedTrue_knots();
                }
            case 337:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).AltitudePressure_hg();
                }
            case 365:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mMainBusVoltage();
                }
            case 366:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mElectricalBatteryLoad();
                }
            case 367:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFuelFlowGallonsPerHour();
                }
            case 368:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mExhaustGasTemperature();
                }
            case 369:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mVaccumPressureKpa();
                }
            case 370:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFuelQuantityLeftGallons();
                }
            case 371:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFuelQuantityRightGallons();
                }
            case 373:
                switch (sub) {
                    case 0: return store.mSuspensionPositionNormalizedFrontLeft();
                    case 1: return store.mSuspensionPositionNormalizedFrontRight();
                    case 2: return store.mSuspensionPositionNormalizedRearLeft();
                    case 3: return store.mSuspensionPositionNormalizedRearRight();
                    default: throw new IllegalArgumentException();
                }
            case 374:
                switch (sub) {
                    case 0: return store.mSuspensionPositionMetersFrontLeft();
                    case 1: return store.mSuspensionPositionMetersFrontRight();
                    case 2: return store.mSuspensionPositionMetersRearLeft();
                    case 3: return store.mSuspensionPositionMetersRearRight();
                    default: throw new IllegalArgumentException();
                }
            case 445:
                // Flight chain 445 to 466 with nothing after it: a non-flight store leaves the
                // switch and ends at the throw below.
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFlapsHandlePercent01();
                }
            case 446:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mSpoilersHandlePosition();
                }
            case 447:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mAngleOfAttackIndicatorRadians();
                }
            case 448:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mIncidenceAlphaRadians();
                }
            case 449:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mStallAlphaRadians();
                }
            case 450:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mCanopyOpen01();
                }
            case 451:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mAileronTrim01();
                }
            case 452:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mRudderTrim01();
                }
            case 453:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mGforce();
                }
            case 454:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mMinGforce();
                }
            case 455:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mMaxGforce();
                }
            case 456:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mTotalWeightPounds();
                }
            case 457:
                if(store instanceof FlightDataStore){
                    // sub goes through unchanged as the engine index; the range check, if any, is
                    // left to the flight store.
                    return ((FlightDataStore)store).getEngineN1Rpm(sub);
                }
            case 458:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).getExhaustGasTemp(sub);
                }
            case 459:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).getFuelFlowGPHs(sub);
                }
            case 460:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).getOilPressureKpas(sub);
                }
            case 461:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).getEngOilQuantities(sub);
                }
            case 462:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).getEngOilTemps(sub);
                }
            case 463:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mMaxEGT();
                }
            case 464:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mMaxOilTemp();
                }
            case 465:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFuelTotalQuantityGallons();
                }
            case 466:
                if(store instanceof FlightDataStore){
                    return ((FlightDataStore)store).mFuelTotalQuantityWeightPounds();
                }
        }
        // Reached by ids with no case and by the last flight chain when the store is not a
        // FlightDataStore.
        throw new IllegalArgumentException();
    }

    public int getCacheId() {
        return cacheId;
    }

    /**
     * Returns integer values; no case here reads sub. Ids 160 and 161 return the same values as 41
     * and 42.
     */
    public int getIntValue(int id, int sub){
        // Cases whose store type does not match fall through to the next case.
        switch (id){
            case 0: return store.mMsgId();
            case 1: return store.mGameId();
            case 18: return store.mCurrentPos();
            case 19: return store.mMaxPos();
            case 6:
                // Truck stores supply their own gear value; every other store gives the generic
                // gear.
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mTruckGear();
                }
                return store.mGear();

            case 58: return store.mCurrentLap();
            case 59: return store.mMaxLaps();
            case 66: return store.mSessionType();
            case 67: return store.mCurrentFlag();
            case 41: return store.mAbs();
            case 42: return store.mTC();
            case 43: return store.mEngineDamage();
            case 44: return store.mAeroDamage();
            case 82: //mIncome int
                // For a non-truck store, 82 and 135 both end at the fuel-mix fallback under 135,
                // the same value id 139 returns.
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mIncome();
                }
            case 135:
                if(store instanceof TruckDataStore){
                    return ((TruckDataStore)store).mRetarder();
                }
                return store.mFuelMix();
            case 139: //mFuelMix int
                return store.mFuelMix();
            case 140: //mFrontLeftWingDamage int
                return store.mFrontLeftWingDamage();
            case 141: //mFrontRightWingDamage int
                return store.mFrontRightWingDamage();
            case 142: //mRearWingDamage int
                return store.mRearWingDamage();
            case 143: //mGearBoxDamage int
                return store.mGearBoxDamage();
            case 144: //mExhaustDamage int

                return store.mExhaustDamage();
            case 161:
                return store.mTC();
            case 187: //mErsDeployMode int
                return store.mErsDeployMode();
            case 160:
                return store.mAbs();

            case 190: //mSafetyCarStatus int
                return store.mSafetyCarStatus();

            case 200:
                return store.mEngineMode();

            case 216:
                // The bus cases 216 and 221 run into the farming cases 246 and 247. A farming
                // store asking for 216 gets day temperature, and a store of neither type ends at
                // the mTC2 fallback, the same value id 270 returns.
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).mHumansCount();
                }
            case 221:
                if(store instanceof BusDataStore){
                    return ((BusDataStore)store).mBusZone();
                }
            case 246:
                if(store instanceof FarmingDataStore){
                    return ((FarmingDataStore)store).mDayTemp();
                }
            case 247:
                if(store instanceof FarmingDataStore){
                    return ((FarmingDataStore)store).mNightTemp();
                }
                return store.mTC2();
            case 291:
                return store.mSuggestedGear();

            case 270:
                return store.mTC2();
            case 271:
                return store.mThrottleShape();
            case 272: //mAntiRollbarFront
                return store.mAntiRollbarFront();
            case 273: //mAntiRollbarRear
                return store.mAntiRollbarRear();
            case 274: //mWeightJackerLeft
                return store.mWeightJackerLeft();
            case 275: //mWeightJackerRight
                return store.mWeightJackerRight();
            case 362: //mAutopilotAltitudeLockVarFeet int
                // A non-flight store asking for 362 falls into 381 and receives the engine TC
                // damage value.
                if(store instanceof FlightDataStore) {
                    return ((FlightDataStore) store).mAutopilotAltitudeLockVarFeet();
                }
            case 381: //mEngineTcDmg int
                return store.mEngineTcDmg();
            case 382: //mEngineEsDmg int
                return store.mEngineEsDmg();
            case 383: //mEngineIceDmg int
                return store.mEngineIceDmg();
            case 384: //mEngineMguHDmg int
                return store.mEngineMguHDmg();
            case 385: //mEngineMguKDmg int
                return store.mEngineMguKDmg();


        }
        throw new IllegalArgumentException();
    }

    /**
     * Only id 5 is handled, returning the store's timestamp as a long; sub is ignored and every
     * other id throws.
     */
    public long getTimestamp(int id, int sub){
        switch (id){
            case 5: return store.mTimestamp();
        }
        throw new IllegalArgumentException();
    }

    /**
     * The one way to check whether the getters can run without a NullPointerException.
     */
    public boolean hasStore(){
        return (store!=null);
    }

    /**
     * Replaces the store without touching cacheId or the FlagSet, so flag-dependent results keep
     * the current options. Passing null makes hasStore false again.
     */
    public void setStore(DataStore store) {
        this.store = store;
    }

    /**
     * Calling again with the current id keeps the existing FlagSet, whatever state it has. A
     * different id replaces it with a new FlagSet built from that id, which can change results for
     * ids 34, 35, 57 and 138 on the next read.
     */
    public void setCacheId(int cacheId) {
        if (this.cacheId != cacheId) {
            this.cache =  new FlagSet(cacheId);
            this.cacheId = cacheId;
        }
    }

}
