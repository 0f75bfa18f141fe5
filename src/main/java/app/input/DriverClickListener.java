/*
 * Callback receiving the ExtendedDriverInfo of a clicked driver.
 */
package app.input;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;

public interface DriverClickListener {
    void onDriverClick(ExtendedDriverInfo driver);
}
