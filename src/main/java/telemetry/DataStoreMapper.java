/*
 * Turns one ACMessage telemetry sample into a DataStore tagged with game id 16 and protocol
 * version 13. The header fields are always set. Everything else is copied only when the message
 * and its telemetry are present. The static lap and progress fields carry state from one call to
 * the next, so samples must be fed in order and every caller shares one lap history.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.GeometryUtils;
import dalnomex.ACMessage;

import de.brilevel.simdashboard.data.DataStore;

public abstract class DataStoreMapper {
    /**
     * Lap number from the previous call, compared with the new one to detect a lap drop or a
     * progress wrap within the same lap.
     */
    private static int previousLap = 0;
    private static float previousLapProgress = 0;
    /**
     * Track id sent with every sample; it rises by one each time the lap number decreases, so a
     * restarted session gets a new id.
     */
    private static int trackId = 1;

    public static DataStore buildDataStore(int msgId, ACMessage acData, int maxRPM) {
        DataStore data = new DataStore();
        data.mMsgId(msgId);
        data.isEmpty(false);

        data.millisGameRunning(AppContext.getInstance().getRunningMillis(16, false, false, -1L, 3));

        data.mGameId(16);
        data.mProtocolVersion((byte) 13);

        if (acData != null && acData.getTelemetryData() != null) {
            data.mSpeed(acData.getTelemetryData().getSpeed_Kmh());

            // Bit 3 is ABS in action and bit 6 is the pit limiter.
            byte carData = 0;
            if (acData.getTelemetryData().isAbsInAction()) {
                carData |= (1 << 3);
            }

            if (acData.getTelemetryData().isEngineLimiterOn()) {
                carData |= (1 << 6);
            }
            data.mCarData(carData);

            byte carData2 = 0;
            // Bit 5 is always set; bit 0 is ABS and bit 7 is the pit lane.
            carData2 |= (1 << 5);
            if (acData.getTelemetryData().isAbsEnabled()) {
                carData2 |= 1;
            }

            if (acData.getTelemetryData().isInPit()) {
                carData2 |= (1 << 7);
            }

            data.mCarData2(carData2);

            float[] rots = acData.getTelemetryData().getWheelAngularSpeed();
            float[] radii = acData.getTelemetryData().getTyreRadius();

            // Wheel values are used only when both arrays hold at least four entries, read in the
            // order front left, front right, rear left, rear right.
            if (rots.length >= 4 && radii.length >= 4) {
                // The largest radius is scaled by 1000 and truncated, e.g. 0.337 becomes 337; each
                // wheel value is its angular speed times its own radius.
                data.mTyreRadius((int) (DataStore.arrayMax(radii) * 1000.0));
                data.mWheelRotFrontLeft(rots[0] * radii[0]);
                data.mWheelRotFrontRight(rots[1] * radii[1]);
                data.mWheelRotRearLeft(rots[2] * radii[2]);
                data.mWheelRotRearRight(rots[3] * radii[3]);
            }

            data.mGForceX(acData.getTelemetryData().getAccG_horizontal());
            // Longitudinal force is negated before storing, while lateral force is copied
            // unchanged.
            data.mGForceZ(-acData.getTelemetryData().getAccG_frontal());

            // Times are divided by 1000, e.g. 83456 becomes 83.456.
            data.mCurrentLapTime(acData.getTelemetryData().getLapTime() / 1000f);
            data.mLastLapTime(acData.getTelemetryData().getLastLap() / 1000f);
            data.mBestLapTime(acData.getTelemetryData().getBestLap() / 1000f);
            // Lap count is shifted by one, so 0 completed laps reports lap 1.
            data.mCurrentLap(acData.getTelemetryData().getLapCount() + 1);

            float currentLapProgress = acData.getTelemetryData().getCarPositionNormalized();

            //lap progress reset fix
            if(data.mCurrentLap() < previousLap) {
                trackId++;
            }
            else if(data.mCurrentLap() == previousLap) {
                // On the same lap, a jump from above 0.97 to below 0.03 keeps the previous
                // progress, e.g. 0.98 then 0.01 stays 0.98. Because the held value is stored, it
                // keeps holding until progress reaches 0.03 or the lap changes.
                if(previousLapProgress > 0.97f && currentLapProgress < 0.03) {
                    currentLapProgress = previousLapProgress;
                }
            }

            previousLap = data.mCurrentLap();
            previousLapProgress = currentLapProgress;

            data.mThrottle01(acData.getTelemetryData().getGas());
            data.mBrake01(acData.getTelemetryData().getBrake());
            data.mClutch01(acData.getTelemetryData().getClutch());
            data.mRpm(acData.getTelemetryData().getEngineRPM());
            data.mMaxRpm(maxRPM);

            // Progress is scaled onto a fixed track length of 5000, e.g. 0.5 gives 2500, and fills
            // both the normalized position and the lap distance.
            float normalizedPos = (currentLapProgress * 5000f);
            data.mNormalizedPos(normalizedPos);
            data.mLapDistance(normalizedPos);
            data.mTrackLength(5000f);

            data.mTrack(trackId);

            // Steering in the range -432 to 432 is mapped linearly onto -1 to 1, e.g. 216 gives
            // 0.5.
            data.mSteering(GeometryUtils.mapRange(acData.getTelemetryData().getSteer(), -432f, 432f, -1f, 1f));
            // Gear is lowered by one before storing.
            data.mGear((byte) (acData.getTelemetryData().getGear() - 1));

            data.mTyreDirtLevelFrontLeft(acData.getTelemetryData().getTyreDirtyLevel()[0]);
            data.mTyreDirtLevelFrontRight(acData.getTelemetryData().getTyreDirtyLevel()[1]);
            data.mTyreDirtLevelRearLeft(acData.getTelemetryData().getTyreDirtyLevel()[2]);
            data.mTyreDirtLevelRearRight(acData.getTelemetryData().getTyreDirtyLevel()[3]);

            float[] pos = acData.getTelemetryData().getCarCoordinates();
            // Coordinates are used only when exactly three values arrive: the first is negated
            // into X, and the second and third swap into Z and Y.
            if (pos.length == 3) {
                data.mX(-1 * pos[0]);
                data.mY(pos[2]);
                data.mZ(pos[1]);
            }
        }

        return data;
    }
}
