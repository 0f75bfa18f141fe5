/*
 * Mutable record of a controller's name, device type and GUID, with chainable setters and accessor
 * names without the m.
 */
package de.brilevel.simdashboard.data;

import lombok.Data;
import lombok.Getter;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m", chain = true)
public class ControllerData {
    @Getter
    String mName;
    @Getter
    String mDeviceType;
    @Getter
    String mGuid;
}
