/*
 * Holds one telemetry frame: the sender's address and a block of timing, position, car input, tyre
 * and g-force values. Lombok generates getters, equals, hashCode and toString, and the chain
 * accessors make every setter return the object, so a frame can be filled in one expression.
 */
package sybelia;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * One SybeLia 18 telemetry frame, with the values LiveDataMapper reads into a DataStore.
 */
@Data
@Accessors(chain = true)
public class SybeLia18Message {
    private String sourceIpAddress;
    private TelemetryData telemetryData;

    /**
     * The nested class gets the same generated accessors, so its setters chain too.
     */
    @Data
    @Accessors(chain = true)
    public static class TelemetryData {
        private String carName;
        private String trackName;
        /** Zero-based; 255 when the game gives no lap. */
        private int currentLapIndex;
        private long gameTimeMillis;
        private int position;
        private float currentLapTime;
        private float lastLapTime;
        private float eventTime;
        private float sector1Time;
        private float sector2Time;
        private float sector3Time;
        private float lapProgress;
        private float worldX;
        private float worldY;
        private float worldZ;
        private float maxRpm;
        private int gear;
        private float rpm;
        private float steering;
        private float throttle;
        private float clutch;
        private float brakeLeft;
        private float brakeRight;
        private float frontWheelRotation;
        private float rearWheelRotation;
        /**
         * A plain int code, kept apart from otherTyreCompound.
         */
        private int tyreCompoundCode;
        private int otherTyreCompound;
        private float brakeTemp;
        private float gForceX;
        private float gForceZ;
        private float speedMs;
    }
}
