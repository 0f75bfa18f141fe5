package de.brilevel.simdashboard.data;

/**
 * One point of a recorded lap: where the car was on the lap (0 to 1), the lap time and the speed
 * there.
 */
public class TrackSample {
    private final float position;
    private final float time;
    private final float speed;

    public TrackSample(float position, float time, float speed) {
        this.position = position;
        this.time = time;
        this.speed = speed;
    }

    public float getPosition() {
        return position;
    }

    public float getTime() {
        return time;
    }

    public float getSpeed() {
        return speed;
    }
}
