/*
 * Forwards incoming telemetry to configured UDP targets through one shared instance.
 * refreshClients pulls forwarding targets from SimDataSource, filtered by the selected platform
 * flags, the per-game enabled flags and an optional session filter, and keeps only entries whose
 * isActive() is false. The active flag set by that refresh gates every send path. Raw datagrams go
 * through relayPacket, which may normalize or truncate them per target protocol; decoded messages
 * go through the sendGroupNN methods, which re-encode them with FrameCodec. When a game type is
 * not enabled and its packet check matches, the packet is dropped and the time is stored in
 * lastRequestTimes; each datagram that is sent stores a time in lastSentTimes.
 */
package app.bytes;

import f1.telemetry.F125PacketParser;
import f1.telemetry.F1Message;
import f1.telemetry.F12019PacketParser;
import f1.telemetry.F12020Message;
import f1.telemetry.F12020PacketParser;
import f1.telemetry.F12021Message;
import f1.telemetry.F12022Message;
import f1.telemetry.F12022PacketDecoder;
import f1.telemetry.F123Message;
import f1.telemetry.F123PacketParser;
import f1.telemetry.F124Message;
import f1.telemetry.F124PacketParser;
import f1.telemetry.F125Message;
import f1.telemetry.F12018Message;
import f1.telemetry.F12018PacketParser;
import f1.telemetry.F12021PacketDecoder;

import app.util.DashboardUtils;

import android.content.Context;
import android.text.TextUtils;

import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ForwardingTarget;

import app.billing.GameFeatures;

import vehicle.frame.codec.FrameCodec;

