/*
 * Tells DiffUtil whether two driver lists hold the same drivers and whether a row must be redrawn.
 * Drivers match by driver id. Content equality first requires the sector, positions, current lap
 * and sector best flags to match. Further values are compared only when their bit is set in
 * changedFields, so values with unset bits are ignored. The detailed flag adds the fine sector and
 * the gap columns, and useDistanceGaps picks which of two values each gap column compares. Floats
 * count as equal within 0.001.
 */
package widget;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import java.util.BitSet;
import java.util.List;

public class DriverDiffCallback extends DiffUtil.Callback {
    private final List oldList;
    private final List newList;
    private final BitSet changedFields;
    private final boolean detailed;
    private final boolean useDistanceGaps;

    public DriverDiffCallback(List oldList, List newList, boolean detailed, boolean useDistanceGaps, BitSet changedFields) {
        this.oldList = oldList;
        this.newList = newList;
        this.changedFields = changedFields;
        this.detailed = detailed;
        this.useDistanceGaps = useDistanceGaps;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ExtendedDriverInfo oldEntity = (ExtendedDriverInfo) this.oldList.get(oldItemPosition);
        ExtendedDriverInfo newEntity = (ExtendedDriverInfo) this.newList.get(newItemPosition);
        // In detailed mode, a fine-sector change alone marks the row changed, before any other
        // check.
        if (detailed && oldEntity.mFineSector != newEntity.mFineSector)
            return false;

        // A difference in any of these always-compared fields skips to the final return false.
        if (oldEntity.mSector == newEntity.mSector
                && oldEntity.mRacePosition == newEntity.mRacePosition
                && oldEntity.mGridPosition == newEntity.mGridPosition
                && oldEntity.mCurrentLap == newEntity.mCurrentLap
                && oldEntity.mIsSessionBestSector1Time == newEntity.mIsSessionBestSector1Time
                && oldEntity.mIsSessionBestSector2Time == newEntity.mIsSessionBestSector2Time
                && oldEntity.mIsSessionBestSector3Time == newEntity.mIsSessionBestSector3Time
                && oldEntity.mIsPersonalBestSector1Time == newEntity.mIsPersonalBestSector1Time
                && oldEntity.mIsPersonalBestSector2Time == newEntity.mIsPersonalBestSector2Time
                && oldEntity.mIsPersonalBestSector3Time == newEntity.mIsPersonalBestSector3Time) {

            // Gated floats compare by absolute difference: 83.2500 against 83.2504 is equal, while
            // 83.250 against 83.260 differs. Every matching branch returns, so the else-if chain
            // still tests bits 5, 6, 7 and 4 in turn when earlier ones are unset or unchanged.
            if (changedFields.get(5) && Math.abs(oldEntity.mTimeSector1 - newEntity.mTimeSector1) >= 0.001f)
                return false;
            else if (changedFields.get(6) && Math.abs(oldEntity.mTimeSector2 - newEntity.mTimeSector2) >= 0.001f)
                return false;
            else if (changedFields.get(7) && Math.abs(oldEntity.mTimeSector3 - newEntity.mTimeSector3) >= 0.001f)
                return false;
            else if (changedFields.get(4)) {
                // Bit 4 gates the last-lap group. Both best flags must match and the lap time must
                // be within tolerance.
                if (oldEntity.mIsPersonalBestLastLapTime != newEntity.mIsPersonalBestLastLapTime)
                    return false;
                else if (oldEntity.mIsSessionBestLastLapTime != newEntity.mIsSessionBestLastLapTime)
                    return false;
                else if (Math.abs(oldEntity.mLastLapTime - newEntity.mLastLapTime) >= 0.001f)
                    return false;
            }

            // Bit 15 gates the best lap time and its session-best flag, independently of the chain
            // above.
            if (changedFields.get(15)) {
                if (oldEntity.mIsSessionBestFastestLapTime != newEntity.mIsSessionBestFastestLapTime)
                    return false;
                else if (Math.abs(oldEntity.mBestLapTime - newEntity.mBestLapTime) >= 0.001f)
                    return false;
            }

            // TextUtils.equals treats two null names as equal.
            if (changedFields.get(2) && !TextUtils.equals(oldEntity.mDriverName, newEntity.mDriverName))
                return false;

            // Gap columns are compared only in detailed mode. Each bit compares the distance value
            // when useDistanceGaps is set and the lap-time difference otherwise. For example, with
            // bit 8 set and useDistanceGaps false, only mLapTimeDiffToLeader is compared and
            // mGapToLeader is ignored.
            if (detailed) {
                if (changedFields.get(11)) {
                    if (useDistanceGaps) {
                        if (Math.abs(oldEntity.mDistToLeader - newEntity.mDistToLeader) >= 0.001f)
                            return false;
                    } else if (Math.abs(oldEntity.mLapTimeDiffAsDistToLeader - newEntity.mLapTimeDiffAsDistToLeader) >= 0.001f)
                        return false;
                }
                if (changedFields.get(8)) {
                    if (useDistanceGaps) {
                        if (Math.abs(oldEntity.mGapToLeader - newEntity.mGapToLeader) >= 0.001f)
                            return false;
                    } else if (Math.abs(oldEntity.mLapTimeDiffToLeader - newEntity.mLapTimeDiffToLeader) >= 0.001f)
                        return false;
                }
                if (changedFields.get(14)) {
                    if (useDistanceGaps) {
                        if (Math.abs(oldEntity.mGap - newEntity.mGap) >= 0.001f)
                            return false;
                    } else if (Math.abs(oldEntity.mLapTimeDiffToDriverAhead - newEntity.mLapTimeDiffToDriverAhead) >= 0.001f)
                        return false;
                }
                if (changedFields.get(17)) {
                    if (useDistanceGaps) {
                        if (Math.abs(oldEntity.mGapToPlayer - newEntity.mGapToPlayer) >= 0.001f)
                            return false;
                    } else if (Math.abs(oldEntity.mLapTimeDiffToPlayer - newEntity.mLapTimeDiffToPlayer) >= 0.001f)
                        return false;
                }
                if (changedFields.get(18)) {
                    if (useDistanceGaps) {
                        if (Math.abs(oldEntity.mDistToPlayer - newEntity.mDistToPlayer) >= 0.001f)
                            return false;
                    } else if (Math.abs(oldEntity.mLapTimeDiffAsDistToPlayer - newEntity.mLapTimeDiffAsDistToPlayer) >= 0.001f)
                        return false;
                }
            }
            // Reached when every gated value is within tolerance or its bit is unset.
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity uses the driver id alone, so a driver changing place is reported as a move
        // rather than a removal plus an insertion.
        return ((ExtendedDriverInfo) this.oldList.get(oldItemPosition)).mDriverId() == ((ExtendedDriverInfo) this.newList.get(newItemPosition)).mDriverId();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The DiffUtil.Callback default returns null, so a changed row is rebound without a
        // partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
