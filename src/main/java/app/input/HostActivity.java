package app.input;

/**
 * Declares four methods, and isFullscreen is the only query among them.
 */
public interface HostActivity {
    void setLoading(boolean loading);
    void setVisible(boolean visible);
    void setFullscreen(boolean fullscreen);
    boolean isFullscreen();
}
