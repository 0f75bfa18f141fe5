package de.brilevel.simdashboard.data;

/**
 * What a data listener is registered with at TelemetryHub; the hub keeps it beside the listener.
 */
public class PacketStore {
}
