package app.input;

/** A column header: its label, tooltip, gravity and measured width. */
public interface TrackSource {
    String getLabel();

    String getTooltip();

    int getGravity();

    int getWidth();

    void setWidth(int width);
}
