/*
 * Receives UDP datagrams on port 39896, checks a CRC32 trailer on each and dispatches the valid
 * ones on their first byte: type 0 carries JSON from the PC companion, which is answered directly
 * or handed to registered listeners, and the other types carry binary telemetry that is parsed and
 * passed to TelemetryHub. run() is meant to execute on its own thread; it binds the socket, loops
 * until closed, interrupted or an IOException, then closes the socket. Listeners join through the
 * add methods, are held weakly and are called on the receiving thread while this object's monitor
 * is held. Game decoders are created on first use and kept for later datagrams.
 */
package session;

import android.text.TextUtils;

import app.bytes.BufferReader;
import app.bytes.UdpSendTask;

import app.input.ControllerEventListener;
import app.input.HelloListener;
import app.input.ModelListener;

import app.util.NetUtils;

import listeners.StatusListener;

import app.udp.PacketDecoder;
import app.udp.Wreckfest2Message;

import app.prefs.AppSettings;

import f1.telemetry.PacketDispatcher;
import f1.telemetry.ButtonStateTracker;
import f1.telemetry.F123Message;
import f1.telemetry.F12022Message;
import f1.telemetry.F124Message;
import f1.telemetry.F125Message;
import f1.telemetry.F1Message;
import f1.telemetry.F12018Message;
import f1.telemetry.F12020Message;
import f1.telemetry.F12021Message;

import telemetry.F125TelemetryMapper;
import telemetry.Game44DataMapper;
import telemetry.Game76DataMapper;
import telemetry.Game38DataMapper;
import telemetry.PacketParser;
import telemetry.Wreckfest2TelemetryMapper;
import telemetry.SessionDataMapper;
import telemetry.DataStoreFactory;
import telemetry.F12022PacketConverter;
import telemetry.F12021TelemetryMapper;
import telemetry.PacketConverter;
import telemetry.DataStoreBuilder;
import telemetry.TelemetryMapper;

import telemetry2.TelemetryMessage;
import telemetry2.ExtendedPacketParser;
import telemetry2.Forza7Message;
import telemetry2.BasicPacketParser;

