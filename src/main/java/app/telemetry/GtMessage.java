/*
 * Holds one received telemetry message: the sender's IP address, an int heartbeat mode and a
 * nested TelemetryData record of floats, ints and one long. Lombok generates getters, chained
 * setters, equals and hashCode for both classes, and the hand-written accessors add a second set
 * of names that read the same fields unchanged, apart from getClutch, which scales its value. A
 * caller builds a TelemetryData, fills it through chained setters, then attaches it to a GtMessage
 * with setTelemetryData. Until that call, getData and getTelemetryData return null.
 */
package app.telemetry;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok skips generating any method whose name and signature are already written by hand. So the
 * hand-written setters and toString below are the ones used, and every other field still gets a
 * generated getter and a chained setter that returns this.
 */
@Data
@Accessors(chain = true)
public class GtMessage {
    /**
     * Two getters read this field, the generated getSourceIpAddress and getSenderIp further down,
     * and both return the same value.
     */
    private String sourceIpAddress;
    /**
     * As a primitive int this defaults to 0 until setDetectedHeartbeatMode is called. Like every
     * field, it counts in the generated equals and hashCode.
     */
    private int detectedHeartbeatMode;
    /**
     * Stays null until setTelemetryData is called. toString then prints "telemetryData=null", and
     * callers of getData must handle null.
     */
    private TelemetryData telemetryData;

    /**
     * Being static, a TelemetryData can be built on its own, with no GtMessage instance, and
     * attached later.
     */
    @Data
    @Accessors(chain = true)
    public static class TelemetryData {
        private float positionX;
        private float positionY;
        private float positionZ;
        private float velocityX;
        private float velocityY;
        private float velocityZ;
        private float pitch;
        private float yaw;
        private float roll;
        private float relativeOrientationToNorth;
        private float angularVelocityX;
        private float angularVelocityY;
        private float angularVelocityZ;
        private float bodyHeight;
        private float rpm;
        private float fuelLevel;
        private float fuelCapacity;
        private float metersPerSecond;
        private float turboBoost;
        private float oilPressureBar;
        private float waterTempCAlways85;
        private float oilTemperatureCAlways110;
        private float tireSurfaceTempFL;
        private float tireSurfaceTempFR;
        private float tireSurfaceTempRL;
        private float tireSurfaceTempRR;
        private int packetId;
        private int currentLap;
        private int maxLaps;
        private int bestLapTimeMs;
        private int lastLapTimeMs;
        private int dayProgressionMs;
        private int preRaceStartPositionOrQualiPos;
        private int numCarsAtPreRace;
        private int minAlertRpm;
        private int maxAlertRpm;
        private int calculatedMaxSpeed;
        private int flags;
        private int currentGear;
        private int suggestedGear;
        private int throttle;
        private int brake;
        private int unknown;
        private float roadPlane0;
        private float roadPlane1;
        private float roadPlane2;
        private float roadPlaneDistance;
        private float tireFLAccel;
        private float tireFRAccel;
        private float tireRLAccel;
        private float tireRRAccel;
        private float tireFLTireRadius;
        private float tireFRTireRadius;
        private float tireRLTireRadius;
        private float tireRRTireRadius;
        private float tireFLSusHeight;
        private float tireFRSusHeight;
        private float tireRLSusHeight;
        private float tireRRSusHeight;
        private float clutchPedal;
        private float clutchEngagement;
        private float rpmFromClutchToGearbox;
        private float transmissionTopSpeed;
        private float gearRatio1;
        private float gearRatio2;
        private float gearRatio3;
        private float gearRatio4;
        private float gearRatio5;
        private float gearRatio6;
        private float gearRatio7;
        private float emptyOrGearRatio8;
        private int carCode;
        private float wheelRotationRadians;
        private float fillData;
        private float sway;
        private float heave;
        private float surge;
        /**
         * This is the only long field, and getGameTimeMillis returns it with no conversion.
         */
        private long millisGameRunning;

        /**
         * This setter has the same signature and chaining as the Lombok setters, so callers see no
         * difference. Any change to its body affects only this field.
         */
        public TelemetryData setGearRatio1(float gearRatio1) {
            this.gearRatio1 = gearRatio1;
            return this;
        }

        public TelemetryData setCalculatedMaxSpeed(int calculatedMaxSpeed) {
            this.calculatedMaxSpeed = calculatedMaxSpeed;
            return this;
        }

