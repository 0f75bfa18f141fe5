/*
 * Re-maps each wheel's suspension readings inside incoming telemetry messages by learning the
 * extremes of each wheel's normalized travel and the meter readings taken at them. Each of the
 * three message handlers reads the normalized travel and the travel in meters for the four wheels
 * and feeds both to that wheel's WheelChannel. It then writes the channel's smoothed position and
 * offset back into the same two fields, or writes zeros until the channel has a fit. The four
 * channels are shared by all three handlers, so mixing message types on one instance feeds the
 * same learned extremes.
 */
package de.brilevel.simdashboard.data;

import app.util.GeometryUtils;
import telemetry2.Forza7Message;
import telemetry2.TelemetryMessage;
import telemetry3.ForzaH4Message;

public class WheelTracker {
    /**
     * One channel per wheel, in the index order the read and apply switches use: front-left,
     * front-right, rear-left, rear-right.
     */
    private WheelChannel[] channels = new WheelChannel[4];

    public WheelTracker() {
        for(int i = 0; i < 4 ; i++) {
            channels[i] = new WheelChannel();
        }
    }

    /**
     * Reads the normalized suspension travel of one wheel; the B and C versions do the same for
     * the other message types, and any index outside 0 to 3 reads 0.
     */
    private float readTyreValueA(TelemetryMessage message, int index) {
        switch (index) {
            case 0:
                return message.getData().getNormalizedSuspensionTravelFrontLeft();
            case 1:
                return message.getData().getNormalizedSuspensionTravelFrontRight();
            case 2:
                return message.getData().getNormalizedSuspensionTravelRearLeft();
            case 3:
                return message.getData().getNormalizedSuspensionTravelRearRight();
            default:
                return 0.0f;
        }
    }

    private float readTyreValueB(Forza7Message message, int index) {
        switch (index) {
            case 0:
                return message.getData().getNormalizedSuspensionTravelFrontLeft();
            case 1:
                return message.getData().getNormalizedSuspensionTravelFrontRight();
            case 2:
                return message.getData().getNormalizedSuspensionTravelRearLeft();
            case 3:
                return message.getData().getNormalizedSuspensionTravelRearRight();
            default:
                return 0.0f;
        }
    }

    private float readTyreValueC(ForzaH4Message message, int index) {
        switch (index) {
            case 0:
                return message.getData().getNormalizedSuspensionTravelFrontLeft();
            case 1:
                return message.getData().getNormalizedSuspensionTravelFrontRight();
            case 2:
                return message.getData().getNormalizedSuspensionTravelRearLeft();
            case 3:
                return message.getData().getNormalizedSuspensionTravelRearRight();
            default:
                return 0.0f;
        }
    }

    /**
     * Reads the suspension travel in meters of one wheel, which is the tyreWear value passed to
     * the channel.
     */
    private float readTyreWearA(TelemetryMessage message, int index) {
        switch (index) {
            case 0:
                return message.getData().getSuspensionTravelMetersFrontLeft();
            case 1:
                return message.getData().getSuspensionTravelMetersFrontRight();
            case 2:
                return message.getData().getSuspensionTravelMetersRearLeft();
            case 3:
                return message.getData().getSuspensionTravelMetersRearRight();
            default:
                return 0.0f;
        }
    }

    private float readTyreWearB(Forza7Message message, int index) {
        switch (index) {
            case 0:
                return message.getData().getSuspensionTravelMetersFrontLeft();
            case 1:
                return message.getData().getSuspensionTravelMetersFrontRight();
            case 2:
                return message.getData().getSuspensionTravelMetersRearLeft();
            case 3:
                return message.getData().getSuspensionTravelMetersRearRight();
            default:
                return 0.0f;
        }
    }

    private float readTyreWearC(ForzaH4Message message, int index) {
        switch (index) {
            case 0:
                return message.getData().getSuspensionTravelMetersFrontLeft();
            case 1:
                return message.getData().getSuspensionTravelMetersFrontRight();
            case 2:
                return message.getData().getSuspensionTravelMetersRearLeft();
            case 3:
                return message.getData().getSuspensionTravelMetersRearRight();
            default:
                return 0.0f;
        }
    }

