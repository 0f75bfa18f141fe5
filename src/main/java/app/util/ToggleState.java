package app.util;

/**
 * Singleton holding a single on/off state.
 */
public class ToggleState {

    private abstract static class Holder {
        static final ToggleState INSTANCE = new ToggleState();
    }

    /**
     * Starts disabled on the first getInstance() and lives only in memory, so every process starts
     * with it off.
     */
    private boolean enabled = false;

    /**
     * Get the singleton instance of ToggleState.
     */
    public static ToggleState getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Check if the toggle is enabled.
     *
     * @return true if toggle is on, false if off
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set the toggle state.
     *
     * @param enabled true to enable, false to disable
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
