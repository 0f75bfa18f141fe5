package app.input;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.List;

/**
 * Extends Parcelable, so implementations must also supply writeToParcel, describeContents and a
 * CREATOR field.
 */
public interface LayoutItem extends Parcelable {

    DashboardLayout getLayout(Context context, int action);

    String getKey();

    String getName(Context context);

    String getTitle(Context context);

    String getDescription(Context context);

    String getSummary(Context context);

    boolean isEditable();

    File getFile();

    /**
     * Returns a raw Pair, so both components are untyped.
     */
    Pair getSize();

    List getChildren();

    int getRotation();

    int getOffset(int xy);

    int getCount();

    boolean isVisible();

    List getColumns();

    int getType();

    boolean isLocked();

    int getWidth();

    int getHeight();
    
    long getLayoutId();

    /** The preview image: a drawable resource, else a file path, else a content uri; none by default. */
    default int getResId() {
        return 0;
    }

    default String getPath() {
        return getKey();
    }

    default Uri getUri() {
        return getFile() != null ? Uri.fromFile(getFile()) : null;
    }

    /** 1 for a community design, 2 for a widget preset, 3 for a page preset. */
    default int getAction() {
        return getWidth();
    }

    default int getWidgetCount() {
        return getCount();
    }

    default int getLayoutCount() {
        return getCount();
    }

    /** The community design's version and its author's user id; 0 for items that are no community design. */
    default int getCommunityVersion() {
        return 0;
    }

    default int getUserId() {
        return 0;
    }

    default boolean isShareable() {
        return false;
    }

    default boolean isValid() {
        return true;
    }
}
