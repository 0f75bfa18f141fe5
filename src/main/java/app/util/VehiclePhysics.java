package app.util;

import de.brilevel.simdashboard.data.DataStore;

/**
 * Physics calculations for engine torque, power, and resistance force.
 */
public abstract class VehiclePhysics {

    /**
     * Both constants are passed to resistanceForce as its dragCoefficient; TURBOLOSS is used when
     * isTurbo is set.
     */
    private static final double ENGINEFRICTION = 0.7;
    private static final double TURBOLOSS = 2.036;

    /**
     * Estimates engine torque and power from the driving resistance and stores them in the data.
     *
     * @param tyreRadius tyre radius in mm
     * @param maxPower upper limit for the power, ignored if not positive
     * @param maxTorque upper limit for the torque, ignored if not positive
     * @param torqueMultiplier factor applied to the torque
     * @return true if values were stored
     */
    public static boolean applyEngineTorque(DataStore data, double carMass, double extraMass, float frontalArea,
                                             int tyreRadius, boolean isTurbo,
                                             double maxPower, double maxTorque, double torqueMultiplier) {
        if (data == null)
            return false;
        // Only while throttling in gear without traction control and no stored force yet
        if (data.cFbed() < 0.01d && data.mThrottle01() > 0 && data.mGear() != 0 && !data.getTCActive()) {

            double motocurrentresistamnceForce = resistanceForce(data, carMass, extraMass, frontalArea, isTurbo ? TURBOLOSS : ENGINEFRICTION);
            double speed = data.mSpeed() / 3.6; // m/s
            double engineRevsPerSecond = data.mRpm() / 60d;
            // Power comes out as force times speed. Example: 1000 N, radius 0.3 m, 30 m/s and 3000
            // rpm give a wheel speed of 15.9 rev/s against 50 rev/s for the engine, so 95.5 Nm and
            // 30 kW.
            double radius = tyreRadius / 1000d; // mm to m
            // force at the wheel times radius, scaled by the ratio of wheel to engine rotation
            double eTorque = motocurrentresistamnceForce * radius
                    * (speed / (radius * (2 * Math.PI)) / engineRevsPerSecond) * torqueMultiplier;
            // in kW
            double ePower = engineRevsPerSecond * (2 * Math.PI) * eTorque * 0.001;

            // parsing negative values should be prevented
            if (ePower < 0)
                ePower = 0;
            if (eTorque < 0)
                eTorque = 0;

            // Limits apply only when positive; zero or a negative value disables them.
            if(maxPower > 0) {
                ePower = Math.min(ePower, maxPower);
            }
            if(maxTorque > 0) {
                eTorque = Math.min(eTorque, maxTorque);
            }

            data.eTorque(eTorque);
            data.ePower(ePower);
            // Storing a force of at least 0.01 N closes the cFbed gate for later calls. A force of
            // 0, as from a positive G-force, leaves it open.
            data.cFbed(motocurrentresistamnceForce);

            return true;
        }
        return false;
    }

    /**
     * Calcs the current resistance force (in N).
     */
    private static double resistanceForce(DataStore data, double carMass, double extraMass, float totalfrontalarea, double dragCoefficient) {
        // A negative mGForceZ counts as forward acceleration here, and its magnitude is capped at
        // 1.35 g.
        float longitudnalGForce = data.mGForceZ();
        // No resistance for a positive longitudinal G-force
        if (longitudnalGForce > 0.05) {
            return 0;
        }

        double v = data.mSpeed() / 3.6; // to m/s

        // rolling resistance
        double F_wheelfr = (carMass + extraMass) * 0.015 * 9.81;

        // aerodynamic drag
        double F_aero = totalfrontalarea * dragCoefficient * 0.615 * (v * v);

        // acceleration force, the wheels add 10% to the car mass, G-force limited to 1.35
        double F_wheelacc = (1.1 * carMass + extraMass) * (Math.min(1.35, longitudnalGForce * -1f) * 9.81);

        // Example: a 1200 kg car with 80 kg extra at -0.5 g, standing still. Rolling is
        // 1280·0.015·9.81 ≈ 188 N, acceleration is 1400·0.5·9.81 ≈ 6867 N, aero is 0, so the total
        // is ≈ 7055 N.
        return F_wheelfr + F_aero + F_wheelacc;
    }

    /**
     * Helper method to scale all 4 wheel rotation speeds by 0.31 correction factor.
     */
    public static void scaleWheelRotation(DataStore data) {
        if (data == null) {
            return;
        }
        // Only correct values which are not ground speeds yet
        if(!data.getIsWheelGroundSpeed()) {
            // Each wheel value is scaled in place, e.g. 100 becomes 31, and bit 0x20 of mCarData2
            // is set along with it.
            data.mWheelRotFrontLeft(data.mWheelRotFrontLeft() * 0.31f);
            data.mWheelRotFrontRight(data.mWheelRotFrontRight() * 0.31f);
            data.mWheelRotRearLeft(data.mWheelRotRearLeft() * 0.31f);
            data.mWheelRotRearRight(data.mWheelRotRearRight() * 0.31f);
            data.mCarData2((byte) (data.mCarData2() | 0x20));
        }
    }

