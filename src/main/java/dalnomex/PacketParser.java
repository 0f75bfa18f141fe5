/*
 * Decodes received datagrams into handshake replies and telemetry messages. Both methods start one
 * ByteArrayReader at the packet's offset and read fields one after another in layout order, so
 * reordering or dropping a read shifts every later field. Each method checks a size marker before
 * reading the body. On a mismatch it returns an object with default fields rather than failing,
 * and telemetry returns null only when the buffer runs out mid-read.
 */
package dalnomex;

import app.bytes.ByteArrayReader;
import java.net.DatagramPacket;

public class PacketParser {
    public ACHandshakerResponse parseHandshakeResponse(DatagramPacket packet) {
        // Reading starts at the packet's own offset into its buffer, not at index 0.
        ByteArrayReader byteReader = new ByteArrayReader(packet.getData(),packet.getOffset());
        ACHandshakerResponse response = new ACHandshakerResponse();
        // 408 is four 100-byte strings plus two 4-byte ints (400 + 8). Any other length returns a
        // response with null strings and zero ints.
        if (packet.getLength() == 408) {
            response.setCarName(byteReader.readString(100));
            response.setDriverName(byteReader.readString(100));
            // The two ints sit between the driver and track names, at bytes 200 and 204 past the
            // offset.
            response.setIdentifier(byteReader.readInt());
            response.setVersion(byteReader.readInt());
            response.setTrackName(byteReader.readString(100));
            response.setTrackConfig(byteReader.readString(100));
        }
        return response;
    }

    public ACMessage parseTelemetry(DatagramPacket data) {
        try {
            // The reader starts at the packet's offset, as in the handshake parser.
            ByteArrayReader byteReader = new ByteArrayReader(data.getData(),data.getOffset());
            ACMessage telemetry = new ACMessage();
            ACMessage.TelemetryData telemetryData = new ACMessage.TelemetryData();
            telemetryData.setIdentifier(byteReader.readChar());
            byteReader.skip(3);
            telemetryData.setSize(byteReader.readInt());
            // Both header values must match. With an 8-byte header and one byte per flag, the
            // reads below total 328: 8 + 12 + 8 + 12 + 16 + 20 + 4 + 4 + 224 + 8 + 12. A mismatch
            // returns an ACMessage whose telemetryData is null.
            if (telemetryData.getIdentifier() == 'a' && telemetryData.getSize() == 328) {
                telemetryData.setSpeed_Kmh(byteReader.readFloat());
                telemetryData.setSpeed_Mph(byteReader.readFloat());
                telemetryData.setSpeed_Ms(byteReader.readFloat());
                telemetryData.setAbsEnabled(byteReader.readBoolean());
                telemetryData.setAbsInAction(byteReader.readBoolean());
                telemetryData.setTcInAction(byteReader.readBoolean());
                telemetryData.setTcEnabled(byteReader.readBoolean());
                telemetryData.setInPit(byteReader.readBoolean());
                telemetryData.setEngineLimiterOn(byteReader.readBoolean());
                // Two padding bytes align the six flags to the next float.
                byteReader.skip(2);
                telemetryData.setAccG_vertical(byteReader.readFloat());
                telemetryData.setAccG_horizontal(byteReader.readFloat());
                telemetryData.setAccG_frontal(byteReader.readFloat());
                telemetryData.setLapTime(byteReader.readInt());
                telemetryData.setLastLap(byteReader.readInt());
                telemetryData.setBestLap(byteReader.readInt());
                telemetryData.setLapCount(byteReader.readInt());
                telemetryData.setGas(byteReader.readFloat());
                telemetryData.setBrake(byteReader.readFloat());
                telemetryData.setClutch(byteReader.readFloat());
                telemetryData.setEngineRPM(byteReader.readFloat());
                telemetryData.setSteer(byteReader.readFloat());
                telemetryData.setGear(byteReader.readInt());
                telemetryData.setCgHeight(byteReader.readFloat());
                // Fourteen four-float arrays follow in a row, 14 × 16 = 224 bytes.
                telemetryData.setWheelAngularSpeed(byteReader.readFloatArray(4));
                telemetryData.setSlipAngle(byteReader.readFloatArray(4));
                telemetryData.setSlipAngle_ContactPatch(byteReader.readFloatArray(4));
                telemetryData.setSlipRatio(byteReader.readFloatArray(4));
                telemetryData.setTyreSlip(byteReader.readFloatArray(4));
                telemetryData.setNdSlip(byteReader.readFloatArray(4));
                telemetryData.setLoad(byteReader.readFloatArray(4));
                telemetryData.setDy(byteReader.readFloatArray(4));
                telemetryData.setMz(byteReader.readFloatArray(4));
                telemetryData.setTyreDirtyLevel(byteReader.readFloatArray(4));
                telemetryData.setCamberRAD(byteReader.readFloatArray(4));
                telemetryData.setTyreRadius(byteReader.readFloatArray(4));
                telemetryData.setTyreLoadedRadius(byteReader.readFloatArray(4));
                telemetryData.setSuspensionHeight(byteReader.readFloatArray(4));
                telemetryData.setCarPositionNormalized(byteReader.readFloat());
                telemetryData.setCarSlope(byteReader.readFloat());
                // The three coordinate floats close the 328-byte layout.
                telemetryData.setCarCoordinates(byteReader.readFloatArray(3));
                // The data is attached only when the header matched. The sender address is not
                // filled in here.
                telemetry.setTelemetryData(telemetryData);
            }
            return telemetry;
        } catch (ArrayIndexOutOfBoundsException exception) {
            // packet shorter than the expected layout
            return null;
        }
    }
}
