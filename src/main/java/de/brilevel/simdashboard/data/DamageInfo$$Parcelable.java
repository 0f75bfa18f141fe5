package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DamageInfo$$Parcelable implements Parcelable, u3.d_2 {

    private DamageInfo damageInfo;

    public static final Parcelable.Creator<DamageInfo$$Parcelable> CREATOR = new Parcelable.Creator<DamageInfo$$Parcelable>() {
        @Override
        public DamageInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with a fresh identity map, so ids never carry over
            // between parcels.
            return new DamageInfo$$Parcelable(read(parcel, new u3.a_2()));
        }

        @Override
        public DamageInfo$$Parcelable[] newArray(int size) {
            return new DamageInfo$$Parcelable[size];
        }
    };

    public DamageInfo$$Parcelable(DamageInfo damageInfo) {
        this.damageInfo = damageInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.damageInfo, parcel, flags, new u3.a_2());
    }

    /**
     * Writes an id first. When c returns -1, the id from e is followed by mLevel and then mText;
     * otherwise only the existing id is written.
     */
    public static void write(DamageInfo damageInfo, Parcel parcel, int flags, u3.a_2 identityMap) {
        int existingId = identityMap.c(damageInfo);
        if (existingId == -1) {
            parcel.writeInt(identityMap.e(damageInfo));
            parcel.writeFloat(damageInfo.mLevel);
            parcel.writeString(damageInfo.mText);
            return;
        }
        parcel.writeInt(existingId);
    }

    /**
     * Must read in write order: id, mLevel, mText. The object is stored under a reserved id before
     * its fields are read, then stored again under the parcel id.
     */
    public static DamageInfo read(Parcel parcel, u3.a_2 identityMap) {
        int existingParcelId = parcel.readInt();
        if (identityMap.a(existingParcelId)) {
            if (!identityMap.d(existingParcelId)) {
                return (DamageInfo) identityMap.b(existingParcelId);
            }
            throw new u3.e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reservedId = identityMap.g();
        DamageInfo damageInfo = new DamageInfo();
        identityMap.f(reservedId, damageInfo);
        damageInfo.mLevel = parcel.readFloat();
        damageInfo.mText = parcel.readString();
        identityMap.f(existingParcelId, damageInfo);
        return damageInfo;
    }

    @Override
    public DamageInfo getParcel() {
        return damageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
