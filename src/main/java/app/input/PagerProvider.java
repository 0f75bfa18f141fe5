package app.input;

import de.brilevel.simdashboard.model.DashboardLayout;

import java.util.ArrayList;

/**
 * Entries and layouts are both addressed by long values, so the compiler cannot tell an entry id
 * from a layout id.
 */
public interface PagerProvider {
    DashboardLayout getLayout(long id);
    long addEntry(long layoutCode, DashboardLayout.LayoutElement entry, int type, long id);
    int getEntryType(long entry);
    /**
     * Returns a raw ArrayList, so the element type is unchecked.
     */
    ArrayList getEntries(long entry);
    void setEntryData(long entry, String data);
    void setEntryLayer(long entry, int layer);
    void setEntryScale(long entry, int width, float ratio);
    void setEntryOffset(long entry, int x, int y);
    void setEntryRotation(long entry, int val);
    void removeEntry(long entry);
    void removeLayout(long id);
    void moveEntry(long src, long dest);
    void clearEntry(long entry);
    void clear();
    long getLastId();
}
