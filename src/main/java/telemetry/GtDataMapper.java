/*
 * Builds a DataStore from one decoded message for the game id passed in. Each instance keeps a
 * PlaybackTracker and a raceActive flag, so lap, time and session values carry over between
 * messages. Bit 0 of the message flags chooses the path. When it is set, engine, position, tyre,
 * lap, fuel, gear, pedal, boost and car-data fields are filled and the tracker is updated from the
 * message. When it is clear, the tracker is reset and only header fields, plus positions for game
 * id 72, are written. reset() clears the tracker without building a store.
 */
package telemetry;

import app.telemetry.GtMessage;
import app.telemetry.PlaybackTracker;
import app.util.GeometryUtils;

import de.brilevel.simdashboard.data.DataStore;

public class GtDataMapper {
    /**
     * Carries lap state from one message to the next. It is cleared by every message with bit 0
     * off and by reset().
     */
    private final PlaybackTracker lapTracker = new PlaybackTracker();
    /**
     * True when the last check found exactly one car in position 1. For ids other than 72 it is
     * recomputed only outside a race, so during a race it keeps its pre-race value.
     */
    private boolean raceActive = false;

    public DataStore createDataStore(int msgId, int gameId, GtMessage gtMessage) {
        DataStore ms = new DataStore();
        boolean updateLapTimeNow = false;

        ms.mOriginalGameId(gameId);

        ms.mIsUdpGame(true);
        ms.mSenderIp(gtMessage.getSenderIp());
        ms.mProtocolVersion((byte) 13);
        ms.mGameId(gameId);
        ms.mMsgId(msgId);
        ms.isEmpty(false);
        ms.mConfigured((byte)1);
        // The running time comes straight from the message's game time rather than from
        // AppContext.
        ms.millisGameRunning(gtMessage.getData().getGameTimeMillis());

        final int flags = gtMessage.getData().getFlags();
        final boolean inRace = (flags & 1) == 1;

        // For game id 72, positions are written and raceActive is recomputed on every message. For
        // example, 1 car in position 1 gives true, and 8 cars gives false.
        if (gameId == 72) {
            int maxPos = gtMessage.getData().getNumCars();
            int curPos = gtMessage.getData().getRacePosition();

            raceActive = (maxPos == 1) && (curPos == 1);
            ms.mCurrentPos(curPos);
            ms.mMaxPos(maxPos);
        } else {
            if (!inRace) {
                // Für gameId != 72 wenden wir die gleiche Logik an,
                // wenn wir nicht im Rennen sind.

                int maxPos = gtMessage.getData().getNumCars();
                int curPos = gtMessage.getData().getRacePosition();

                raceActive = (maxPos == 1) && (curPos == 1);
            }
        }

        if (inRace) {
            ms.mRpm(gtMessage.getData().getRpm());
            ms.mMaxRpm(gtMessage.getData().getMaxRpm());

            // X is negated, while Y and Z pass through unchanged.
            ms.mX(-gtMessage.getData().getPositionX());
            ms.mY(gtMessage.getData().getPositionY());
            ms.mZ(gtMessage.getData().getPositionZ());

            // Multiplying by 3.6 converts m/s to km/h, so 50 gives 180.
            ms.mSpeed(gtMessage.getData().getSpeed() * 3.6f);
            ms.mTyreTempFrontLeft(gtMessage.getData().getTyreTempFrontLeft());
            ms.mTyreTempFrontRight(gtMessage.getData().getTyreTempFrontRight());
            ms.mTyreTempRearLeft(gtMessage.getData().getTyreTempRearLeft());
            ms.mTyreTempRearRight(gtMessage.getData().getTyreTempRearRight());

            // The four radii are averaged, multiplied by 1000 and truncated to int. Radii of 0.33
            // give 330.
            ms.mTyreRadius((int) (GeometryUtils
                    .average(gtMessage.getData().getTyreRadiusFrontLeft()
                            , gtMessage.getData().getTyreRadiusFrontRight()
                            , gtMessage.getData().getTyreRadiusRearLeft()
                            , gtMessage.getData().getTyreRadiusRearRight())
                    * 1000f));

            // Each wheel value is the negated rotation times that wheel's radius. A rotation of
            // -100 with radius 0.33 gives 33.
            ms.mWheelRotFrontLeft(-gtMessage.getData().getWheelRotationFrontLeft() * gtMessage.getData().getTyreRadiusFrontLeft());
            ms.mWheelRotFrontRight(-gtMessage.getData().getWheelRotationFrontRight() * gtMessage.getData().getTyreRadiusFrontRight());
            ms.mWheelRotRearLeft(-gtMessage.getData().getWheelRotationRearLeft() * gtMessage.getData().getTyreRadiusRearLeft());
            ms.mWheelRotRearRight(-gtMessage.getData().getWheelRotationRearRight() * gtMessage.getData().getTyreRadiusRearRight());

            updateLapTimeNow = true;
        } else {
            lapTracker.reset();
        }

        if (updateLapTimeNow){
            // The clock mode is set before updateFrom, so this message is processed with the
            // current raceActive value.
            lapTracker.setExternalClock(raceActive);
            lapTracker.updateFrom(gtMessage);

            // Lap, distance, lap time and the track value all come from the tracker, not from the
            // message. The track value is the tracker's reset count.
            ms.mCurrentLap(lapTracker.getState());
            ms.mLapDistance(lapTracker.getDistance());
            ms.mNormalizedPos(lapTracker.getDistance());
            ms.mCurrentLapTime(lapTracker.getElapsedSeconds());
            ms.mTrack(lapTracker.getResetCount());

            ms.mMaxLaps(gtMessage.getData().getTotalLaps());

            final float sessionTime = (float)lapTracker.getActiveSeconds();
            ms.mSessionRunningTime(sessionTime);
            ms.mEventTime(sessionTime);

            // Lap times arrive in milliseconds and are stored in seconds, so 83456 becomes 83.456.
            ms.mBestLapTime(gtMessage.getData().getBestLapMillis() / 1000.0f);
            ms.mLastLapTime(gtMessage.getData().getLastLapMillis() / 1000.0f);

            final float fuel = gtMessage.getData().getFuelLevel();
            final float tank = gtMessage.getData().getFuelCapacity();
            // Fuel is stored as a fraction of capacity only when capacity is positive, which
            // avoids dividing by 0. A level of 30 in a 60 tank gives 0.5. Otherwise neither fuel
            // field is written.
            if (tank != 0 && tank > 0) {
                ms.mFuelLevel(fuel / tank);
                ms.mFuelCapacity(tank);
            }

            // Oil pressure is multiplied by 100 before storing, so 4.5 becomes 450.
            ms.mOilPressureKpa(gtMessage.getData().getOilPressure() * 100.0f);
            ms.mMaxPos(gtMessage.getData().getNumCars());

            // 0 = Rückwärtsgang, 15 = Leerlauf
            final int resGear = gtMessage.getData().getGear();
            // Gear 0 maps to -1 and 15 maps to neutral 0. Every other value passes through.
            if (resGear == 0) {
                ms.mGear((byte)-1);
            } else if (resGear == 15) {
                ms.mGear((byte)0);
            } else {
                ms.mGear((byte)resGear);
            }

            final int suggestedGear = gtMessage.getData().getSuggestedGear();
            // A suggested gear of 15, or any value below 1, leaves the field unset.
            if (suggestedGear != 15) {
                if (suggestedGear >= 1) {
                    ms.mSuggestedGear((byte)suggestedGear);
                }
            }

            ms.mBrake01((float)gtMessage.getData().getBrake() / 255f);
            ms.mThrottle01((float)gtMessage.getData().getThrottle() / 255f);
            ms.mClutch01(gtMessage.getData().getClutch() / 255f);

            // Boost is written only when flag bit 4 is set, less 1, so 1.8 gives 0.8.
            if ((flags & (1 << 4)) == (1 << 4)) {
                // überlade-Faktor liegt bei 1 und nicht bei 0 wenn es aus ist.
                ms.mTurboPressure(gtMessage.getData().getBoost() - 1);
            }

            ms.mMaxTurboPressure(2.0f);

            // Flag bit 10 adds 2 and bit 11 adds 1. Bit 5 (32) is always set, so with both flags
            // the byte is 35.
            byte carData2 = 0;
            if ((flags & (1 << 10)) == (1 << 10)) {
                carData2 |= 2;
            }
            if ((flags & (1 << 11)) == (1 << 11)) {
                carData2 |= 1;
            }
            carData2 |= (1 << 5);
            ms.mCarData2(carData2);

            // Flag bit 6 adds 1 and bit 9 adds 4, so both together give 5.
            byte carData = 0;
            if ((flags & (1 << 6)) == (1 << 6)) {
                carData |= 1;
            }
            if ((flags & (1 << 9)) == (1 << 9)) {
                carData |= 4;
            }
            ms.mCarData(carData);

            // Track length is a fixed 5000 whenever the in-race path runs.
            ms.mTrackLength(5000.0f);
        }

        return ms;
    }

    /**
     * Only the tracker is cleared. raceActive keeps its value until a later message recomputes it.
     */
    public void reset() {
        lapTracker.reset();
    }

}
