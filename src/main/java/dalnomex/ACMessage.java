/*
 * Carries one parsed telemetry datagram: a sender address and a nested TelemetryData with speeds,
 * driver-aid flags, lap times, pedal inputs and per-wheel arrays. PacketParser fills a
 * TelemetryData and attaches it through the only setter on the outer class; sourceIpAddress has no
 * setter here.
 */
package dalnomex;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@EqualsAndHashCode
@Accessors(chain = true)
@ToString
public class ACMessage {
    private String sourceIpAddress;
    @Setter
    private TelemetryData telemetryData;

    /**
     * Static nesting lets PacketParser build it with new ACMessage.TelemetryData() without an
     * enclosing ACMessage instance.
     */
    static
    @Data
    @Accessors(chain = true)
    public class TelemetryData {
        private char identifier;
        private int size;
        private float speed_Kmh;
        private float speed_Mph;
        private float speed_Ms;
        /**
         * For boolean fields named isX, Lombok generates isX() and setX(), which is why the parser
         * calls setAbsEnabled rather than setIsAbsEnabled.
         */
        private boolean isAbsEnabled;
        private boolean isAbsInAction;
        private boolean isTcInAction;
        private boolean isTcEnabled;
        private boolean isInPit;
        private boolean isEngineLimiterOn;
        private float accG_vertical;
        private float accG_horizontal;
        private float accG_frontal;
        private int lapTime;
        private int lastLap;
        private int bestLap;
        private int lapCount;
        private float gas;
        private float brake;
        private float clutch;
        private float engineRPM;
        private float steer;
        private int gear;
        private float cgHeight;
        /**
         * The parser fills each per-wheel array with four floats; carCoordinates gets three.
         */
        private float[] wheelAngularSpeed;
        private float[] slipAngle;
        private float[] slipAngle_ContactPatch;
        private float[] slipRatio;
        private float[] tyreSlip;
        private float[] ndSlip;
        private float[] load;
        private float[] Dy;
        private float[] Mz;
        private float[] tyreDirtyLevel;
        private float[] camberRAD;
        private float[] tyreRadius;
        private float[] tyreLoadedRadius;
        private float[] suspensionHeight;
        private float carPositionNormalized;
        private float carSlope;
        private float[] carCoordinates;
    }
}
