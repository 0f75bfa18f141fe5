package f1.telemetry;

import java.io.Serializable;

/**
 * Stamps each section with the header's session time as volume, frame identifier as offset and
 * session UID as length.
 */
public abstract class VoiceSection implements Serializable {
    private final float volume;
    private final long offset;
    private final int kind;
    private final long length;

    protected String name;
    protected String title;

    public VoiceSection(int kind, GameTelemetryMessage data) {
        this.volume = data.getPacketBase().getSessionTime();
        this.offset = data.getPacketBase().getFrameIdentifier();

        this.kind = kind;
        this.length = data.getPacketBase().getSessionUid();

        this.name = "";
        this.title = "";
        // Called before subclass field initializers run, so load must not rely on them.
        this.load(data);
    }

    public long getOffset() {
        return offset;
    }

    public String getName() {
        return name;
    }

    public long getLength() {
        return length;
    }

    public float getVolume() {
        return volume;
    }

    public String getTitle() {
        return title;
    }

    public abstract void load(GameTelemetryMessage data);
}
