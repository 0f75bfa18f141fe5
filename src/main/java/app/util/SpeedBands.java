/*
 * Derives airspeed gauge bands in a requested speed unit. fromDataStore reads a FlightDataStore's
 * maximum airspeed and operating ranges, converting each from unit code 53 with
 * UnitConverter.convertInt. When those ranges are inconsistent it falls back to fixed fractions of
 * the maximum speed. A store that is not a FlightDataStore, or whose maximum airspeed is not
 * positive, gets defaults instead. In both paths the scale ends are rounded to a band step that
 * stepSize chooses from the converted speeds.
 */
package app.util;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;

public abstract class SpeedBands {

    /**
     * Speed range boundaries expressed in a given speed unit.
     */
    public static class SpeedRanges {
        /**
         * All values are in speedUnit units; only scaleMin and scaleMax are rounded to the band
         * step.
         */
        public int scaleMin;
        public int flapRangeStart;
        public int flapRangeEnd;
        public int normalRangeStart;
        public int normalRangeEnd;
        public int maxSpeed;
        public int scaleMax;
        /** True once the ranges have been filled in. */
        public boolean initialized;
        /** Speed unit used for the computation (see {@link UnitConverter}). */
        int speedUnit;
    }

    /**
     * Returns a {@link SpeedRanges} for the given {@code speedUnit}, derived
     * from the flight data in {@code dataStore} when a maximum airspeed is known,
     * otherwise the default ranges.
     */
    public static SpeedRanges fromDataStore(DataStore dataStore, int speedUnit) {
        // A null store also fails instanceof and so gets the defaults.
        if (dataStore instanceof FlightDataStore) {
            FlightDataStore fd = (FlightDataStore) dataStore;

            SpeedRanges r = new SpeedRanges();
            // A non-positive maximum discards r and falls through to defaults.
            if (fd.maxAirspeed() > 0) {
                r.speedUnit = speedUnit;
                r.initialized = true;

                int bandStep = stepSize(UnitConverter.convertInt(53,
                        speedUnit, fd.maxAirspeed()));
                r.scaleMin = DashboardUtils.floorToMultiple(
                        UnitConverter.convertInt(53, speedUnit, 40),
                        bandStep);
                r.maxSpeed = UnitConverter.convertInt(53, speedUnit, fd.maxAirspeed());
                // The 5% headroom means a maxSpeed of 163 gives 171.15 before rounding with the
                // band step.
                r.scaleMax = DashboardUtils.ceilToMultiple(r.maxSpeed * 1.05f, bandStep);

                // Checks are done on the raw source-unit values before conversion. Any one failure
                // (flap start not positive, an empty range, normal start below flap start, or
                // normal end above the maximum) selects the proportional fallback.
                if (fd.flapOperatingRangeStart() <= 0
                        || fd.flapOperatingRangeEnd() <= fd.flapOperatingRangeStart()
                        || fd.normalOperatingRangeStart() < fd.flapOperatingRangeStart()
                        || fd.normalOperatingRangeEnd() <= fd.normalOperatingRangeStart()
                        || fd.normalOperatingRangeEnd() > fd.maxAirspeed()) {
                    // Use proportional defaults
                    r.flapRangeStart = Math.round(r.maxSpeed * 0.245f);
                    // r.maxSpeed is already converted, so no further conversion is needed. A
                    // maxSpeed of 200 gives flaps 49 to 104 and normal 59 to 158.
                    r.flapRangeEnd = Math.round(r.maxSpeed * 0.520f);
                    r.normalRangeStart = Math.round(r.maxSpeed * 0.295f);
                    r.normalRangeEnd = Math.round(r.maxSpeed * 0.790f);
                } else {
                    // Each boundary is converted separately, so rounding in convertInt applies per
                    // value.
                    r.flapRangeStart = UnitConverter.convertInt(53, speedUnit,
                            fd.flapOperatingRangeStart());
                    r.flapRangeEnd = UnitConverter.convertInt(53, speedUnit,
                            fd.flapOperatingRangeEnd());
                    r.normalRangeStart = UnitConverter.convertInt(53, speedUnit,
                            fd.normalOperatingRangeStart());
                    r.normalRangeEnd = UnitConverter.convertInt(53, speedUnit,
                            fd.normalOperatingRangeEnd());
                }
                return r;
            }
        }
        return defaults(speedUnit);
    }

    /**
     * Returns default speed ranges expressed in {@code speedUnit} units.
     */
    public static SpeedRanges defaults(int speedUnit) {
        // Uses fixed source values 40, 163 and 170 (in unit 53), all converted to speedUnit.
        SpeedRanges r = new SpeedRanges();
        r.scaleMin = UnitConverter.convertInt(53, speedUnit, 40);
        r.speedUnit = speedUnit;
        r.initialized = true;
        r.maxSpeed = UnitConverter.convertInt(53, speedUnit, 163);
        r.scaleMax = UnitConverter.convertInt(53, speedUnit, 170);
        // Unlike fromDataStore, the step is chosen from the converted scaleMax rather than
        // maxSpeed, and the int rounding helper is used for scaleMax.
        int bandStep = stepSize(r.scaleMax);
        r.scaleMin = DashboardUtils.floorToMultiple(r.scaleMin, bandStep);
        r.scaleMax = DashboardUtils.ceilIntToMultiple(r.scaleMax, bandStep);
        r.flapRangeStart = UnitConverter.convertInt(53, speedUnit, 40);
        r.flapRangeEnd = UnitConverter.convertInt(53, speedUnit, 85);
        r.normalRangeStart = UnitConverter.convertInt(53, speedUnit, 48);
        r.normalRangeEnd = UnitConverter.convertInt(53, speedUnit, 129);
        return r;
    }

    /**
     * Returns a suitable speed-gauge band step size for the given speed.
     */
    public static int stepSize(float maxVne) {
        // Below 200 gives 10, 200 up to under 500 gives 20, and 500 and above gives 50. For
        // example, 163 gives 10 and 200 gives 20.
        if (maxVne < 200) return 10;
        else if (maxVne >= 500) return 50;
        else return 20;
    }
}
