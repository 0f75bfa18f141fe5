/*
 * Base for events built from an F12021Message. Each subclass implements load to set name and
 * title. Both start as empty strings and stay empty if load does not set them.
 */
package f1.telemetry;

import java.io.Serializable;

/**
 * Stamps each event with the header's session time, frame identifier and session UID.
 */
public abstract class F12021Event implements Serializable {
    private final float sessionTime;
    private final long frameIdentifier;
    private final int kind;
    private final long sessionUid;

    protected String name;
    protected String title;

    public F12021Event(int kind, F12021Message data) {
        this.sessionTime = data.getPacketBase().getSessionTime();
        this.frameIdentifier = data.getPacketBase().getFrameIdentifier();

        this.kind = kind;
        this.sessionUid = data.getPacketBase().getSessionUID();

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

    public long getSessionUid() {
        return sessionUid;
    }

    public float getSessionTime() {
        return sessionTime;
    }

    public String getTitle() {
        return title;
    }

    public abstract void load(F12021Message data);
}
