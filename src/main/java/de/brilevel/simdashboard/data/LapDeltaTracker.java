/*
 * Keeps a record of each lap, keyed by lap number, with its lap and sector times. From that record
 * it works out the best lap, the best laps per sector and per-lap deltas, and writes them back
 * into the DataStore. update is called once per data frame. It seeds laps from the game's lap
 * list, starts a new LapInfo when the store's lap number differs from currentLap, and folds in
 * validity, the last lap time and finished sector times. When any step changed something, or the
 * store's best-time hash moved, it reruns calculateBestLaps; otherwise it republishes the cached
 * results. updateSessionStatistics is a separate pass, gated on flag 4, that marks laps matching
 * the session bests and publishes copies as lapTimes.
 */
package de.brilevel.simdashboard.data;

import androidx.collection.SparseArrayCompat;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class LapDeltaTracker {
   /**
    * Laps keyed by lap number. SparseArrayCompat keeps keys in ascending order, so valueAt walks
    * laps from earliest to latest, which the delta calculation in calculateBestLaps relies on.
    */
   private SparseArrayCompat laps = new SparseArrayCompat();
   /**
    * Lap number of the best time per sector, indexed from 0 for sector 1, and -1 where none was
    * found; replaced wholesale by calculateBestLaps.
    */
   private int[] bestSectorLapNumbers;
   private float[] bestSectorLapTimes;
   /**
    * Best lap figures are -1 when calculateBestLaps finds none, and 0 only before the first
    * calculation or after reset.
    */
   private float bestLapTime;
   private float bestLapTimeWithoutGame;
   private int bestLapNumber;
   private int bestLapNumberWithoutGame;
   /**
    * True when the lap just before the current one has its in-pits flag set; published to the
    * store as the previous-lap-invalidated value.
    */
   private boolean previousLapInvalidated;
   /**
    * List published to the store. Only updateSessionStatistics fills it, with copies of the laps;
    * calculateBestLaps replaces it with an empty list when flag 4 is absent.
    */
   private List lapTimes = new ArrayList();
   /**
    * Time and hash pairs that throttle and detect changes to the store's best times (lap side) and
    * session times (session side).
    */
   private long lastCheckTime = 0L;
   private int lapHash = 0;
   private long lastSessionCheckTime = 0L;
   private int sessionHash = 0;
   /**
    * Whether flag 4 was present at the last calculateBestLaps. While it is false, checkLapStatus
    * reports 1 as soon as flag 4 appears.
    */
   private boolean gameLapMode = false;
   private boolean isInitialized = false;
   /**
    * Lap being driven now; the same object is also stored in laps.
    */
   private LapInfo currentLap = null;
   private long lastUpdateTime;

   /**
    * Starts with room for three sectors; calculateBestLaps replaces the arrays with ones sized to
    * the live sector count.
    */
   public LapDeltaTracker() {
      this.bestSectorLapNumbers = new int[3];
      this.bestSectorLapTimes = new float[3];
      this.bestLapTime = 0.0F;
      this.bestLapTimeWithoutGame = 0.0F;
      this.bestLapNumber = 0;
      this.bestLapNumberWithoutGame = 0;
      this.previousLapInvalidated = false;
      this.lastUpdateTime = 0L;
   }

   /**
    * Recomputes all results from the stored laps, marks the best lap and the best-sector laps,
    * publishes to the store and refreshes lapHash so checkLapStatus does not fire again straight
    * away. lapNumber serves only to find whether the lap before the current one was flagged in
    * pits.
    */
   private void calculateBestLaps(DataStore store, int lapNumber, int sectorCount, boolean trackInvalidLaps, boolean useGameBestLap, boolean strictValidation, Set flags) {
      int lapCount = this.laps.size();
      int[] bestSectorLaps = new int[sectorCount];
      Arrays.fill(bestSectorLaps, -1);
      float[] bestSectorTimes = new float[sectorCount];
      Arrays.fill(bestSectorTimes, -1.0F);

      // Seed the sector bests with the store's best sector times. Sectors without one stay at -1
      // and are filled from the laps below.
      for(int sector = 0; sector < sectorCount; ++sector) {
         int sectorNumber = sector + 1;
         float storedBest = store.getBestSectorTime(sectorNumber);
         if(storedBest > 0.0F) {
            bestSectorTimes[sector] = storedBest;
         }
      }

      // Running minimum over the laps seen so far. Unlike bestSectorTimes it is never seeded from
      // the store, so each lap's deltas compare only with earlier laps.
      float[] fastestSectorTimes = new float[sectorCount];
      Arrays.fill(fastestSectorTimes, -1.0F);
      float fastestLapTime = -1.0F;
      float bestTimeWithoutGame = -1.0F;
      float bestTime = -1.0F;
      int bestLap = -1;
      int bestLapWithoutGame = -1;
      // Set to 1 when the earliest stored lap is lap 1, meaning the record covers every lap, so
      // the tracker's own best takes precedence over the store's.
      int startsWithFirstLap = 0;
      boolean prevLapInvalid = false;
      LapInfo previous = null;

      for(int index = 0; index < lapCount; ++index) {
         LapInfo lap = (LapInfo)this.laps.valueAt(index);
         float lapTime = lap.getSpeed();
         boolean valid = lap.isAllTyreValuesValid() && LapStateTracker.isLapValid(lapTime, store.mTrackLength, strictValidation);
         // The first stored lap has nothing earlier to compare with, so its deltas are zeroed.
         if(index == 0) {
            lap.setFuel(0.0F);
            lap.zeroTyrePressures();
            if(lap.getPosition() == 1) {
               startsWithFirstLap = 1;
            }
         } else {
            // Delta of this lap's getSpeed value against the fastest valid earlier lap, e.g. 92.4
            // - 91.9 gives 0.5. fastestLapTime is updated further down, so a lap never compares
            // with itself.
            if(valid && fastestLapTime > 0.0F) {
               lap.setFuel(lapTime - fastestLapTime);
            } else {
               lap.setFuel(0.0F);
            }

            // Same delta per sector: getTyreTemp holds the sector time and setTyrePressure
            // receives the gap to the fastest earlier sector, or 0 when either value is missing.
            for(int sector = 0; sector < sectorCount; ++sector) {
               float fastestSector = fastestSectorTimes[sector];
               float sectorTime = lap.getTyreTemp(sector + 1);
               if(fastestSector > 0.0F && sectorTime > 0.0F) {
                  lap.setTyrePressure(sector + 1, sectorTime - fastestSector);
               } else {
                  lap.setTyrePressure(sector + 1, 0.0F);
               }
            }
         }

         // Marks are cleared on every lap, so a lap that is no longer best loses its mark before
         // the marking pass below.
         lap.clearAllMasks();
         lap.clearSessionFlags();
         // Only the lap equal to lapNumber whose direct predecessor has key lapNumber - 1 sets
         // prevLapInvalid; a gap in the keys leaves it false.
         if(lap.getPosition() == lapNumber && previous != null && previous.getPosition() == lapNumber - 1) {
            prevLapInvalid = previous.isInPits();
         }

         // With trackInvalidLaps set, laps flagged in pits take no part in any best or fastest
         // figure.
         if(!trackInvalidLaps || !lap.isInPits()) {
            // The < 0.01 test treats the -1 start value as unset.
            if(valid && lapTime > 0.0F && (fastestLapTime < 0.01F || lapTime < fastestLapTime)) {
               fastestLapTime = lapTime;
            }

            // The tracker picks its own best unless the game best is requested, or unless the
            // record starts after lap 1 and the store has a best time. In those cases only the
            // first lap equal to the store's best within 0.001 is adopted.
            if(!useGameBestLap && (startsWithFirstLap != 0 || !(store.mBestLapTime > 0.0F))) {
               if(valid && lapTime > 0.0F && (bestTime < 0.01F || lapTime < bestTime)) {
                  bestLap = lap.getPosition();
                  bestTime = lapTime;
               }
            } else if(bestLap == -1 && store.mBestLapTime > 0.0F && Math.abs(lapTime - store.mBestLapTime()) < 0.001F) {
               bestTime = store.mBestLapTime();
               bestLap = lap.getPosition();
            }

            // Best lap from the stored laps alone, kept for the WithoutGame outputs.
            if(valid && lapTime > 0.0F && (bestTimeWithoutGame < 0.01F || lapTime < bestTimeWithoutGame)) {
               bestLapWithoutGame = lap.getPosition();
               bestTimeWithoutGame = lapTime;
            }

            for(int sector = 0; sector < sectorCount; ++sector) {
               int sectorNumber = sector + 1;
               float storedBest = store.getBestSectorTime(sectorNumber);
               float sectorTime = lap.getTyreTemp(sectorNumber);
               // Where the store has a best time for this sector, only the first lap matching it
               // is located; otherwise the minimum is taken from the laps.
               if(storedBest > 0.0F) {
                  if(bestSectorLaps[sector] == -1 && Math.abs(sectorTime - storedBest) < 0.001F) {
                     bestSectorLaps[sector] = lap.getPosition();
                  }
               } else if(sectorTime > 0.0F && (bestSectorTimes[sector] < 0.01F || sectorTime < bestSectorTimes[sector])) {
                  bestSectorTimes[sector] = sectorTime;
                  bestSectorLaps[sector] = lap.getPosition();
               }

               if(sectorTime > 0.0F && (fastestSectorTimes[sector] < 0.01F || sectorTime < fastestSectorTimes[sector])) {
                  fastestSectorTimes[sector] = sectorTime;
               }
            }
         }

         previous = lap;
      }

      boolean hasBestLap = bestLap >= 0;

      // If the record does not start at lap 1 and the best found differs from the store's, the
      // real best lap is not among the stored laps, so the result is cleared. For example, store
      // 90.0 against a best stored lap of 91.2 gives -1.
      if(startsWithFirstLap == 0 && store.mBestLapTime > 0.0F && Math.abs(bestTime - store.mBestLapTime) >= 0.001F) {
         hasBestLap = false;
         bestTime = -1.0F;
         bestLap = -1;
      }

      float resultTimeWithoutGame;
      int resultLapWithoutGame;
      // The without-game best is dropped only when the record is partial and the store's best
      // beats it, e.g. store 90.0 < 91.2.
      if(startsWithFirstLap != 0 || !(store.mBestLapTime > 0.0F) || !(store.mBestLapTime < bestTimeWithoutGame)) {
         resultTimeWithoutGame = bestTimeWithoutGame;
         resultLapWithoutGame = bestLapWithoutGame;
      } else {
         resultTimeWithoutGame = -1.0F;
         resultLapWithoutGame = -1;
      }

      // Sectors with no best lap count as marked from the start, so allTrue can end the marking
      // loop early.
      boolean[] sectorMarked = new boolean[sectorCount];
      boolean hasSectorLap = false;

      for(int sector = 0; sector < sectorCount; ++sector) {
         if(bestSectorLaps[sector] < 0) {
            sectorMarked[sector] = true;
         } else {
            hasSectorLap = true;
         }
      }

      boolean gameStats = flags != null && flags.contains(Integer.valueOf(4));
      if(gameStats) {
         this.gameLapMode = true;
      } else {
         this.gameLapMode = false;
         // Leaving game mode zeroes sessionHash, so the next checkSessionStatus compares against
         // 0.
         this.sessionHash = 0;
      }

      boolean bestLapMarked = false;
      boolean allSectorsMarked = false;

      // Second pass. Only the first lap with the best lap number gets activateSession, and only
      // the first lap per sector gets markSectorValid; sector checks stop once every sector is
      // marked.
      for(int index = 0; index < this.laps.size(); ++index) {
         LapInfo lap = (LapInfo)this.laps.valueAt(index);
         if(hasBestLap && !bestLapMarked && lap.getPosition() == bestLap) {
            lap.activateSession();
            bestLapMarked = true;
         }

         if(hasSectorLap && !allSectorsMarked) {
            for(int sector = 0; sector < sectorCount; ++sector) {
               if(!sectorMarked[sector] && lap.getPosition() == bestSectorLaps[sector]) {
                  lap.markSectorValid(sector + 1);
                  sectorMarked[sector] = true;
               }
            }

            allSectorsMarked = DashboardUtils.allTrue(sectorMarked);
         }
      }

      this.bestSectorLapNumbers = bestSectorLaps;
      this.bestSectorLapTimes = bestSectorTimes;
      this.bestLapTime = bestTime;
      this.bestLapNumber = bestLap;
      this.bestLapTimeWithoutGame = resultTimeWithoutGame;
      this.bestLapNumberWithoutGame = resultLapWithoutGame;
      // Without flag 4 the session list is not maintained, so an empty list is published.
      if(!gameStats) {
         this.lapTimes = new ArrayList();
      }

      this.previousLapInvalidated = prevLapInvalid;
      long now = System.currentTimeMillis();
      this.lastUpdateTime = now;
      // Publish before hashing: publishToStore may overwrite store.mBestLapTime, which
      // computeLapHash includes, and hashing the earlier value would trigger a needless
      // recalculation.
      this.publishToStore(store, useGameBestLap, true);
      this.lastCheckTime = now;
      this.lapHash = this.computeLapHash(store, sectorCount);
   }

   /**
    * Creates the LapInfo for lapNumber, makes it currentLap and discards every stored lap with
    * that number or higher. It returns false and changes nothing when needed is false or when an
    * earlier sector of this lap has no time yet (below 0.001). When joining mid-lap, e.g. in
    * sector 3, sectors 1 and 2 are copied from the store into the new lap.
    */
   private boolean startNewLap(DataStore store, boolean needed, int lapNumber, int sector, int sectorCount, boolean applyInvalid, boolean lapInvalid) {
      if(needed) {
         if(sector != 1) {
            for(int previousSector = 1; previousSector < sector; ++previousSector) {
               if(store.getSectorTime(previousSector) < 0.001F) {
                  return false;
               }
            }
         }

         LapInfo lap = new LapInfo(sectorCount, lapNumber);
         lap.updateCurrent(lapNumber);
         // The in-pits flag is set only when both applyInvalid and lapInvalid are true.
         if(applyInvalid && lapInvalid) {
            lap.setInPits(true);
         }

         if(sector > 1) {
            for(int previousSector = 1; previousSector < sector; ++previousSector) {
               float sectorTime = store.getSectorTime(previousSector);
               lap.setTyreTemp(previousSector, sectorTime);
            }
         }

         // The previous lap stays stored but is no longer marked current.
         if(this.currentLap != null) {
            this.currentLap.clearCurrent();
         }

         int index;
         if(lapNumber > 1) {
            // Drop this lap and every later one before storing the new lap
            for(index = 0; index < this.laps.size(); ++index) {
               int storedLapNumber = this.laps.keyAt(index);
               if(storedLapNumber >= lapNumber) {
                  // Because keys are sorted, everything from the first key >= lapNumber to the end
                  // goes in one range; keys 3, 4, 5 with lapNumber 4 leave only 3.
                  this.laps.removeAtRange(index, this.laps.size() - index);
                  break;
               }
            }
         } else {
            // A new lap 1 starts the record from scratch.
            this.laps.clear();
         }

         this.currentLap = lap;
         this.laps.put(lapNumber, lap);
         return true;
      } else {
         return false;
      }
   }

   // 1: game statistics were just enabled, 2: best times in the store changed, 3: checked too recently, 0: nothing new
   private int checkLapStatus(DataStore store, int sectorCount, Set flags) {
      // Returns 1 only when flag 4 is present and gameLapMode is still false. Otherwise it
      // compares hashes at most once a second, and only for raw data, so non-raw data yields only
      // 0 or 3.
      if(this.gameLapMode || flags == null || !flags.contains(Integer.valueOf(4))) {
         long now = System.currentTimeMillis();
         if(Math.abs(this.lastCheckTime - now) > 1000L) {
            if(store.isRawData()) {
               int hash = this.computeLapHash(store, sectorCount);
               this.lastCheckTime = now;
               // lapHash is not updated here; calculateBestLaps refreshes it, so a change keeps
               // reporting 2 until that method runs.
               if(hash != this.lapHash) {
                  return 2;
               }
            }

            return 0;
         } else {
            return 3;
         }
      } else {
         return 1;
      }
   }

   // 2: session best times in the store changed, 3: checked too recently, 0: nothing new
   private int checkSessionStatus(DataStore store, int sectorCount) {
      // Same one-second throttle as checkLapStatus, applied to the session best times; sessionHash
      // is refreshed by updateSessionStatistics.
      long now = System.currentTimeMillis();
      if(Math.abs(this.lastSessionCheckTime - now) > 1000L) {
         if(store.isRawData()) {
            int hash = this.computeSessionHash(store, sectorCount);
            this.lastSessionCheckTime = now;
            if(hash != this.sessionHash) {
               return 2;
            }
         }

         return 0;
      } else {
         return 3;
      }
   }

   /**
    * Folds the sector count, each best sector time and the best lap time into one int, as hash *
    * 53 + floatToIntBits with int overflow wrapping; compared against lapHash to detect changes.
    */
   private int computeLapHash(DataStore store, int sectorCount) {
      int seed = 159;
      int hash = seed + store.mNumberOfSectors;

      for(int sector = 1; sector <= sectorCount; ++sector) {
         hash = hash * 53 + Float.floatToIntBits(store.getBestSectorTime(sector));
      }

      return hash * 53 + Float.floatToIntBits(store.mBestLapTime);
   }

   /**
    * Same scheme, applied to the session's fastest sector times and the session best time.
    */
   private int computeSessionHash(DataStore store, int sectorCount) {
      int seed = 159;
      int hash = seed + store.mNumberOfSectors;

      for(int sector = 1; sector <= sectorCount; ++sector) {
         hash = hash * 53 + Float.floatToIntBits(store.getFastestSessionSectorTime(sector));
      }

      return hash * 53 + Float.floatToIntBits(store.mSessionBestTime);
   }

   // True when no lap is stored yet or the current lap is another one
   private boolean isLapMismatch(int lapNumber) {
      // With laps stored but currentLap null this returns false, so no new lap is started.
      return this.laps.size() == 0 || this.currentLap != null && (this.currentLap.getPosition() < lapNumber || this.currentLap.getPosition() > lapNumber);
   }

   /**
    * Copies the cached results into the store's lap statistic setters without recomputing them;
    * updatedThisTime tells readers whether calculateBestLaps just ran.
    */
   private void publishToStore(DataStore store, boolean useGameBestLap, boolean updatedThisTime) {
      if(store != null) {
         store.mLapStatisticUpdatedThisTime(updatedThisTime);
         store.mLapStatisticTimes(this.lapTimes);
         store.mLapStatisticLastUpdate(this.lastUpdateTime);
         store.mLapStatisticBestSectorLapTimes(this.bestSectorLapTimes);
         store.mLapStatisticBestSectorLapNumbers(this.bestSectorLapNumbers);
         store.mLapStatisticPreviousLapInvalidated(this.previousLapInvalidated);
         // When the game best is requested, the store's own best lap time is passed through with
         // lap number 0.
         if(useGameBestLap) {
            store.mLapStatisticBestLapTime(store.mBestLapTime);
            store.mLapStatisticBestLapNumber(0);
         } else {
            // Otherwise a found best lap overwrites store.mBestLapTime, so later hashes and
            // comparisons against the store see the tracker's value.
            if(this.bestLapNumber >= 0) {
               store.mBestLapTime = this.bestLapTime;
            }

            store.mLapStatisticBestLapTime(this.bestLapTime);
            store.mLapStatisticBestLapNumber(this.bestLapNumber);
         }

         store.mLapStatisticsBestLapTimeWithoutGame(this.bestLapTimeWithoutGame);
         store.mLapStatisticsBestLapNumberWithoutGame(this.bestLapNumberWithoutGame);
      }
   }

   /**
    * Reconciles the previous lap's getSpeed value with store.mLastLapTime and passes the result to
    * addSample. It runs when enabled, or otherwise during the first 10 seconds of sector 1, and
    * only from lap 2 on, since lap 1 has no predecessor.
    */
   private boolean updateLapInvalidation(DataStore store, boolean enabled, int lapNumber, int sector, boolean strictValidation) {
      boolean changed = false;
      if(lapNumber >= 2 && (enabled || sector == 1 && store.mCurrentLapTime < 10.0F)) {
         LapInfo previousLap = (LapInfo)this.laps.get(lapNumber - 1);
         if(previousLap != null) {
            float lastLapTime = store.mLastLapTime;
            // setSpeed is called only when the values differ by 0.001 or more; its result counts
            // as a change and is handed on to addSample.
            if(Math.abs(previousLap.getSpeed() - lastLapTime) >= 0.001F && previousLap.setSpeed(lastLapTime)) {
               changed = true;
            }

            if(previousLap.addSample(store.mTrackLength, strictValidation, changed)) {
               changed = true;
            }
         }
      }

      return changed;
   }

   /**
    * Entering sector 1 of lap 2 or later means the previous lap's last sector is finished, so its
    * time is read from store sector sectorCount and written to that lap. Returns whether
    * setTyreTemp reported a change.
    */
   private boolean updatePreviousLapSector(DataStore store, boolean enabled, int lapNumber, int sector, int sectorCount) {
      if(enabled && lapNumber >= 2 && sector == 1) {
         int previousLapNumber = lapNumber - 1;
         LapInfo previousLap = (LapInfo)this.laps.get(previousLapNumber);
         if(previousLap != null) {
            float sectorTime = store.getSectorTime(sectorCount);
            return previousLap.setTyreTemp(sectorCount, sectorTime);
         }
      }

      return false;
   }

   /**
    * Writes the time of the sector just completed. In sector 1 that is the last sector of the
    * previous lap: sector 1 of lap 5 with 3 sectors writes sector 3 of lap 4.
    */
   private boolean updateSectorTimes(DataStore store, boolean enabled, int lapNumber, int sector, int sectorCount) {
      if(enabled) {
         int finishedSector = sector - 1;
         int targetLapNumber = lapNumber;
         if(finishedSector < 1) {
            finishedSector = sectorCount;
            targetLapNumber = lapNumber - 1;
         }

         if(targetLapNumber >= 1) {
            LapInfo targetLap = (LapInfo)this.laps.get(targetLapNumber);
            if(targetLap != null) {
               float sectorTime = store.getSectorTime(finishedSector);
               boolean changed = targetLap.setTyreTemp(finishedSector, sectorTime);
               // On reaching the last sector, every earlier sector before the one just written is
               // rewritten too when the store has a positive time. With 3 sectors, sector 2 was
               // just written and the loop covers sector 1.
               if(targetLapNumber == lapNumber && sector == sectorCount) {
                  for(int earlierSector = 1; earlierSector < sectorCount - 1; ++earlierSector) {
                     float earlierTime = store.getSectorTime(earlierSector);
                     if(earlierTime > 0.0F && targetLap.setTyreTemp(earlierSector, earlierTime)) {
                        changed = true;
                     }
                  }
               }

               return changed;
            }
         }
      }

      return false;
   }

   /**
    * Copies lapInvalid into the current lap's in-pits flag only when the lap numbers match and the
    * flag differs; returns true only on an actual change.
    */
   private boolean updateCurrentLapValidity(int lapNumber, boolean enabled, boolean lapInvalid) {
      if(enabled && this.currentLap != null && this.currentLap.isInPits() != lapInvalid && this.currentLap.getPosition() == lapNumber) {
         this.currentLap.setInPits(lapInvalid);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Refreshes the current lap from the store only if it is the lap being driven.
    */
   private boolean updateCurrentLapFromStore(int lapNumber, DataStore store) {
      return this.currentLap != null && this.currentLap.getPosition() == lapNumber?this.currentLap.updateFromStore(store):false;
   }

   /**
    * Restores the constructed state and also zeroes hashes and check times, so the next status
    * checks compare against 0.
    */
   public void reset() {
      this.lapHash = 0;
      this.sessionHash = 0;
      this.lastCheckTime = 0L;
      this.lastSessionCheckTime = 0L;
      this.laps.clear();
      this.currentLap = null;
      this.bestSectorLapNumbers = new int[3];
      this.bestSectorLapTimes = new float[3];
      this.bestLapTime = 0.0F;
      this.bestLapTimeWithoutGame = 0.0F;
      this.bestLapNumber = 0;
      this.bestLapNumberWithoutGame = 0;
      this.previousLapInvalidated = false;
      this.lapTimes = new ArrayList();
      this.lastUpdateTime = 0L;
      this.gameLapMode = false;
   }

   /**
    * Processes one data frame and returns true only when calculateBestLaps ran. Nothing is tracked
    * without a non-empty store, at least two sectors and a current sector of 1 or more. The steps
    * run in order: seed laps from the game, start or revalidate the current lap, refresh it from
    * the store, reconcile the last lap time, fill finished sectors, then recalculate or republish.
    */
   public boolean update(DataStore store, boolean trackInvalidLaps, boolean checkLastLapTime, boolean updateSectors, boolean updatePreviousSector, boolean strictValidation, boolean checkTrackPosition, boolean useGameBestLap, Set flags) {
      boolean result = false;
      if(store != null && !store.isEmpty()) {
         int lapNumber = store.mCurrentLap;
         byte sectorTotal = store.mNumberOfSectors;
         byte sector = store.mCurrentSector;
         if(lapNumber >= 0 && sectorTotal >= 2 && sector >= 1) {
            // At most five sectors are tracked; a store reporting 7 gives 5.
            int sectorCount = Math.min(sectorTotal, 5);
            // Lap 0 is handled as lap 1. The lap created is not marked current until the store
            // reports lap 1.
            if(lapNumber == 0) {
               if(this.isLapMismatch(1) && this.startNewLap(store, true, 1, 1, sectorCount, false, false)) {
                  if(this.currentLap != null && this.currentLap.getPosition() == 1) {
                     this.currentLap.clearCurrent();
                  }

                  this.calculateBestLaps(store, 1, sectorCount, trackInvalidLaps, useGameBestLap, strictValidation, flags);
                  result = true;
               } else {
                  this.publishToStore(store, useGameBestLap, false);
                  result = false;
               }
            } else {
               boolean changed;
               if(lapNumber == 1) {
                  // Lap 1 reached after the lap 0 start: the lap created then becomes current
                  // again.
                  if(this.currentLap != null && this.currentLap.getPosition() == 1 && !this.currentLap.isCurrent()) {
                     this.currentLap.updateCurrent(lapNumber);
                     changed = true;
                  } else {
                     changed = false;
                  }
               } else {
                  LapInfo[] gameLaps = store.mLapInfoFromGame;
                  if(gameLaps != null && gameLaps.length >= 1) {
                     int previousLaps = lapNumber - 1;
                     int gameLapCount = gameLaps.length;
                     // With nothing stored and enough game laps, laps 1 to lapNumber - 1 are built
                     // from the game and locked. For lap 4 with 5 game laps, entries 0 to 2 become
                     // laps 1 to 3, and lap 3 becomes currentLap with its current flag cleared, so
                     // isLapMismatch(4) then starts lap 4.
                     if(this.laps.size() == 0 && gameLapCount >= previousLaps) {
                        for(int index = 0; index < previousLaps; ++index) {
                           LapInfo gameLap = new LapInfo(store.mLapInfoFromGame[index]);
                           gameLap.setLocked(true);
                           this.laps.put(index + 1, gameLap);
                           if(index == lapNumber - 2) {
                              this.currentLap = gameLap;
                              gameLap.clearCurrent();
                           }
                        }

                        changed = true;
                     } else if(this.laps.size() > 0) {
                        LapInfo firstLap = (LapInfo)this.laps.valueAt(0);
                        int firstLapNumber;
                        if(firstLap != null) {
                           firstLapNumber = firstLap.getPosition();
                        } else {
                           firstLapNumber = 0;
                        }

                        int missingLaps = firstLapNumber - 1;
                        if(firstLapNumber >= 2 && gameLapCount >= missingLaps) {
                           for(int index = 0; index < missingLaps; ++index) {
                              LapInfo gameLap = new LapInfo(store.mLapInfoFromGame[index]);
                              gameLap.setLocked(true);
                              this.laps.put(index + 1, gameLap);
                           }

                           changed = true;
                        } else {
                           changed = false;
                        }
                     } else {
                        changed = false;
                     }
                  } else {
                     changed = false;
                  }
               }

               boolean applyInvalid;
               boolean lapInvalid;
               // The store's invalid flag is applied when the lap is valid, or when it is invalid
               // and at least 1.5 s of lap time have passed. In strict mode with position checks,
               // an invalid flag near the start (below 100) or within 2 of the track end is not
               // applied.
               if(trackInvalidLaps) {
                  lapInvalid = store.getIsCurrentLapTimeInvalid();
                  if(!lapInvalid) {
                     applyInvalid = true;
                  } else {
                     boolean longEnough = store.mCurrentLapTime >= 1.5F;
                     if(strictValidation && checkTrackPosition && store.mTrackLength > 0.0F && (store.mNormalizedPos < 100.0F || store.mTrackLength() - store.mNormalizedPos() < 2.0F)) {
                        longEnough = false;
                     }

                     applyInvalid = longEnough;
                  }
               } else {
                  applyInvalid = false;
                  lapInvalid = false;
               }

               // Non-short-circuit | makes every step below run on every frame, whatever the
               // earlier steps returned.
               boolean lapStarted = changed | this.startNewLap(store, this.isLapMismatch(lapNumber), lapNumber, sector, sectorCount, applyInvalid, lapInvalid);
               boolean validityChanged = lapStarted | this.updateCurrentLapValidity(lapNumber, applyInvalid, lapInvalid);
               this.updateCurrentLapFromStore(lapNumber, store);
               boolean lapInvalidated = this.updateLapInvalidation(store, checkLastLapTime, lapNumber, sector, strictValidation);
               boolean withInvalidation = validityChanged | lapInvalidated;
               boolean previousSectorChanged = this.updatePreviousLapSector(store, updatePreviousSector, lapNumber, sector, sectorCount);
               boolean withPreviousSector = withInvalidation | previousSectorChanged;
               boolean sectorsChanged = this.updateSectorTimes(store, updateSectors, lapNumber, sector, sectorCount);
               boolean needsUpdate = withPreviousSector | sectorsChanged;
               // Only when no step changed anything are the store's best times checked, at most
               // once a second.
               if(!needsUpdate) {
                  int status = this.checkLapStatus(store, sectorCount, flags);
                  if(status == 1 || status == 2) {
                     needsUpdate = true;
                  }
               }

               if(needsUpdate) {
                  this.calculateBestLaps(store, lapNumber, sectorCount, trackInvalidLaps, useGameBestLap, strictValidation, flags);
               } else {
                  this.publishToStore(store, useGameBestLap, false);
               }

               result = needsUpdate;
            }
         } else {
            result = false;
            // An unusable frame still clears the updated-this-time flag.
            store.mLapStatisticUpdatedThisTime(result);
         }
      } else {
         if(store != null) {
            store.mLapStatisticUpdatedThisTime(false);
         }

         result = false;
      }

      return result;
   }

   /**
    * Runs only with flag 4, and only when calculateBestLaps published in this frame or the session
    * hash changed. Among laps not flagged in pits, it marks the first lap that isSessionMoving and
    * equals the session best via startRecording. It also marks, per sector, the first sector-valid
    * lap equal to the fastest session time via markTyreValid. It then publishes a new LapInfo
    * built from every lap, including laps in pits, as lapTimes.
    */
   public boolean updateSessionStatistics(DataStore store, Set flags) {
      if(store != null && !store.isEmpty() && flags != null && flags.contains(Integer.valueOf(4))) {
         int lapNumber = store.mCurrentLap;
         byte sectorTotal = store.mNumberOfSectors;
         byte sector = store.mCurrentSector;
         if(lapNumber >= 0 && sectorTotal >= 2 && sector >= 1) {
            int sectorCount = Math.min(sectorTotal, 5);
            boolean updatedThisTime = store.mLapStatisticUpdatedThisTime;
            if(updatedThisTime || this.checkSessionStatus(store, sectorCount) == 2) {
               float[] fastestTimes = new float[sectorCount];
               boolean[] hasFastest = new boolean[sectorCount];
               boolean[] sectorMarked = new boolean[sectorCount];

               for(int index = 0; index < sectorCount; ++index) {
                  fastestTimes[index] = store.getFastestSessionSectorTime(index + 1);
                  // Sectors without a session time above 0.01 start marked, so no lap is searched
                  // for them.
                  hasFastest[index] = fastestTimes[index] > 0.01F;
                  if(!hasFastest[index]) {
                     sectorMarked[index] = true;
                  }
               }

               boolean allMarked = DashboardUtils.allTrue(sectorMarked);
               float sessionBestTime = store.mSessionBestTime;
               // Without a session best above 0.01, no lap is searched for it.
               boolean bestLapMarked = !(sessionBestTime > 0.01F);
               if(this.laps != null) {
                  ArrayList sessionLaps = new ArrayList(this.laps.size());

                  for(int index = 0; index < this.laps.size(); ++index) {
                     LapInfo lap = (LapInfo)this.laps.valueAt(index);
                     // Old marks are cleared on each lap before the new ones are set.
                     lap.clearTyreMask();
                     lap.stopRecording();
                     if(!lap.isInPits()) {
                        if(!bestLapMarked && lap.isSessionMoving() && Math.abs(lap.getSpeed() - sessionBestTime) < 0.001F) {
                           bestLapMarked = true;
                           lap.startRecording();
                        }

                        if(!allMarked) {
                           for(int sectorNumber = 1; sectorNumber <= sectorCount; ++sectorNumber) {
                              int sectorIndex = sectorNumber - 1;
                              if(!sectorMarked[sectorIndex]) {
                                 boolean isFastest;
                                 if(hasFastest[sectorIndex] && lap.isSectorValid(sectorNumber) && Math.abs(lap.getTyreTemp(sectorNumber) - fastestTimes[sectorIndex]) < 0.001F) {
                                    isFastest = true;
                                 } else {
                                    isFastest = false;
                                 }

                                 if(isFastest) {
                                    lap.markTyreValid(sectorNumber);
                                    sectorMarked[sectorIndex] = true;
                                 }
                              }
                           }

                           if(DashboardUtils.allTrue(sectorMarked)) {
                              allMarked = true;
                           }
                        }
                     }

                     sessionLaps.add(new LapInfo(lap));
                  }

                  this.lapTimes = sessionLaps;
               } else {
                  this.lapTimes = new ArrayList();
               }

               store.mLapStatisticUpdatedThisTime(true);
               store.mLapStatisticTimes(this.lapTimes);
               long now = System.currentTimeMillis();
               this.lastUpdateTime = now;
               store.mLapStatisticLastUpdate(now);
               // Storing the hash makes later checkSessionStatus calls return 2 only on a further
               // change.
               this.sessionHash = this.computeSessionHash(store, sectorCount);
               return true;
            }
         }
      }

      return false;
   }
}
