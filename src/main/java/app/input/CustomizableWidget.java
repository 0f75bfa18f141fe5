package app.input;

import android.os.Parcelable;

/**
 * Extends Parcelable, so implementations must also supply writeToParcel, describeContents and a
 * CREATOR field.
 */
public interface CustomizableWidget extends Parcelable {
    String getCustomData();
    /** The widget's type id in the ModelRegistry. */
    int getId();
    /** True when a larger count must be granted by the dialog's callback. */
    boolean isReadOnly();
    void setCustomData(String data);
    /** Marks the widget as configured once its dialog is accepted. */
    void setNullable(boolean configured);
}
