package de.brilevel.simdashboard.data;

import java.util.ArrayList;

/**
 * Filters a telemetry value: it follows drops (any change with priority 2),
 * values up to 0.01 reset it to 0, and the held value keeps the earlier value
 * until 10 seconds after the last change.
 */
public class ValueHoldFilter {

    private float value = 0.0f;
    private float heldValue = 0.0f;
    private long holdDeadline = 0L;
    private int priority = 0;
    private ArrayList items = new ArrayList();

    public void reset() {
        this.value = 0.0f;
        this.heldValue = 0.0f;
        this.holdDeadline = 0L;
        this.priority = 0;
    }

    public float getValue() {
        return this.value;
    }

    public float getHeldValue() {
        return heldValue;
    }

    public void update(float value, int priority) {

        if(value <= 0.01f) {
            this.heldValue = 0.0f;
            this.value = 0.0f;
            return;
        }

        long now = System.currentTimeMillis();
        // This runs before the new value is stored, so once the hold expires heldValue catches up
        // to the previous value.
        if(now > holdDeadline)
            this.heldValue = this.value;

        if(value > 0.01f) {
            // Example: value 5, then update(3, 0) within 10 s gives value 3 and heldValue 5. A
            // later update(7, 0) is ignored, since rises need priority 2.
            if(value < this.value || this.value <= 0.01f ||
                    (priority == 2 && Math.abs(this.value - value) >= 0.0001f)) {

                if(heldValue < 0.01f) {
                    heldValue = value;
                }
                else if(priority == 2 && value > this.value) {
                    heldValue = value;
                }

                this.value = value;
                this.priority = priority;
                this.holdDeadline = now + 10000;
            }
        }
    }
}