    /**
     * Exponential smoothing that moves 18% of the way to the input on each call; heading from 0
     * toward a steady 1, it gives 0.18, then 0.3276.
     */
    static float smooth(float input, float last) {
        final float SMOOTH = 0.18f;
        return last + (input - last) * SMOOTH;
    }

    // sets the value for the given wheel and all wheels after it
    private void applyTyreWearA(TelemetryMessage message, int index, float value) {
        // Each case breaks, so only the field of the given wheel is written, and other indices
        // write nothing.
        switch (index) {
            case 0:
                message.getData().setSuspensionTravelMetersFrontLeft(value);
                break;
            case 1:
                message.getData().setSuspensionTravelMetersFrontRight(value);
                break;
            case 2:
                message.getData().setSuspensionTravelMetersRearLeft(value);
                break;
            case 3:
                message.getData().setSuspensionTravelMetersRearRight(value);
                break;
        }
    }

    /**
     * Writes the given wheel only, so a later wheel is still read raw. An index outside 0 to 3
     * writes nothing.
     */
    private void applyTyreWearB(Forza7Message message, int index, float value) {
        switch (index) {
            case 0:
                message.getData().setSuspensionTravelMetersFrontLeft(value);
                break;
            case 1:
                message.getData().setSuspensionTravelMetersFrontRight(value);
                break;
            case 2:
                message.getData().setSuspensionTravelMetersRearLeft(value);
                break;
            case 3:
                message.getData().setSuspensionTravelMetersRearRight(value);
                break;
        }
    }

    private void applyTyreWearC(ForzaH4Message message, int index, float value) {
        switch (index) {
            case 0:
                message.getData().setSuspensionTravelMetersFrontLeft(value);
                break;
            case 1:
                message.getData().setSuspensionTravelMetersFrontRight(value);
                break;
            case 2:
                message.getData().setSuspensionTravelMetersRearLeft(value);
                break;
            case 3:
                message.getData().setSuspensionTravelMetersRearRight(value);
                break;
        }
    }

    /**
     * Like the wear setters, writes the given wheel only.
     */
    private void applyTyreTempA(TelemetryMessage message, int index, float value) {
        switch (index) {
            case 0:
                message.getData().setNormalizedSuspensionTravelFrontLeft(value);
                break;
            case 1:
                message.getData().setNormalizedSuspensionTravelFrontRight(value);
                break;
            case 2:
                message.getData().setNormalizedSuspensionTravelRearLeft(value);
                break;
            case 3:
                message.getData().setNormalizedSuspensionTravelRearRight(value);
                break;
        }
    }

    private void applyTyreTempB(Forza7Message message, int index, float value) {
        switch (index) {
            case 0:
                message.getData().setNormalizedSuspensionTravelFrontLeft(value);
                break;
            case 1:
                message.getData().setNormalizedSuspensionTravelFrontRight(value);
                break;
            case 2:
                message.getData().setNormalizedSuspensionTravelRearLeft(value);
                break;
            case 3:
                message.getData().setNormalizedSuspensionTravelRearRight(value);
                break;
        }
    }

    private void applyTyreTempC(ForzaH4Message message, int index, float value) {
        switch (index) {
            case 0:
                message.getData().setNormalizedSuspensionTravelFrontLeft(value);
                break;
            case 1:
                message.getData().setNormalizedSuspensionTravelFrontRight(value);
                break;
            case 2:
                message.getData().setNormalizedSuspensionTravelRearLeft(value);
                break;
            case 3:
                message.getData().setNormalizedSuspensionTravelRearRight(value);
                break;
        }
    }