    /**
     * Check if a specific wheel is locked.
     * Behavior: when braking (brake >= 1% (0.01) and speed >= 5 kph) and the target wheel speed <= (1 - threshold) * vehicle speed,
     * returns true.
     *
     * @param data Live data
     * @param wheelIndex 0=FL, 1=FR, 2=RL, 3=RR, any other value checks all wheels
     * @param threshold relative threshold (0.15 = 15% difference)
     */
    public static boolean isWheelLocked(DataStore data, int wheelIndex, float threshold) {
        // Requires a protocol that forwards wheel rotation data
        if(data.mProtocolVersion() < 13) return false;
        // Don't Show if we aren't moving, will not have useable slip data
        if(data.mSpeed() < 5) return false;
        if (data.mBrake01() < 0.01f) return false;

        // Threshold is clamped to 0.01..1; at 1, a wheel counts as locked only when its speed is
        // 0. The wheel values in data are corrected in place before comparing.
        threshold = GeometryUtils.clamp(threshold, 0.01f, 1f);

        // Correct values
        scaleWheelRotation(data);

        // mSpeed is in km/h and at least 5 here, so the divisor never drops below about 1.39 m/s.
        // For example, 72 km/h is 20 m/s, and with threshold 0.15 a wheel at 17 m/s or less is
        // locked.
        float vehicleSpeed = data.mSpeed() / 3.6f; // in m/s
        float diff = 1f - threshold;
        switch (wheelIndex) {
            case 0:
                if ((Math.abs(data.mWheelRotFrontLeft()) / vehicleSpeed) <= diff) {
                    return true;
                }
                break;
            case 1:
                if ((Math.abs(data.mWheelRotFrontRight()) / vehicleSpeed) <= diff) {
                    return true;
                }
                break;
            case 2:
                if ((Math.abs(data.mWheelRotRearLeft()) / vehicleSpeed) <= diff) {
                    return true;
                }
                break;
            case 3:
                if ((Math.abs(data.mWheelRotRearRight()) / vehicleSpeed) <= diff) {
                    return true;
                }
                break;
            default:
                // Check for each wheel
                if ((Math.abs(data.mWheelRotFrontLeft()) / vehicleSpeed) <= diff || (Math.abs(data.mWheelRotFrontRight()) / vehicleSpeed) <= diff ||
                        (Math.abs(data.mWheelRotRearLeft()) / vehicleSpeed) <= diff || (Math.abs(data.mWheelRotRearRight()) / vehicleSpeed) <= diff) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Check if a specific wheel is spinning.
     *
     * @param data Live data
     * @param wheelIndex 0=FL, 1=FR, 2=RL, 3=RR, any other value checks all wheels
     * @param threshold adds up to 40 km/h to the compared vehicle speed
     * @param maxSpeedKPH no check above this speed
     */
    public static boolean isWheelSpinning(DataStore data, int wheelIndex, float threshold, int maxSpeedKPH) {
        // Requires a protocol that forwards wheel rotation data
        if(data.mProtocolVersion() < 13) return false;
        // Don't Show if we aren't moving, will not have useable slip data
        if(data.mSpeed() < 5 || data.mSpeed() > maxSpeedKPH) return false;
        // Don't show slip when not throttling
        if(data.mThrottle01() < 0.1f) return false;

        threshold = GeometryUtils.clamp(threshold, 0.01f, 1f);

        // Correct values
        scaleWheelRotation(data);

        // threshold·40 km/h is added before converting, e.g. 100 km/h and 0.5 give 120 / 3.6 ≈
        // 33.3 m/s. A wheel at that speed or faster counts as spinning.
        double vehicleSpeed = Math.max(0.1, (data.mSpeed() + (threshold * 40)) / 3.6); // in m/s
        // check if one wheel is faster than the vehicle
        switch (wheelIndex) {
            case 0:
                if (Math.abs(data.mWheelRotFrontLeft()) >= vehicleSpeed) {
                    return true;
                }
                break;
            case 1:
                if (Math.abs(data.mWheelRotFrontRight()) >= vehicleSpeed) {
                    return true;
                }
                break;
            case 2:
                if (Math.abs(data.mWheelRotRearLeft()) >= vehicleSpeed) {
                    return true;
                }
                break;
            case 3:
                if (Math.abs(data.mWheelRotRearRight()) >= vehicleSpeed) {
                    return true;
                }
                break;
            default:
                // Check for each wheel
                if (Math.abs(data.mWheelRotFrontLeft()) >= vehicleSpeed || Math.abs(data.mWheelRotFrontRight()) >= vehicleSpeed ||
                        Math.abs(data.mWheelRotRearLeft()) >= vehicleSpeed || Math.abs(data.mWheelRotRearRight()) >= vehicleSpeed) {
                    return true;
                }
        }
        return false;
    }
}