        public TelemetryData setVelocityX(float velocityX) {
            this.velocityX = velocityX;
            return this;
        }


        // Read under the names GtDataMapper uses. The wheel values at 0xA4 are rotation speeds (rad/s).
        public long getGameTimeMillis() {
            return millisGameRunning;
        }

        public int getNumCars() {
            // Returns numCarsAtPreRace unchanged, so the count is whatever that field held when it
            // was set.
            return numCarsAtPreRace;
        }

        public int getRacePosition() {
            // No adjustment is made, so the field's value is reported as the race position exactly
            // as stored.
            return preRaceStartPositionOrQualiPos;
        }

        public int getMaxRpm() {
            // Reads maxAlertRpm, not rpm or calculatedMaxSpeed. minAlertRpm has no alias and is
            // read only through its generated getter.
            return maxAlertRpm;
        }

        public float getSpeed() {
            // No unit conversion happens here: a stored 25.0 comes back as 25.0.
            return metersPerSecond;
        }

        public float getTyreTempFrontLeft() {
            return tireSurfaceTempFL;
        }

        public float getTyreTempFrontRight() {
            return tireSurfaceTempFR;
        }

        public float getTyreTempRearLeft() {
            return tireSurfaceTempRL;
        }

        public float getTyreTempRearRight() {
            return tireSurfaceTempRR;
        }

        public float getTyreRadiusFrontLeft() {
            // The four radius getters each return the matching tire radius field as stored.
            return tireFLTireRadius;
        }

        public float getTyreRadiusFrontRight() {
            return tireFRTireRadius;
        }

        public float getTyreRadiusRearLeft() {
            return tireRLTireRadius;
        }

        public float getTyreRadiusRearRight() {
            return tireRRTireRadius;
        }

        public float getWheelRotationFrontLeft() {
            return tireFLAccel;
        }

        public float getWheelRotationFrontRight() {
            return tireFRAccel;
        }

        public float getWheelRotationRearLeft() {
            return tireRLAccel;
        }

        public float getWheelRotationRearRight() {
            return tireRRAccel;
        }

        public int getBestLapMillis() {
            // Both lap times are returned as the stored int milliseconds, with no formatting.
            return bestLapTimeMs;
        }

        public int getLastLapMillis() {
            return lastLapTimeMs;
        }

        public float getOilPressure() {
            return oilPressureBar;
        }

        public int getGear() {
            return currentGear;
        }

        public float getBoost() {
            return turboBoost;
        }

        public int getTotalLaps() {
            return maxLaps;
        }

        public float getClutch() {
            // This is the only alias that transforms its field. A clutchPedal of 0.5 returns 127.5
            // and 1.0 returns 255.0, and the float result is not rounded. getClutchPedal still
            // returns the unscaled value.
            return clutchPedal * 255f;
        }

