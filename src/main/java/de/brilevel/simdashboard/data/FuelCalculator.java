/*
 * Estimates fuel use from DataStore readings in two ways. The static helpers take one consumption
 * figure from DataStore, chosen by fuelScore, and turn it into laps of fuel left, laps to go or
 * spare fuel. An instance is fed each reading through update. Update watches for changes of game,
 * session, track, lap or a refuel, stores a FuelSample at each lap start in a map keyed by lap,
 * and derives fuel-per-lap rates that the getters return. The sample map and rate history are
 * shared with getFuelRateHistory under one lock, while the three rate fields are read without it.
 */
package de.brilevel.simdashboard.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FuelCalculator
{
    /**
     * Selector values for the fuelScore argument of getFuelConsumption; other values index the
     * DataStore consumption array, and 0 may pick the per-lap figure instead.
     */
    private static final int FUEL_CONSUMPTION_SCORE_LAST_LAP = 98;
    private static final int FUEL_CONSUMPTION_THIS_LAP = 99;
    private float lastFuel = 0;
    private int lastLap = 0;
    /**
     * Set when the pre-start reset has run, so it runs only once while the car waits before the
     * line; reset(false) clears it and reset(true) leaves it alone.
     */
    private boolean pendingReset = false;
    /**
     * The reverse order keeps the highest lap first, so firstKey and firstEntry give the newest
     * sample and lastEntry gives the oldest.
     */
    private TreeMap lapSamples = new TreeMap(Collections.reverseOrder());
    /**
     * Guards lapSamples and rateHistory only; the rate fields and the last-seen values are written
     * outside it.
     */
    private final Object lock = new Object();
    /**
     * Rates from the newest previous-lap sample backwards, cleared before each rebuild and holding
     * at most five entries.
     */
    private ArrayList rateHistory = new ArrayList();
    /**
     * Fuel per lap of distance: First is measured from the oldest sample, Average from the newest
     * sample and Recent is rateHistory entry 0.
     */
    private float fuelRateFirst, fuelRateAverage, fuelRateRecent = 0.0f;
    private int lastGameId = 0;
    private float lastTrackLength = 0.0f;
    private float lastTrack = 0.0f;
    private byte lastSessionType = 0;
    /**
     * The lap completed ratio from the previous update, used to spot the wrap past the line on the
     * first lap.
     */
    private float lastLapRatio = 0.0f;

    public FuelCalculator()
    {
        reset(false);
    }

    /**
     * Divides the fuel on board by the chosen consumption; e.g. capacity 100, level 0.5 and
     * consumption 2.5 give 20 laps. It returns 0 when no positive consumption is available.
     */
    static public float calcFuelLaps(DataStore data, int fuelScore, boolean consumptionPerLap)
    {
        if (data == null)
            return 0;

        float fuelConsumption = getFuelConsumption(data, fuelScore, consumptionPerLap);
        if (fuelConsumption > 0)
        {
            float totalFuel = data.mFuelCapacity() * data.mFuelLevel();
            return totalFuel / fuelConsumption;
        }
        return 0;
    }

    static public float calcLapsLeft(DataStore data, int fuelScore, boolean limitedOnly, boolean fromRaceLaps, boolean consumptionPerLap)
    {
        if (data == null)
            return 0;

        if (fromRaceLaps)
        {
            // With limitedOnly set, a max lap count of 99 or 200 is treated as no lap limit, so
            // only the fuel figure is returned.
            int raceLaps = limitedOnly && (data.mMaxLaps() == 99 || data.mMaxLaps() == 200) ? 0 : data.mMaxLaps();
            float lapsLeft = data.mFuelLapsLeft();
            if (raceLaps > 0)
            {
                // Adds the whole laps still to run plus the unfinished part of the current lap;
                // e.g. 20 race laps, lap 15 and ratio 0.25 add 5.75. fuelScore and
                // consumptionPerLap play no part on this path.
                lapsLeft = lapsLeft + (Math.max(0, raceLaps - data.mCurrentLap()) + (1.0f - data.getLapCompletedRatio()));
            }
            return lapsLeft;
        }
        else
        {
            return calcFuelLaps(data, fuelScore, consumptionPerLap);
        }
    }

    static public float calcFuelSurplus(DataStore data, int fuelScore, float laps, boolean consumptionPerLap)
    {
        if (data == null)
            return 0;

        float fuelConsumption = getFuelConsumption(data, fuelScore, consumptionPerLap);
        if (fuelConsumption > 0)
        {
            float totalFuel = data.mFuelCapacity() * data.mFuelLevel();
            // A positive result is spare fuel and a negative one a shortfall: 50 fuel at 2.5 per
            // lap over 25 laps gives -12.5. Without a positive consumption it returns 0, the same
            // as an exact match.
            float needed = fuelConsumption * laps;
            return totalFuel - needed;
        }
        return 0;
    }

    static public float getFuelConsumption(DataStore data, int fuelScore, boolean consumptionPerLap)
    {
        if (data == null)
            return 0;

        float fuelConsumption = 0;
        // 98 and 99 read the last-lap and current-lap figures. 0 together with consumptionPerLap
        // uses the per-lap figure only when that figure is positive; otherwise the score indexes
        // the array.
        if (fuelScore == FUEL_CONSUMPTION_SCORE_LAST_LAP)
        {
            fuelConsumption = data.mFuelConsumptionLastLap;
        }
        else if (fuelScore == FUEL_CONSUMPTION_THIS_LAP)
        {
            fuelConsumption = data.mFuelConsumptionThisLap;
        }
        else if (fuelScore == 0 && consumptionPerLap && data.mFuelPerLap > 0)
        {
            fuelConsumption = data.mFuelPerLap();
        }
        else
        {
            // out of range scores fall back to the first entry
            float[] fuelRages = data.mFuelConsumptions();
            if (fuelRages == null)
                return 0;

            if (fuelRages.length <= fuelScore)
            {
                // An empty array returns 0 instead.
                if (fuelRages.length > 0)
                    fuelScore = 0;
                else
                    return 0;
            }
            fuelConsumption = fuelRages[fuelScore];
        }

        return fuelConsumption;
    }

    public float getRecentFuelRate()
    {
        return fuelRateRecent;
    }

    public float getAverageFuelRate()
    {
        return fuelRateAverage;
    }

    /**
     * Slot 0 is fuelRateFirst and slots 1 to 5 are rateHistory from newest back; e.g. a history of
     * [2.4, 2.6] gives [first, 2.4, 2.6, 2.6, 2.6, 2.6].
     */
    public float[] getFuelRateHistory()
    {
        float[] arr = null;
        synchronized (lock)
        {
            // missing entries repeat the previous value
            arr = new float[6];
            arr[0] = fuelRateFirst;
            for (int i = 0, j = 1; i < 5; i++, j++)
            {
                if (rateHistory.size() > i)
                {
                    arr[j] = (float)rateHistory.get(i);
                }
                else
                {
                    arr[j] = arr[j - 1];
                }
            }
        }
        return arr;
    }

    /**
     * Drops all samples and rates but keeps the last-seen game, session, track, lap and fuel
     * values, so the change checks in update still compare against them.
     */
    public void reset(boolean isSessStart)
    {
        synchronized (lock)
        {
            lapSamples.clear();
            rateHistory.clear();
        }
        if (!isSessStart)
            pendingReset = false;

        fuelRateFirst = 0;
        fuelRateAverage = 0;
        fuelRateRecent = 0;
    }

    /**
     * Returns 1 and changes nothing for unusable data (no game, a fuel level outside 0 to 1, or a
     * tiny capacity), returns 2 when a reset was flagged, and 0 otherwise. Call it once per
     * reading in time order, since each step compares against values stored by the previous call.
     */
    public int update(DataStore data)
    {
        if (data == null || data.isEmpty || data.mGameId <= 0 || data.mFuelLevel < 0 || data.mFuelLevel > 1 || data.mFuelCapacity < 0.01f)
            return 1;

        float totalLapDist = data.getLapCompletedRatio();
        boolean didReset = false;
        boolean sessStarted = false;
        boolean beforeStartLine = false;
        boolean firstRateValid = true;
        // Fuel on board in capacity units; e.g. capacity 80 at level 0.25 is 20.
        float totalFuel = data.mFuelCapacity * data.mFuelLevel;

        if (data.mGameId != lastGameId)
        {
            reset(false);
            didReset = true;
        }
        lastGameId = data.mGameId;

        if (data.mSessionType != lastSessionType)
        {
            reset(false);
            didReset = true;
        }
        lastSessionType = data.mSessionType;

        if (Math.abs(data.mTrackLength - lastTrackLength) > 0.1f || Math.abs(data.mTrack - lastTrack) > 0.1f)
        {
            reset(false);
            didReset = true;
        }
        lastTrack = data.mTrack;
        lastTrackLength = data.mTrackLength;

        if (data.mCurrentLap <= 1)
        {
            // still before the start line at the beginning of the session
            if (totalLapDist > 0.9f && data.mCurrentLapTime < 25)
            {
                // Without this guard the pre-start reset would run on every reading taken while
                // the car waits at a high ratio.
                if (!pendingReset)
                {
                    reset(true);
                    pendingReset = true;
                    didReset = true;
                }
                beforeStartLine = true;
            }
            else
            {
                // lap distance wrapped around on the first lap
                if (lastLapRatio > 0.9f && totalLapDist < 0.20f)
                {
                    reset(false);
                    didReset = true;
                }
            }
        }
        // remember recent ratio
        lastLapRatio = totalLapDist;

        // lastFuel > 0 skips the very first reading. A rise of at least 0.5 counts as a refuel,
        // and smaller rises cause no reset.
        if (lastFuel > 0 && totalFuel > lastFuel && totalFuel - lastFuel >= 0.5f)
        {
            // fuel was added, start over
            reset(false);
            didReset = true;
        }

        lastFuel = totalFuel;

        // samples must go back in laps with strictly rising fuel
        boolean firstFuelMissing = false;
        synchronized (lock)
        {
            float lowestFuel = 0;
            int lowestFuelLap = Integer.MAX_VALUE;
            for (Map.Entry<Integer, FuelSample> entry : (Set<Map.Entry<Integer, FuelSample>>)lapSamples.entrySet())
            {
                int lap = (int)entry.getKey();
                FuelSample fuelData = entry.getValue();
                // Keys run from the highest lap down, so each older sample must hold more fuel
                // than the one after it. A null sample, or equal or lower fuel, breaks the chain,
                // and the reset below clears everything without setting didReset.
                if (fuelData == null || fuelData.fuelLeft <= lowestFuel || lap >= lowestFuelLap)
                {
                    firstFuelMissing = true;
                    break;
                }
                lowestFuel = fuelData.fuelLeft;
                lowestFuelLap = lap;
            }
        }
        if (firstFuelMissing)
            reset(false);

        // reset if we go back
        if (data.mCurrentLap < lastLap)
        {
            reset(false);
            didReset = true;
            sessStarted = true;
        }
        else if (data.mCurrentLap > lastLap)
        {
            // started new lap
            sessStarted = true;
        }
        lastLap = data.mCurrentLap;

        // distance driven in laps, counting the current lap once the start line was crossed
        totalLapDist += beforeStartLine ? 0 : lastLap;

        synchronized (lock)
        {
            // An empty map forces a sample on this reading, so the first usable reading after any
            // reset seeds the map.
            if (lapSamples.size() == 0)
                sessStarted = true;

            // calculate the consumption of the recent laps
            if (lapSamples.size() > 0)
            {
                // With the reverse ordering, firstKey is the highest stored lap, so lapsDiff
                // counts laps since the newest sample; e.g. the newest sample on lap 4 while
                // driving lap 5 gives 1.
                int lowestLap = (int)lapSamples.firstKey();
                int lapsDiff = data.mCurrentLap - lowestLap;
                // The history is rebuilt on each new lap, or while it holds fewer entries than the
                // laps since the newest sample and fewer than five.
                if (lapsDiff >= 1 && (sessStarted || (rateHistory.size() < lapsDiff && rateHistory.size() < 5)))
                {
                    rateHistory.clear();
                    if (data.mCurrentLap > 1)
                    {
                        int startLapDiff = 0;
                        boolean validHistory = false;
                        for (Map.Entry<Integer, FuelSample> entry : (Set<Map.Entry<Integer, FuelSample>>)lapSamples.entrySet())
                        {
                            int lap = (int)entry.getKey();
                            FuelSample fuelData = entry.getValue();

                            // A sample counts only if it belongs to the expected earlier lap (the
                            // current lap minus one, then minus two, and so on) and was taken
                            // within 0.1 lap of that lap's line.
                            if (lap == (data.mCurrentLap - startLapDiff - 1) && fuelData != null && fuelData.fuelLeft > 0 && Math.abs(fuelData.fullLapDist - lap) < 0.1f)
                            {
                                // This is the rate from that sample to now, not for that lap
                                // alone; e.g. a sample at 3.0 with 62.5 fuel, against 5.0 with
                                // 57.5 now, gives 2.5 per lap.
                                float fuelUsed = fuelData.fuelLeft - totalFuel;
                                float lapDist = totalLapDist - fuelData.fullLapDist;

                                if (fuelUsed > 0 && lapDist > 0)
                                {
                                    rateHistory.add(startLapDiff, fuelUsed / lapDist);
                                    validHistory = true;
                                }
                            }

                            startLapDiff++;

                            // The loop stops after five slots, or at once when the newest
                            // previous-lap sample fails, and that failure leads to a full reset
                            // below that does not set didReset.
                            if (!validHistory || startLapDiff >= 5)
                                break;
                        }
                        if (!validHistory)
                            reset(false);
                        else
                            fuelRateRecent = (float)rateHistory.get(0);
                    }
                }
            }

            // The sample is stored after the history pass, so the current lap is not compared with
            // itself; e.g. lap 5 at ratio 0.02 stores fullLapDist 5.02.
            if (sessStarted)
                lapSamples.put(data.mCurrentLap, new FuelSample(totalLapDist, totalFuel));

            if (!beforeStartLine && lapSamples.size() > 0)
            {
                // rate since the oldest sample
                Map.Entry<Integer, FuelSample> lapMap = lapSamples.lastEntry();

                FuelSample fuelData = lapMap.getValue();
                float fuelUsed = fuelData.fuelLeft - totalFuel;
                float lapDist = totalLapDist - fuelData.fullLapDist;

                // The oldest-sample rate is kept only when it is the sole sample or was taken
                // within 0.1 lap of its line; otherwise fuelRateFirst drops to 0 below.
                if (lapSamples.size() == 1 || Math.abs(fuelData.fullLapDist - (int)lapMap.getKey()) < 0.1f)
                {
                    if (lapDist > 0 && fuelUsed > 0)
                        fuelRateFirst = fuelUsed / lapDist;
                    else
                        firstRateValid = false;
                }
                else
                {
                    firstRateValid = false;
                }

                // rate since the newest sample
                fuelData = (FuelSample)lapSamples.firstEntry().getValue();
                fuelUsed = fuelData.fuelLeft - totalFuel;
                lapDist = totalLapDist - fuelData.fullLapDist;

                // Right after a sample is stored the distance is 0, so this rate reads 0 until the
                // car moves on.
                if (lapDist > 0)
                    fuelRateAverage = fuelUsed / lapDist;
                else
                    fuelRateAverage = 0;
            }
            else
            {
                firstRateValid = false;
            }
            if (!firstRateValid)
                fuelRateFirst = 0;
        }
        if (didReset)
            return 2;
        return 0;
    }

}
