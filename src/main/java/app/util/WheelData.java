package app.util;

import de.brilevel.simdashboard.data.DataStore;

/**
 * Wheel indexes are 0 front left, 1 front right, 2 rear left, 3 rear right. Index -1 combines all
 * four values, and any other index gives a fixed default.
 */
public abstract class WheelData {
    /**
     * Get the tyre wear for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float tyreWear(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mTyreWearFrontLeft();
            case 1:
                return data.mTyreWearFrontRight();
            case 2:
                return data.mTyreWearRearLeft();
            case 3:
                return data.mTyreWearRearRight();
            case -1:
                // Combined wear is the lowest of the four values.
                return GeometryUtils.minOf(data.mTyreWearFrontLeft(), data.mTyreWearFrontRight(), data.mTyreWearRearLeft(), data.mTyreWearRearRight());
            default:
                // Any index outside -1..3 returns 0 instead of throwing.
                return 0;
        }
    }

    /**
     * Get the tyre temperature for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float tyreTemp(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mTyreTempFrontLeft();
            case 1:
                return data.mTyreTempFrontRight();
            case 2:
                return data.mTyreTempRearLeft();
            case 3:
                return data.mTyreTempRearRight();
            case -1:
                // Combined temperatures take the highest value, unlike wear and pressure, which
                // take the lowest.
                return GeometryUtils.maxOf(data.mTyreTempFrontLeft(), data.mTyreTempFrontRight(), data.mTyreTempRearLeft(), data.mTyreTempRearRight());
            default:
                return 0;
        }
    }

    /**
     * Get the tyre surface temperature for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float tyreTempSurface(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mTyreTempSurfaceFrontLeft();
            case 1:
                return data.mTyreTempSurfaceFrontRight();
            case 2:
                return data.mTyreTempSurfaceRearLeft();
            case 3:
                return data.mTyreTempSurfaceRearRight();
            case -1:
                return GeometryUtils.maxOf(data.mTyreTempSurfaceFrontLeft(), data.mTyreTempSurfaceFrontRight(), data.mTyreTempSurfaceRearLeft(), data.mTyreTempSurfaceRearRight());
            default:
                return 0;
        }
    }

    /**
     * Get the normalized suspension position for the wheel, mapped from -1..1 to 0..1
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float suspensionPositionNormalized(DataStore data, int wheelIndex) {
        // Raw values are expected in -1..1. A linear map to 0..1 turns -1 into 0, 0 into 0.5 and 1
        // into 1.
        float min = -1.0f;
        float max = 1.0f;
        switch (wheelIndex) {
            case 0:
                return GeometryUtils.mapRange(data.mSuspensionPositionNormalizedFrontLeft(), min, max, 0, 1);
            case 1:
                return GeometryUtils.mapRange(data.mSuspensionPositionNormalizedFrontRight(), min, max, 0, 1);
            case 2:
                return GeometryUtils.mapRange(data.mSuspensionPositionNormalizedRearLeft(), min, max, 0, 1);
            case 3:
                return GeometryUtils.mapRange(data.mSuspensionPositionNormalizedRearRight(), min, max, 0, 1);
            case -1:
                // The lowest raw value is chosen first and only then mapped.
                return GeometryUtils.mapRange(GeometryUtils.minOf(data.mSuspensionPositionNormalizedFrontLeft(), data.mSuspensionPositionNormalizedFrontRight(), data.mSuspensionPositionNormalizedRearLeft(), data.mSuspensionPositionNormalizedRearRight()), min, max, 0, 1);
            default:
                // An unknown index maps a raw 0, so the result is the mid value of the range, not
                // 0 like the other methods.
                return GeometryUtils.mapRange(0, min, max, 0, 1);
        }
    }

    /**
     * Get the suspension position in meters for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float suspensionPosition(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mSuspensionPositionMetersFrontLeft();
            case 1:
                return data.mSuspensionPositionMetersFrontRight();
            case 2:
                return data.mSuspensionPositionMetersRearLeft();
            case 3:
                return data.mSuspensionPositionMetersRearRight();
            case -1:
                // Combined position is the lowest of the four values, in meters.
                return GeometryUtils.minOf(data.mSuspensionPositionMetersFrontLeft(), data.mSuspensionPositionMetersFrontRight(), data.mSuspensionPositionMetersRearLeft(), data.mSuspensionPositionMetersRearRight());
            default:
                return 0;
        }
    }

    /**
     * Get the tyre pressure in bar for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float tyrePressure(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mTyrePressureFrontLeftBAR();
            case 1:
                return data.mTyrePressureFrontRightBAR();
            case 2:
                return data.mTyrePressureRearLeftBAR();
            case 3:
                return data.mTyrePressureRearRightBAR();
            case -1:
                // Combined pressure is the lowest of the four values, in bar.
                return GeometryUtils.minOf(data.mTyrePressureFrontLeftBAR(), data.mTyrePressureFrontRightBAR(), data.mTyrePressureRearLeftBAR(), data.mTyrePressureRearRightBAR());
            default:
                return 0;
        }
    }

    /**
     * Get the brake temperature for the wheel
     * @param data wheel data object
     * @param wheelIndex the index of the wheel to use (0-3), or -1 for the combined value
     */
    public static float brakeTemp(DataStore data, int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                return data.mBrakeTempFrontLeft();
            case 1:
                return data.mBrakeTempFrontRight();
            case 2:
                return data.mBrakeTempRearLeft();
            case 3:
                return data.mBrakeTempRearRight();
            case -1:
                // Combined brake temperature is the highest of the four values.
                return GeometryUtils.maxOf(data.mBrakeTempFrontLeft(), data.mBrakeTempFrontRight(), data.mBrakeTempRearLeft(), data.mBrakeTempRearRight());
            default:
                return 0;
        }
    }
}
