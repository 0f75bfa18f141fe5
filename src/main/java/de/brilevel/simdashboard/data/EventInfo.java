/*
 * Immutable record of one event: its ids, a session time, a message and a subtext, carried between
 * Android components as a Parcelable. writeToParcel and EventInfoCreator must use the same field
 * order: eventId, sessionTime, message, subText, sessionId. equals and hashCode compare all five
 * fields, so two events with the same ids but different text are not equal.
 */
package de.brilevel.simdashboard.data;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventInfo implements Parcelable {

    private final String message;

    private final float sessionTime;

    private final long sessionId;
    private final long eventId;

    private final String subText;

    /**
     * Android finds this static CREATOR field by name when it rebuilds an EventInfo from a Parcel.
     */
    public static final Creator<EventInfo> CREATOR = new EventInfoCreator();

    public static final class EventInfoCreator implements Creator {

        @Override
        public final EventInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the order writeToParcel writes, and the constructor takes its
            // arguments in that same order. Reordering either side would silently swap the two
            // longs or the two strings.
            return new EventInfo(parcel.readLong(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    }

    public EventInfo(long eventId, float sessionTime, String message, String subText, long sessionId) {
        // Both strings must be non-null. Intrinsics throws at construction otherwise, so equals
        // and hashCode never see a null string.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(subText, "subText");
        this.eventId = eventId;
        this.sessionTime = sessionTime;
        this.message = message;
        this.subText = subText;
        this.sessionId = sessionId;
    }

    public final long getEventId() {
        return eventId;
    }

    public final String getMessage() {
        return message;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final String getSubText() {
        return subText;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order equals checks them. floatToIntBits
        // agrees with the Float.compare in equals, so equal objects hash alike.
        int result = Long.hashCode(eventId) * 31 + Float.floatToIntBits(sessionTime);
        return (((result * 31 + message.hashCode()) * 31 + subText.hashCode()) * 31) + Long.hashCode(sessionId);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventInfo)) {
            return false;
        }
        EventInfo eventInfo = (EventInfo) other;
        if (eventId != eventInfo.eventId) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. Plain ==
        // would do neither.
        if (Float.compare(sessionTime, eventInfo.sessionTime) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(message, eventInfo.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(subText, eventInfo.subText)) {
            return false;
        }
        return sessionId == eventInfo.sessionId;
    }

    @Override
    public String toString() {
        return "EventInfo(id=" + eventId + ", sessionTime=" + sessionTime + ", message=" + message + ", subText=" + subText + ", sessionId=" + sessionId + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(eventId);
        dest.writeFloat(sessionTime);
        dest.writeString(message);
        dest.writeString(subText);
        dest.writeLong(this.sessionId);
    }
}
