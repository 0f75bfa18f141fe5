/*
 * Wraps a DamageInfo for Android parcels using Parceler's identity tracking. write emits an int
 * id, and emits level and text only the first time an instance is seen. read consumes the same
 * order and returns the already built instance when an id repeats. CREATOR and writeToParcel each
 * start a fresh IdentityCollection, so instances are shared only within one top-level write or
 * read.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DamageInfo$$Parcelable implements Parcelable, ParcelWrapper<DamageInfo> {

    private DamageInfo damageInfo;

    public static final Parcelable.Creator<DamageInfo$$Parcelable> CREATOR = new Parcelable.Creator<DamageInfo$$Parcelable>() {
        @Override
        public DamageInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DamageInfo$$Parcelable(read(parcel, new IdentityCollection()));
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
        write(this.damageInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written, while a repeat emits only its id, so an
     * object referenced twice is sent once.
     */
    public static void write(DamageInfo damageInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingId = identityMap.getKey(damageInfo);
        if (existingId == -1) {
            parcel.writeInt(identityMap.put(damageInfo));
            parcel.writeFloat(damageInfo.mLevel);
            parcel.writeString(damageInfo.mText);
            return;
        }
        parcel.writeInt(existingId);
    }

    public static DamageInfo read(Parcel parcel, IdentityCollection identityMap) {
        int existingParcelId = parcel.readInt();
        if (identityMap.containsKey(existingParcelId)) {
            if (!identityMap.isReserved(existingParcelId)) {
                return (DamageInfo) identityMap.get(existingParcelId);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty object is registered under a reserved id before its fields are read, so a
        // lookup that hits a still-reserved id is reported as an instance loop.
        int reservedId = identityMap.reserve();
        DamageInfo damageInfo = new DamageInfo();
        identityMap.put(reservedId, damageInfo);
        damageInfo.mLevel = parcel.readFloat();
        damageInfo.mText = parcel.readString();
        // Also stored under the parcel's id, so later occurrences of that id resolve to this same
        // instance.
        identityMap.put(existingParcelId, damageInfo);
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
