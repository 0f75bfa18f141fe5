/*
 * Parceler wrapper that moves a FillTypeInfo through an Android Parcel. For an instance not seen
 * before in the same IdentityCollection, write sends an identity id followed by capacity, level,
 * name and text. A repeat sends only the id. read consumes the id first and then either returns
 * the earlier instance or builds a new one from the fields. Both directions start a fresh
 * IdentityCollection for each top-level call, so reuse is tracked only within one parcel
 * operation.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FillTypeInfo$$Parcelable implements Parcelable, ParcelWrapper<FillTypeInfo> {

    private FillTypeInfo fillTypeInfo;

    /**
     * Android looks up this static CREATOR by name to rebuild the wrapper from a parcel.
     */
    public static final Parcelable.Creator<FillTypeInfo$$Parcelable> CREATOR = new Parcelable.Creator<FillTypeInfo$$Parcelable>() {
        @Override
        public FillTypeInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new FillTypeInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FillTypeInfo$$Parcelable[] newArray(int size) {
            return new FillTypeInfo$$Parcelable[size];
        }
    };

    public FillTypeInfo$$Parcelable(FillTypeInfo fillTypeInfo) {
        this.fillTypeInfo = fillTypeInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.fillTypeInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(FillTypeInfo fillTypeInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingId = identityMap.getKey(fillTypeInfo);
        if (existingId == -1) {
            parcel.writeInt(identityMap.put(fillTypeInfo));
            // Field order here (capacity, level, name, text) differs from declaration order; read
            // must consume exactly this sequence or values shift, e.g. level would land in
            // capacity.
            parcel.writeFloat(fillTypeInfo.mCapacity);
            parcel.writeFloat(fillTypeInfo.mLevel);
            parcel.writeString(fillTypeInfo.mName);
            parcel.writeString(fillTypeInfo.mText);
            return;
        }
        // A second write of the same instance, e.g. one object referenced twice, costs just one
        // int.
        parcel.writeInt(existingId);
    }

    /**
     * Reads mirror write(). The new object is stored under a reserved id before any field is read,
     * then under the parcel's own id. If d is true for a known id, reading stops with ParcelerRuntimeException.
     */
    public static FillTypeInfo read(Parcel parcel, IdentityCollection identityMap) {
        int existingParcelId = parcel.readInt();
        if (identityMap.containsKey(existingParcelId)) {
            if (!identityMap.isReserved(existingParcelId)) {
                return (FillTypeInfo) identityMap.get(existingParcelId);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservedId = identityMap.reserve();
        FillTypeInfo fillTypeInfo = new FillTypeInfo();
        identityMap.put(reservedId, fillTypeInfo);
        fillTypeInfo.mCapacity = parcel.readFloat();
        fillTypeInfo.mLevel = parcel.readFloat();
        fillTypeInfo.mName = parcel.readString();
        fillTypeInfo.mText = parcel.readString();
        identityMap.put(existingParcelId, fillTypeInfo);
        return fillTypeInfo;
    }

    @Override
    public FillTypeInfo getParcel() {
        return fillTypeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
