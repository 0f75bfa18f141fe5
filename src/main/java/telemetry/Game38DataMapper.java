/*
 * Turns one decoded UDP telemetry packet into a new DataStore reported as game id 38, copying
 * engine, wheel, suspension, input, timing and position values and rescaling several of them into
 * dashboard units. Lap distance is not read from the packet. It is the packet's total distance
 * traveled minus the distance recorded when the current lap began. That start point lives in
 * static fields shared by every call, so packets must be passed in order: each call compares its
 * lap number with the one stored by the call before it.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.GeometryUtils;
import app.util.UnitConverter;
import telemetry2.Forza7Message;

import de.brilevel.simdashboard.data.DataStore;

public abstract class Game38DataMapper {
    /**
     * Session counter published as the track value. It starts at 1 and grows by one each time the
     * lap number falls below the previous one.
     */
    private static int lapCount = 1;
    /**
     * One-based lap number stored by the previous call. It is 0 before the first packet, so the
     * first packet can never look like a restarted session.
     */
    private static int previousLap = 0;
    /**
     * Total distance traveled when the current lap began, subtracted from later distances. It
     * stays 0 through lap 1, so lap 1 distance equals total distance.
     */
    private static float lapStartDistance = 0f;
    private static float defaultTrackLength = 5000f;

    public static DataStore createDataStore(int msgId, Forza7Message message) {
        DataStore ms = new DataStore();

        ms.millisGameRunning(AppContext.getInstance().getMillisGameRunning(38, false, false, -1,3));

        ms.mIsUdpGame(true);
        ms.mSenderIp(message.getSourceIpAddress());
        ms.mProtocolVersion((byte) 13);
        ms.mBrake01(0.5f);
        ms.mThrottle01(0.5f);
        ms.mGameId(38);
        ms.mMsgId(msgId);
        ms.isEmpty(false);
        ms.mPowerByGame(true);

        // Data type 0 stores configured value 2; every other data type stores 1.
        ms.mConfigured(message.getDataType() == 0 ? (byte)2 : 1);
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
        // Dividing by 9.81 turns m/s² into g, and the sign is flipped. An X acceleration of -9.81
        // gives 1.0 g.
        ms.mGForceZ(-message.getData().getAccelerationZ() / 9.81f);

        // Speed is the horizontal magnitude of X and Z velocity, ignoring Y, times 3.6 to convert
        // m/s to km/h. Velocities 3 and 4 give 5 m/s, which is 18 km/h.
        ms.mSpeed((float)(Math.sqrt((message.getData().getVelocityX() * message.getData().getVelocityX()) + (message.getData().getVelocityZ()* message.getData().getVelocityZ())) * 3.6d));
        // Power is scaled by 1/1000, so 150000 becomes 150.
        ms.ePower(message.getData().getPower() * 0.001d);
        ms.eTorque(message.getData().getTorque());
        // Clamping before the division keeps steering within -1..1. A value of 64 gives about
        // 0.50, and 200 is cut to 127, giving 1.0.
        ms.mSteering(GeometryUtils.clamp(message.getData().getSteer(), -127,127) / 127f);
        // Pedals arrive as 0..255 and become 0..1, so 255 gives 1.0 and 128 about 0.50. These
        // calls replace the 0.5 values written earlier.
        ms.mThrottle01((float)message.getData().getAccel() / 255f);
        ms.mBrake01((float)message.getData().getBrake() / 255f);
        ms.mClutch01((float)message.getData().getClutch() / 255f);

        ms.mFuelLevel(message.getData().getFuel());
        // Car data is 1 while the race-on flag is positive and 0 otherwise.
        ms.mCarData(message.getData().getIsRaceOn() > 0 ? (byte)1 : 0);

        // Adding 1 makes the first lap number 1, and the lap checks below depend on that
        // numbering.
        ms.mCurrentLap(message.getData().getLapNumber() + 1);
        ms.mCurrentPos(message.getData().getRacePosition());

        // Eigene Lap- und Streckenlogik
        if (ms.mCurrentLap() < previousLap) {
            // Neue Sitzung
            lapCount++;
            // A lap number lower than the previous one counts as a restarted session. Resetting
            // the start distance stops the old session's larger start from being subtracted, which
            // the clamp below would turn into a lap distance of 0.
            lapStartDistance = 0f;
            defaultTrackLength = 5000f;
        }
        // A new start is recorded only when the lap number rises to 2 or more. Moving from lap 1
        // to lap 2 at 5230 m traveled means that at 5400 m the lap distance is 5400 - 5230 = 170.
        if (ms.mCurrentLap() >= 2 && ms.mCurrentLap() > previousLap) {
            // Neue Runde: Startdistanz merken
            lapStartDistance = message.getData().getDistanceTraveled();
        }
        // This is updated only after both checks, so both of them compare against the previous
        // packet's lap.
        previousLap = ms.mCurrentLap();

        // Negative differences are clamped to 0, for example when total distance is below the
        // recorded start.
        float lapDistance = Math.max(0f, message.getData().getDistanceTraveled() - lapStartDistance);
        ms.mLapDistance(lapDistance);

        ms.mNormalizedPos(lapDistance);
        // The track value is the session counter, not a track from the packet, and the length is
        // fixed at 5000.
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
        // Gear 0 becomes -1 and positive gears pass through unchanged. A negative value leaves the
        // gear unset.
        if (resGear == 0) {
            ms.mGear((byte)-1);
        }else if(resGear > 0) {
            ms.mGear((byte)resGear);
        }

        // This runs after the gear mapping, so outside a race it overrides any gear with neutral
        // 0.
        if (message.getData().getIsRaceOn() == 0){
            ms.mGear((byte) 0);
        }

        // Only map Tire Temps if any of these values are != 0
        if (message.getData().getTireTempFrontLeft() != 0f
                || message.getData().getTireTempFrontRight() != 0f
                || message.getData().getPositionX() != 0f
                || message.getData().getPositionZ() != 0f
                || message.getData().getPositionY() != 0f) {

            // If the check above fails, none of the four tyre temperatures is written, the rear
            // ones included.
            ms.mTyreTempFrontLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontLeft()));
            ms.mTyreTempFrontRight(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontRight()));
            ms.mTyreTempRearLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempRearLeft()));
            ms.mTyreTempRearRight(UnitConverter.convert(1  , 0, message.getData().getTireTempRearRight()));
        }

        //turbo in bar
        ms.mTurboPressure(message.getData().getBoost()/14.504f);
        // Boost above is divided by 14.504, the number of psi in one bar, so 29 shows about 2.0.
        // The maximum is fixed at 3.
        ms.mMaxTurboPressure(3);

        String carClass;
        // Indexes 0..8 map in order to E, D, C, B, A, S, R, P and X, so 5 gives S. Any other index
        // gives an empty string.
        switch (message.getData().getCarClass()) {
            case 0:
                carClass = "E";
                break;
            case 1:
                carClass = "D";
                break;
            case 2:
                carClass = "C";
                break;
            case 3:
                carClass = "B";
                break;
            case 4:
                carClass = "A";
                break;
            case 5:
                carClass = "S";
                break;
            case 6:
                carClass = "R";
                break;
            case 7:
                carClass = "P";
                break;
            case 8:
                carClass = "X";
                break;
            default:
               carClass = "";
                break;
        }
        ms.mCarClass(carClass);

        // The performance index is kept within 100..999, so 50 becomes 100 and 1200 becomes 999.
        // Drivetrain below is clamped to 0..2 the same way.
        ms.mCarPerformanceIndex(GeometryUtils.clampInt(message.getData().getCarPerformanceIndex(), 100, 999));

        ms.mDriveTrainType(GeometryUtils.clampInt(message.getData().getDrivetrainType(), 0, 2));
        ms.mNumCyclinders(message.getData().getNumCylinders());

        return ms;
    }
}
