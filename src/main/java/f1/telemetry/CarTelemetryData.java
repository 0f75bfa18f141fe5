/*
 * Holds one car's position, lap, timing and status values as a mutable record whose setters return
 * the same object, so calls can be chained. CarTelemetryParser fills twenty of these for each
 * extended packet, reading every int field from one unsigned byte and every float field from a
 * float read. equals and hashCode cover all eighteen fields, so two instances match only when
 * every position, time and status value agrees.
 */
package f1.telemetry;

public class CarTelemetryData {
    /**
     * World coordinates are stored as read; equals compares them with Float.compare, so NaN
     * matches NaN but 0.0 and -0.0 count as different.
     */
    private float worldPositionX;
    private float worldPositionY;
    private float worldPositionZ;
    /**
     * Lap and sector times and the lap distance are floats taken straight from the packet, with no
     * unit conversion here.
     */
    private float lastLapTime;
    private float currentLapTime;
    private float bestLapTime;
    private float sector1Time;
    private float sector2Time;
    private float lapDistance;
    /**
     * CarTelemetryParser fills these int fields from unsigned bytes, so parsed values lie in 0 to
     * 255, although the setters accept any int.
     */
    private int driverId;
    private int teamId;
    private int carPosition;
    private int currentLapNum;
    private int tyreCompound;
    private int inPits;
    private int sector;
    /**
     * Stored as an int, not a boolean; equals and hashCode use the raw value, so 1 and 2 are
     * different states.
     */
    private int currentLapInvalid;
    /**
     * Stays 0 for packets below version 13, where the parser reads no penalties byte.
     */
    private int penalties;

    /**
     * Setters only assign the value and return this for chaining; none of them validates its
     * argument.
     */
    public CarTelemetryData setSector2Time(float sector2TimeN) {
        sector2Time = sector2TimeN;
        return this;
    }

    public int getTeamId() {
        return teamId;
    }

    public CarTelemetryData setTeamId(int tid) {
        teamId = tid;
        return this;
    }

    public int getTyreCompound() {
        return tyreCompound;
    }

    public CarTelemetryData setTyreCompound(int tyreComp) {
        tyreCompound = tyreComp;
        return this;
    }

    public float getWorldPositionX() {
        return worldPositionX;
    }

    public CarTelemetryData setWorldPositionX(float wposX) {
        worldPositionX = wposX;
        return this;
    }

    public float getWorldPositionY() {
        return worldPositionY;
    }

    public CarTelemetryData setWorldPositionY(float wposY) {
        worldPositionY = wposY;
        return this;
    }

    public float getWorldPositionZ() {
        return worldPositionZ;
    }

    public CarTelemetryData setWorldPositionZ(float wposZ) {
        worldPositionZ = wposZ;
        return this;
    }