    /**
     * Called once per message. Each wheel is read and then written back in its own iteration.
     */
    public void onTelemetryMessage(TelemetryMessage message) {
        // The race-on flag is read once per message, so when it is zero every wheel is reset just
        // before its own sample is added.
        final boolean reset = message.getData().getIsRaceOn() == 0;
        boolean allValid = true;
        for(int i = 0; i < 4 ; i++) {

            // start over while the active flag is zero
            if(reset) {
                channels[i].reset();
            }

            float tyreValue = readTyreValueA(message, i);
            float tyreWear = readTyreWearA(message, i);
            // Once a wheel has both readings near zero, allValid stays false, so that wheel and
            // every later one skip addSample for this message.
            if(allValid)
                allValid = !(Math.abs(tyreValue) < 0.0001f && Math.abs(tyreWear) < 0.0001f);
            if(allValid) {
                channels[i].addSample(i, tyreValue, tyreWear);
            }

            // pass result if channel is valid
            if(channels[i].isReady()) {
                applyTyreTempA(message, i, channels[i].smoothedPosition);
                applyTyreWearA(message, i, channels[i].smoothedOffset);
            } else {
                // Until a channel has a fit, both fields are overwritten with 0, so the message
                // never carries the raw readings onward.
                applyTyreTempA(message, i, 0.0f);
                applyTyreWearA(message, i, 0.0f);
            }
        }
    }

    /**
     * Same steps as onTelemetryMessage, for Forza7Message.
     */
    public void onForza7Message(Forza7Message message) {
        final boolean reset = message.getData().getIsRaceOn() == 0;
        boolean allValid = true;
        for(int i = 0; i < 4 ; i++) {

            // start over while the active flag is zero
            if(reset) {
                channels[i].reset();
            }

            float tyreValue = readTyreValueB(message, i);
            float tyreWear = readTyreWearB(message, i);
            if(allValid)
                allValid = !(Math.abs(tyreValue) < 0.0001f && Math.abs(tyreWear) < 0.0001f);
            if(allValid) {
                channels[i].addSample(i, tyreValue, tyreWear);
            }

            // pass result if channel is valid
            if(channels[i].isReady()) {
                applyTyreTempB(message, i, channels[i].smoothedPosition);
                applyTyreWearB(message, i, channels[i].smoothedOffset);
            } else {
                applyTyreTempB(message, i, 0.0f);
                applyTyreWearB(message, i, 0.0f);
            }
        }
    }

    /**
     * Same steps as onTelemetryMessage, for ForzaH4Message.
     */
    public void updateWheelsC(ForzaH4Message message) {
        final boolean reset = message.getData().getIsRaceOn() == 0;
        boolean allValid = true;
        for(int i = 0; i < 4 ; i++) {

            // start over while the active flag is zero
            if(reset) {
                channels[i].reset();
            }

            float tyreValue = readTyreValueC(message, i);
            float tyreWear = readTyreWearC(message, i);
            if(allValid)
                allValid = !(Math.abs(tyreValue) < 0.0001f && Math.abs(tyreWear) < 0.0001f);
            if(allValid) {
                channels[i].addSample(i, tyreValue, tyreWear);
            }

            // pass result if channel is valid
            if(channels[i].isReady()) {
                applyTyreTempC(message, i, channels[i].smoothedPosition);
                applyTyreWearC(message, i, channels[i].smoothedOffset);
            } else {
                applyTyreTempC(message, i, 0.0f);
                applyTyreWearC(message, i, 0.0f);
            }
        }
    }

    /**
     * Learns one wheel's range: the lowest and highest normalized travel seen within 0.05 to 0.95
     * and the meters reading at each. From these it builds a fit that turns new readings into a
     * signed position and an offset.
     */
    private static class WheelChannel {
        private float slope;
        /**
         * The normalized travel at which normalizedPosition switches between its negative and
         * positive branches.
         */
        private float pivot;

        private float minValue;
        private float maxValue;
        private float valueAtMax;
        private float valueAtMin;

        /**
         * The absolute value of the meters reading mapped at normalized travel 0, added to every
         * meters reading by offsetFor.
         */
        private float fitOffset;
        private float smoothedPosition;
        private float smoothedOffset;
        private boolean hasMax = false;
        private boolean hasMin = false;
        private boolean ready = false;

        public WheelChannel() {
            super();
            reset();
        }

