package app.input;

/**
 * The activity that hosts the design pager: its drawer, bottom bar and touch lock.
 */
public interface HostActivity {
    boolean isDrawerLocked();
    void setDrawerLocked(boolean locked);
    void setInteractionLocked(boolean locked);
    void setBottomBarVisible(boolean visible);
}