import app.prefs.DefaultPrefsSettings;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelemetryBroadcaster {
    /**
     * One flag per feature, indexed through packetTypes by isTypeEnabled. setEnabledFlags copies
     * into this array without resizing it, so its length stays at getFlagCount().
     */
    private boolean[] enabledFlags = new boolean[GameFeatures.getFlagCount()];
    private boolean overridden = false;
    /**
     * Holds ForwardingTarget entries. Being copy-on-write, the send loops can iterate it while
     * refreshClients clears and refills it, and an iteration sees a snapshot of the list.
     */
    private CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();
    /**
     * True when the last refresh kept at least one target; every send method and relayPacket
     * return early while it is false.
     */
    private volatile boolean active = false;
    /**
     * True when SimDataSource returned any forwarding at all, even if each was dropped for being
     * active, so isListed can be true while active is false.
     */
    private volatile boolean hasListedClients = false;
    /**
     * Keyed by a target's source type; the value is the time of the last datagram sent for that
     * source. Cleared on each refresh.
     */
    private ConcurrentHashMap lastSentTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by game type; the value is when a packet of a disabled type was dropped because its
     * format check matched. Cleared on each refresh.
     */
    private ConcurrentHashMap lastRequestTimes = new ConcurrentHashMap<>();
    /**
     * Set only by updateFilter when it is asked to. Starting at 0 makes isTimedOut true until the
     * first timed update.
     */
    private long lastUpdateTime = 0;
    /**
     * Send socket used by the broadcastGroupNN methods. It stays null if the constructor fails,
     * and then those methods send nothing.
     */
    private DatagramSocket socket;
    /**
     * Session name handed to getForwardings while broadcasting is enabled and filterActive is
     * true.
     */
    private String sessionFilter = "";
    private volatile boolean filterActive = false;
    private boolean enabled = false;
    /**
     * Index map that GameFeatures uses with enabledFlags to find the flag belonging to a game
     * type.
     */
    private int[] packetTypes = GameFeatures.buildGameIndexMap();

    /**
     * Lists the protocol modes a target of the given type may use. Mode 0 is always first, then
     * the extras for that type, e.g. type 33 gives [0, 5] and type 45 gives [0, 2, 5]; unknown
     * types give [0]. getLabels emits labels in the same order, so position i of both lists
     * describes the same mode.
     */
    public static ArrayList getPacketModes(int type) {
        ArrayList ret = new ArrayList<>();
        ret.add(0);
        switch(type) {
            case 33:
                ret.add(5);
                break;
            case 38:
            case 76:
                ret.add(1);
                break;
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                ret.add(2);
                ret.add(5);
                break;
        }
        return ret;
    }

    /**
     * Types 38, 44 and 76 are not plain; shouldSend lets them through without consulting the
     * enabled flags.
     */
    public static boolean isPlainType(int type){
        return (type != 38) && (type != 44) && (type != 76);
    }

    /**
     * Used by relayPacket only when a type is disabled. A true result means the raw bytes pass
     * that game's format check, so the packet is counted as a dropped request instead of being
     * forwarded. Types without a case return false, so the disabled check never stops them.
     */
    private boolean checkPacket(int type, byte[] data) {
        switch (type) {
            case 8:
            case 33:
                return FrameCodec.hasValidMarker(data);
            case 39:
                return F12018PacketParser.hasVersion3Header(data);
            case 45:
            case 56:
            case 68:
            case 71:
                return F12020PacketParser.isFormatThreeData(data);
            case 75:
                return F123PacketParser.isValidPacket(data);
            case 79:
                return F124PacketParser.hasRaceSessionHeader(data);
            case 83:
                return F125PacketParser.isSessionPacket(data);
        }
        return false;
    }

    /**
     * Rewrites header bytes in place in the given array. relayPacket passes the received packet's
     * own buffer, so the change also shows in the original DatagramPacket. Types without a case
     * are left unchanged.
     */
    private void normalizePacket(int type, byte[] data) {
        switch (type) {
            case 8:
            case 33:
                FrameCodec.writeMarker(data);
                break;
            case 39:
                F12018PacketParser.writeVersionHeader(data);
                break;
            case 45:
            case 56:
            case 68:
            case 71:
                F12020PacketParser.markFormatThree(data);
                break;
            case 75:
                F123PacketParser.patchHeader(data);
                break;
            case 79:
                F124PacketParser.normalizeHeader(data);
                break;
            case 83:
                F125PacketParser.skipPacketHeader(data);
                break;
        }
    }

    /**
     * Builds one display label per mode, in the same order as getPacketModes, e.g. type 38 gives
     * the labels for modes 0 and 1.
     */
    public static ArrayList getLabels(Context context, int type) {
        ArrayList ret = new ArrayList<>();
        switch(type) {
            case 33:
                ret.add(getModeLabel(context, type, 0));
                ret.add(getModeLabel(context, type, 5));
                break;
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                ret.add(getModeLabel(context, type, 0));
                ret.add(getModeLabel(context, type, 2));
                ret.add(getModeLabel(context, type, 5));
                break;
            case 38:
            case 76:
                ret.add(getModeLabel(context, type, 0));
                ret.add(getModeLabel(context, type, 1));
                break;
            default:
                ret.add(getModeLabel(context, type, 0));
                break;
        }
        return ret;
    }

    /**
     * Mode 0, and any mode not listed for a type, falls back to the localized default string plus
     * a per-type suffix. The listed modes map to fixed names. An unknown type gets the bare
     * default string with no suffix.
     */
    public static String getModeLabel(Context context, int type, int mode) {
        switch (type) {
            case 33:
                if (mode == 5) {
                    return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 2017)";
            case 38:
            case 76:
                // Every mode except 1 gets the default string with a second localized string in
                // parentheses; mode 1 gets its own resource string.
                if (mode != 1) {
                    return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (" + DashboardUtils.getStringOrEmpty(context, 2131887070) + ")";
                }
                else return DashboardUtils.getStringOrEmpty(context, 2131887071);
            case 39:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 2018)";
            case 45:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 3:
                        return "F1 2018";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 2019)";
            case 56:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 3:
                        return "F1 2018";
                    case 4:
                        return "F1 2019";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 2020)";
            case 68:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 2021)";
            case 71:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 22)";
            case 75:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 23)";
            case 79:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 24)";
            case 83:
                switch (mode) {
                    case 2:
                        return "F1 2017";
                    case 5:
                        return "F1 2016";
                }
                return DashboardUtils.getStringOrEmpty(context, 2131887048) + " (F1 25)";
        }
        return DashboardUtils.getStringOrEmpty(context, 2131887048);
    }

    /**
     * The holder class creates the instance on first access, so the socket is opened the first
     * time this is called.
     */
    public static TelemetryBroadcaster getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Delegates to GameFeatures with the current enabledFlags and packetTypes, so changes made
     * through setEnabledFlags or the array from getEnabledFlags take effect immediately.
     */
    private boolean isTypeEnabled(int game) {
        return GameFeatures.checkFlag(this.enabledFlags, this.packetTypes, game);
    }

    /**
     * Non-positive types are always available, and so are enabled types. A disabled positive type
     * is available only when SimDataSource holds no forwarding for it, e.g. a disabled type with
     * two forwardings gives false.
     */
    public boolean isAvailable(Context context, int sourceType) {
        if (sourceType > 0) {
            if (isTypeEnabled(sourceType)) {
                return true;
            }
            else {
                SimDataSource ds = SimDataSource.getInstance(context);
                return ds.countForwardings(sourceType) == 0;
            }
        }
        return true;
    }

    /**
     * Non-plain types (38, 44, 76) always pass; every other type passes only when its flag is
     * enabled.
     */
    public boolean shouldSend(int sourceType) {
        if (isPlainType(sourceType)) {
            return isTypeEnabled(sourceType);
        }
        return true;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns true only when the value changes. Disabling also clears the session filter through
     * updateFilter, which refreshes the clients if the old filter was not empty.
     */
    public boolean setEnabled(Context context, boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (!enabled) {
                this.updateFilter(context, "", false);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns whether the stored name changed. filterActive is recomputed from the new name on
     * every call, even when the name is the same. Clients are refreshed only after a real change
     * with a non-null context, e.g. setting "A" twice refreshes once.
     */
    public boolean updateFilter(Context context, String name, boolean updateTimer) {
        boolean ret = false;
        if (!TextUtils.equals(this.sessionFilter, name)) {
            this.sessionFilter = name;
            ret = true;
        }
        this.filterActive = !TextUtils.isEmpty(name);
        // Only callers passing true reset the clock that isTimedOut checks.
        if (updateTimer) this.lastUpdateTime = System.currentTimeMillis();
        if (ret && context != null) {
            this.refreshClients(context);
        }
        return ret;
    }

    /**
     * Rebuilds the target list from the current settings and flags; a null context leaves the
     * list, the maps and the active flag as they were.
     */
    public void refreshClients(Context context) {
        if (context == null) return;
        boolean[] ipSelFlags = DefaultPrefsSettings.getSelectedPlatformFlags(context);
        SimDataSource ds = SimDataSource.getInstance(context);
        List list = ds.getForwardings(
                context,
                ipSelFlags,
                this.enabledFlags,
                this.packetTypes,
                (this.isEnabled() && this.filterActive) ? this.sessionFilter : ""
        );
        // The timing maps are reset together with the list, so times recorded under the old
        // configuration do not survive a refresh.
        this.clients.clear();
        this.lastSentTimes.clear();
        this.lastRequestTimes.clear();
        // Computed from the unfiltered result, before entries reporting isActive() are dropped
        // below.
        this.hasListedClients = list.size() > 0;
        for (Object object : list) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            // Entries reporting isActive() are skipped here, and the send loops check it again.
            // Each kept entry has resolveAddress called once now, before any send reads
            // getAddress.
            if (!capEntry.isActive()) {
                capEntry.resolveAddress();
                this.clients.add(capEntry);
            }
        }
        // Derived from the kept entries only, e.g. three forwardings that all report isActive()
        // leave active false while isListed is true.
        this.active = this.clients.size() > 0;
    }

    /**
     * Copies the flags position by position. Input entries beyond the internal array are ignored,
     * and a shorter input leaves the remaining flags unchanged. Null input does nothing, not even
     * a refresh.
     */
    public void setEnabledFlags(Context context, boolean[] flags) {
        if (flags == null) return;
        for (int i = 0; i < flags.length; i++) {
            if (i < this.enabledFlags.length) this.enabledFlags[i] = flags[i];
        }
        this.overridden = true;
        this.refreshClients(context);
    }

    /**
     * Reflects the last refresh: whether SimDataSource returned any forwarding.
     */
    public boolean isListed() {
        return this.hasListedClients;
    }

    /**
     * True when 10 seconds or more separate now and the last timed update; abs makes a clock that
     * moved backwards count too. E.g. an update 12,000 ms ago gives true and one 3,000 ms ago
     * gives false.
     */
    public boolean isTimedOut() {
        return Math.abs(System.currentTimeMillis()-this.lastUpdateTime)>=10000L;
    }

    /**
     * Uses the shared socket; sendGroup39 returns at once if that socket is null.
     */
    public void broadcastGroup39(int index, F12018Message packet) {
        this.sendGroup39(this.socket, index, packet);
    }

    /**
     * Re-encodes a decoded message for targets of type 39. The disabled check reads the flag of
     * type 56 and records the drop under key 39.
     */
    public void sendGroup39(DatagramSocket datagramSocket, int index, F12018Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(56)) {
            if (F12018PacketParser.isVersion3(packet)){
                this.lastRequestTimes.put(39, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                // A failure for one target, including a send error, is swallowed so that the
                // remaining targets still get the packet.
                try {
                    // A continue inside the try still moves on to the next target; a type mismatch
                    // skips it before the address is read.
                    if (capEntry.getTargetType() != 39) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        // Only protocols 2 and 5 send, and only when index is 6; protocol 0 and
                        // any other value send nothing. The encoder flag evaluates to false under
                        // case 2 and true under case 5.
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF12018Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF12018Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup45 returns at once if that socket is null.
     */
    public void broadcastGroup45(int index, F1Message packet) {
        this.sendGroup45(this.socket, index, packet);
    }

    /**
     * Same flow as sendGroup39 for targets of type 45. The disabled check also reads the flag of
     * type 56 and records the drop under key 45.
     */
    public void sendGroup45(DatagramSocket datagramSocket, int index, F1Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(56)) {
            if (F12019PacketParser.isFormatThree(packet)){
                this.lastRequestTimes.put(45, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 45) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        // Protocols 2 and 5 send only when index is 6. The encoder flag is false
                        // in case 2 and true in case 5; other protocols send nothing.
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF1Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF1Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup56 returns at once if that socket is null.
     */
    public void broadcastGroup56(int index, F12020Message packet) {
        this.sendGroup56(this.socket, index, packet);
    }

    /**
     * Same flow as sendGroup39 for targets of type 56, with an extra limit on the number of active
     * cars before anything is sent.
     */
    public void sendGroup56(DatagramSocket datagramSocket, int index, F12020Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(56)) {
            if (F12020PacketParser.isFormatThree(packet)){
                this.lastRequestTimes.put(56, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 56) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                // Skips the target when the packet reports more than 20 active
                                // cars, e.g. 22 cars sends nothing while 20 sends.
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12020Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12020Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup68 returns at once if that socket is null.
     */
    public void broadcastGroup68(int index, F12021Message packet) {
        this.sendGroup68(this.socket, index, packet);
    }

    /**
     * Re-encodes for targets of type 68. A disabled type 68 drops race-session packets and records
     * the time under key 68.
     */
    public void sendGroup68(DatagramSocket datagramSocket, int index, F12021Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(68)) {
            if (F12021PacketDecoder.isRaceSession(packet)){
                this.lastRequestTimes.put(68, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 68) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                // Needs index 6 and at most 20 active cars; otherwise the target
                                // is skipped.
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12021Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12021Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup71 returns at once if that socket is null.
     */
    public void broadcastGroup71(int index, F12022Message packet) {
        this.sendGroup71(this.socket, index, packet);
    }

    /**
     * Re-encodes for targets of type 71. A disabled type 71 drops packets that pass isPlayerValid
     * and records the time under key 71.
     */
    public void sendGroup71(DatagramSocket datagramSocket, int index, F12022Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(71)) {
            if (F12022PacketDecoder.isPlayerValid(packet)){
                this.lastRequestTimes.put(71, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 71) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                // Needs index 6 and at most 20 active cars, as in sendGroup56 and
                                // sendGroup68.
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12022Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if ((index == 6) && (packet.getParticipantsData().getNumActiveCars() <= 20)) {
                                    data = FrameCodec.encodeF12022Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }

    }

    /**
     * Uses the shared socket; sendGroup75 returns at once if that socket is null.
     */
    public void broadcastGroup75(int index, F123Message packet) {
        this.sendGroup75(this.socket, index, packet);
    }

    /**
     * Re-encodes for targets of type 75. A disabled type 75 drops race-session packets and records
     * the time under key 75; there is no car-count limit here.
     */
    public void sendGroup75(DatagramSocket datagramSocket, int index, F123Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(75)) {
            if (F123PacketParser.isRaceSession(packet)){
                this.lastRequestTimes.put(75, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 75) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF123Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                            case 5:{
                                if (index == 6) {
                                    data = FrameCodec.encodeF123Frame(packet, capEntry.getProtocol()==5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                }
                                else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup79 returns at once if that socket is null.
     */
    public void broadcastGroup79(int index, F124Message packet) {
        this.sendGroup79(this.socket, index, packet);
    }

    /**
     * Re-encodes for targets of type 79 and follows the same drop rule with key 79.
     */
    public void sendGroup79(DatagramSocket datagramSocket, int index, F124Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(79)) {
            if (F124PacketParser.isRaceSession(packet)){
                this.lastRequestTimes.put(79, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 79) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            // Protocols 2 and 5 share one branch, and the encoder flag tells them
                            // apart: true only for protocol 5.
                            case 2:
                            case 5: {
                                if (index == 6) {
                                    data = FrameCodec.encodeF124Frame(packet, capEntry.getProtocol() == 5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                } else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the shared socket; sendGroup83 returns at once if that socket is null.
     */
    public void broadcastGroup83(int index, F125Message packet) {
        this.sendGroup83(this.socket, index, packet);
    }

    /**
     * Re-encodes for targets of type 83 and follows the same drop rule with key 83; protocols 2
     * and 5 share one branch, as in sendGroup79.
     */
    public void sendGroup83(DatagramSocket datagramSocket, int index, F125Message packet) {
        if (packet == null) return;
        if (datagramSocket == null) return;
        if (!this.active) return;
        byte[] data;
        long timeStamp = System.currentTimeMillis();
        if (!this.isTypeEnabled(83)) {
            if (F125PacketParser.isRaceSession(packet)){
                this.lastRequestTimes.put(83, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    if (capEntry.getTargetType() != 83) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        switch (capEntry.getProtocol()){
                            case 0:
                                break;
                            case 2:
                            case 5: {
                                if (index == 6) {
                                    data = FrameCodec.encodeF125Frame(packet, capEntry.getProtocol() == 5);
                                    DatagramPacket dp = new DatagramPacket(data, data.length);
                                    dp.setAddress(address);
                                    dp.setPort(capEntry.getPort());
                                    datagramSocket.send(dp);
                                    lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                                } else
                                    continue;
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Forwards a raw datagram to the targets whose type equals index. Protocol 0 sends the
     * received bytes after normalizePacket. Protocol 1 on type 38 or 76 sends at most the first
     * 232 bytes unchanged. Protocol 5 on type 33 sends the first 280 bytes, normalized. Any other
     * combination sends nothing.
     */
    public void relayPacket(int index, DatagramSocket datagramSocket, DatagramPacket packet) {
        if (datagramSocket == null) return;
        if (packet == null) return;
        if (!this.active) return;
        long timeStamp = System.currentTimeMillis();
        // A disabled type still forwards when checkPacket returns false, e.g. for any type that
        // has no case there.
        if (!this.isTypeEnabled(index)) {
            if (checkPacket(index, packet.getData())) {
                this.lastRequestTimes.put(index, timeStamp);
                return;
            }
        }
        for (Object object : this.clients) {
            ForwardingTarget capEntry = (ForwardingTarget) object;
            if (!capEntry.isActive()) {
                try {
                    int ct = capEntry.getTargetType();
                    if (ct != index) continue;
                    InetAddress address = capEntry.getAddress();
                    if (address != null) {
                        if (capEntry.getProtocol() == 0){
                            // The new packet shares the received byte array and covers getLength()
                            // bytes. Normalizing therefore also changes the bytes that later
                            // targets in this loop read.
                            DatagramPacket dp = new DatagramPacket(packet.getData(), packet.getLength());
                            normalizePacket(index, dp.getData());
                            dp.setAddress(address);
                            dp.setPort(capEntry.getPort());
                            datagramSocket.send(dp);
                            lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                        }
                        else
                        if (((ct == 38) || (ct == 76)) && (capEntry.getProtocol() == 1)) {
                            // E.g. a 300-byte packet is cut to its first 232 bytes, while a
                            // 200-byte one is sent whole.
                            if (packet.getLength() <= 232) {
                                DatagramPacket dp = new DatagramPacket(packet.getData(), packet.getLength());
                                dp.setAddress(address);
                                dp.setPort(capEntry.getPort());
                                datagramSocket.send(dp);
                                lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                            }else{
                                DatagramPacket dp = new DatagramPacket(packet.getData(), 232);
                                dp.setAddress(address);
                                dp.setPort(capEntry.getPort());
                                datagramSocket.send(dp);
                                lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                            }
                        }
                        else
                        if ((ct == 33) && (capEntry.getProtocol() == 5)) {
                            // Packets of 280 bytes or fewer are not sent to this target at all; a
                            // 300-byte packet is cut to 280 bytes before being normalized.
                            if (packet.getLength() > 280) {
                                DatagramPacket dp = new DatagramPacket(packet.getData(), 280);
                                normalizePacket(index, dp.getData());
                                dp.setAddress(address);
                                dp.setPort(capEntry.getPort());
                                datagramSocket.send(dp);
                                lastSentTimes.put(capEntry.getSourceType(), timeStamp);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Returns 0 when nothing was recorded for the type, including right after a refresh.
     */
    public long getLastSentTime(int type) {
        Long lastSentTim = (Long) this.lastSentTimes.get(type);
        return lastSentTim == null ? 0L : lastSentTim;
    }

    /**
     * Returns 0 when no dropped packet was recorded for the type since the last refresh.
     */
    public long getLastRequestTime(int type) {
        Long lastRequestTim = (Long) this.lastRequestTimes.get(type);
        return lastRequestTim == null ? 0L : lastRequestTim;
    }

    /**
     * Returns the live array, so a caller writing into it changes what isTypeEnabled sees, without
     * a refresh.
     */
    public boolean[] getEnabledFlags() {
        return this.enabledFlags;
    }

    /**
     * The class loader initializes this holder on first access, creating the single instance that
     * getInstance returns.
     */
    private static abstract class InstanceHolder {
        static final TelemetryBroadcaster instance = new TelemetryBroadcaster();
    }

    /**
     * Binds to any free local port. On a SocketException the socket stays null, and the
     * broadcastGroupNN methods then send nothing.
     */
    private TelemetryBroadcaster() {
        try {
            this.socket = new DatagramSocket();
        } catch (SocketException e) {}
    }
}
