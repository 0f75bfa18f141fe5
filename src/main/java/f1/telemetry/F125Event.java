/*
 * Base for events built from an F125Message. Each subclass implements load to set name and title,
 * which start as empty strings. The kind passed to the constructor is returned by getType.
 */
package f1.telemetry;

import java.io.Serializable;

/**
 * Stamps each event with the header's session time, frame identifier and session UID.
 */
public abstract class F125Event implements Serializable {
    private final float sessionTime;
    private final long frameIdentifier;
    private final int kind;
    private final long sessionUid;

    protected String name;
    protected String title;

    public F125Event(int kind, F125Message data) {
        this.sessionTime = data.getPacketBase().getSessionTime();
        this.frameIdentifier = data.getPacketBase().getFrameIdentifier();

        this.kind = kind;
        this.sessionUid = data.getPacketBase().getSessionUid();

        this.name = "";
        this.title = "";
        // load runs inside this constructor, before any subclass field initializer or constructor
        // body, so it must not rely on subclass state.
        this.load(data);
    }

    public long getFrameIdentifier() {
        return frameIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public abstract void load(F125Message data);

    public float getSessionTime() {
        return sessionTime;
    }

    public long getSessionUid() {
        return sessionUid;
    }

    public int getType() {
        return kind;
    }
}