import telemetry3.ForzaH4Message;
import telemetry3.ButtonDecoder;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.AssignButtonResult;
import de.brilevel.simdashboard.data.ButtonAssignment;
import de.brilevel.simdashboard.data.ControllerData;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.data.BusDataStore;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FarmingDataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;
import de.brilevel.simdashboard.model.PcEndpoint;
import de.brilevel.simdashboard.model.SessionInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataServer implements Runnable {
    /**
     * Checked only between datagrams, so a thread blocked in receive keeps waiting until a
     * datagram arrives or the socket fails.
     */
    private volatile boolean closed = false;
    /**
     * Created anew on each run() call and closed in its finally block.
     */
    private DatagramSocket socket;
    private int port = 39896;
    /**
     * Created on the first type-7 datagram for their game and then reused, so any state they keep
     * carries over from one datagram to the next.
     */
    private ButtonDecoder buttonReader;
    private BasicPacketParser pointReader;
    /**
     * Shared placeholder value for every listener map; only the keys matter.
     */
    private final Object lock = new Object();
    private ExtendedPacketParser telemetryReader;
    /**
     * Keys are held weakly, so a listener that nothing else references drops out on its own
     * without a remove call.
     */
    private WeakHashMap modelListeners = new WeakHashMap();
    private WeakHashMap dataListeners = new WeakHashMap();
    private WeakHashMap helloListeners = new WeakHashMap();
    private WeakHashMap storeListeners = new WeakHashMap();
    private WeakHashMap statusListeners = new WeakHashMap();
    private PacketDecoder blobReader;
    private PacketDispatcher sharedReader;
    /**
     * One instance is reset and reused for every datagram; it is touched only on the receiving
     * thread.
     */
    private CRC32 crc = new CRC32();
    /**
     * Starts true, so the F1 converters get true until setForwarding says otherwise.
     */
    private boolean acknowledge = true;


    /**
     * The instance is built on the first call through the holder class, whose initialization the
     * JVM runs once and thread-safely.
     */
    public static DataServer getInstance() {
        return Holder.instance;
    }

    /**
     * Registering the same listener twice keeps a single entry, since it is a map key.
     */
    public synchronized void addDataListener(ControllerEventListener listener) {
        dataListeners.put(listener, lock);
    }

    public synchronized void addHelloListener(HelloListener listener) {
        helloListeners.put(listener, lock);
    }

    public synchronized void addModelListener(ModelListener listener) {
        modelListeners.put(listener, lock);
    }

    public synchronized void addStatusListener(StatusListener listener) {
        statusListeners.put(listener, lock);
    }

    protected synchronized void notifyDataResult(AssignButtonResult data) {
        // Iterates over a copy of the keys so a listener that adds or removes listeners during its
        // callback does not disturb the loop.
        Iterator iterator = new HashSet(dataListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            ControllerEventListener listener = (ControllerEventListener) iterator.next();
            listener.onAssigned(data);
        }
    }

    protected synchronized void notifyButtons(List data) {
        Iterator iterator = new HashSet(dataListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            ControllerEventListener listener = (ControllerEventListener) iterator.next();
            listener.onItemsLoaded(data);
        }
    }

    protected synchronized void notifyControllers(List data) {
        Iterator iterator = new HashSet(dataListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            ControllerEventListener listener = (ControllerEventListener) iterator.next();
            listener.onItemsUpdated(data);
        }
    }

    protected synchronized void notifyAction(int data) {
        Iterator iterator = new HashSet(dataListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            ControllerEventListener listener = (ControllerEventListener) iterator.next();
            listener.onStatusChanged(data);
        }
    }

    /**
     * CompanionLink registers itself here from its constructor and uses each call to store the
     * sender as the last server IP and to mark itself connected or not.
     */
    protected synchronized void notifyHello(boolean knowsYou, boolean ipUpdated, String serverIp) {
        Iterator iterator = new HashSet(helloListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            HelloListener listener = (HelloListener) iterator.next();
            listener.onHello(knowsYou, ipUpdated, serverIp);
        }
    }

    protected synchronized void notifyStore(SessionInfo data) {
        Iterator iterator = new HashSet(storeListeners.keySet()).iterator();
        // nothing ever registers in this map, so no listener type is left to call
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Called for a "discovery" reply, with the endpoint already tagged with the sender's IP and id
     * -1.
     */
    protected synchronized void notifyModel(PcEndpoint data) {
        Iterator iterator = new HashSet(modelListeners.keySet()).iterator();
        while (iterator.hasNext()) {
            ModelListener listener = (ModelListener) iterator.next();
            listener.onEndpointSelected(data);
        }
    }

    /**
     * All three must hold: not flagged closed, a socket exists and it is not closed; before the
     * first run() the socket is null, so this is false.
     */
    public boolean isRunning() {
        return !this.closed && this.socket != null && !this.socket.isClosed();
    }

    public synchronized void removeDataListener(ControllerEventListener listener) {
        dataListeners.remove(listener);
    }

    public synchronized void removeHelloListener(HelloListener listener) {
        helloListeners.remove(listener);
    }

    public synchronized void removeModelListener(ModelListener listener) {
        modelListeners.remove(listener);
    }

    public synchronized void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    /** Passed on to the F1 packet converters as their forwarding flag. */
    public void setForwarding(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    /**
     * Blocks the calling thread for as long as the server runs, so callers start it on a worker
     * thread.
     */
    @Override
    public void run() {
        try {
            // An out-of-range port returns before any socket is made.
            if (this.port <= 0 || this.port > 65535) {
                return;
            }
            this.closed = false;
            // Created unbound so that the reuse option can be set; SO_REUSEADDR only takes effect
            // when set before bind.
            this.socket = new DatagramSocket(null);
            this.socket.setReuseAddress(true);
            // Binds on all IPv4 interfaces, so datagrams sent to any local address on this port
            // are accepted.
            this.socket.bind(new InetSocketAddress("0.0.0.0", this.port));
            // One buffer and packet serve every datagram; datagrams longer than 1500 bytes are cut
            // to 1500 by DatagramPacket.
            byte[] buffer = new byte[1500];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            while (!this.closed) {
                // Interrupts are noticed only here, after a datagram has been handled;
                // interrupting a blocked receive does not wake it.
                if (Thread.currentThread().isInterrupted()) {
                    this.closed = true;
                    break;
                }
                // receive() shrinks the packet length to the size of the last datagram, so it is
                // widened again before each call, otherwise a short datagram would cap all later
                // ones.
                packet.setLength(1500);
                this.socket.receive(packet);
                int length = packet.getLength();
                // Six bytes is the minimum: one type byte, at least one payload byte and the
                // four-byte trailer.
                if (length >= 6) {
                    this.crc.reset();
                    // The checksum covers the type byte and payload, for example bytes 0 to 5 of a
                    // 10-byte datagram, whose bytes 6 to 9 hold the trailer.
                    this.crc.update(packet.getData(), 0, length - 4);
                    // The trailer is read little-endian and compared with the low 32 bits of the
                    // CRC, both as signed ints, so any bit pattern compares correctly; mismatched
                    // datagrams are dropped without notice.
                    int expectedCrc = (NetUtils.readIntLittleEndian(packet.getData(), length - 4));
                    int actualCrc = (int) crc.getValue();
                    if (actualCrc == expectedCrc) {// the last four bytes carry a CRC32 of the rest
                        switch (buffer[0]) {
                            case 0: {
                                // Skips the type byte and the four trailer bytes, decoding with
                                // the platform default charset.
                                String json = new String(buffer, 1, length - 5);
                                try {
                                    JSONObject jsRoot = new JSONObject(json);
                                    int commandId = -1;
                                    if (jsRoot.has("type")) {
                                        String commandType = (String) jsRoot.get("type");
                                        // Messages lacking either "type" or "result" are ignored,
                                        // even for types that would not read the result.
                                        if (jsRoot.has("result")) {
                                            // Maps the type string to a number first;
                                            // "registerreq", "versionreq" and "testdatareq" get
                                            // numbers that the switch below has no case for, so
                                            // they are dropped.
                                            switch (commandType) {
                                                case "assignbuttonres":
                                                    commandId = 5;
                                                    break;
                                                case "assignedbuttons":
                                                    commandId = 6;
                                                    break;
                                                case "reversediscover":
                                                    commandId = 7;
                                                    break;
                                                case "hello!":
                                                    commandId = 9;
                                                    break;
                                                case "hello?":
                                                    commandId = 8;
                                                    break;
                                                case "discovery":
                                                    commandId = 1;
                                                    break;
                                                case "scancontrollers":
                                                    commandId = 10;
                                                    break;
                                                case "registerreq":
                                                    commandId = 3;
                                                    break;
                                                case "versionreq":
                                                    commandId = 4;
                                                    break;
                                                case "discoverybb":
                                                    commandId = 0;
                                                    break;
                                                case "testdatareq":
                                                    commandId = 2;
                                                    break;
                                                default:
                                                    commandId = -1;
                                                    break;
                                            }
                                            switch (commandId){
                                                // Each field is copied only if present, so absent
                                                // ones keep whatever AssignButtonResult starts with.
                                                case 5: {
                                                    AssignButtonResult resultData = new AssignButtonResult();
                                                    JSONObject result = jsRoot.getJSONObject("result");
                                                    if (result.has("assigned")) {
                                                        resultData.setMAssigned(result.getBoolean("assigned"));
                                                    }
                                                    if (result.has("success")) {
                                                        resultData.setMSuccess(result.getBoolean("success"));
                                                    }
                                                    if (result.has("failurecode")) {
                                                        resultData.setMFailureCode(result.getInt("failurecode"));
                                                    }
                                                    if (result.has("failuremsg")) {
                                                        resultData.setMFailureMsg(result.getString("failuremsg"));
                                                    }
                                                    notifyDataResult(resultData);
                                                    break;
                                                }
                                                // A listener is told only when both "knowyou" and
                                                // "ipupdated" are present; the two branches differ
                                                // only in the first argument, which equals the
                                                // "knowyou" value.
                                                case 9: {
                                                    JSONObject result = jsRoot.getJSONObject("result");
                                                    if (result.has("knowyou")) {
                                                        if (result.getBoolean("knowyou")) {
                                                            if (result.has("ipupdated")) {
                                                                // The sender's address, not anything in the JSON,
                                                                // becomes the server IP the listeners see.
                                                                notifyHello(true, result.getBoolean("ipupdated"), packet.getAddress().getHostAddress());
                                                            }
                                                        } else {
                                                            if (result.has("ipupdated")) {
                                                                notifyHello(false, result.getBoolean("ipupdated"), packet.getAddress().getHostAddress());
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                                // Answers the companion's query at once from this
                                                // thread's state, without involving listeners.
                                                case 8: {
                                                    JSONObject assemble = new JSONObject();
                                                    assemble.put("knowyou", TextUtils.equals(packet.getAddress().getHostAddress(), AppSettings.getLastServerIp(App.getAppContext())));
                                                    // Sent on a new thread so the receive loop is not
                                                    // held up by the send; the reply goes to fixed port
                                                    // 39897, not to the port it came from.
                                                    new Thread(new UdpSendTask(packet.getAddress().getHostAddress(), 39897, "hello!", assemble)).start();
                                                    break;
                                                }
                                                case 7: {
                                                    JSONObject assemble = new JSONObject();
                                                    // Unlike the hello reply, this one goes back to the
                                                    // sender's own source port, with an empty JSON
                                                    // object.
                                                    new Thread(new UdpSendTask(packet.getAddress().getHostAddress(), packet.getPort(), "reversediscovery", assemble)).start();
                                                    break;
                                                }
                                                // "result" must be an array here; a non-array makes
                                                // getJSONArray throw and the whole message is
                                                // dropped by the catch below.
                                                case 6: {
                                                    List data = new ArrayList();
                                                    JSONArray result2 = jsRoot.getJSONArray("result");
                                                    for (int l = 0; l < result2.length(); l++) {
                                                        JSONObject asd = result2.getJSONObject(l);
                                                        ButtonAssignment temp = new ButtonAssignment();
                                                        // Missing fields get "" for the guid and -1 for the
                                                        // button and action, so every entry yields one
                                                        // ButtonAssignment and list order follows the array.
                                                        if (asd.has("guid")) {
                                                            temp.setGuid(asd.getString("guid"));
                                                        } else {
                                                            temp.setGuid("");
                                                        }
                                                        if (asd.has("button")) {
                                                            temp.setButtonIndex(asd.getInt("button"));
                                                        } else {
                                                            temp.setButtonIndex(-1);
                                                        }
                                                        if (asd.has("action")) {
                                                            temp.setAction(asd.getInt("action"));
                                                        } else {
                                                            temp.setAction(-1);
                                                        }
                                                        data.add(temp);
                                                    }
                                                    notifyButtons(data);
                                                    break;
                                                }
                                                // Same pattern as the button list, with "" as the
                                                // default for each of name, device type and guid.
                                                case 10: {
                                                    List data = new ArrayList();
                                                    JSONArray result2 = jsRoot.getJSONArray("result");
                                                    for (int l = 0; l < result2.length(); l++) {
                                                        JSONObject asd = result2.getJSONObject(l);
                                                        ControllerData temp = new ControllerData();
                                                        if (asd.has("name")) {
                                                            temp.setName(asd.getString("name"));
                                                        } else {
                                                            temp.setName("");
                                                        }
                                                        if (asd.has("devicetype")) {
                                                            temp.setDeviceType(asd.getString("devicetype"));
                                                        } else {
                                                            temp.setDeviceType("");
                                                        }
                                                        if (asd.has("guid")) {
                                                            temp.setGuid(asd.getString("guid"));
                                                        } else {
                                                            temp.setGuid("");
                                                        }
                                                        data.add(temp);
                                                    }
                                                    notifyControllers(data);
                                                    break;
                                                }
                                                // The result object is turned back into a string for
                                                // PcEndpoint.fromJson, and the IP it carries is
                                                // replaced by the datagram's sender.
                                                case 1: {
                                                    PcEndpoint data = PcEndpoint.fromJson(jsRoot.getJSONObject("result").toString());
                                                    data.setIP(packet.getAddress().getHostAddress());
                                                    data.setId(-1);
                                                    notifyModel(data);
                                                    break;
                                                }
                                                // The sender's address is stored as the session
                                                // token before the listeners are notified.
                                                case 0: {
                                                    SessionInfo data = SessionInfo.fromJson(jsRoot.getJSONObject("result").toString());
                                                    data.setToken(packet.getAddress().getHostAddress());
                                                    notifyStore(data);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }catch (JSONException e2){}
                                // A JSONException anywhere in the message ends only this message;
                                // the receive loop keeps going.
                                break;
                            }
                            // The previous store is fetched before parsing so that the new packet
                            // can be merged with it.
                            case 1: {
                                DataStore previous = TelemetryHub.getInstance().getPreviousData();
                                DataStore data = PacketParser.parsePacket(buffer, 1, length - 4);
                                // For game 53 the value parsed as turbo pressure is moved into
                                // fuel laps left and turbo pressure is set to 0.
                                if (data.mGameId() == 53) {
                                    data.mFuelLapsLeft(data.mTurboPressure());
                                    data.mTurboPressure(0.0F);
                                }
                                // The excluded ids are the ones the type-7 branch decodes itself;
                                // other games go straight to processPacket on channel 0 after
                                // merging with the previous store.
                                if (data.mGameId() != 39 && data.mGameId() != 45 && data.mGameId() != 56
                                        && data.mGameId() != 68 && data.mGameId() != 71 && data.mGameId() != 75
                                        && data.mGameId() != 79 && data.mGameId() != 83 && data.mGameId() != 44
                                        && data.mGameId() != 38 && data.mGameId() != 76 && data.mGameId() != 84) {
                                    data.mServerIp(packet.getAddress().getHostAddress());
                                    TelemetryHub.getInstance().processPacket(DataStore.updateWithExtData(data, previous), (byte) 0);
                                } else if (TelemetryHub.getInstance().isTimedOut(1)) {
                                    data.mServerIp(packet.getAddress().getHostAddress());
                                    DataStore.updateWithExtData(data, previous);
                                    TelemetryHub.getInstance().submitPacket(data, 1, (byte) 0);
                                }
                                break;
                            }
                            // Channel numbers given to processPacket differ per type: 1 here, 6
                            // for type 3, 2 for type 4, 3 for type 5, 4 for type 8, 5 for type 9,
                            // 8 for bus, 9 for farming and 16 for flight.
                            case 2: {
                                DataStore asdas = TelemetryHub.getInstance().getPreviousData();
                                DataStore i = TruckDataStore.createT(buffer, 1, length - 4);
                                i.mServerIp(packet.getAddress().getHostAddress());
                                TelemetryHub.getInstance().processPacket(TruckDataStore.updateWithExtData(i, asdas), (byte) 1);
                                break;
                            }
                            // Types 3, 4, 5, 8 and 9 only extend the previous store, so unlike
                            // types 1, 2, 10, 11 and 12 they do not set a server IP.
                            case 3: {
                                DataStore i2 = TelemetryHub.getInstance().getPreviousData();
                                DataStore asdas3 = TruckDataStore.updateWithExtData(i2, buffer, 1, length - 4);
                                TelemetryHub.getInstance().processPacket(asdas3, (byte) 6);
                                break;
                            }
                            case 4: {
                                DataStore i3 = TelemetryHub.getInstance().getPreviousData();
                                DataStore asdas5 = DataStore.updateWithExt1Data(i3, buffer, 1, length - 4);
                                TelemetryHub.getInstance().processPacket(asdas5, (byte) 2);
                                break;
                            }
                            case 5: {
                                DataStore tempDataStore = TelemetryHub.getInstance().getPreviousData();
                                DataStore tempDataStore2 = DataStore.updateWithExt2Data(tempDataStore, buffer, 1, length - 4);
                                TelemetryHub.getInstance().processPacket(tempDataStore2, (byte) 3);
                                break;
                            }
                            case 6: {
                                int l;
                                // parseAction signals "no action" with a negative value, so
                                // listeners hear only values of 0 or more.
                                if (( l = DataStore.parseAction(buffer, 1, length - 4)) >= 0){
                                    notifyAction(l);
                                }
                                break;
                            }
                            case 7: {
                                // Header after the type byte: one skipped byte, a two-byte source
                                // id, a one-byte game id and one more skipped byte, so the game's
                                // own data starts at offset 6, the offset handed to every decoder
                                // below.
                                BufferReader reader2 = new BufferReader(buffer, 1);
                                reader2.readByte();
                                int sourceId = reader2.readUShort();
                                int gameId = reader2.readUnsignedByte();
                                reader2.readByte();
                                // Any game id without a case here is dropped.
                                switch (gameId) {
                                    case 39:
                                    case 45:
                                    case 56:
                                    case 68:
                                    case 71:
                                    case 79:
                                    case 75:
                                    case 83:
                                        // These eight game ids share one dispatcher, which returns
                                        // a message object of whichever F1 family class it
                                        // decoded.
                                        if (sharedReader == null) {
                                            sharedReader = new PacketDispatcher();
                                        }
                                        // Decoding happens only while TelemetryHub reports source
                                        // 2 as timed out; otherwise the datagram is discarded
                                        // undecoded.
                                        if (TelemetryHub.getInstance().isTimedOut(2)) {
                                            Object packetData = sharedReader.dispatch(socket, packet, 6, 4, 2);
                                            // Checked one class at a time and the first match
                                            // wins; the forwarding flag is passed to every
                                            // converter except the 2018 mapper.
                                            if (packetData instanceof F125Message) {
                                                F125Message detail = (F125Message)packetData;
                                                TelemetryHub.getInstance().submitPacket(F125TelemetryMapper.createDataStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7);
                                            } else if (packetData instanceof F124Message) {
                                                F124Message detail = (F124Message)packetData;
                                                TelemetryHub.getInstance().submitPacket(SessionDataMapper.buildStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7);
                                            } else if (packetData instanceof F123Message) {
                                                F123Message detail = (F123Message)packetData;
                                                TelemetryHub.getInstance().submitPacket(DataStoreFactory.buildStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7);
                                            } else if (packetData instanceof F12022Message) {
                                                F12022Message detail = (F12022Message)packetData;
                                                TelemetryHub.getInstance().submitPacket(F12022PacketConverter.buildDataStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7);
                                            } else if (packetData instanceof F12021Message) {
                                                F12021Message detail = (F12021Message)packetData;
                                                TelemetryHub.getInstance().submitPacket(F12021TelemetryMapper.toDataStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7);
                                            } else if (packetData instanceof F12020Message) {
                                                F12020Message detail = (F12020Message)packetData;
                                                // The 2020 touch report is applied only when the hub
                                                // accepted the store and the packet id is 6.
                                                if (TelemetryHub.getInstance().submitPacket(PacketConverter.buildDataStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7) && detail.getPacketBase().getPacketId() == 6) {
                                                    ButtonStateTracker.getInstance().applyTouchReport(detail, false);
                                                }
                                            } else if (packetData instanceof F1Message) {
                                                F1Message detail = (F1Message)packetData;
                                                if (TelemetryHub.getInstance().submitPacket(DataStoreBuilder.buildDataStore(sourceId, detail, acknowledge, gameId), 2, (byte) 7) && detail.getPacketHeader().getPacketId() == 6) {
                                                    ButtonStateTracker.getInstance().applyUsbReport(detail, false);
                                                }
                                            } else if (packetData instanceof F12018Message) {
                                                F12018Message detail = (F12018Message)packetData;
                                                if (TelemetryHub.getInstance().submitPacket(TelemetryMapper.buildStore(sourceId, detail, gameId), 2, (byte) 7) && detail.getPacketHeader().getPacketId() == 6) {
                                                    ButtonStateTracker.getInstance().applyRawReport(detail, false);
                                                }
                                            }
                                        }
                                        break;
                                    // Game 255 is decoded with the same decoder and mapper as game
                                    // 44, and the game id is passed through to the mapper.
                                    case 44:
                                    case 255:
                                        if (buttonReader == null) {
                                            buttonReader = new ButtonDecoder();
                                        }
                                        if (TelemetryHub.getInstance().isTimedOut(2)) {
                                            ForzaH4Message message = buttonReader.decode(packet, 6, 4);
                                            if (message != null) {
                                                TelemetryHub.getInstance().submitPacket(Game44DataMapper.createDataStore(sourceId, message, gameId), 2, (byte) 7);
                                            }
                                        }
                                        break;
                                    // The Game38 and Game76 mappers get no game id; a null message
                                    // is skipped.
                                    case 38:
                                        if (pointReader == null) {
                                            pointReader = new BasicPacketParser();
                                        }
                                        if (TelemetryHub.getInstance().isTimedOut(2)) {
                                            Forza7Message message = pointReader.parse(packet, 6, 4);
                                            if (message != null) {
                                                TelemetryHub.getInstance().submitPacket(Game38DataMapper.createDataStore(sourceId, message), 2, (byte) 7);
                                            }
                                        }
                                        break;
                                    case 76:
                                        if (telemetryReader == null) {
                                            telemetryReader = new ExtendedPacketParser();
                                        }
                                        if (TelemetryHub.getInstance().isTimedOut(2)) {
                                            TelemetryMessage message = telemetryReader.parse(packet, 6, 4);
                                            if (message != null) {
                                                TelemetryHub.getInstance().submitPacket(Game76DataMapper.createDataStore(sourceId, message), 2, (byte) 7);
                                            }
                                        }
                                        break;
                                    // Only a Wreckfest2Message result is submitted; any other
                                    // object the decoder returns is ignored.
                                    case 84:
                                        if (blobReader == null) {
                                            blobReader = new PacketDecoder();
                                        }
                                        if (TelemetryHub.getInstance().isTimedOut(2)) {
                                            Object packetData = blobReader.decode(socket, packet, 6, 4, 2);
                                            if (packetData instanceof Wreckfest2Message) {
                                                Wreckfest2Message message = (Wreckfest2Message) packetData;
                                                TelemetryHub.getInstance().submitPacket(Wreckfest2TelemetryMapper.buildDataStore(sourceId, message, gameId), 2, (byte) 7);
                                            }
                                        }
                                        break;
                                }
                                break;
                            }
                            case 8: {
                                DataStore tempDataStore1 = TelemetryHub.getInstance().getPreviousData();
                                DataStore tempDataStore3 = DataStore.updateWithExt3Data(tempDataStore1, buffer, 1, length - 4);
                                TelemetryHub.getInstance().processPacket(tempDataStore3, (byte) 4);
                                break;
                            }
                            case 9: {
                                DataStore tempDataStore5 = TelemetryHub.getInstance().getPreviousData();
                                DataStore tempDataStore6 = DataStore.updateWithExt4Data(tempDataStore5, buffer, 1, length - 4);
                                TelemetryHub.getInstance().processPacket(tempDataStore6, (byte) 5);
                                break;
                            }
                            // Types 10, 11 and 12 build a fresh store from the payload, not from
                            // the previous one, and tag it with the sender's IP.
                            case 10: {
                                DataStore asdf = BusDataStore.createB(buffer, 1, length - 4);
                                asdf.mServerIp(packet.getAddress().getHostAddress());
                                TelemetryHub.getInstance().processPacket(asdf, (byte) 8);
                                break;
                            }
                            case 11: {
                                DataStore data = FarmingDataStore.createF(buffer, 1, length - 4);
                                data.mServerIp(packet.getAddress().getHostAddress());
                                TelemetryHub.getInstance().processPacket(data, (byte) 9);
                                break;
                            }
                            case 12: {
                                DataStore asdas2 = FlightDataStore.createFl(buffer, 1, length - 4);
                                asdas2.mServerIp(packet.getAddress().getHostAddress());
                                TelemetryHub.getInstance().processPacket(asdas2, (byte) 16);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (IOException re2) {
        } finally {
            // Runs on every exit, including a normal close, an interrupt or an IOException from
            // receive, so the port is released each time.
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Private so that the holder below is the only place an instance is made.
     */
    private DataServer(int port) {
        this.port = port;
    }

    /**
     * Loaded only on the first getInstance call, which creates the one DataServer bound to port
     * 39896.
     */
    private static abstract class Holder {
        final static DataServer instance = new DataServer(39896);
    }
}
