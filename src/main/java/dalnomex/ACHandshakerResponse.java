/*
 * Holds the fields read from a handshake reply; Lombok's chained setters return this, so calls can
 * be strung together.
 */
package dalnomex;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@Data
@Accessors(chain = true)
public class ACHandshakerResponse {
    private String carName;

    private String driverName;

    private int identifier;

    private int version;

    private String trackName;

    private String trackConfig;
}