    /**
     * equals asks the other object's canEqual about this one, so a subclass that overrides
     * canEqual to require its own type keeps equality symmetric with plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CarTelemetryData;
    }

    public float getBestLapTime() {
        return bestLapTime;
    }

    public CarTelemetryData setBestLapTime(float bestLaptime) {
        bestLapTime = bestLaptime;
        return this;
    }

    public int getCarPosition() {
        return carPosition;
    }

    public CarTelemetryData setCarPosition(int carPos) {
        carPosition = carPos;
        return this;
    }

    public int getCurrentLapInvalid() {
        return currentLapInvalid;
    }

    public CarTelemetryData setCurrentLapInvalid(int currLapInvalid) {
        currentLapInvalid = currLapInvalid;
        return this;
    }

    public int getCurrentLapNum() {
        return currentLapNum;
    }

    public CarTelemetryData setCurrentLapNum(int currLapNum) {
        currentLapNum = currLapNum;
        return this;
    }

    public float getCurrentLapTime() {
        return currentLapTime;
    }

    public CarTelemetryData setCurrentLapTime(float currLapTime) {
        currentLapTime = currLapTime;
        return this;
    }

    public int getDriverId() {
        return driverId;
    }

    public CarTelemetryData setDriverId(int did) {
        driverId = did;
        return this;
    }

    public int getInPits() {
        return inPits;
    }

    public CarTelemetryData setInPits(int inPts) {
        inPits = inPts;
        return this;
    }

    public float getLapDistance() {
        return lapDistance;
    }

    public CarTelemetryData setLapDistance(float lapDist) {
        lapDistance = lapDist;
        return this;
    }

    public float getLastLapTime() {
        return lastLapTime;
    }

    public CarTelemetryData setLastLapTime(float lastLapTm) {
        lastLapTime = lastLapTm;
        return this;
    }

    public int getPenalties() {
        return penalties;
    }

    public CarTelemetryData setPenalties(int penlts) {
        penalties = penlts;
        return this;
    }

    public int getSector() {
        return sector;
    }

    public CarTelemetryData setSector(int sec) {
        sector = sec;
        return this;
    }

    public float getSector1Time() {
        return sector1Time;
    }

    public CarTelemetryData setSector1Time(float sector1TimeN) {
        sector1Time = sector1TimeN;
        return this;
    }

    public float getSector2Time() {
        return sector2Time;
    }

    /**
     * Checks the fields in declaration order, floats first and then ints, and returns false at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CarTelemetryData)) {
            return false;
        } else {
            CarTelemetryData other = (CarTelemetryData)o;
            // Both sides must accept each other: this side already passed the instanceof test
            // above, and here the other side's canEqual is asked.
            if (!other.canEqual(this)) {
                return false;
            } else if (Float.compare(this.getWorldPositionX(), other.getWorldPositionX()) != 0) {
                return false;
            } else if (Float.compare(this.getWorldPositionY(), other.getWorldPositionY()) != 0) {
                return false;
            } else if (Float.compare(this.getWorldPositionZ(), other.getWorldPositionZ()) != 0) {
                return false;
            } else if (Float.compare(this.getLastLapTime(), other.getLastLapTime()) != 0) {
                return false;
            } else if (Float.compare(this.getCurrentLapTime(), other.getCurrentLapTime()) != 0) {
                return false;
            } else if (Float.compare(this.getBestLapTime(), other.getBestLapTime()) != 0) {
                return false;
            } else if (Float.compare(this.getSector1Time(), other.getSector1Time()) != 0) {
                return false;
            } else if (Float.compare(this.getSector2Time(), other.getSector2Time()) != 0) {
                return false;
            } else if (Float.compare(this.getLapDistance(), other.getLapDistance()) != 0) {
                return false;
            } else if (this.getDriverId() != other.getDriverId()) {
                return false;
            } else if (this.getTeamId() != other.getTeamId()) {
                return false;
            } else if (this.getCarPosition() != other.getCarPosition()) {
                return false;
            } else if (this.getCurrentLapNum() != other.getCurrentLapNum()) {
                return false;
            } else if (this.getTyreCompound() != other.getTyreCompound()) {
                return false;
            } else if (this.getInPits() != other.getInPits()) {
                return false;
            } else if (this.getSector() != other.getSector()) {
                return false;
            } else if (this.getCurrentLapInvalid() != other.getCurrentLapInvalid()) {
                return false;
            } else {
                return this.getPenalties() == other.getPenalties();
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each step multiplies by 59 and adds the next value, wrapping silently on int overflow.
        // Floats go in as their bit patterns, so 0.0 adds 0 and -0.0 adds 0x80000000, which
        // matches equals treating them as different.
        result = result * 59 + Float.floatToIntBits(this.getWorldPositionX());
        result = result * 59 + Float.floatToIntBits(this.getWorldPositionY());
        result = result * 59 + Float.floatToIntBits(this.getWorldPositionZ());
        result = result * 59 + Float.floatToIntBits(this.getLastLapTime());
        result = result * 59 + Float.floatToIntBits(this.getCurrentLapTime());
        result = result * 59 + Float.floatToIntBits(this.getBestLapTime());
        result = result * 59 + Float.floatToIntBits(this.getSector1Time());
        result = result * 59 + Float.floatToIntBits(this.getSector2Time());
        result = result * 59 + Float.floatToIntBits(this.getLapDistance());
        result = result * 59 + this.getDriverId();
        result = result * 59 + this.getTeamId();
        result = result * 59 + this.getCarPosition();
        result = result * 59 + this.getCurrentLapNum();
        result = result * 59 + this.getTyreCompound();
        result = result * 59 + this.getInPits();
        result = result * 59 + this.getSector();
        result = result * 59 + this.getCurrentLapInvalid();
        result = result * 59 + this.getPenalties();
        return result;
    }

    /**
     * The text is labelled CMCarUDPData with m_-prefixed names rather than this class's name and
     * field names, so log searches must use those labels.
     */
    public String toString() {
        return "CMCarUDPData(m_worldPosition_x=" + this.getWorldPositionX() + ", m_worldPosition_y=" + this.getWorldPositionY() + ", m_worldPosition_z=" + this.getWorldPositionZ() + ", m_lastLapTime=" + this.getLastLapTime() + ", m_currentLapTime=" + this.getCurrentLapTime() + ", m_bestLapTime=" + this.getBestLapTime() + ", m_sector1Time=" + this.getSector1Time() + ", m_sector2Time=" + this.getSector2Time() + ", m_lapDistance=" + this.getLapDistance() + ", m_driverId=" + this.getDriverId() + ", m_teamId=" + this.getTeamId() + ", m_carPosition=" + this.getCarPosition() + ", m_currentLapNum=" + this.getCurrentLapNum() + ", m_tyreCompound=" + this.getTyreCompound() + ", m_inPits=" + this.getInPits() + ", m_sector=" + this.getSector() + ", m_currentLapInvalid=" + this.getCurrentLapInvalid() + ", m_penalties=" + this.getPenalties() + ")";
    }

}
