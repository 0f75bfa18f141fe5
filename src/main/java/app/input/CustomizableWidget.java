package app.input;

import android.os.Parcelable;

/**
 * Extends Parcelable, so implementations must also supply writeToParcel, describeContents and a
 * CREATOR field.
 */
public interface CustomizableWidget extends Parcelable {
    String getCustomData();
    int getId();
    boolean isReadOnly();
    void setCustomData(String data);
    void setNullable(boolean nullable);
}