        @Override
        public String toString() {
            return "GTMessage.TelemetryData(PositionX=" + getPositionX() + ", PositionY=" + getPositionY()
                    + ", PositionZ=" + getPositionZ() + ", VelocityX=" + getVelocityX() + ", VelocityY="
                    + getVelocityY() + ", VelocityZ=" + getVelocityZ() + ", Pitch=" + getPitch() + ", Yaw=" + getYaw()
                    + ", Roll=" + getRoll() + ", RelativeOrientationToNorth=" + getRelativeOrientationToNorth()
                    + ", AngularVelocityX=" + getAngularVelocityX() + ", AngularVelocityY=" + getAngularVelocityY()
                    + ", AngularVelocityZ=" + getAngularVelocityZ() + ", BodyHeight=" + getBodyHeight() + ", Rpm="
                    + getRpm() + ", FuelLevel=" + getFuelLevel() + ", FuelCapacity=" + getFuelCapacity()
                    + ", MetersPerSecond=" + getMetersPerSecond() + ", TurboBoost=" + getTurboBoost()
                    + ", OilPressureBar=" + getOilPressureBar() + ", WaterTempC_always85=" + getWaterTempCAlways85()
                    + ", OilTemperatureC_always110=" + getOilTemperatureCAlways110() + ", TireSurfaceTempFL="
                    + getTireSurfaceTempFL() + ", TireSurfaceTempFR=" + getTireSurfaceTempFR()
                    + ", TireSurfaceTempRL=" + getTireSurfaceTempRL() + ", TireSurfaceTempRR="
                    + getTireSurfaceTempRR() + ", PacketId=" + getPacketId() + ", CurrentLap=" + getCurrentLap()
                    + ", MaxLaps=" + getMaxLaps() + ", BestLapTimeMS=" + getBestLapTimeMs() + ", LastLapTimeMS="
                    + getLastLapTimeMs() + ", DayProgressionMS=" + getDayProgressionMs()
                    + ", PreRaceStartPositionOrQualiPos=" + getPreRaceStartPositionOrQualiPos()
                    + ", numCarsAtPreRace=" + getNumCarsAtPreRace() + ", minAlertRpm=" + getMinAlertRpm()
                    + ", maxAlertRpm=" + getMaxAlertRpm() + ", calculatedMaxSpeed=" + getCalculatedMaxSpeed()
                    + ", flags=" + getFlags() + ", currentGear=" + getCurrentGear() + ", suggestedGear="
                    + getSuggestedGear() + ", throttle=" + getThrottle() + ", brake=" + getBrake() + ", unknown="
                    + getUnknown() + ", RoadPlane_0=" + getRoadPlane0() + ", RoadPlane_1=" + getRoadPlane1()
                    + ", RoadPlane_2=" + getRoadPlane2() + ", RoadPlaneDistance=" + getRoadPlaneDistance()
                    + ", TireFL_Accel=" + getTireFLAccel() + ", TireFR_Accel=" + getTireFRAccel()
                    + ", TireRL_Accel=" + getTireRLAccel() + ", TireRR_Accel=" + getTireRRAccel()
                    + ", TireFL_TireRadius=" + getTireFLTireRadius() + ", TireFR_TireRadius=" + getTireFRTireRadius()
                    + ", TireRL_TireRadius=" + getTireRLTireRadius() + ", TireRR_TireRadius="
                    + getTireRRTireRadius() + ", TireFL_SusHeight=" + getTireFLSusHeight() + ", TireFR_SusHeight="
                    + getTireFRSusHeight() + ", TireRL_SusHeight=" + getTireRLSusHeight() + ", TireRR_SusHeight="
                    + getTireRRSusHeight() + ", ClutchPedal=" + getClutchPedal() + ", ClutchEngagement="
                    + getClutchEngagement() + ", RPMFromClutchToGearbox=" + getRpmFromClutchToGearbox()
                    + ", TransmissionTopSpeed=" + getTransmissionTopSpeed() + ", GearRatio1=" + getGearRatio1()
                    + ", GearRatio2=" + getGearRatio2() + ", GearRatio3=" + getGearRatio3() + ", GearRatio4="
                    + getGearRatio4() + ", GearRatio5=" + getGearRatio5() + ", GearRatio6=" + getGearRatio6()
                    + ", GearRatio7=" + getGearRatio7() + ", EmptyOrGearRatio8=" + getEmptyOrGearRatio8()
                    + ", carCode=" + getCarCode() + ", WheelRotationRadians=" + getWheelRotationRadians()
                    + ", FillData=" + getFillData() + ", Sway=" + getSway() + ", Heave=" + getHeave() + ", Surge="
                    + getSurge() + ", millisGameRunning=" + getMillisGameRunning() + ")";
        }
    }

    /** The sender and the data under the names GtDataMapper uses. */
    public String getSenderIp() {
        // Returns the same value as the generated getSourceIpAddress.
        return sourceIpAddress;
    }

    public TelemetryData getData() {
        // Returns the same reference as getTelemetryData, so changes made through it show on this
        // message.
        return telemetryData;
    }

    public GtMessage setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
        return this;
    }

    public GtMessage setTelemetryData(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
        return this;
    }

    /**
     * Takes any int with no range check, and returns this so calls can be chained.
     */
    public GtMessage setDetectedHeartbeatMode(int mode) {
        this.detectedHeartbeatMode = mode;
        return this;
    }

    @Override
    public String toString() {
        // String concatenation calls the nested TelemetryData.toString, so one call prints the
        // whole record, or "null" when no data is attached.
        return "GTMessage(sourceIpAddress=" + getSourceIpAddress() + ", detectedHeartbeatMode="
                + getDetectedHeartbeatMode() + ", telemetryData=" + getTelemetryData() + ")";
    }
}
