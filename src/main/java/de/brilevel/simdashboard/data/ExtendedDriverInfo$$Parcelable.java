/*
 * Converts an ExtendedDriverInfo to and from an Android Parcel, and wraps one instance so it can
 * travel wherever a Parcelable is expected. writeToParcel and the CREATOR's createFromParcel each
 * start a fresh IdentityCollection and hand off to the static write and read methods. Those two
 * methods must handle the fields in exactly the same order and with the same Parcel types, because
 * the stream carries no field names. The identity collection tags each instance with an integer
 * id, so an instance already seen in the same stream is written as just its id and read back as
 * the same object.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExtendedDriverInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ExtendedDriverInfo>
{
    private ExtendedDriverInfo extendedDriverInfo;

    /**
     * Android calls this creator to rebuild the wrapper on the receiving side; each top-level read
     * gets its own empty identity map, so ids never carry over between parcels.
     */
    public static final android.os.Parcelable.Creator<ExtendedDriverInfo$$Parcelable> CREATOR = new Creator<ExtendedDriverInfo$$Parcelable>() {
        public ExtendedDriverInfo$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new ExtendedDriverInfo$$Parcelable(ExtendedDriverInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested length whose slots are all null.
        public ExtendedDriverInfo$$Parcelable[] newArray(int size)
        {
            return new ExtendedDriverInfo$$Parcelable[size];
        }

    };

    /**
     * Stores the given reference without copying it; getParcel hands back that same object.
     */
    @SuppressWarnings("unused")
    public  ExtendedDriverInfo$$Parcelable(ExtendedDriverInfo info) {
        extendedDriverInfo = info;
    }

    public ExtendedDriverInfo getParcel() {
        return extendedDriverInfo;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new identity map per top-level write means ids are only matched within this one write
        // call.
        write(extendedDriverInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(ExtendedDriverInfo info, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet in the map; for a new instance, put assigns an
        // id, and that id is written ahead of the fields.
        int identity = identityMap.getKey(info);
        if(identity != -1) {
            // An instance already written in this stream is emitted as its id alone, with no
            // fields; read resolves that id to the object it built earlier.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(info));
            // Booleans go out as 1 or 0 through writeInt, and read turns them back with ==1. From
            // here on, any field added to ExtendedDriverInfo needs a matching line at the same
            // position in read, or every later value is read into the wrong field.
            parcel.writeInt(info.mIsNameOverriden?1:0);
            parcel.writeInt(info.mSpeedTrapLap);
            parcel.writeFloat(info.mX);
            parcel.writeInt(info.mRacePosition);
            parcel.writeFloat(info.mY);
            parcel.writeInt(info.mIsSessionBestSector3Time?1:0);
            parcel.writeInt(info.mEra);
            parcel.writeFloat(info.mLapTimeDiffAsDistToPlayer);
            // Byte fields use writeByte and must be read back with readByte, not readInt.
            parcel.writeByte(info.mFlags);
            parcel.writeInt(info.mGridPositionByGame?1:0);
            parcel.writeInt(info.mTyresAgeLaps);
            parcel.writeFloat(info.mGap);
            parcel.writeFloat(info.mSpeed);
            parcel.writeInt(info.mIsPersonalBestLastLapTime?1:0);
            parcel.writeInt(info.mDriverId);
            parcel.writeFloat(info.mGapToPlayer);
            parcel.writeFloat(info.mDistToPlayer);
            parcel.writeFloat(info.mLapTimeDiffAsDistToLeader);
            parcel.writeFloat(info.mLastLapTime);
            parcel.writeInt(info.mGridPosition);
            parcel.writeFloat(info.mLapTimeDiffToPlayer);
            parcel.writeInt(info.mRealPlayerName?1:0);
            // Parcel.writeString accepts null, and readString then returns null, so a null name
            // survives the round trip.
            parcel.writeString(info.mDriverName);
            parcel.writeFloat(info.mTimeSector3);
            parcel.writeFloat(info.mTimeSector2);
            parcel.writeInt(info.mIsSessionBestFastestLapTime?1:0);
            parcel.writeFloat(info.mLapTimeDiffToLeader);
            parcel.writeInt(info.mTeamId);
            parcel.writeFloat(info.mTimeSector1);
            parcel.writeInt(info.mNumPitStops);
            parcel.writeInt(info.mIsPersonalBestSector2Time?1:0);
            parcel.writeInt(info.mResultStatus);
            parcel.writeInt(info.mGapDataProvidedByGame?1:0);
            parcel.writeInt(info.mTechLevel);
            parcel.writeInt(info.mIsPersonalBestSector1Time?1:0);
            parcel.writeInt(info.mTyreCompound);
            parcel.writeByte(info.mSector);
            parcel.writeFloat(info.mGapToLeader);
            parcel.writeFloat(info.mLapDistance);
            parcel.writeFloat(info.mBestLapTime);
            parcel.writeFloat(info.mDistToLeader);
            parcel.writeInt(info.mPenalties);
            parcel.writeInt(info.mIsSessionBestSector2Time?1:0);
            parcel.writeFloat(info.mSpeedTrapSpeed);
            parcel.writeInt(info.mCurrentLap);
            parcel.writeFloat(info.mLapTimeDiffToDriverAhead);
            parcel.writeInt(info.mIsSessionBestLastLapTime?1:0);
            parcel.writeByte(info.mFineSector);
            parcel.writeInt(info.mFineSectorHasChanged?1:0);
            parcel.writeInt(info.mIsPersonalBestSector3Time?1:0);
            parcel.writeInt(info.mIsSessionBestSector1Time?1:0);
            parcel.writeInt(info.mSectorHasChanged?1:0);
        }
    }
    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    public static ExtendedDriverInfo read(android.os.Parcel parcel, IdentityCollection identityMap) {
        ExtendedDriverInfo info;
        // The first int is always the identity id that write placed before the fields.
        int identity = parcel.readInt();
        // A known id means one of two things: the instance was fully read earlier and is returned
        // as is, which preserves shared references, or it is only reserved, meaning it is still
        // being built, and reading stops with an exception.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            info = (ExtendedDriverInfo)identityMap.get(identity);
        } else {
            // The slot is reserved and filled with the fresh instance before any field is read, so
            // later lookups of this id find it.
            int reservation = identityMap.reserve();
            info = new ExtendedDriverInfo();
            identityMap.put(reservation, info);
            // Only exactly 1 reads as true; write never emits anything but 0 or 1 for these
            // fields.
            info.mIsNameOverriden=parcel.readInt()==1;
            info.mSpeedTrapLap=parcel.readInt();
            info.mX=parcel.readFloat();
            info.mRacePosition=parcel.readInt();
            info.mY=parcel.readFloat();
            info.mIsSessionBestSector3Time=parcel.readInt()==1;
            info.mEra=parcel.readInt();
            info.mLapTimeDiffAsDistToPlayer=parcel.readFloat();
            info.mFlags=parcel.readByte();
            info.mGridPositionByGame=parcel.readInt()==1;
            info.mTyresAgeLaps=parcel.readInt();
            info.mGap=parcel.readFloat();
            info.mSpeed=parcel.readFloat();
            info.mIsPersonalBestLastLapTime=parcel.readInt()==1;
            info.mDriverId=parcel.readInt();
            info.mGapToPlayer=parcel.readFloat();
            info.mDistToPlayer=parcel.readFloat();
            info.mLapTimeDiffAsDistToLeader=parcel.readFloat();
            info.mLastLapTime=parcel.readFloat();
            info.mGridPosition=parcel.readInt();
            info.mLapTimeDiffToPlayer=parcel.readFloat();
            info.mRealPlayerName=parcel.readInt()==1;
            info.mDriverName=parcel.readString();
            info.mTimeSector3=parcel.readFloat();
            info.mTimeSector2=parcel.readFloat();
            info.mIsSessionBestFastestLapTime=parcel.readInt()==1;
            info.mLapTimeDiffToLeader=parcel.readFloat();
            info.mTeamId=parcel.readInt();
            info.mTimeSector1=parcel.readFloat();
            info.mNumPitStops=parcel.readInt();
            info.mIsPersonalBestSector2Time=parcel.readInt()==1;
            info.mResultStatus=parcel.readInt();
            info.mGapDataProvidedByGame=parcel.readInt()==1;
            info.mTechLevel=parcel.readInt();
            info.mIsPersonalBestSector1Time=parcel.readInt()==1;
            info.mTyreCompound=parcel.readInt();
            info.mSector=parcel.readByte();
            info.mGapToLeader=parcel.readFloat();
            info.mLapDistance=parcel.readFloat();
            info.mBestLapTime=parcel.readFloat();
            info.mDistToLeader=parcel.readFloat();
            info.mPenalties=parcel.readInt();
            info.mIsSessionBestSector2Time=parcel.readInt()==1;
            info.mSpeedTrapSpeed=parcel.readFloat();
            info.mCurrentLap=parcel.readInt();
            info.mLapTimeDiffToDriverAhead=parcel.readFloat();
            info.mIsSessionBestLastLapTime=parcel.readInt()==1;
            info.mFineSector=parcel.readByte();
            info.mFineSectorHasChanged=parcel.readInt()==1;
            info.mIsPersonalBestSector3Time=parcel.readInt()==1;
            info.mIsSessionBestSector1Time=parcel.readInt()==1;
            info.mSectorHasChanged=parcel.readInt()==1;
            // Also registers the instance under the id taken from the stream, so later occurrences
            // of that id in the same parcel resolve to this object.
            identityMap.put(identity, info);
        }
        return info;
    }
}