        // fits a line through the recorded minimum and maximum samples
        private void updateFit() {
            // Needs both a minimum and a maximum, and a normalized span under 0.02 keeps the
            // channel not ready; e.g. min 0.1 at -0.02 m and max 0.9 at 0.06 m give len 0.8, rlen
            // 0.08 and slope 0.1.
            if(hasMin && hasMax) {
                final float len = maxValue - minValue;
                if(len < 0.02f) {
                    this.ready = false;
                    return;
                }
                final float rlen = valueAtMax - valueAtMin;
                // mapRange is given meters 0, with the meters pair as the source range and the
                // normalized pair as the target.
                final float minp = GeometryUtils.mapRange(0, valueAtMin, valueAtMax, minValue, maxValue);

                this.slope = rlen / len;
                this.pivot = minp;

                // The reverse call: normalized 0, with the normalized pair as the source and the
                // meters pair as the target, then made positive.
                this.fitOffset = Math.abs(GeometryUtils.mapRange(0,minValue, maxValue, valueAtMin, valueAtMax));
                this.ready = true;
            } else {
                this.ready = false;
            }
        }

        /**
         * Shifts a meters reading by the learned fitOffset; after smoothing, the sum is what goes
         * into the travel-in-meters field.
         */
        public float offsetFor(float currentValue) {
            return fitOffset + currentValue;
        }

        /**
         * Readings at or above pivot go through the pivot-to-1 span with target 0 to 1, and
         * readings below go through the 0-to-pivot span with target -1 to 0.
         */
        public float normalizedPosition(int w, float currentValue) {
            if (currentValue >=
                pivot)
                return GeometryUtils.mapRange(currentValue, pivot, 1f, 0, 1);
            else
                return GeometryUtils.mapRange(currentValue, 0, pivot, -1, 0);
        }

        public boolean isReady() {
            return this.ready;
        }

        /**
         * minValue starts at Float.MAX_VALUE and maxValue at Float.MIN_VALUE, the smallest
         * positive float, so the first positive sample within the limits sets both; e.g. 0.5 makes
         * min and max 0.5, a zero span that stays not ready.
         */
        public void reset() {
            this.smoothedOffset = 0.0f;
            this.smoothedPosition = 0.0f;
            this.slope = 0.0f;
            this.pivot = 0.0f;
            this.hasMin = false;
            this.hasMax = false;
            this.ready = false;
            this.minValue = Float.MAX_VALUE;
            this.maxValue = Float.MIN_VALUE;
            this.valueAtMax = 0.0f;
            this.valueAtMin = 0.0f;
        }

        /**
         * valid ends true when either extreme moved, so the fit is recomputed only on a new
         * minimum or maximum, while smoothing runs on every sample.
         */
        public void addSample(int index, float tyreValue, float tyreWear) {
            boolean valid = false;
            if(tyreValue > this.maxValue) {
                // a new maximum counts only for a non-zero sample not above the upper limit
                valid = Math.abs(tyreValue) > 0.0001f || Math.abs(tyreWear) > 0.0001f;
                if(tyreValue > 0.95f) valid = false;
                if(valid) {
                    this.maxValue = tyreValue;
                    this.valueAtMax = tyreWear;
                    this.hasMax = true;
                }
            }
            if(tyreValue < this.minValue) {
                // a new minimum counts only for a non-zero sample not below the lower limit
                boolean validMin = Math.abs(tyreValue) > 0.0001f || Math.abs(tyreWear) > 0.0001f;
                if(tyreValue < 0.05f) validMin = false;
                if(validMin) {
                    this.minValue = tyreValue;
                    this.valueAtMin = tyreWear;
                    this.hasMin = true;
                    valid = true;
                }
            }

            if(valid) {
                updateFit();
            }

            // A channel that is not ready zeroes its outputs, so smoothing starts again from 0
            // once a fit exists.
            if(isReady()) {
                this.smoothedPosition = smooth(normalizedPosition(index, tyreValue), this.smoothedPosition);
                this.smoothedOffset = smooth(offsetFor(tyreWear), this.smoothedOffset);
            } else {
                this.smoothedOffset = 0;
                this.smoothedPosition = 0;
            }
        }
    }
}
