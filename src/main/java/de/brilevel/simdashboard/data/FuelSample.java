/*
 * Holds one lap-start snapshot for FuelCalculator, the cumulative lap distance and the fuel on
 * board, with Lombok-generated accessors.
 */
package de.brilevel.simdashboard.data;

import lombok.Data;

@Data
public class FuelSample
{
    float fullLapDist;
    float fuelLeft;

    public FuelSample(float fullLapDist, float fuelLeft)
    {
        this.fullLapDist = fullLapDist;
        this.fuelLeft = fuelLeft;
    }

    @Override
    public String toString()
    {
        return "FuelData(fullLapDist=" + getFullLapDist() + ", fuelLeft=" + getFuelLeft() + ")";
    }
}
