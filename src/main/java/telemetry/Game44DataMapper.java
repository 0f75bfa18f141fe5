/*
 * Turns one decoded UDP packet into a new DataStore reported as game id 44, while keeping the
 * caller's game id as the original id. Inputs, engine, wheel, suspension, timing and position
 * values are copied or rescaled. Lap distance is derived from total distance traveled minus a
 * start distance kept in static fields shared by all calls. Each call compares its lap number with
 * the last one stored, so packets must arrive in order. Unlike the data type check used elsewhere,
 * configured is always 1, and the gear is never forced to neutral when the race flag is off.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.GeometryUtils;
import app.util.UnitConverter;
import telemetry3.ForzaH4Message;

import de.brilevel.simdashboard.data.DataStore;

public abstract class Game44DataMapper {
    /**
     * Session counter published as the track value. It starts at 1 and increases each time the lap
     * number drops.
     */
    private static int lapCount = 1;
    /**
     * Lap number stored by the previous call. Because it starts at 0, the first packet never
     * counts as a new session.
     */
    private static int previousLap = 0;
    /**
     * Total distance at the start of the current lap. During lap 1 it is 0, so lap distance equals
     * total distance.
     */
    private static float lapStartDistance = 0f;
    private static float defaultTrackLength = 5000f;

    public static DataStore createDataStore(int msgId, ForzaH4Message message, int gameId) {
        DataStore ms = new DataStore();
        // The caller's id is kept as the original id, while the game id stored below is always 44.
        ms.mOriginalGameId(gameId);
        ms.millisGameRunning(AppContext.getInstance().getMillisGameRunning(44, false, false, -1,3));

        ms.mIsUdpGame(true);
        ms.mSenderIp(message.getSourceIpAddress());
        ms.mProtocolVersion((byte) 13);
        ms.mBrake01(0.5f);
        ms.mThrottle01(0.5f);
        ms.mGameId(44);
        ms.mMsgId(msgId);
        ms.isEmpty(false);
        ms.mPowerByGame(true);

        ms.mConfigured((byte) 1);
        ms.mRpm(message.getData().getCurrentEngineRpm());
        ms.mMaxRpm(message.getData().getEngineMaxRpm());
        ms.mWheelRotFrontLeft(message.getData().getWheelRotationSpeedFrontLeft());
        ms.mWheelRotFrontRight(message.getData().getWheelRotationSpeedFrontRight());
        ms.mWheelRotRearLeft(message.getData().getWheelRotationSpeedRearLeft());
        ms.mWheelRotRearRight(message.getData().getWheelRotationSpeedRearRight());

        ms.mSuspensionPositionNormalizedFrontLeft(message.getData().getNormalizedSuspensionTravelFrontLeft());
        ms.mSuspensionPositionNormalizedFrontRight(message.getData().getNormalizedSuspensionTravelFrontRight());
        ms.mSuspensionPositionNormalizedRearLeft(message.getData().getNormalizedSuspensionTravelRearLeft());
        ms.mSuspensionPositionNormalizedRearRight(message.getData().getNormalizedSuspensionTravelRearRight());
        ms.mSuspensionPositionMetersFrontLeft(message.getData().getSuspensionTravelMetersFrontLeft());
        ms.mSuspensionPositionMetersFrontRight(message.getData().getSuspensionTravelMetersFrontRight());
        ms.mSuspensionPositionMetersRearLeft(message.getData().getSuspensionTravelMetersRearLeft());
        ms.mSuspensionPositionMetersRearRight(message.getData().getSuspensionTravelMetersRearRight());

        //use GForces instead of acceleration
        ms.mGForceX(-message.getData().getAccelerationX() / 9.81f);
        // Acceleration in m/s² divided by 9.81 gives g, with the sign flipped, so -19.62 on Z
        // gives 2.0 g.
        ms.mGForceZ(-message.getData().getAccelerationZ() / 9.81f);

        // Only X and Z velocity count toward speed, and 3.6 converts m/s to km/h. Velocities 6 and
        // 8 give 10 m/s, which is 36 km/h.
        ms.mSpeed((float)(Math.sqrt((message.getData().getVelocityX() * message.getData().getVelocityX()) + (message.getData().getVelocityZ()* message.getData().getVelocityZ())) * 3.6d));
        // Dividing power by 1000 turns 200000 into 200.
        ms.ePower((message.getData().getPower() * 0.001d));
        ms.eTorque(message.getData().getTorque());
        // Steering is clamped to ±127 and divided by 127, giving -1..1. A value of -300 becomes
        // -1.0.
        ms.mSteering(GeometryUtils.clamp(message.getData().getSteer(), -127,127) / 127f);
        // Pedal bytes 0..255 map to 0..1 and replace the 0.5 values written at the top. A value of
        // 51 gives 0.2.
        ms.mThrottle01((float)message.getData().getAccel() / 255f);
        ms.mBrake01((float)message.getData().getBrake() / 255f);
        ms.mClutch01((float)message.getData().getClutch() / 255f);

        ms.mFuelLevel(message.getData().getFuel());
        ms.mCarData(message.getData().getIsRaceOn() > 0 ? (byte)1 : 0);

        // Adding 1 to the packet lap number makes the first lap 1, which the lap checks assume.
        ms.mCurrentLap(message.getData().getLapNumber() + 1);
        ms.mCurrentPos(message.getData().getRacePosition());

        // Eigene Lap- und Streckenlogik
        if (ms.mCurrentLap() < previousLap) {
            // Neue Sitzung
            lapCount++;
            // A falling lap number means a restarted session. Clearing the start stops the old
            // session's distance from being subtracted, which would clamp lap distance to 0.
            lapStartDistance = 0f;
            defaultTrackLength = 5000f;
        }
        // A start is recorded only when the lap rises to 2 or higher. Reaching lap 2 at 4800 m
        // means that at 4950 m the lap distance is 150.
        if (ms.mCurrentLap() >= 2 && ms.mCurrentLap() > previousLap) {
            // Neue Runde: Startdistanz merken
            lapStartDistance = message.getData().getDistanceTraveled();
        }
        // This is stored after both checks, so each comparison uses the previous packet's lap.
        previousLap = ms.mCurrentLap();

        // Clamping keeps lap distance at 0 or above if total distance drops below the recorded
        // start.
        float lapDistance = Math.max(0f, message.getData().getDistanceTraveled() - lapStartDistance);
        ms.mLapDistance(lapDistance);

        ms.mNormalizedPos(lapDistance);
        // The track value is the session counter, and track length is a fixed 5000.
        ms.mTrack(lapCount);
        ms.mTrackLength(5000f);

        ms.mBestLapTime(message.getData().getBestLap());
        ms.mLastLapTime(message.getData().getLastLap());
        ms.mCurrentLapTime(message.getData().getCurrentLap());
        ms.mEventTime(message.getData().getCurrentRaceTime());

        ms.mX(message.getData().getPositionX());
        ms.mY(message.getData().getPositionY());
        ms.mZ(message.getData().getPositionZ());

        //0 means reverse
        final int resGear = message.getData().getGear();
        // Gear 0 becomes -1 and positive gears pass through. A negative value leaves the gear
        // unset, and no race-flag override follows.
        if (resGear == 0) {
            ms.mGear((byte)-1);
        }else if (resGear > 0) {
            ms.mGear((byte)resGear);
        }

        // Only map Tire Temps if any of these values are != 0
        if (message.getData().getTireTempFrontLeft() != 0f
                || message.getData().getTireTempFrontRight() != 0f
                || message.getData().getPositionX() != 0f
                || message.getData().getPositionZ() != 0f
                || message.getData().getPositionY() != 0f) {

            // When the check fails, all four tyre temperatures stay unwritten, including the rear
            // ones.
            ms.mTyreTempFrontLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontLeft()));
            ms.mTyreTempFrontRight(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontRight()));
            ms.mTyreTempRearLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempRearLeft()));
            ms.mTyreTempRearRight(UnitConverter.convert(1  , 0, message.getData().getTireTempRearRight()));
        }

        //turbo in bar
        ms.mTurboPressure(message.getData().getBoost()/14.504f);
        // Boost above is divided by 14.504 psi per bar, so 43.5 becomes about 3.0. The maximum is
        // fixed at 3.
        ms.mMaxTurboPressure(3);

        String carClass;
        // Indexes 0..6 map in order to D, C, B, A, S1, S2 and X, so 4 gives S1. Any other index
        // gives an empty string.
        switch (message.getData().getCarClass()) {
            case 0:
                carClass = "D";
                break;
            case 1:
                carClass = "C";
                break;
            case 2:
                carClass = "B";
                break;
            case 3:
                carClass = "A";
                break;
            case 4:
                carClass = "S1";
                break;
            case 5:
                carClass = "S2";
                break;
            case 6:
                carClass = "X";
                break;
            default:
                carClass = "";
                break;
        }
        ms.mCarClass(carClass);

        // The performance index is held within 100..999 and drivetrain within 0..2. A drivetrain
        // of 5 becomes 2.
        ms.mCarPerformanceIndex(GeometryUtils.clampInt(message.getData().getCarPerformanceIndex(), 100, 999));

        ms.mDriveTrainType(GeometryUtils.clampInt(message.getData().getDrivetrainType(), 0, 2));
        ms.mNumCyclinders(message.getData().getNumCylinders());

        return ms;
    }
}
