package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FillTypeInfo$$Parcelable implements Parcelable, u3.d_2 {

    private FillTypeInfo fillTypeInfo;

    public static final Parcelable.Creator<FillTypeInfo$$Parcelable> CREATOR = new Parcelable.Creator<FillTypeInfo$$Parcelable>() {
        @Override
        public FillTypeInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per parcel keeps ids local to this one parcel.
            return new FillTypeInfo$$Parcelable(read(parcel, new u3.a_2()));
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
        write(this.fillTypeInfo, parcel, flags, new u3.a_2());
    }

    /**
     * The field order capacity, level, name, text is the wire format and must match read(). When c
     * returns -1, the id from e precedes the four fields; otherwise only the existing id is
     * written and no fields follow.
     */
    public static void write(FillTypeInfo fillTypeInfo, Parcel parcel, int flags, u3.a_2 identityMap) {
        int existingId = identityMap.c(fillTypeInfo);
        if (existingId == -1) {
            parcel.writeInt(identityMap.e(fillTypeInfo));
            parcel.writeFloat(fillTypeInfo.mCapacity);
            parcel.writeFloat(fillTypeInfo.mLevel);
            parcel.writeString(fillTypeInfo.mName);
            parcel.writeString(fillTypeInfo.mText);
            return;
        }
        parcel.writeInt(existingId);
    }

    /**
     * Reads mirror write(). The new object is stored under a reserved id before any field is read,
     * then under the parcel's own id. If d is true for a known id, reading stops with u3.e_2.
     */
    public static FillTypeInfo read(Parcel parcel, u3.a_2 identityMap) {
        int existingParcelId = parcel.readInt();
        if (identityMap.a(existingParcelId)) {
            if (!identityMap.d(existingParcelId)) {
                return (FillTypeInfo) identityMap.b(existingParcelId);
            }
            throw new u3.e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservedId = identityMap.g();
        FillTypeInfo fillTypeInfo = new FillTypeInfo();
        identityMap.f(reservedId, fillTypeInfo);
        fillTypeInfo.mCapacity = parcel.readFloat();
        fillTypeInfo.mLevel = parcel.readFloat();
        fillTypeInfo.mName = parcel.readString();
        fillTypeInfo.mText = parcel.readString();
        identityMap.f(existingParcelId, fillTypeInfo);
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
