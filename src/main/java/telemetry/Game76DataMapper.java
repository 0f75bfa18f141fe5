/*
 * Turns one decoded UDP packet into a new DataStore reported as game id 76, scaling pedals,
 * steering, speed, G-force, boost and tyre wear into dashboard units. Lap distance is the packet's
 * total distance traveled minus a lap start distance held in static fields. That start distance is
 * reset when the lap number falls or the track id changes, and it is recorded when the lap rises
 * to 2 or more. The race-on flag drives several fields at once. When it is 0, the store is marked
 * empty, the gear is neutral, the track length and names are cleared, and tyre wear is not
 * written.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.GeometryUtils;
import app.util.UnitConverter;
import telemetry2.TelemetryMessage;
import telemetry2.TrackInfo;

import de.brilevel.simdashboard.data.DataStore;

public abstract class Game76DataMapper {
    /**
     * Despite its name, this holds the one-based lap number from the previous call, not a count of
     * laps. It is 0 before the first packet.
     */
    private static int lapCount = 0;
    private static float lapStartDistance = 0f;
    /**
     * Track id from the previous call. A different id on the next call resets the lap start
     * distance.
     */
    private static int lastTrackId = 0;

    public static DataStore createDataStore(int msgId, TelemetryMessage message) {
        DataStore ms = new DataStore();
        // A non-zero race flag counts as in race. Every in-race choice below uses this one value.
        final boolean isInRace = message.getData().getIsRaceOn() != 0;

        ms.millisGameRunning(AppContext.getInstance().getMillisGameRunning(76, false, false, -1,3));

        ms.mIsUdpGame(true);
        ms.mSenderIp(message.getSourceIpAddress());
        ms.mProtocolVersion((byte) 13);
        ms.mBrake01(0.5f);
        ms.mThrottle01(0.5f);
        ms.mGameId(76);
        ms.mMsgId(msgId);
        ms.isEmpty(!isInRace);
        ms.mPowerByGame(true);

        // Data type 0 stores configured value 2; any other data type stores 1.
        ms.mConfigured(message.getDataType() == 0? (byte)2 : 1);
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
        // Dividing by 9.81 converts m/s² to g with the sign flipped, so an X acceleration of 4.905
        // gives -0.5 g.
        ms.mGForceZ(-message.getData().getAccelerationZ() / 9.81f);

        // Horizontal speed from X and Z velocity times 3.6, so velocities 3 and 4 give 18 km/h.
        ms.mSpeed((float)(Math.sqrt((message.getData().getVelocityX() * message.getData().getVelocityX()) + (message.getData().getVelocityZ()* message.getData().getVelocityZ())) * 3.6d));
        ms.ePower((message.getData().getPower() * 0.001d));
        ms.eTorque(message.getData().getTorque());
        // Steering is limited to -127..127 and scaled to -1..1, and pedal bytes 0..255 become
        // 0..1. These writes replace the 0.5 placeholders above.
        ms.mSteering(GeometryUtils.clamp(message.getData().getSteer(), -127,127) / 127f);
        ms.mThrottle01((float)message.getData().getAccel() / 255f);
        ms.mBrake01((float)message.getData().getBrake() / 255f);
        ms.mClutch01((float)message.getData().getClutch() / 255f);

        ms.mFuelLevel(message.getData().getFuel());
        ms.mCarData(message.getData().getIsRaceOn() > 0 ? (byte)1 : 0);

        // Adding 1 makes the first lap number 1, which the lap checks rely on.
        ms.mCurrentLap(message.getData().getLapNumber()+1);
        ms.mCurrentPos(message.getData().getRacePosition());
        int trackId = message.getData().getTrackId();

        // Eigene Lap- und Streckenlogik
        if((ms.mCurrentLap() < lapCount) || trackId != lastTrackId){
            // Neue Sitzung oder neue Strecke
            lapStartDistance = 0f;
        }
        // The reset check above runs first, so a new track or session clears the start before this
        // check. A rise to lap 2 or more then records the current distance: reaching lap 3 at 9000
        // m makes 9100 m a lap distance of 100.
        if (ms.mCurrentLap() >= 2 && ms.mCurrentLap() > lapCount) {
            // Neue Runde: Startdistanz merken
            lapStartDistance = message.getData().getDistanceTraveled();
        }
        // Both remembered values are updated only after the two checks, so those checks compare
        // against the previous packet.
        lapCount = ms.mCurrentLap();
        lastTrackId = trackId;
        // Negative differences clamp to 0, for example on the packet after a reset when distance
        // has not caught up.
        float lapDistance = Math.max(0f, message.getData().getDistanceTraveled() - lapStartDistance);
        ms.mLapDistance(lapDistance);

        ms.mNormalizedPos(lapDistance);
        // Here the track field carries the packet's own track id, not a session counter.
        ms.mTrack(trackId);

        if (isInRace) {
            final float realTrackLength = TrackInfo.getTrackLength(trackId);
            // A TrackInfo length at or below 0.01, such as 0, is treated as missing and replaced
            // with 4000.
            if (realTrackLength <= 0.01f) {
                ms.mTrackLength(4000f);
            } else {
                ms.mTrackLength(realTrackLength);
            }
            ms.mTrackLocation(TrackInfo.getTrackName(trackId));
            ms.mTrackVariant(TrackInfo.getLayoutName(trackId));
        } else {
            // Outside a race, no TrackInfo lookup happens: the length is 0 and both names are
            // empty strings.
            ms.mTrackLength(0f);
            ms.mTrackLocation("");
            ms.mTrackVariant("");
        }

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
        // unset.
        if (resGear == 0) {
            ms.mGear((byte)-1);
        }else if (resGear > 0) {
            ms.mGear((byte)resGear);
        }
        // This comes after the mapping so that neutral wins whenever no race is on.
        if (!isInRace) {
            ms.mGear((byte) 0);
        }

        // Only map Tire Temps if any of these values are != 0
        if (message.getData().getTireTempFrontLeft() != 0f
                || message.getData().getTireTempFrontRight() != 0f
                || message.getData().getPositionX() != 0f
                || message.getData().getPositionZ() != 0f
                || message.getData().getPositionY() != 0f) {

            // If the check fails, all four tyre temperatures stay unwritten, including the rear
            // ones.
            ms.mTyreTempFrontLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontLeft()));
            ms.mTyreTempFrontRight(UnitConverter.convert(1  , 0, message.getData().getTireTempFrontRight()));
            ms.mTyreTempRearLeft(UnitConverter.convert(1  , 0, message.getData().getTireTempRearLeft()));
            ms.mTyreTempRearRight(UnitConverter.convert(1  , 0, message.getData().getTireTempRearRight()));
        }

        //turbo in bar
        ms.mTurboPressure(message.getData().getBoost()/14.504f);
        // Boost above is divided by 14.504 psi per bar, so 14.5 shows about 1.0. The gauge maximum
        // is fixed at 3.
        ms.mMaxTurboPressure(3);

        // Starting as an empty string lets the default branch do nothing. Indexes 0..8 map in
        // order to E, D, C, B, A, S, R, P and X.
        String carClass = "";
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
                break;
        }
        ms.mCarClass(carClass);

        // The performance index is clamped to 100..999, so 1500 becomes 999. Drivetrain is clamped
        // to 0..2.
        ms.mCarPerformanceIndex(GeometryUtils.clampInt(message.getData().getCarPerformanceIndex(), 100, 999));

        ms.mDriveTrainType(GeometryUtils.clampInt(message.getData().getDrivetrainType(), 0, 2));
        ms.mNumCyclinders(message.getData().getNumCylinders());

        // Tyre wear is written only in a race. Each value is 1 minus the packet's wear, times 100,
        // so a wear of 0.25 gives 75 and 0 gives 100.
        if (isInRace) {
            //Worn state of tires
            float tyreWearNominalValue = 1f - message.getData().getTireWearFrontLeft();
            ms.mTyreWearFrontLeft(tyreWearNominalValue * 100f);
            tyreWearNominalValue = 1f - message.getData().getTireWearFrontRight();
            ms.mTyreWearFrontRight(tyreWearNominalValue * 100f);
            tyreWearNominalValue = 1f - message.getData().getTireWearRearLeft();
            ms.mTyreWearRearLeft(tyreWearNominalValue * 100f);
            tyreWearNominalValue = 1f - message.getData().getTireWearRearRight();
            ms.mTyreWearRearRight(tyreWearNominalValue * 100f);
        }

        return ms;
    }
}
