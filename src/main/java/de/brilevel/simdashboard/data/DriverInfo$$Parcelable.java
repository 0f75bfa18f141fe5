/*
 * Serializes a DriverInfo into an Android Parcel and rebuilds it, wrapping the instance so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it to the static write and read methods, which stream every DriverInfo field in one fixed order.
 * The collection maps instances to integer keys, so an instance met again within one pass is
 * written as its key alone and read back as the same object. write and read must stay in lockstep:
 * adding, removing or reordering a field in one without the other shifts every later value.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverInfo$$Parcelable implements Parcelable, ParcelWrapper<DriverInfo> {
    /**
     * The wrapped instance, returned unchanged by getParcel and passed to write when parceled.
     */
    private DriverInfo driverInfo$$0;

    public DriverInfo$$Parcelable(DriverInfo driverInfo$$0) {
        this.driverInfo$$0 = driverInfo$$0;
    }

    @Override
    public int describeContents() {
        // Zero reports that the written contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map per call means identity sharing only spans this one top-level write.
        write(driverInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverInfo driverInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet in the map; any other value is the key the
        // instance was already written under in this pass.
        int identity = identityMap.getKey(driverInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put is written ahead of the fields because read takes the leading int
            // as the identity before deciding whether fields follow.
            parcel.writeInt(identityMap.put(driverInfo));
            parcel.writeInt(driverInfo.mNumPitStops);
            // Booleans travel as int 1 or 0, and read treats only 1 as true.
            parcel.writeInt(driverInfo.mIsPersonalBestSector2Time ? 1 : 0);
            parcel.writeInt(driverInfo.mResultStatus);
            parcel.writeInt(driverInfo.mGapDataProvidedByGame ? 1 : 0);
            parcel.writeInt(driverInfo.mSpeedTrapLap);
            parcel.writeFloat(driverInfo.mX);
            parcel.writeInt(driverInfo.mRacePosition);
            parcel.writeFloat(driverInfo.mY);
            parcel.writeInt(driverInfo.mTechLevel);
            parcel.writeInt(driverInfo.mIsPersonalBestSector1Time ? 1 : 0);
            parcel.writeInt(driverInfo.mTyreCompound);
            parcel.writeInt(driverInfo.mIsAiControlled ? 1 : 0);
            parcel.writeInt(driverInfo.mIsSessionBestSector3Time ? 1 : 0);
            parcel.writeFloat(driverInfo.mGapToLeader);
            // mSector and mFlags are bytes and use writeByte, matching readByte on the read side.
            parcel.writeByte(driverInfo.mSector);
            parcel.writeInt(driverInfo.mEra);
            parcel.writeByte(driverInfo.mFlags);
            parcel.writeInt(driverInfo.mSectorMsgId);
            parcel.writeInt(driverInfo.mGridPositionByGame ? 1 : 0);
            parcel.writeInt(driverInfo.mTyresAgeLaps);
            parcel.writeFloat(driverInfo.mLapDistance);
            parcel.writeFloat(driverInfo.mGap);
            parcel.writeFloat(driverInfo.mBestLapTime);
            parcel.writeFloat(driverInfo.mSpeed);
            parcel.writeInt(driverInfo.mIsPersonalBestLastLapTime ? 1 : 0);
            parcel.writeString(driverInfo.mGameDriverName);
            parcel.writeInt(driverInfo.mPenalties);
            parcel.writeInt(driverInfo.mIsSessionBestSector2Time ? 1 : 0);
            parcel.writeInt(driverInfo.mDriverId);
            parcel.writeFloat(driverInfo.mSpeedTrapSpeed);
            parcel.writeInt(driverInfo.mCurrentLap);
            parcel.writeFloat(driverInfo.mGapToPlayer);
            parcel.writeInt(driverInfo.mIsSessionBestLastLapTime ? 1 : 0);
            parcel.writeFloat(driverInfo.mLastLapTime);
            parcel.writeInt(driverInfo.mGridPosition);
            parcel.writeInt(driverInfo.mIsPersonalBestSector3Time ? 1 : 0);
            parcel.writeInt(driverInfo.mLastLapTimeMsgId);
            parcel.writeString(driverInfo.mDriverName);
            parcel.writeFloat(driverInfo.mTimeSector3);
            parcel.writeFloat(driverInfo.mTimeSector2);
            parcel.writeInt(driverInfo.mIsSessionBestSector1Time ? 1 : 0);
            parcel.writeFloat(driverInfo.mTimeSector1);
            parcel.writeInt(driverInfo.mTeamId);
        }
    }

    public static DriverInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the instance was already rebuilt in this pass, so no fields follow and
        // the stored object is returned.
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved marks an instance whose fields are being read further
            // up the stack, so returning it would hand out an unfinished object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (DriverInfo) identityMap.get(identity);
        } else {
            // The new instance is registered under a freshly reserved key before any field is
            // read.
            int key$$0 = identityMap.reserve();
            DriverInfo driverInfo = new DriverInfo();

            identityMap.put(key$$0, driverInfo);
            // Each read mirrors the write at the same position, and types and order must match
            // exactly; reading mX before mSpeedTrapLap, for example, would take the int's bits as
            // a float.
            driverInfo.mNumPitStops = parcel.readInt();
            driverInfo.mIsPersonalBestSector2Time = parcel.readInt() == 1;
            driverInfo.mResultStatus = parcel.readInt();
            driverInfo.mGapDataProvidedByGame = parcel.readInt() == 1;
            driverInfo.mSpeedTrapLap = parcel.readInt();
            driverInfo.mX = parcel.readFloat();
            driverInfo.mRacePosition = parcel.readInt();
            driverInfo.mY = parcel.readFloat();
            driverInfo.mTechLevel = parcel.readInt();
            driverInfo.mIsPersonalBestSector1Time = parcel.readInt() == 1;
            driverInfo.mTyreCompound = parcel.readInt();
            driverInfo.mIsAiControlled = parcel.readInt() == 1;
            driverInfo.mIsSessionBestSector3Time = parcel.readInt() == 1;
            driverInfo.mGapToLeader = parcel.readFloat();
            driverInfo.mSector = parcel.readByte();
            driverInfo.mEra = parcel.readInt();
            driverInfo.mFlags = parcel.readByte();
            driverInfo.mSectorMsgId = parcel.readInt();
            driverInfo.mGridPositionByGame = parcel.readInt() == 1;
            driverInfo.mTyresAgeLaps = parcel.readInt();
            driverInfo.mLapDistance = parcel.readFloat();
            driverInfo.mGap = parcel.readFloat();
            driverInfo.mBestLapTime = parcel.readFloat();
            driverInfo.mSpeed = parcel.readFloat();
            driverInfo.mIsPersonalBestLastLapTime = parcel.readInt() == 1;
            driverInfo.mGameDriverName = parcel.readString();
            driverInfo.mPenalties = parcel.readInt();
            driverInfo.mIsSessionBestSector2Time = parcel.readInt() == 1;
            driverInfo.mDriverId = parcel.readInt();
            driverInfo.mSpeedTrapSpeed = parcel.readFloat();
            driverInfo.mCurrentLap = parcel.readInt();
            driverInfo.mGapToPlayer = parcel.readFloat();
            driverInfo.mIsSessionBestLastLapTime = parcel.readInt() == 1;
            driverInfo.mLastLapTime = parcel.readFloat();
            driverInfo.mGridPosition = parcel.readInt();
            driverInfo.mIsPersonalBestSector3Time = parcel.readInt() == 1;
            driverInfo.mLastLapTimeMsgId = parcel.readInt();
            driverInfo.mDriverName = parcel.readString();
            driverInfo.mTimeSector3 = parcel.readFloat();
            driverInfo.mTimeSector2 = parcel.readFloat();
            driverInfo.mIsSessionBestSector1Time = parcel.readInt() == 1;
            driverInfo.mTimeSector1 = parcel.readFloat();
            driverInfo.mTeamId = parcel.readInt();
            // Storing under the identity from the stream lets later references to that key within
            // this pass resolve to this object.
            identityMap.put(identity, driverInfo);
            return driverInfo;
        }
    }

    @Override
    public DriverInfo getParcel() {
        return driverInfo$$0;
    }

    public static final Parcelable.Creator<DriverInfo$$Parcelable> CREATOR = new Parcelable.Creator<DriverInfo$$Parcelable>() {
        @Override
        public DriverInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets its own map, so keys from one createFromParcel never
            // carry into another.
            return new DriverInfo$$Parcelable(DriverInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DriverInfo$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new DriverInfo$$Parcelable[size];
        }
    };
}
