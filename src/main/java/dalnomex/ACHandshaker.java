/*
 * Holds the three integers of a handshake request and packs them into a 12-byte message. Call one
 * of the set...State methods before toBytes, since every field otherwise stays 0. The three states
 * differ only in operationId: 3, 0 or 1.
 */
package dalnomex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ACHandshaker {
    private int identifier;
    private int version;
    private int operationId;

    public void setInitialState() {
        this.identifier = 1;
        this.version = 1;
        this.operationId = 3;
    }

    public byte[] toBytes() {
        // Twelve bytes hold three 4-byte ints; in little-endian order identifier 1 goes out as 01
        // 00 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(identifier);
        buffer.putInt(version);
        buffer.putInt(operationId);
        return buffer.array();
    }

    public void setIdleState() {
        this.identifier = 1;
        this.version = 1;
        this.operationId = 0;
    }

    public void setActiveState() {
        this.identifier = 1;
        this.version = 1;
        this.operationId = 1;
    }
}
