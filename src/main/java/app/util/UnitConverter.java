/*
 * Converts float readings between measurement units and currencies that are named by small integer
 * ids, and turns those ids into symbols, display names, categories and formatted text.
 * parseUnitName maps lowercase names to ids, and convert applies a hand-written rule for each
 * supported id pair or hands the input back. formatValue and formatDistance build display strings
 * from the results. getCategory and getUnitId link ids to category keys, and small helpers pick
 * companion units for a chosen id. UnitInfo holds one id per quantity and exposes them through
 * getValue. No member keeps mutable state, so calls need no particular order.
 */
package app.util;

import android.content.Context;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Only static members are declared, and the nested UnitInfo is static too, so the class is used
 * through its name and needs no instance.
 */
public abstract class UnitConverter {
    /**
     * Converts value from fromUnit to toUnit, using the ids listed in getSymbol. Any pair without a rule
     * returns value unchanged and raises no error. This includes unknown or negative ids. So an
     * unsupported pair looks exactly like an identity conversion.
     */
    public static float convert(int fromUnit, int toUnit, float value) {
        // Equal ids return at once, before any rule is checked, so a same-id call is an identity
        // even for ids that have no rules at all, such as 29 (V) or 58 (degrees).
        if (fromUnit == toUnit) {
            return value;
        }
        // Id 30 (seconds) is handled in the outer else near the end. Every other source id goes
        // through the knots branch or the big switch. Example: 7200 from 30 to 64 divides by 3600
        // and gives 2.
        if (fromUnit != 30) {
            // unit 53 converts like unit 31 (knots)
            if (fromUnit != 31 && fromUnit != 53) {
                // Each case either returns a converted value or breaks. A break, or a source id
                // with no case, leaves the switch and reaches the shared return of the unchanged
                // value at the end.
                switch (fromUnit) {
                    case 0:
                        if (toUnit == 1) {
                            // Example: 100 °C gives 100 * 1.8 + 32 = 212 °F.
                            return (value * 1.8f) + 32.0f;
                        }
                        if (toUnit == 2) {
                            // Kelvin adds the fixed offset, so 25 gives 298.15. Float arithmetic
                            // may leave a small error in the last digit.
                            return value + 273.15f;
                        }
                        break;
                    case 1:
                        if (toUnit == 0) {
                            // Inverse of the Celsius-to-Fahrenheit rule: 212 gives (212 - 32) /
                            // 1.8 = 100.
                            return (value - 32.0f) / 1.8f;
                        }
                        if (toUnit == 2) {
                            // 0.5555556 is the float form of the 5/9 that getFormula prints, so
                            // 212 gives (212 + 459.67) * 5/9 ≈ 373.15.
                            return (value + 459.67f) * 0.5555556f;
                        }
                        break;
                    case 2:
                        if (toUnit == 0) {
                            // 300 K gives 26.85 °C.
                            return value - 273.15f;
                        }
                        if (toUnit == 1) {
                            // 300 K gives 300 * 1.8 - 459.67 = 80.33 °F.
                            return (value * 1.8f) - 459.67f;
                        }
                        break;
                    case 3:
                        // The negated tests let target 4 skip everything and reach the mph factor
                        // at the bottom of this case. Target 54 (also mph) gets there too, because
                        // its test only skips the nested ft/min and ft/sec branches.
                        if (toUnit != 4) {
                            if (toUnit == 5) {
                                // 36 km/h times 0.2777778 gives about 10 m/s.
                                return value * 0.2777778f;
                            }
                            if (toUnit == 53) {
                                // Target 53 carries the knots symbol, so 18.52 km/h gives 10.
                                return value / 1.852f;
                            }
                            if (toUnit != 54) {
                                if (toUnit != 56) {
                                    if (toUnit != 57) {
                                        break;
                                    } else {
                                        // Dividing by 1.09728 makes 1.09728 km/h give 1 ft/sec
                                        // (57). The branch just below multiplies by 54.6807, so 1
                                        // km/h gives about 54.68 ft/min.
                                        return value / 1.09728f;
                                    }
                                } else {
                                    return value * 54.6807f;
                                }
                            }
                        }
                        // Reached for targets 4 and 54, so 100 km/h gives 62.1371 mph.
                        return value * 0.621371f;
                    case 4:
                        // Only target 3 skips straight to the km/h factor at the bottom of this
                        // case. Target 55 reaches the same factor through the break in the inner
                        // switch described below.
                        if (toUnit != 3) {
                            if (toUnit == 5) {
                                // 10 mph gives 4.4704 m/s.
                                return value * 0.44704f;
                            }
                            if (toUnit == 53) {
                                // 11.5078 mph gives 10 of id 53.
                                return value / 1.15078f;
                            }
                            // The break for 55 only leaves this inner switch. Control then reaches
                            // the shared km/h factor below, so 4 to 55 multiplies by 1.60934. The
                            // default returns value, which covers 54 (also mph).
                            switch (toUnit) {
                                case 55:
                                    break;
                                case 56:
                                    // 1 mph gives 88 ft/min here and about 1.46667 ft/sec in the
                                    // next case.
                                    return value * 88.0f;
                                case 57:
                                    return value * 1.46667f;
                                default:
                                    return value;
                            }
                        }
                        // Reached for targets 3 and 55, so 10 mph gives 16.0934 km/h.
                        return value * 1.60934f;
                    case 5:
                        // Targets 3 and 55 both end at the factor 3.6 below. Target 3 gets there
                        // by skipping these tests, and 55 by the break in the inner switch.
                        if (toUnit != 3) {
                            if (toUnit == 4) {
                                // Target 54 (also mph) returns through the inner switch with the
                                // same factor, so both mph ids agree: 10 m/s gives about 22.37.
                                return value * 2.2369363f;
                            }
                            if (toUnit == 31) {
                                // 10 m/s gives 19.438 of id 31 (knots).
                                return 1.9438f * value;
                            }
                            if (toUnit == 32) {
                                // Wind speed in m/s is bucketed into the whole steps 0 to 12 of id
                                // 32 (bft), not scaled. A step holds while the value stays under
                                // its threshold, so 9.0 gives 5, while exactly 10.8 already gives
                                // 6. Any value of 32.7 or more gives 12, and negatives give 0.
                                return value < 0.3f ? 0.0f : value < 1.6f ? 1.0f : value < 3.4f ? 2.0f : value < 5.5f ? 3.0f : value < 8.0f ? 4.0f : value < 10.8f ? 5.0f : value < 13.9f ? 6.0f : value < 17.2f ? 7.0f : value < 20.8f ? 8.0f : value < 24.5f ? 9.0f : value < 28.5f ? 10.0f : value < 32.7f ? 11.0f : 12.0f;
                            }
                            switch (toUnit) {
                                case 54:
                                    return value * 2.2369363f;
                                case 55:
                                    break;
                                case 56:
                                    // 1 m/s gives 196.85 ft/min here and 3.28084 ft/sec in the
                                    // next case.
                                    return value * 196.85f;
                                case 57:
                                    return value * 3.28084f;
                                default:
                                    // Any other target returns the input here, with the same
                                    // result as the shared no-rule return at the end.
                                    return value;
                            }
                        }
                        // 10 m/s gives 36 km/h.
                        return value * 3.6f;
                    case 6:
                        // Pressure among ids 6 (bar), 7 (kPa) and 8 (psi). 2 bar gives 200 kPa or
                        // about 29.0 psi. Any other target breaks to the shared return.
                        if (toUnit != 7) {
                            if (toUnit != 8) {
                                break;
                            } else {
                                return value * 14.503774f;
                            }
                        } else {
                            return value * 100.0f;
                        }
                    case 7:
                        // 150 kPa gives 1.5 bar or about 21.76 psi.
                        if (toUnit != 6) {
                            if (toUnit != 8) {
                                break;
                            } else {
                                return value * 0.145038f;
                            }
                        } else {
                            return value * 0.01f;
                        }
                    case 8:
                        // 30 psi gives about 2.068 bar or about 206.8 kPa.
                        if (toUnit != 6) {
                            if (toUnit != 7) {
                                break;
                            } else {
                                return value * 6.89476f;
                            }
                        } else {
                            return value * 0.0689476f;
                        }
                    case 9:
                        // Ids 9 (l), 10 (gal) and 11 (kg) convert among each other with fixed
                        // factors. 10 l gives 2.64172 gal, or 7.142 of id 11.
                        if (toUnit != 10) {
                            if (toUnit != 11) {
                                break;
                            } else {
                                return value * 0.7142f;
                            }
                        } else {
                            return value * 0.264172f;
                        }
                    case 10:
                        if (toUnit != 9) {
                            if (toUnit != 11) {
                                break;
                            } else {
                                // Gallons reach id 11 through litres in one expression. 1 gal
                                // gives 1 / 0.264172 ≈ 3.7854 l, and times 0.7142 that is about
                                // 2.7035.
                                return (value / 0.264172f) * 0.7142f;
                            }
                        } else {
                            return value / 0.264172f;
                        }
                    case 11:
                        if (toUnit != 9) {
                            if (toUnit != 10) {
                                break;
                            } else {
                                // The reverse path divides by 0.7142 to get litres, then applies
                                // the gallon factor. 7.142 gives 10 l and so about 2.64 gal.
                                return (value / 0.7142f) * 0.264172f;
                            }
                        } else {
                            return value / 0.7142f;
                        }
                    case 12:
                        // Length rules from 12 (km). 2 km gives 2000 m, about 6561.7 ft, about
                        // 1.2427 mi or 200000 cm.
                        if (toUnit != 62) {
                            if (toUnit != 66) {
                                if (toUnit != 67) {
                                    switch (toUnit) {
                                        case 13:
                                            return value * 0.621371f;
                                        case 14:
                                            return value * 1000.0f;
                                        case 15:
                                            return value * 3280.84f;
                                        default:
                                            // Any other target, including non-length ids, gets the
                                            // input back.
                                            return value;
                                    }
                                } else {
                                    return value * 39370.1f;
                                }
                            } else {
                                return value * 100000.0f;
                            }
                        } else {
                            // 1.852 km gives 1 NM (62).
                            return value / 1.852f;
                        }
                    case 13:
                        // From 13 (mi), 1 gives 1.60934 km, 0.868976 NM, 1609.344 m, 5280 ft,
                        // 160934.4 cm or 63360 in. Ids not listed break to the shared return.
                        if (toUnit != 12) {
                            if (toUnit != 62) {
                                if (toUnit != 14) {
                                    if (toUnit != 15) {
                                        if (toUnit != 66) {
                                            if (toUnit != 67) {
                                                break;
                                            } else {
                                                return value * 63360.0f;
                                            }
                                        } else {
                                            return value * 160934.4f;
                                        }
                                    } else {
                                        return value * 5280.0f;
                                    }
                                } else {
                                    return value * 1609.344f;
                                }
                            } else {
                                return value * 0.868976f;
                            }
                        } else {
                            return value * 1.60934f;
                        }
                    case 14:
                        // From 14 (m), 1852 gives 1 NM and 1609.344 gives 1 mi. 1 m gives 3.28084
                        // ft, 100 cm or 39.37 in.
                        if (toUnit != 12) {
                            if (toUnit != 13) {
                                if (toUnit != 15) {
                                    if (toUnit != 62) {
                                        if (toUnit != 66) {
                                            if (toUnit != 67) {
                                                break;
                                            } else {
                                                return value * 39.37f;
                                            }
                                        } else {
                                            return value * 100.0f;
                                        }
                                    } else {
                                        return value / 1852.0f;
                                    }
                                } else {
                                    return value * 3.28084f;
                                }
                            } else {
                                return value / 1609.344f;
                            }
                        } else {
                            return value / 1000.0f;
                        }
                    case 15:
                        // From 15 (ft), 6076.115 gives 1 NM. 1 ft gives 12 in, or 1 / 0.0328084 ≈
                        // 30.48 cm.
                        if (toUnit != 62) {
                            if (toUnit != 66) {
                                if (toUnit != 67) {
                                    switch (toUnit) {
                                        case 12:
                                            return value / 3280.84f;
                                        case 13:
                                            return value / 5280.0f;
                                        case 14:
                                            return value / 3.28084f;
                                        default:
                                            // Any other target returns the input.
                                            return value;
                                    }
                                } else {
                                    return value * 12.0f;
                                }
                            } else {
                                return value / 0.0328084f;
                            }
                        } else {
                            return value / 6076.115f;
                        }
                    case 16:
                        // Fuel use from l/100km. Inputs below 0.01 return unchanged before any
                        // division, and that covers zero and every negative value. So the divisor
                        // of 235.215 / value below is at least 0.01 and never zero.
                        if (value < 0.01f) {
                            return value;
                        }
                        if (toUnit == 17) {
                            // 8 l/100km gives 0.08 l/km.
                            return value / 100.0f;
                        }
                        if (toUnit == 18) {
                            // Consumption and mpg are reciprocal, so 8 l/100km gives 235.215 / 8 ≈
                            // 29.4 mpg (18).
                            return 235.215f / value;
                        }
                        break;
                    case 17:
                        // The same guard with a smaller threshold fits the smaller l/km scale.
                        // Zero and negatives come back as given.
                        if (value < 1.0E-4f) {
                            return value;
                        }
                        if (toUnit == 16) {
                            return value * 100.0f;
                        }
                        if (toUnit == 18) {
                            // 0.08 l/km gives 2.35215 / 0.08 ≈ 29.4 mpg, the same as the l/100km
                            // route for the same consumption.
                            return 2.35215f / value;
                        }
                        break;
                    case 18:
                        // mpg values below 0.0001 are returned as given, including zero and
                        // negatives, so the reciprocals below always have a nonzero divisor.
                        if (value < 1.0E-4f) {
                            return value;
                        }
                        if (toUnit == 16) {
                            // The reciprocal works both ways: 29.4 mpg gives about 8.0 l/100km
                            // here and about 0.08 l/km in the rule below.
                            return 235.215f / value;
                        }
                        if (toUnit == 17) {
                            return 2.35215f / value;
                        }
                        break;
                    case 19:
                        // Power from 19 (HP): 100 gives about 101.39 PS or 74.57 kW.
                        if (toUnit == 20) {
                            return 1.01387f * value;
                        }
                        if (toUnit == 21) {
                            return value * 0.7457f;
                        }
                        break;
                    case 20:
                        // 100 PS gives 98.632 HP or 73.5499 kW.
                        if (toUnit == 19) {
                            return 0.98632f * value;
                        }
                        if (toUnit == 21) {
                            return value * 0.735499f;
                        }
                        break;
                    case 21:
                        // 100 kW gives 134.102 HP or 135.962 PS.
                        if (toUnit == 19) {
                            return value * 1.34102f;
                        }
                        if (toUnit == 20) {
                            return value * 1.35962f;
                        }
                        break;
                    case 22:
                        // Torque from 22 (Nm): 100 gives about 73.76 lbft, or 100 / 9.81 ≈ 10.19
                        // mkg.
                        if (toUnit == 23) {
                            return value * 0.7375621f;
                        }
                        if (toUnit == 24) {
                            return value / 9.81f;
                        }
                        break;
                    case 23:
                        if (toUnit != 22) {
                            if (toUnit != 24) {
                                // other targets use the conversions of unit 21
                                if (toUnit == 19) {
                                    return value * 1.34102f;
                                }
                                if (toUnit == 20) {
                                    return value * 1.35962f;
                                }
                                break;
                            } else {
                                // 72.330136 lbft gives 10 mkg (24).
                                return value / 7.2330136f;
                            }
                        } else {
                            // This divides by the 22-to-23 factor, so 73.75621 lbft gives 100 Nm.
                            return value / 0.7375621f;
                        }
                    case 24:
                        // 10 mkg gives 98.1 Nm or about 72.33 lbft.
                        if (toUnit == 22) {
                            return value * 9.81f;
                        }
                        if (toUnit == 23) {
                            return value * 7.2330136f;
                        }
                        break;
                    case 25:
                        // Mass from 25 (kg): 1500 gives 1.5 t (26) or about 3306.9 lb (27). Id 11
                        // shares the kg symbol but has its own rules under case 11.
                        if (toUnit == 26) {
                            return value / 1000.0f;
                        }
                        if (toUnit == 27) {
                            return value * 2.20462f;
                        }
                        break;
                    case 26:
                        // 1.5 t gives 1500 kg or about 3306.9 lb.
                        if (toUnit == 25) {
                            return value * 1000.0f;
                        }
                        if (toUnit == 27) {
                            return value * 2204.62f;
                        }
                        break;
                    case 27:
                        // 2204.62 lb gives 1 t, and 2.20462 lb gives 1 kg of id 25.
                        if (toUnit != 25) {
                            if (toUnit != 26) {
                                break;
                            } else {
                                return value / 2204.62f;
                            }
                        } else {
                            return value / 2.20462f;
                        }
                    case 28:
                        // Id 28 (%) to id 69 (0-1) scales by 100, so 50 gives 0.5.
                        if (toUnit == 69) {
                            return value / 100.0f;
                        }
                        break;
                    case 33:
                        // Flow from 33 (l/h). 120 gives 2 l/min, or 2 / 3.7854118 ≈ 0.528 gal/min.
                        // It gives 120 * 0.2642 ≈ 31.7 of id 65 (gph).
                        if (toUnit == 51) {
                            return value / 60.0f;
                        }
                        if (toUnit == 52) {
                            return value / 60.0f / 3.7854118f;
                        }
                        if (toUnit == 65) {
                            return value * 0.2642f;
                        }
                        break;
                    case 34:
                        // Currency rates from 34 (€) are fixed multipliers in the code, so the
                        // results follow no outside rate. 10 gives 11.682909 of id 35.
                        switch (toUnit) {
                            case 35:
                                return value * 1.1682909f;
                            case 36:
                                return value * 1.0989012f;
                            case 37:
                                return value * 25.85f;
                            case 38:
                                return value * 0.8835165f;
                            case 39:
                                return value * 4.308242f;
                            case 40:
                                return value * 332.0f;
                            case 41:
                                return value * 7.4692307f;
                            case 42:
                                return value * 10.80989f;
                            case 43:
                                return value * 10.030209f;
                            case 44:
                                return value * 70.6901f;
                            case 45:
                                return value * 1.95625f;
                            case 46:
                                return value * 4.759896f;
                            case 47:
                                return value * 6.4359374f;
                            case 48:
                            // The nested call first yields id 35, and the outer call applies the
                            // direct rule from 35. So 1 becomes 1.1682909 and then about 1.5187
                            // for 48. The recursion stops after one level because both inner pairs
                            // have direct cases.
                            case 49:
                                // converted through unit 35
                                return convert(35, toUnit, convert(34, 35, value));
                            default:
                                // Any target outside 35 to 49, such as a non-currency id, returns
                                // the input.
                                return value;
                        }
                    case 35:
                        // From 35 ($), targets 34, 48 and 49 have direct factors. Targets 36 to 47
                        // are reached through 34.
                        switch (toUnit) {
                            case 34:
                                return value * 0.85595125f;
                            // The inner call yields id 34, and the outer call uses a direct factor
                            // from 34. So 1 becomes 0.85595125 and then about 0.9406 of id 36.
                            // Every pair from 34 to 36..47 returns directly, so cases 34 and 35
                            // never call each other in a loop.
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                                // converted through unit 34
                                return convert(34, toUnit, convert(35, 34, value));
                            case 48:
                                // 1 of id 35 gives about 1.30 of id 48 here, and about 18.69 of id
                                // 49 below.
                                return value * 1.2999679f;
                            case 49:
                                return value * 18.689926f;
                            default:
                                return value;
                        }
                    case 51:
                        // Flow from 51 (l/min). 2 gives 120 l/h or about 0.528 gal/min, and 2 * 60
                        // * 0.2642 ≈ 31.7 gph.
                        if (toUnit == 33) {
                            return value * 60.0f;
                        }
                        if (toUnit == 52) {
                            return value / 3.7854118f;
                        }
                        if (toUnit == 65) {
                            return value * 60.0f * 0.2642f;
                        }
                        break;
                    case 52:
                        // From 52 (gal/min), 1 gives about 227.1 l/h, about 3.785 l/min, or 60 gph
                        // (65).
                        if (toUnit == 33) {
                            return value * 60.0f * 3.7854118f;
                        }
                        if (toUnit == 51) {
                            return value * 3.7854118f;
                        }
                        if (toUnit == 65) {
                            return value * 60.0f;
                        }
                        break;
                    case 54:
                        // Id 54 shares the mph symbol with 4 and repeats its rules for 3, 53, 55,
                        // 56 and 57. Targets 3 and 55 both end at the km/h factor below.
                        if (toUnit != 3) {
                            if (toUnit == 53) {
                                // 11.5078 gives 10 of id 53.
                                return value / 1.15078f;
                            }
                            switch (toUnit) {
                                case 55:
                                    break;
                                case 56:
                                    return value * 88.0f;
                                case 57:
                                    return value * 1.46667f;
                                default:
                                    // Other targets return the input. For 4, the other mph id,
                                    // that is the expected value.
                                    return value;
                            }
                        }
                        // 10 mph gives 16.0934 km/h.
                        return value * 1.60934f;
                    case 55:
                        // Id 55 shares the km/h symbol with 3 and repeats its rules for 4, 53, 54,
                        // 56 and 57. Targets 4 and 54 both fall to the mph factor at the bottom.
                        if (toUnit != 4) {
                            if (toUnit == 53) {
                                return value / 1.852f;
                            }
                            if (toUnit != 54) {
                                if (toUnit != 56) {
                                    if (toUnit != 57) {
                                        break;
                                    } else {
                                        return value / 1.09728f;
                                    }
                                } else {
                                    return value * 54.6807f;
                                }
                            }
                        }
                        // 100 km/h gives 62.1371 mph.
                        return value * 0.621371f;
                    case 56:
                        // From 56 (ft/min), 88 gives 1 mph and 196.85 gives 1 m/s. 101.269 gives 1
                        // for either knots id (31 or 53), and 60 gives 1 ft/sec. Targets 3 and 55
                        // reach the km/h divisor below.
                        if (toUnit != 3) {
                            if (toUnit == 4) {
                                return value / 88.0f;
                            }
                            if (toUnit == 5) {
                                return value / 196.85f;
                            }
                            if (toUnit == 31) {
                                return value / 101.269f;
                            }
                            if (toUnit == 57) {
                                return value / 60.0f;
                            }
                            switch (toUnit) {
                                case 53:
                                    return value / 101.269f;
                                case 54:
                                    return value / 88.0f;
                                case 55:
                                    break;
                                default:
                                    return value;
                            }
                        }
                        // 5468.07 ft/min gives 100 km/h.
                        return value / 54.6807f;
                    case 57:
                        // From 57 (ft/sec), 1.46667 gives 1 mph and 3.28084 gives 1 m/s. 1.68781
                        // gives 1 for 31 or 53, and 1 gives 60 ft/min. Targets 3 and 55 reach the
                        // factor below.
                        if (toUnit != 3) {
                            if (toUnit == 4) {
                                return value / 1.46667f;
                            }
                            if (toUnit == 5) {
                                return value / 3.28084f;
                            }
                            if (toUnit == 31) {
                                return value / 1.68781f;
                            }
                            switch (toUnit) {
                                case 53:
                                    return value / 1.68781f;
                                case 54:
                                    return value / 1.46667f;
                                case 55:
                                    break;
                                case 56:
                                    return value * 60.0f;
                                default:
                                    return value;
                            }
                        }
                        // 10 ft/sec gives 10.9728 km/h.
                        return value * 1.09728f;
                    case 60:
                        // 29.92 of id 60 (in) gives about 1013.2 hPa (61). Case 61 divides by the
                        // same factor to go back.
                        if (toUnit == 61) {
                            return value * 33.8639f;
                        }
                        break;
                    case 61:
                        if (toUnit == 60) {
                            return value / 33.8639f;
                        }
                        break;
                    case 62:
                        // From 62 (NM), 1 gives 1.852 km, 1.15078 mi, 1852 m, 6076.115 ft, 185200
                        // cm or 72913.4 in. Any other target returns the input.
                        if (toUnit != 66) {
                            if (toUnit != 67) {
                                switch (toUnit) {
                                    case 12:
                                        return value * 1.852f;
                                    case 13:
                                        return value * 1.15078f;
                                    case 14:
                                        return value * 1852.0f;
                                    case 15:
                                        return value * 6076.115f;
                                    default:
                                        return value;
                                }
                            } else {
                                return value * 72913.4f;
                            }
                        } else {
                            return value * 185200.0f;
                        }
                    case 64:
                        // Time from 64 (h): 2 gives 7200 s or 120 min.
                        if (toUnit == 30) {
                            return value * 3600.0f;
                        }
                        if (toUnit == 68) {
                            return value * 60.0f;
                        }
                        break;
                    case 65:
                        // From 65 (gph), 31.7 gives about 120 l/h. Going to gal/min is a plain
                        // division by 60.
                        if (toUnit == 33) {
                            return value / 0.2642f;
                        }
                        if (toUnit == 51) {
                            return value / 60.0f / 0.2642f;
                        }
                        if (toUnit == 52) {
                            return value / 60.0f;
                        }
                        break;
                    case 66:
                        // From 66 (cm), 100000 gives 1 km and 100 gives 1 m. 30.48 gives about 1
                        // ft, and 2.54 gives about 1 in.
                        if (toUnit != 62) {
                            if (toUnit != 67) {
                                switch (toUnit) {
                                    case 12:
                                        return value / 100000.0f;
                                    case 13:
                                        return value / 160934.4f;
                                    case 14:
                                        return value / 100.0f;
                                    case 15:
                                        return value * 0.0328084f;
                                    default:
                                        return value;
                                }
                            } else {
                                return value * 0.3937f;
                            }
                        } else {
                            return value / 185200.0f;
                        }
                    case 67:
                        // From 67 (in), 12 gives 1 ft, 63360 gives 1 mi and 39.3701 gives about 1
                        // m. 1 in gives about 2.54 cm.
                        if (toUnit != 62) {
                            if (toUnit != 66) {
                                switch (toUnit) {
                                    case 12:
                                        return value / 39370.1f;
                                    case 13:
                                        return value / 63360.0f;
                                    case 14:
                                        return value / 39.3701f;
                                    case 15:
                                        return value / 12.0f;
                                    default:
                                        return value;
                                }
                            } else {
                                return value / 0.3937f;
                            }
                        } else {
                            return value / 72913.4f;
                        }
                    case 68:
                        // From 68 (min), 90 gives 5400 s or 1.5 h.
                        if (toUnit == 30) {
                            return value * 60.0f;
                        }
                        if (toUnit == 64) {
                            return value / 60.0f;
                        }
                        break;
                    case 69:
                        // 0.5 of id 69 gives 50 of id 28 (%).
                        if (toUnit == 28) {
                            return value * 100.0f;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Knots branch, shared by 31 and 53. 10 gives 18.52 km/h and 11.5078 mph. Targets
                // 55 and 54 in the switch below give the same values.
                if (toUnit == 3) {
                    return 1.852f * value;
                }
                if (toUnit == 4) {
                    return 1.15078f * value;
                }
                if (toUnit == 32) {
                    // The same 0-to-12 bucketing as the m/s rule, but the thresholds are in knots.
                    // Below 1 gives 0, 20 gives 5, and 63 or more gives 12. A negative value gives
                    // 0.
                    return value < 1.0f ? 0.0f : value < 4.0f ? 1.0f : value < 7.0f ? 2.0f : value < 11.0f ? 3.0f : value < 17.0f ? 4.0f : value < 22.0f ? 5.0f : value < 28.0f ? 6.0f : value < 34.0f ? 7.0f : value < 41.0f ? 8.0f : value < 48.0f ? 9.0f : value < 56.0f ? 10.0f : value < 63.0f ? 11.0f : 12.0f;
                }
                // This switch has no default, so any other target falls out of the branch and ends
                // at the shared return.
                switch (toUnit) {
                    case 54:
                        return 1.15078f * value;
                    case 55:
                        return 1.852f * value;
                    case 56:
                        // 1 knot gives 101.269 ft/min here and 1.68781 ft/sec below.
                        return value * 101.269f;
                    case 57:
                        return value * 1.68781f;
                }
            }
        } else {
            // Seconds convert only to 64 (h) and 68 (min), so 90 s gives 1.5 min. Any other target
            // falls to the shared return.
            if (toUnit == 64) {
                return value / 3600.0f;
            }
            if (toUnit == 68) {
                return value / 60.0f;
            }
        }
        // This is also the exit for the seconds and knots branches when their target has no rule.
        return value;
    }

    /**
     * The int is widened to float, so magnitudes above 16,777,216 may lose their lowest digits.
     * The float result is cast back by truncating toward zero: 33 from 1 to 0 is about 0.56 and
     * becomes 0. Results beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int convertInt(int fromUnit, int toUnit, int value) {
        return (int) convert(fromUnit, toUnit, value);
    }

    /**
     * Example: "F" lowercases to "f" and parses to 1, so convertByName("F", 0, 212) gives 100.
     */
    public static int convertByName(String fromUnitName, int toUnit, int value) {
        // The name is the source unit. The name is parsed with no
        // unit system, so context-dependent names take their default id. A null or unknown name
        // gives -1, which has no rules, so value comes back unchanged.
        return convertInt(parseUnit(fromUnitName), toUnit, value);
    }

    /**
     * Returns the arithmetic as text, with x standing for the input, for the six ordered pairs
     * among ids 0, 1 and 2. Each string matches the expression convert uses for that pair. Any
     * other pair, including equal ids, gives an empty string.
     */
    public static String getFormula(int fromUnit, int toUnit) {
        if (fromUnit != 0) {
            if (fromUnit != 1) {
                if (fromUnit == 2) {
                    if (toUnit == 0) {
                        return "x - 273.15";
                    }
                    if (toUnit == 1) {
                        return "x * (9/5.0) - 459.67";
                    }
                }
            } else {
                if (toUnit == 0) {
                    return "(x - 32) / 1.8";
                }
                if (toUnit == 2) {
                    return "(x + 459.67) * (5/9.0)";
                }
            }
        } else {
            if (toUnit == 1) {
                return "x * 1.8 + 32";
            }
            if (toUnit == 2) {
                return "x + 273.15";
            }
        }
        return "";
    }

    /**
     * Formats value as a whole number with the unit's symbol. The unit id picks both the rounding mode
     * and the symbol position. Layout code 2 puts the symbol first with no space, and 3 puts it
     * after a space. Codes 1 and 4 are laid out here, but getPrecision returns only 2 or 3.
     * Grouping separators follow the default locale.
     */
    public static String formatValue(Context context, int unitId, float value) {
        // The number from getPrecision picks a layout, not decimal places. The integer formatter
        // drops the fraction whatever this number is.
        int precision = getPrecision(unitId);
        String symbol = getSymbol(unitId);
        RoundingMode roundingMode = getRoundingMode(unitId);
        // getIntegerInstance follows the default locale and prints no fraction digits. A new
        // instance is made per call and only its rounding mode is changed. So 1234.5 with HALF_UP
        // prints as "1,235" in an English locale.
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setRoundingMode(roundingMode);
        // Layout 1: the symbol, a space, then the number.
        if (precision == 1) {
            return symbol + " " + integerInstance.format(value);
        }
        if (precision != 2) {
            if (precision == 4) {
                // Layout 4: the number directly followed by the symbol.
                return integerInstance.format(value) + symbol;
            }
            // Layout 3 and any other code put the number, a space, then the symbol: 12.5 with id 3
            // gives "13 km/h".
            return integerInstance.format(value) + " " + symbol;
        }
        // Layout 2 puts the symbol directly before the number. 12.5 with id 35 gives "$13". 9.99
        // with id 45 gives "лв9" because 45 rounds down.
        return symbol + integerInstance.format(value);
    }

    /**
     * Only ids 14 (m) and 15 (ft) are formatted, and any other id yields an empty string.
     */
    public static String formatDistance(int unitId, float distance) {
        float converted;
        if (unitId != 14) {
            if (unitId != 15) {
                return "";
            }
            // Above 5280 ft the text switches to miles with two decimals, so 10560 gives "2.00
            // mi". Exactly 5280 stays "5280 ft".
            if (distance > 5280.0f) {
                converted = convert(15, 13, distance);
                // Locale.US fixes the decimal separator to a dot, whatever the device locale.
                return String.format(Locale.US, "%.2f mi", Float.valueOf(converted));
            }
            // The cast truncates toward zero, so 99.9 gives "99 ft".
            return ((int) distance) + " ft";
        }
        // Metres switch to kilometres only above 1000. 1500 gives "1.50 km", exactly 1000 gives
        // "1000 m", and 999.9 gives "999 m".
        if (distance > 1000.0f) {
            converted = convert(14, 12, distance);
            return String.format(Locale.US, "%.2f km", Float.valueOf(converted));
        }
        return ((int) distance) + " m";
    }

    public static int getSpeedDistanceUnit(int unitId) {
        // Returns 12 (km) only for 55. Any other id, unknown ones included, gives 62 (NM).
        return unitId != 55 ? 62 : 12;
    }

    /**
     * 55 gives 14 (m), and any other id gives 15 (ft).
     */
    public static int getSpeedAltDistanceUnit(int unitId) {
        return unitId != 55 ? 15 : 14;
    }

    /**
     * Sets how formatValue rounds. Ids 39 and 45 round toward zero, and 48 rounds away from zero,
     * so 1.2 gives 2. Every other id rounds half up, so 2.5 gives 3.
     */
    private static RoundingMode getRoundingMode(int unitId) {
        if (unitId == 39 || unitId == 45) {
            return RoundingMode.DOWN;
        }
        if (unitId != 48) {
            return RoundingMode.HALF_UP;
        }
        return RoundingMode.UP;
    }

    /**
     * Yields 2 (symbol first, no space) for ids 35, 38, 44, 45, 47, 48 and 49. Every other id,
     * unknown ones included, gets 3 (symbol after a space).
     */
    private static int getPrecision(int unitId) {
        if (unitId == 35 || unitId == 38 || unitId == 44 || unitId == 45) {
            return 2;
        }
        switch (unitId) {
            case 47:
            case 48:
            case 49:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Several ids share a symbol, so a symbol cannot be mapped back to one id. Examples are 3 and
     * 55, 4 and 54, 11 and 25, 31 and 53, and 60 and 67. Ids with no case, such as 50, 63 and
     * negatives, give an empty string, which formatValue then prints in the symbol's place.
     */
    public static String getSymbol(int unitId) {
        switch (unitId) {
            case 0:
                return "°C";
            case 1:
                return "°F";
            case 2:
                return "K";
            case 3:
            case 55:
                return "km/h";
            case 4:
            case 54:
                return "mph";
            case 5:
                return "m/s";
            case 6:
                return "bar";
            case 7:
                return "kPa";
            case 8:
                return "psi";
            case 9:
                return "l";
            case 10:
                return "gal";
            case 11:
            case 25:
                return "kg";
            case 12:
                return "km";
            case 13:
                return "mi";
            case 14:
                return "m";
            case 15:
                return "ft";
            case 16:
                return "l/100km";
            case 17:
                return "l/km";
            case 18:
                return "mpg";
            case 19:
                return "HP";
            case 20:
                return "PS";
            case 21:
                return "kW";
            case 22:
                return "Nm";
            case 23:
                return "lbft";
            case 24:
                return "mkg";
            case 26:
                return "t";
            case 27:
                return "lb";
            case 28:
                return "%";
            case 29:
                return "V";
            case 30:
                return "s";
            case 31:
            case 53:
                return "kn";
            case 32:
                return "bft";
            case 33:
                return "l/h";
            case 34:
                return "€";
            case 35:
            case 48:
            case 49:
                return "$";
            case 36:
                return "CHF";
            case 37:
                return "Kč";
            case 38:
                return "£";
            case 39:
                return "zł";
            case 40:
                return "Ft";
            case 41:
            case 42:
            case 43:
                return "kr";
            case 44:
                return "₽";
            case 45:
                return "лв";
            case 46:
                return "lei";
            case 47:
                return "₺";
            case 51:
                return "l/min";
            case 52:
                return "gal/min";
            case 56:
                return "ft/min";
            case 57:
                return "ft/sec";
            case 58:
                return "°";
            case 59:
                return "°/sec";
            case 60:
            case 67:
                return "in";
            case 61:
                return "hPa";
            case 62:
                return "NM";
            case 64:
                return "h";
            case 65:
                return "gph";
            case 66:
                return "cm";
            case 68:
                return "min";
            case 69:
                return "0-1";
            default:
                return "";
        }
    }

    /**
     * A parallel table to getSymbol, with longer names for some ids. It also names 63 ("A"), which
     * getSymbol leaves empty. A new unit id needs entries here, in getSymbol, in getCategory and
     * in parseUnitName to be shown, grouped and parsed alike.
     */
    public static String getDisplayName(int unitId) {
        switch (unitId) {
            case 0:
                return "Celsius";
            case 1:
                return "Fahrenheit";
            case 2:
                return "Kelvin";
            case 3:
            case 55:
                return "km/h";
            case 4:
            case 54:
                return "mph";
            case 5:
                return "m/s";
            case 6:
                return "bar";
            case 7:
                return "kPa";
            case 8:
                return "psi";
            case 9:
                return "Liters";
            case 10:
                return "gal";
            case 11:
            case 25:
                return "Kilogram";
            case 12:
                return "Kilometer";
            case 13:
                return "Miles";
            case 14:
                return "Meter";
            case 15:
                return "Feet";
            case 16:
                return "l/100km";
            case 17:
                return "l/km";
            case 18:
                return "mpg";
            case 19:
                return "HP";
            case 20:
                return "PS";
            case 21:
                return "kW";
            case 22:
                return "Newtonmeter";
            case 23:
                return "lbft";
            case 24:
                return "mkg";
            case 26:
                return "Ton";
            case 27:
                return "lb";
            case 28:
                return "%";
            case 29:
                return "V";
            case 30:
                return "s";
            case 31:
            case 53:
                return "Knots";
            case 32:
                return "bft";
            case 33:
                return "l/h";
            case 34:
                return "€";
            case 35:
            case 48:
            case 49:
                return "$";
            case 36:
                return "CHF";
            case 37:
                return "Kč";
            case 38:
                return "£";
            case 39:
                return "zł";
            case 40:
                return "Ft";
            case 41:
            case 42:
            case 43:
                return "kr";
            case 44:
                return "₽";
            case 45:
                return "лв";
            case 46:
                return "lei";
            case 47:
                return "₺";
            case 51:
                return "l/min";
            case 52:
                return "gal/min";
            case 56:
                return "Feet per Minute";
            case 57:
                return "Feet per Second";
            case 58:
                return "Degrees";
            case 59:
                return "Degrees per Second";
            case 60:
                return "Inches of Mercury";
            case 61:
                return "Hectopascals";
            case 62:
                return "Nautical Miles";
            case 63:
                return "A";
            case 64:
                return "Hours";
            case 65:
                return "gal/h";
            case 66:
                return "Centimeter";
            case 67:
                return "Inch";
            case 68:
                return "Minutes";
            case 69:
                return "0-1";
            default:
                return "";
        }
    }

    /**
     * Maps a category key to one id. For most keys getCategory maps that id back to the same key.
     * Key 12 gives 5, which getCategory puts in 1, and key 17 gives 10, which it puts in 3.
     * Unknown keys give -1.
     */
    public static int getUnitId(int categoryKey) {
        switch (categoryKey) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 6;
            case 3:
                return 9;
            case 4:
                return 16;
            case 5:
                return 12;
            case 6:
                return 21;
            case 7:
                return 22;
            case 8:
                return 25;
            case 9:
                return 28;
            case 10:
                return 29;
            case 11:
                return 30;
            case 12:
                return 5;
            case 13:
                return 50;
            case 14:
                return 53;
            case 15:
                return 58;
            case 16:
                return 60;
            case 17:
                return 10;
            case 18:
                return 65;
            case 19:
                return 63;
            case 20:
                return 59;
            default:
                return -1;
        }
    }

    public static int getLinearUnitFor(int unitId) {
        // 4 gives 13 (mi), and any other id, unknown ones included, gives 12 (km).
        return unitId != 4 ? 12 : 13;
    }

    public static int getFlowUnitFor(int unitId) {
        // 9 gives 33 (l/h), and any other id gives 65 (gph).
        return unitId != 9 ? 65 : 33;
    }

    /**
     * True when unitId is the id getUnitId lists for category. For an unknown category this holds
     * only when unitId is -1.
     */
    public static boolean isUnitOf(int category, int unitId) {
        // isUnitOf(1, 3) is true, but isUnitOf(1, 55) is false although 55 shares the km/h symbol,
        // because only the single listed id counts.
        return unitId == getUnitId(category);
    }

    public static int getLengthUnitForSystem(int unitId) {
        // 4 gives 15 (ft), and any other id gives 14 (m).
        return unitId != 4 ? 14 : 15;
    }

    public static int getSmallLengthUnit(int unitId) {
        // 4 gives 67 (in), and any other id gives 66 (cm).
        return unitId != 4 ? 66 : 67;
    }

    public static int parseUnit(String name) {
        // A unit system of -1 matches none of the system ids tested in parseUnitName (3, 5 and
        // 14), so ambiguous names take their fallback. "in" gives 60, "nm" gives 22, "kg" gives 25
        // and "kmh" gives 3.
        return parseUnitName(name, -1);
    }

    public static int parseUnitName(String name, int unitSystemId) {
        // Null returns before toLowerCase, which would otherwise be called on it.
        if (name == null) {
            return -1;
        }
        // Lowercasing follows the default locale and makes matching ignore case, so "KPA" and
        // "kPa" both give 7.
        String lowerCase = name.toLowerCase();
        // Strings must match a case exactly after lowercasing, with no trimming, so " km" or
        // "km/h" give -1.
        switch (lowerCase) {
            case "l":
                return 9;
            case "c":
                return 0;
            case "a":
                return 63;
            case "v":
                return 29;
            case "%":
                return 28;
            case "t":
                return 26;
            case "k":
                return 2;
            case "f":
                return 1;
            case "s":
                return 30;
            case "h":
                return 64;
            case "deg/sec":
                return 59;
            case "deg":
                return 58;
            case "cm":
                return 66;
            case "in":
                // Under unit system 5, "in" means the length id 67. Otherwise it means the
                // pressure id 60, the same as "inhg".
                return unitSystemId == 5 ? 67 : 60;
            case "inhg":
                return 60;
            case "hpa":
                return 61;
            case "bar":
                return 6;
            case "kpa":
                return 7;
            case "kmh":
                // Unit system 14 selects the second set of speed ids: "kmh" gives 55 instead of 3,
                // and "mph" and "kn" below give 54 and 53.
                return unitSystemId == 14 ? 55 : 3;
            case "mph":
                return unitSystemId == 14 ? 54 : 4;
            case "mps":
                return 5;
            case "psi":
                return 8;
            case "km":
                return 12;
            case "mi":
                return 13;
            case "nm":
                // Lowercasing merges the case that separates the two symbols. So "nm" gives 62
                // (NM) under unit system 5 and 22 (Nm) otherwise.
                return unitSystemId == 5 ? 62 : 22;
            case "l/h":
                return 33;
            case "cad":
                return 48;
            case "bgn":
                return 45;
            case "try":
                return 47;
            case "rub":
                return 44;
            case "pln":
                return 39;
            case "huf":
                return 40;
            case "czk":
                return 37;
            case "sek":
                return 42;
            case "nok":
                return 43;
            case "dkk":
                return 41;
            case "eur":
                return 34;
            case "gbp":
                return 38;
            case "chf":
                return 36;
            case "mxd":
                return 49;
            case "ron":
                return 46;
            case "dollar":
                return 35;
            case "kn":
                return unitSystemId == 14 ? 53 : 31;
            case "bft":
                return 32;
            case "kw":
                return 21;
            case "l/100km":
                return 16;
            case "l/km":
                return 17;
            case "mpg":
                return 18;
            case "gal":
            // Both spellings map to the same id 10.
            case "imp.gal":
                return 10;
            case "mkg":
                return 24;
            case "kg":
                // "kg" gives 11 under unit system 3 and 25 otherwise, and convert gives these two
                // ids different targets.
                return unitSystemId == 3 ? 11 : 25;
            case "lb":
                return 27;
            case "lbft":
                return 23;
            case "hp":
                return 19;
            case "ps":
                return 20;
            case "min":
                return 68;
            case "ft/min":
                return 56;
            case "ft/sec":
                return 57;
            case "l/min":
                return 51;
            case "gal/min":
                return 52;
            case "gph":
                return 65;
            case "game":
                return 50;
            default:
                return -1;
        }
    }

    /**
     * Groups ids under the keys that getUnitId and UnitInfo.getValue take. The speed ids are
     * split: 3 to 5 go in 1, 31 and 32 in 12, and 53 to 57 in 14. Ids outside every group,
     * including -1, give -1.
     */
    public static int getCategory(int unitId) {
        switch (unitId) {
            case 0:
            case 1:
            case 2:
                return 0;
            case 3:
            case 4:
            case 5:
                return 1;
            case 6:
            case 7:
            case 8:
                return 2;
            case 9:
            case 10:
            case 11:
                return 3;
            case 12:
            case 13:
            case 14:
            case 15:
            case 62:
            case 66:
            case 67:
                return 5;
            case 16:
            case 17:
            case 18:
                return 4;
            case 19:
            case 20:
            case 21:
                return 6;
            case 22:
            case 23:
            case 24:
                return 7;
            case 25:
            case 26:
            case 27:
                return 8;
            case 28:
            case 69:
                return 9;
            case 29:
                return 10;
            case 30:
            case 64:
            case 68:
                return 11;
            case 31:
            case 32:
                return 12;
            case 33:
            case 51:
            case 52:
            case 65:
                return 18;
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return 13;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return 14;
            case 58:
                return 15;
            case 59:
                return 20;
            case 60:
            case 61:
                return 16;
            case 63:
                return 19;
            default:
                return -1;
        }
    }

    public static int getCategoryByName(String name) {
        // A null or unknown name gives -1 from parseUnit and again from getCategory. Names are
        // parsed with no unit system, so "nm" lands in 7 with the torque ids and "in" in 16.
        return getCategory(parseUnit(name));
    }

    public static int getSpeedCompanionUnit(int unitId) {
        // 54 gives 56 (ft/min) and 55 gives 5 (m/s). Any other id, unknown ones included, gives
        // 53.
        if (unitId == 54) {
            return 56;
        }
        if (unitId != 55) {
            return 53;
        }
        return 5;
    }

    /**
     * An immutable set of unit ids, one per quantity, plus a label and a showSymbol flag. Every
     * field is final and set once in the constructor.
     */
    public static class UnitInfo {
        public final boolean showSymbol;
        public final int baseUnitId, unitId, distanceUnitId, timeUnitId, massUnitId, volumeUnitId, pressureUnitId,
                powerUnitId, torqueUnitId, areaUnitId, speedUnitId, flowUnitId, heightUnitId;
        public final String label;

        /**
         * Each id is stored as given, with no range or category check. The parameter order differs
         * from the key order of getValue, so arguments must follow this declaration rather than
         * the keys.
         */
        public UnitInfo(boolean showSymbol, int baseUnitId, int unitId, int distanceUnitId, int timeUnitId, int massUnitId,
                int volumeUnitId, int pressureUnitId, int powerUnitId, int torqueUnitId, int areaUnitId, int speedUnitId,
                int flowUnitId, int heightUnitId, String label) {
            this.showSymbol = showSymbol;
            this.baseUnitId = baseUnitId;
            this.unitId = unitId;
            this.distanceUnitId = distanceUnitId;
            this.timeUnitId = timeUnitId;
            this.massUnitId = massUnitId;
            this.volumeUnitId = volumeUnitId;
            this.pressureUnitId = pressureUnitId;
            this.powerUnitId = powerUnitId;
            this.torqueUnitId = torqueUnitId;
            this.areaUnitId = areaUnitId;
            this.speedUnitId = speedUnitId;
            this.flowUnitId = flowUnitId;
            this.heightUnitId = heightUnitId;
            this.label = DashboardUtils.nullToEmpty(label);
        }

        /**
         * Takes the keys 0 to 20, like getUnitId. Keys 9, 10, 11, 15, 19 and 20 return the same
         * fixed ids getUnitId gives, whatever this object holds.
         */
        public int getValue(int i) {
            switch (i) {
                case 0:
                    return this.baseUnitId;
                case 1:
                    return this.unitId;
                case 2:
                    return this.timeUnitId;
                case 3:
                    return this.massUnitId;
                case 4:
                    return this.volumeUnitId;
                case 5:
                    // Key 5 is derived from unitId rather than read from distanceUnitId: unitId 4
                    // gives 13, and any other gives 12.
                    return UnitConverter.getLinearUnitFor(this.unitId);
                case 6:
                    return this.powerUnitId;
                case 7:
                    return this.pressureUnitId;
                case 8:
                    return this.torqueUnitId;
                case 9:
                    return 28;
                case 10:
                    return 29;
                case 11:
                    return 30;
                case 12:
                    return this.distanceUnitId;
                case 13:
                    return this.areaUnitId;
                case 14:
                    return this.speedUnitId;
                case 15:
                    return 58;
                case 16:
                    return this.flowUnitId;
                case 17:
                    return this.heightUnitId;
                case 18:
                    // Key 18 is derived from heightUnitId through getFlowUnitFor: 9 gives 33, and
                    // any other gives 65.
                    return UnitConverter.getFlowUnitFor(this.heightUnitId);
                case 19:
                    return 63;
                case 20:
                    return 59;
                default:
                    // Keys outside 0 to 20 give -1. showSymbol and label are read directly, not
                    // through this method.
                    return -1;
            }
        }
    }
}
